<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão</title></head>
<body>
<h2>Leilão</h2>
<%@ include file="cabecalho.jspf" %>
<c:if test="${empty listaLeiloesQuentes}"><p>Nenhum leilão aberto.</p></c:if>
</body>
</html>
