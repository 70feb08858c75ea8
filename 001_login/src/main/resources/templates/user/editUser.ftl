<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>编辑用户</title>
    <script src="${encodeURL('/webjars/jquery/1.12.4/jquery.min.js')}"></script>
</head>
<body>
<#include "../header.ftl">
<h2><#if adminUser??>编辑用户<#else>添加用户</#if></h2>
<form id="userForm">
    <input type="hidden" name="${_csrf.parameterName}" value="${_csrf.token}">
    <#if adminUser??><input type="hidden" name="id" value="${adminUser.id}"></#if>
    <p>用户名 <input name="username" value="${(adminUser.username)!}"></p>
    <#if !adminUser??><p>密码 <input type="password" name="password"></p></#if>
    <p>手机号 <input name="phone" value="${(adminUser.phone)!}"></p>
    <p>状态 <select name="validFlag">
        <option value="true">有效</option>
        <option value="false"<#if !((adminUser.validFlag)!true)> selected</#if>>无效</option>
    </select></p>
    <p>角色 <select name="roleId">
    <#list adminRoleList![] as role>
        <option value="${role.id}"<#if ((adminUser.roles[0].id)!"") == role.id> selected</#if>>${role.name}</option>
    </#list>
    </select></p>
    <button type="submit">保存</button> <a href="/admin/user">返回列表</a>
</form>
<p id="message"></p>
<script>
    $('#userForm').submit(function (e) {
        e.preventDefault();
        $.post('/admin/user/saveUser', $(this).serialize(), function (data) {
            $('#message').text(data.message);
        });
    });
</script>
</body>
</html>
