/*
 * Wraps AdminRoleRepos for role listing, a paged name search over non-deleted roles, saving, and
 * lookup by id. Save outcomes come back as a status/message map rather than as thrown errors.
 */
package ralbero.admin.login.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import ralbero.admin.sso.AdminRole;
import ralbero.admin.sso.repository.AdminRoleRepos;
import ralbero.utils.Lang;

@Service
public class AdminRoleService {

    @Autowired
    AdminRoleRepos adminRoleRepos;

    public List<AdminRole> getRoleList(){
        return adminRoleRepos.findAll();
    }

    public Page<AdminRole> getRoleByParamsAndPage(String roleName,Pageable pageable){
        // A null or empty name becomes "", so the pattern passed is "%%"; a name such as "adm"
        // becomes "%adm%".
        if(Lang.isEmpty(roleName))
            roleName="";
        return adminRoleRepos.findByNameAndIsDelete("%"+roleName+"%",false,pageable);
    }

    public Map<String, Object> saveRole(AdminRole adminRole) {
        Map<String,Object> jsonMap = new HashMap<>();
        // An empty role leaves the map empty, so callers must handle a map that has no status key.
        if(!Lang.isEmpty(adminRole)){
            //角色信息保存
            adminRole = adminRoleRepos.save(adminRole);
            //保存结果不为空，表示保存成功
            if(!Lang.isEmpty(adminRole)){
                jsonMap.put("status", "success");
                jsonMap.put("message", "协议信息保存成功!");
            } else {
                jsonMap.put("status", "error");
                jsonMap.put("message", "协议信息保存失败!");
            }
        }
        return jsonMap;
    }

    public AdminRole findRoleById(String id){
        // Returns whatever findOne yields for the id; absence is not checked here.
        return adminRoleRepos.findOne(id);
    }

}
