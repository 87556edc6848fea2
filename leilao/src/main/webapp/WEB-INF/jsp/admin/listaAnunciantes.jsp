<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<fmt:setLocale value="pt_BR"/>
<html>
<head><title>Leilão - anunciantes</title></head>
<body>
<h2>Anunciantes</h2>
<p><a href="ServletController?action=Principal">Início</a> | <a href="Administracao.action">Administração</a></p>
<table border="1">
	<tr><th>Nome</th><th>Razão social</th><th>CNPJ</th><th>E-mail</th><th>Endereço</th><th>Site</th><th>Período</th><th>Anúncio</th></tr>
	<c:forEach var="anunciante" items="${anunciantes}">
	<tr>
		<td><c:out value="${anunciante.nome}"/></td>
		<td><c:out value="${anunciante.razaoSocial}"/></td>
		<td><a href="PesquisaAnunciante.action?cnpj=<c:out value='${anunciante.cnpj}'/>"><c:out value="${anunciante.cnpj}"/></a></td>
		<td><c:out value="${anunciante.email}"/></td>
		<td><c:out value="${anunciante.endereco}"/></td>
		<td><c:out value="${anunciante.site}"/></td>
		<td><fmt:formatDate value="${anunciante.anunciaDesde}" pattern="dd/MM/yyyy"/> a <fmt:formatDate value="${anunciante.anunciaAte}" pattern="dd/MM/yyyy"/></td>
		<td><img src="imagens/<c:out value='${anunciante.anuncio}'/>" alt="anúncio"/></td>
	</tr>
	</c:forEach>
</table>
</body>
</html>
