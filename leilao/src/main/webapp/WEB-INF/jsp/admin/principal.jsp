<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão - administração</title></head>
<body>
<h2>Administração</h2>
<p><a href="ServletController?action=Principal">Início</a> | <a href="SelecaoAnunciantes.action">Anunciantes</a></p>

<h3>Cadastrar anunciante</h3>
<form action="CriacaoAnunciante.action" method="post" enctype="multipart/form-data">
	<p>Nome: <input type="text" name="nome"/></p>
	<p>Razão social: <input type="text" name="razaoSocial"/></p>
	<p>CNPJ: <input type="text" name="cnpj"/></p>
	<p>E-mail: <input type="text" name="email"/></p>
	<p>Endereço: <input type="text" name="endereco"/></p>
	<p>Site: <input type="text" name="site"/></p>
	<p>Anuncia desde (dd/mm/aa): <input type="text" name="anunciaDesde"/></p>
	<p>Anuncia até (dd/mm/aa): <input type="text" name="anunciaAte"/></p>
	<p>Anúncio (imagem): <input type="file" name="anuncio"/></p>
	<input type="submit" value="Cadastrar"/>
</form>

<h3>Estatísticas de anunciante</h3>
<form action="PesquisaAnunciante.action" method="post">
	CNPJ: <input type="text" name="cnpj"/>
	<input type="submit" value="Pesquisar"/>
</form>
<c:if test="${buscou}">
	<c:choose>
		<c:when test="${empty anunciante}"><p>Nenhum anunciante com esse CNPJ.</p></c:when>
		<c:otherwise>
			<p><c:out value="${anunciante.nome}"/> (CNPJ <c:out value="${anunciante.cnpj}"/>):
				cliques <span id="cliques">${eventoAnuncio.cliques}</span>,
				visualizações <span id="visualizacoes">${eventoAnuncio.visualizacoes}</span>,
				CTR <span id="ctr">${eventoAnuncio.CTR}</span>%</p>
		</c:otherwise>
	</c:choose>
</c:if>
</body>
</html>
