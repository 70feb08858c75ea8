<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>用户管理</title>
    <link rel="stylesheet" href="${encodeURL('/webjars/datatables/1.10.21/css/jquery.dataTables.min.css')}">
    <script src="${encodeURL('/webjars/jquery/1.12.4/jquery.min.js')}"></script>
    <script src="${encodeURL('/webjars/datatables/1.10.21/js/jquery.dataTables.min.js')}"></script>
</head>
<body>
<#include "../header.ftl">
<h2>用户管理</h2>
<p>
    用户名 <input id="username">
    状态 <select id="validFlag"><option value="2">全部</option><option value="1">有效</option><option value="0">无效</option></select>
    <button type="button" id="search">查询</button>
    <a href="/admin/user/add">添加用户</a>
</p>
<table id="users" class="display">
    <thead><tr><th>用户名</th><th>角色</th><th>手机号</th><th>状态</th><th>操作</th></tr></thead>
</table>
<script>
    var table = $('#users').dataTable({
        bServerSide: true,
        bFilter: false,
        bSort: false,
        sAjaxSource: '/admin/user/userList',
        fnServerParams: function (aoData) {
            aoData.push({name: 'username', value: $('#username').val()}, {name: 'validFlag', value: $('#validFlag').val()});
        },
        aoColumns: [
            {mData: 'username'},
            {mData: 'rolename', sDefaultContent: ''},
            {mData: 'phone', sDefaultContent: ''},
            {mData: 'validFlag', mRender: function (v) { return v ? '有效' : '无效'; }},
            {mData: 'id', mRender: function (id) {
                return '<a href="/admin/user/edit?id=' + id + '">编辑</a> <button type="button" class="delete" data-id="' + id + '">删除</button>';
            }}
        ]
    });
    $('#search').click(function () { table.fnDraw(); });
    $('#users').on('click', '.delete', function () {
        if (confirm('确定删除该用户？')) {
            $.get('/admin/user/delete', {id: $(this).data('id')}, function (data) {
                alert(data.message);
                table.fnDraw();
            });
        }
    });
</script>
</body>
</html>
