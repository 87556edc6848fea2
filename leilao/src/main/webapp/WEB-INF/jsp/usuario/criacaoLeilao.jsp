<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão - criar leilão</title></head>
<body>
<%@ include file="cabecalho.jspf" %>
<h2>Criar leilão</h2>
<form action="CriacaoLeilao.action" method="post">
	<p>Nome: <input type="text" name="nome"/></p>
	<p>Comentários: <textarea name="comentarios" rows="3" cols="60"></textarea></p>
	<p>Data inicial (dd/mm/aa): <input type="text" name="dataInicial"/></p>
	<p>Data final (dd/mm/aa): <input type="text" name="dataFinal"/></p>
	<input type="submit" name="acao" value="Criar leilao"/>
	<input type="submit" name="acao" value="Adicionar lote"/>
</form>
</body>
</html>
