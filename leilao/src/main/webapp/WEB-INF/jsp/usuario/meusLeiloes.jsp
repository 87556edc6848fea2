<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão - meus leilões</title></head>
<body>
<%@ include file="cabecalho.jspf" %>
<h2>Meus leilões</h2>
<c:if test="${empty listaMeusLeiloes}"><p>Nenhum leilão.</p></c:if>
<ul>
<c:forEach var="leilao" items="${listaMeusLeiloes}">
	<li><a href="ServletController?action=SelecaoLeilao&amp;leilaoId=${leilao.id}"><c:out value="${leilao.nome}"/></a> (de ${leilao.dataInicialStr} até ${leilao.dataFinalStr})</li>
</c:forEach>
</ul>
</body>
</html>
