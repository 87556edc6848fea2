<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão - <c:out value="${leilao.nome}"/></title></head>
<body>
<%@ include file="cabecalho.jspf" %>
<h2><c:out value="${leilao.nome}"/></h2>
<p><c:out value="${leilao.comentarios}"/></p>
<p>De ${leilao.dataInicialStr} até ${leilao.dataFinalStr}<c:if test="${leilao.terminou}"> (terminado)</c:if>.
	Responsável: <c:out value="${leilao.responsavel.nome}"/></p>
<h3>Lotes</h3>
<table border="1">
	<tr><th>Lote</th><th>Lance inicial</th><th>Incremento</th><th>Lance atual</th><th>Lances</th></tr>
	<c:forEach var="lote" items="${leilao.listaLotes}">
	<tr>
		<td><a href="ServletController?action=SelecaoLote&amp;loteId=${lote.id}"><c:out value="${lote.nome}"/></a></td>
		<td>${lote.lanceInicial}</td><td>${lote.incremento}</td><td>${lote.lanceAtual}</td><td>${lote.quantidadeLances}</td>
	</tr>
	</c:forEach>
</table>
<h3>Leilões recomendados</h3>
<ul>
<c:forEach var="recomendado" items="${leilao.listaLeiloesRecomendados}">
	<li><a href="ServletController?action=SelecaoLeilao&amp;leilaoId=${recomendado.id}"><c:out value="${recomendado.nome}"/></a></li>
</c:forEach>
</ul>
</body>
</html>
