<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão - <c:out value="${lote.nome}"/></title></head>
<body>
<%@ include file="cabecalho.jspf" %>
<h2>Lote: <c:out value="${lote.nome}"/></h2>
<p><c:out value="${lote.descricao}"/></p>
<p>Endereço: <c:out value="${lote.endereco}"/></p>
<p>Leilão: <a href="ServletController?action=SelecaoLeilao&amp;leilaoId=${lote.leilao.id}"><c:out value="${lote.leilao.nome}"/></a></p>
<p>Lance inicial: ${lote.lanceInicial} - Incremento: ${lote.incremento}</p>
<p>Lance atual: <span id="lanceAtual">${lote.lanceAtual}</span> - Quantidade de lances: <span id="quantidadeLances">${lote.quantidadeLances}</span></p>

<h3>Lances</h3>
<ul>
<c:forEach var="lance" items="${lote.listaLances}">
	<li>${lance.valor} - <c:out value="${lance.licitante.nome}"/></li>
</c:forEach>
</ul>
<form action="CriacaoLance.action" method="post">
	<input type="hidden" name="loteId" value="${lote.id}"/>
	Lance: <input type="text" name="lance"/>
	<input type="submit" name="acao" value="Dar lance"/>
</form>

<h3>Mensagens</h3>
<ul>
<c:forEach var="mensagem" items="${lote.listaMensagem}">
	<li><c:out value="${mensagem.autor.nome}"/>: <c:out value="${mensagem.mensagem}"/></li>
</c:forEach>
</ul>
<form action="CriacaoMensagem.action" method="post">
	<input type="hidden" name="loteId" value="${lote.id}"/>
	<textarea name="comentario" rows="3" cols="60"></textarea>
	<input type="submit" name="acao" value="Enviar"/>
</form>

<h3>Avaliar o responsável pelo leilão (<c:out value="${lote.leilao.responsavel.nome}"/>)</h3>
<form action="ServletController" method="post">
	<input type="hidden" name="action" value="AvaliacaoUsuario"/>
	<input type="hidden" name="avaliadoId" value="${lote.leilao.responsavel.id}"/>
	Nota: <select name="nota"><option>1</option><option>2</option><option>3</option><option>4</option><option>5</option></select>
	<input type="submit" value="Avaliar"/>
</form>
</body>
</html>
