<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>后台登录</title>
</head>
<body>
<h2>后台登录</h2>
<#if springMacroRequestContext.requestUri?ends_with("/failure")>
<p style="color:red">登录失败：用户名或密码错误</p>
</#if>
<form action="/admin/login" method="post">
    <input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}">
    <p>用户名 <input name="username"></p>
    <p>密码 <input type="password" name="password"></p>
    <button type="submit">登录</button>
</form>
</body>
</html>
