<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão - adicionar lote</title></head>
<body>
<%@ include file="cabecalho.jspf" %>
<h2>Adicionar lote ao leilão <c:out value="${sessionScope.leilao.nome}"/></h2>
<c:if test="${not empty sessionScope.leilao.listaLotes}">
	<p>Lotes já adicionados:</p>
	<ul><c:forEach var="lote" items="${sessionScope.leilao.listaLotes}"><li><c:out value="${lote.nome}"/></li></c:forEach></ul>
</c:if>
<form action="CriacaoLote.action" method="post">
	<p>Nome: <input type="text" name="nome"/></p>
	<p>Descrição: <textarea name="descricao" rows="3" cols="60"></textarea></p>
	<p>Lance inicial: <input type="text" name="lance"/></p>
	<p>Incremento: <input type="text" name="incremento"/></p>
	<p>Endereço: <input type="text" name="endereco"/></p>
	<input type="submit" name="acao" value="Adicionar lote e continuar"/>
	<input type="submit" name="acao" value="Adicionar lote e encerrar"/>
</form>
</body>
</html>
