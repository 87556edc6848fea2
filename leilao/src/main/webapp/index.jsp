<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%-- sem action, o ServletController encaminha para ca: vai para a pagina principal --%>
<c:redirect url="/ServletController?action=Principal"/>
