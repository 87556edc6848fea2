<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão - meus lances</title></head>
<body>
<%@ include file="cabecalho.jspf" %>
<h2>Meus lances</h2>
<c:if test="${empty listaLeilao}"><p>Nenhum lance.</p></c:if>
<c:forEach var="leilao" items="${listaLeilao}">
	<h3><a href="ServletController?action=SelecaoLeilao&amp;leilaoId=${leilao.id}"><c:out value="${leilao.nome}"/></a></h3>
	<ul>
	<c:forEach var="lote" items="${leilao.listaLotes}">
		<li><a href="ServletController?action=SelecaoLote&amp;loteId=${lote.id}"><c:out value="${lote.nome}"/></a> - lance atual ${lote.lanceAtual} (${lote.quantidadeLances} lances)</li>
	</c:forEach>
	</ul>
</c:forEach>
</body>
</html>
