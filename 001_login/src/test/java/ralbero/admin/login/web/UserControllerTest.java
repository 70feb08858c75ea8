/*
 * Exercises the user management endpoints end to end. Rows are added and edited through saveUser,
 * read back through the DataTables list endpoint and the repositories, and soft-deleted through
 * delete. Requests run as the admin user, with a CSRF token on each post. Every test creates users
 * whose names start with a timestamp prefix, so the fuzzy name filter finds only that test's rows.
 * Added users get the role with id role-admin, which must already exist.
 */
package ralbero.admin.login.web;

import static org.hamcrest.Matchers.contains;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestBuilders.formLogin;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.csrf;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.security.test.web.servlet.setup.SecurityMockMvcConfigurers.springSecurity;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

import ralbero.admin.login.AdminLoginApp;
import ralbero.admin.sso.AdminRole;
import ralbero.admin.sso.AdminUser;
import ralbero.admin.sso.repository.AdminRoleRepos;
import ralbero.admin.sso.repository.AdminUserRepos;
import ralbero.utils.data.Passwords;

/**
 * 用户管理：列表查询、添加、修改、删除
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = AdminLoginApp.class)
public class UserControllerTest {

    @Autowired
    WebApplicationContext context;
    @Autowired
    AdminUserRepos adminUserRepos;
    @Autowired
    AdminRoleRepos adminRoleRepos;

    MockMvc mvc;
    /**
     * JUnit creates one instance per test method, so this runs once per test and each test gets
     * its own prefix.
     */
    String prefix = "t" + System.currentTimeMillis();

    @Before
    public void setUp() {
        mvc = MockMvcBuilders.webAppContextSetup(context).apply(springSecurity()).build();
    }

    /**
     * Without an id, the save is an add. user() signs the request in without the login form, and
     * csrf() adds the token Spring Security requires on posts.
     */
    private ResultActions save(String username, String validFlag) throws Exception {
        return mvc.perform(post("/admin/user/saveUser").with(user("admin")).with(csrf())
                .param("username", username).param("password", "secret1").param("phone", "1").param("validFlag", validFlag)
                .param("roleId", "role-admin"));
    }

    /**
     * The X-Requested-With header marks the request as Ajax. sEcho 7 should come back unchanged,
     * and the page asks for the first ten rows.
     */
    private ResultActions list(String username, String validFlag) throws Exception {
        return mvc.perform(get("/admin/user/userList").with(user("admin")).header("X-Requested-With", "XMLHttpRequest")
                .param("sEcho", "7").param("iDisplayStart", "0").param("iDisplayLength", "10")
                .param("username", username).param("validFlag", validFlag));
    }

    @Test
    public void listFiltersByNameAndValidFlagNewestFirst() throws Exception {
        save(prefix + "a", "true");
        //创建时间精确到秒
        Thread.sleep(1100);
        save(prefix + "b", "false");
        // Both users match the prefix, and b comes first because rows are ordered newest first;
        // the role name shown is that of role-admin.
        list(prefix, "2").andExpect(jsonPath("$.sEcho").value("7"))
                .andExpect(jsonPath("$.iTotalRecords").value(2))
                .andExpect(jsonPath("$.aaData[*].username", contains(prefix + "b", prefix + "a")))
                .andExpect(jsonPath("$.aaData[0].rolename").value("管理员"));
        // Status 1 keeps only the valid user a.
        list(prefix, "1").andExpect(jsonPath("$.aaData[*].username", contains(prefix + "a")));
        // Status 0 keeps only the invalid user b.
        list(prefix, "0").andExpect(jsonPath("$.aaData[*].username", contains(prefix + "b")));
        //只按用户名查询时不分状态
        list(prefix, null).andExpect(jsonPath("$.iTotalRecords").value(2));
    }

    @Test
    public void addedUserCanSignIn() throws Exception {
        save(prefix, "true")
                .andExpect(jsonPath("$.message").value("数据添加成功!"));
        // The stored password is exactly Passwords.encryptPassword of the raw one, which is the
        // value the login check recomputes and compares.
        assertEquals(Passwords.encryptPassword("secret1"), adminUserRepos.findByUsername(prefix).getPassword());
        // The new user is valid and not deleted, so the login query accepts it.
        mvc.perform(formLogin("/admin/login").user(prefix).password("secret1")).andExpect(redirectedUrl("/admin"));
    }

    @Test
    public void editKeepsPasswordAndCreationDate() throws Exception {
        save(prefix, "true");
        AdminUser before = adminUserRepos.findByUsername(prefix);
        AdminRole role = new AdminRole();
        role.setName(prefix + "角色");
        role.setValidFlag(true);
        // A fresh role is saved so the edit can be seen moving the user to a different role.
        role = adminRoleRepos.save(role);
        // The edit sends the id but no password, so the saved password must be kept rather than
        // cleared.
        mvc.perform(post("/admin/user/saveUser").with(user("admin")).with(csrf()).param("id", before.getId())
                .param("username", prefix).param("phone", "2").param("validFlag", "true")
                .param("roleId", role.getId()))
                .andExpect(jsonPath("$.message").value("数据修改成功!"));
        AdminUser after = adminUserRepos.findByUsername(prefix);
        assertEquals("2", after.getPhone());
        assertEquals(role.getId(), after.getRoles().get(0).getId());
        assertEquals(before.getPassword(), after.getPassword());
        // Creation dates are compared as millisecond values, and they must not change on edit.
        assertEquals(before.getDateCreated().getTime(), after.getDateCreated().getTime());
    }

    @Test
    public void deleteMarksDeletedAndNeedsId() throws Exception {
        save(prefix, "true");
        String id = adminUserRepos.findByUsername(prefix).getId();
        // A GET needs no CSRF token, and the outcome comes back as JSON.
        mvc.perform(get("/admin/user/delete").with(user("admin")).param("id", id))
                .andExpect(jsonPath("$.status").value("success"));
        // The row still exists with its delete flag set, yet the list no longer counts it.
        assertTrue(adminUserRepos.findOne(id).getIsDelete());
        list(prefix, "2").andExpect(jsonPath("$.iTotalRecords").value(0));
        // Without an id, the endpoint answers with the error status and message as JSON.
        mvc.perform(get("/admin/user/delete").with(user("admin")))
                .andExpect(jsonPath("$.status").value("error"))
                .andExpect(jsonPath("$.message").value("用户删除操作失败!"));
    }
}
