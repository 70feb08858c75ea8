/*
 * Provides transactional user management over AdminUserRepos and AdminRoleRepos. It covers
 * listing, paged queries that exclude soft-deleted users, saving with password handling, lookup by
 * id, and soft delete. Save and delete report their outcome through a map with status and message
 * entries instead of exceptions.
 */
package ralbero.admin.login.service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.admin.sso.AdminRole;
import ralbero.admin.sso.AdminUser;
import ralbero.admin.sso.repository.AdminRoleRepos;
import ralbero.admin.sso.repository.AdminUserRepos;
import ralbero.utils.Lang;
import ralbero.utils.data.Passwords;

@Service
@Transactional
public class AdminUserService {

    @Autowired
    private AdminUserRepos adminUserRepos;
    @Autowired
    private AdminRoleRepos adminRoleRepos;

    public List<AdminUser> getUserList(){
        return adminUserRepos.findAll();
    }

    public Page<AdminUser> getUserByPage(Pageable pageable){
        return adminUserRepos.findByIsDelete(false,pageable);
    }

    public Page<AdminUser> getUserByParamsAndPage(String username,String validFlag,Pageable pageable){
        if(Lang.isEmpty(username))
            username="";
        // validFlag is a filter code: empty or "2" means any validity, "1" means valid only, and
        // any other value means invalid only. For example, "0" with username "bob" queries "%bob%"
        // with validFlag false and isDelete false.
        if(Lang.isEmpty(validFlag) || validFlag.equals("2"))
            return adminUserRepos.findByUsernameLikeAndIsDelete("%"+username+"%",false,pageable);
        else if(validFlag.equals("1"))
            return adminUserRepos.findByUsernameLikeAndValidFlagAndIsDelete("%"+username+"%",true,false,pageable);
        else
            return adminUserRepos.findByUsernameLikeAndValidFlagAndIsDelete("%"+username+"%",false,false,pageable);
    }

    public Map<String, Object> saveUser(AdminUser adminUser) {
        Map<String,Object> jsonMap = new HashMap<>();
        // A null or empty user returns an empty map with no status key. A new user (no id) has the
        // submitted password encrypted. An existing user keeps its stored password, so this method
        // never changes an existing user's password.
        if(!Lang.isEmpty(adminUser)){
            //新用户的密码加密保存，修改时保留原密码
            if(Lang.isEmpty(adminUser.getId()))
                adminUser.setPassword(Passwords.encryptPassword(adminUser.getPassword()));
            else
                adminUser.setPassword(adminUserRepos.findOne(adminUser.getId()).getPassword());
            //用户信息保存
            adminUser = adminUserRepos.save(adminUser);
            //保存结果不为空，表示保存成功
            if(!Lang.isEmpty(adminUser)){
                jsonMap.put("status", "success");
                jsonMap.put("message", "用户信息保存成功!");
            } else {
                jsonMap.put("status", "error");
                jsonMap.put("message", "用户信息保存失败!");
            }
        }
        return jsonMap;
    }

    public AdminUser findUserById(String userId){
        // Returns the repository result for the id unchanged.
        return adminUserRepos.findOne(userId);
    }

    public List<AdminRole> findRoleList(){
        return adminRoleRepos.findAll();
    }

    /**
     * 根据用户id删除用户
     */
    public Map deleteById(String id) {
        Map<String,Object> jsonMap = new HashMap<>();
        // The map starts as a failure, so an empty id or an unknown user returns this error
        // without changing anything.
        jsonMap.put("status", "error");
        jsonMap.put("message", "用户删除操作失败!");
        try {
            if(!Lang.isEmpty(id)){
                AdminUser adminUser = adminUserRepos.findOne(id);
                if(!Lang.isEmpty(adminUser)){
                    // This is a soft delete: the row stays and isDelete is set, so the paged
                    // queries filtering on isDelete=false stop returning the user.
                    adminUser.setIsDelete(true);
                    adminUserRepos.save(adminUser);
                    jsonMap.put("status", "success");
                    jsonMap.put("message", "用户删除操作成功!");
                }
            }
        } catch (Exception e) {
            jsonMap.put("status", "error");
            jsonMap.put("用户删除操作异常:",e.getMessage());
        }
        return jsonMap;
    }
}
