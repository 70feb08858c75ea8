/*
 * Handles the admin user-management pages and JSON endpoints under /admin/user. The list endpoint
 * turns DataTables paging parameters into a PageRequest, queries AdminUserService, flattens users
 * into UserVo rows and returns a DataTables response map. The add and edit pages put the role list
 * into the model. Save attaches the chosen role and delegates to the service, and delete delegates
 * the soft delete.
 */
package ralbero.admin.login.web;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import ralbero.admin.login.service.AdminRoleService;
import ralbero.admin.login.service.AdminUserService;
import ralbero.admin.login.vo.JqueryDataTablesVo;
import ralbero.admin.login.vo.query.UserQueryVo;
import ralbero.admin.login.vo.query.UserVo;
import ralbero.admin.sso.AdminRole;
import ralbero.admin.sso.AdminUser;
import ralbero.utils.Lang;

@Controller
@RequestMapping("/admin/user")
public class UserController {

    @Autowired
    AdminUserService adminUserService;
    @Autowired
    AdminRoleService adminRoleService;

    @RequestMapping({"", "/list"})
    public String showPrepareNameInput() {
        return "user/userList";
    }

    @RequestMapping("userList")
    @ResponseBody
    public Map userList(Map returnMap, Pageable pageable,JqueryDataTablesVo jqueryDataTablesVo,UserQueryVo userQueryVo) {
        //获得页数，排序设置
        int pageindex= jqueryDataTablesVo.getiDisplayStart()/jqueryDataTablesVo.getiDisplayLength();
        //按创建时间倒序
        Sort.Order order1 = new Sort.Order(Sort.Direction.DESC,"dateCreated");
        List<Sort.Order> orders = new ArrayList<>();
        orders.add(order1);
        // Sorting is fixed to newest first by dateCreated. The pageable built next replaces the
        // incoming one, so its own page and sort request parameters are ignored.
        Sort sort=new Sort(orders);
        //每页多少数据
        pageable = new PageRequest(pageindex, jqueryDataTablesVo.getiDisplayLength(), sort);

        //分页查询
        Page<AdminUser> userPage = null;
        Map returnModel = new HashMap();
        // The unfiltered query is used only when both filters are empty. Any filter goes through
        // getUserByParamsAndPage, which treats the missing one as match-all.
        if (Lang.isEmpty(userQueryVo.getUsername()) && Lang.isEmpty(userQueryVo.getValidFlag())){
            userPage = adminUserService.getUserByPage(pageable);
        }else{
            userPage = adminUserService.getUserByParamsAndPage(userQueryVo.getUsername(),userQueryVo.getValidFlag(),pageable);
        }
        List<AdminUser> userList = userPage.getContent();
        //vo转换
        List<UserVo> userVoList = new ArrayList<>();
        for (int i=0;i<userList.size();i++){
            UserVo userVo = new UserVo();
            userVo.setId(userList.get(i).getId());
            userVo.setUsername(userList.get(i).getUsername());
            // Only the first role's name is shown; users without roles get no role name.
            if(!Lang.isEmpty(userList.get(i).getRoles()))
                userVo.setRolename(userList.get(i).getRoles().get(0).getName());
            userVo.setPhone(userList.get(i).getPhone());
            userVo.setValidFlag(userList.get(i).getValidFlag());
            userVoList.add(userVo);
        }
        //放到map里到前台
        returnModel.putAll(jqueryDataTablesVo.toMap());
        // The DataTables request fields are echoed back first, then rows and totals are added.
        // Both total counts use the same figure, because the query already applies the filters.
        returnModel.put("aaData", userVoList);
        returnModel.put("iTotalRecords", userPage.getTotalElements());
        returnModel.put("iTotalDisplayRecords", userPage.getTotalElements());
        return returnModel;
    }
    @RequestMapping("add")
    public String userAdd(Map returnModel){
        List<AdminRole> adminRoleList = adminRoleService.getRoleList();
        returnModel.put("adminRoleList",adminRoleList);
        return "user/editUser";
    }

    @RequestMapping("edit")
    public String userEdit(String id,Map model){
        List<AdminRole> adminRoleList = null;
        // A blank id leaves the model without a user or role list but still renders the edit view.
        if(StringUtils.isNotBlank(id)){
            AdminUser adminUser = adminUserService.findUserById(id);
            adminRoleList = adminRoleService.getRoleList();
            model.put("adminRoleList",adminRoleList);
            model.put("adminUser",adminUser);
         }
        return "user/editUser";
    }

    @PostMapping("saveUser")
    @ResponseBody
    public Map saveUser(AdminUser adminUser, String roleId){
        //过程状态
        String responseMessage = "";
        // The message is chosen before saving, from whether the submitted id is empty: empty means
        // add, otherwise edit.
        String resultStatus = "success";
        //表单传参,如果id为空，证明表单点击的是添加按钮；如果id不为空，表示为修改
        if(Lang.isEmpty(adminUser.getId())){
            responseMessage = "数据添加成功!";
        } else {
            responseMessage = "数据修改成功!";
        }
        //根据登录角色id获取角色，设为用户角色
        if(!Lang.isEmpty(roleId)){
            AdminRole adminRole = adminRoleService.findRoleById(roleId);
            // A given role id replaces the user's role list with that single role, provided the
            // role has a name.
            if(!Lang.isEmpty(adminRole.getName()))
                adminUser.setRoles(Arrays.asList(adminRole));
        }
        //用户信息保存
        Map map = adminUserService.saveUser(adminUser);
        //状态过程返回
        if(map.get("status").equals("error")){
            // An error status from the service replaces the add or edit message with a generic
            // failure message.
            resultStatus = "error";
            responseMessage = "数据保存失败!";
        }
        Map model = new HashMap();
        model.put("status",resultStatus);
        model.put("message",responseMessage);
        return model;
    }

    @RequestMapping("delete")
    @ResponseBody
    public Map deleteUser(String id) {
        Map model = new HashMap();
        // An empty id gets an error map directly, without calling the service.
        if(!Lang.isEmpty(id)){
            model = adminUserService.deleteById(id);
        } else {
            model.put("status","error");
            model.put("message","用户删除操作失败!");
        }
        return model;
    }

}
