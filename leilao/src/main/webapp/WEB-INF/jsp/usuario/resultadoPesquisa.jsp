<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão - pesquisa</title></head>
<body>
<%@ include file="cabecalho.jspf" %>
<h2>Resultado da pesquisa<c:if test="${not empty padrao}"> por "<c:out value="${padrao}"/>"</c:if></h2>
<c:if test="${empty listaLeiloes}"><p>Nenhum leilão encontrado.</p></c:if>
<ul>
<c:forEach var="leilao" items="${listaLeiloes}">
	<li><a href="ServletController?action=SelecaoLeilao&amp;leilaoId=${leilao.id}"><c:out value="${leilao.nome}"/></a> - <c:out value="${leilao.comentarios}"/></li>
</c:forEach>
</ul>
<c:if test="${not empty tags}">
	<h3>Tags</h3>
	<p class="tags"><c:forEach var="tag" items="${tags}"><span class="tag"><c:out value="${tag}"/></span> </c:forEach></p>
</c:if>
</body>
</html>
