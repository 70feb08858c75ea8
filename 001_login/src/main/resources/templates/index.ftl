<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>后台首页</title>
</head>
<body>
<#include "header.ftl">
<h2>欢迎，${(user.username)!}</h2>
</body>
</html>
