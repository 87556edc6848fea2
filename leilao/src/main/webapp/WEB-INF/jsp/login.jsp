<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Leilão - entrar</title></head>
<body>
<h2>Entrar<c:if test="${sessionScope.origem == 'admin'}"> como administrador</c:if></h2>
<c:if test="${not empty mensagem}"><p><c:out value="${mensagem}"/></p></c:if>
<form action="ServletController" method="post">
	<input type="hidden" name="action" value="Autenticacao"/>
	Login: <input type="text" name="login"/>
	Senha: <input type="password" name="senha"/>
	<input type="submit" value="Entrar"/>
</form>
<p><a href="ServletController?action=Principal">Página principal</a></p>
</body>
</html>
