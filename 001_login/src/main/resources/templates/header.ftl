<#-- 登录用户和菜单树，当前所在菜单加粗 -->
<#macro menuTree menus>
<ul>
<#list menus as menu>
    <li<#if menu.open> class="open" style="font-weight:bold"</#if>><a href="${menu.url}">${menu.name}</a><#if menu.children?has_content><@menuTree menu.children/></#if></li>
</#list>
</ul>
</#macro>
<p>当前用户：${(user.username)!}</p>
<@menuTree adminMenus![]/>
