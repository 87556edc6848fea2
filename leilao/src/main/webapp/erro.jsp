<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>Leilão - erro</title></head>
<body>
<h2>Ocorreu um erro ao processar o pedido.</h2>
<p><a href="ServletController?action=Principal">Voltar à página principal</a></p>
</body>
</html>
