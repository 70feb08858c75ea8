/*
 * Sets up Spring Security for the admin pages: a form login at /admin/login, backed by SQL lookups
 * of users and their roles, with every other request requiring a signed-in user. Table names come
 * from SecuritySqlProperties and are joined into the query strings. Passwords are checked by
 * encrypting the typed value with Passwords and comparing the result to the stored string.
 */
package ralbero.config;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.crypto.password.PasswordEncoder;

import ralbero.utils.data.Passwords;
import ralbero.utils.springsecurity.SecuritySqlProperties;

/**
 * 后台登录配置：表单登录，用户和角色从数据库读取
 */
@Configuration
@EnableWebSecurity
public class AdminSecurityConfig extends WebSecurityConfigurerAdapter {

    @Autowired
    DataSource dataSource;

    @Autowired
    SecuritySqlProperties securitySqlProperties;

    /**
     * Rules are matched in order, so the public paths must come before anyRequest(). A successful
     * login with no saved request lands on /admin.
     */
    @Override
    protected void configure(HttpSecurity http) throws Exception {
        //公开的页面和静态资源也经过安全过滤器，拦截器需要读取登录信息
        http.authorizeRequests()
                .antMatchers("/admin/login", "/admin/failure", "/webjars/**").permitAll()
                .anyRequest().authenticated()
                .and()
                .formLogin().loginPage("/admin/login").failureUrl("/admin/failure").defaultSuccessUrl("/admin");
    }

    /**
     * Spring's JDBC user query must return username, password and an enabled flag in that order,
     * so valid_flag serves as the enabled flag. The authorities query turns each of the user's
     * role names into one granted authority.
     */
    @Override
    protected void configure(AuthenticationManagerBuilder auth) throws Exception {
        //只有有效且未删除的用户可以登录
        auth.jdbcAuthentication().dataSource(dataSource)
                .usersByUsernameQuery("select username, password, valid_flag from " + securitySqlProperties.getUserTable()
                        + " where username = ? and is_delete = 0")
                .authoritiesByUsernameQuery("select u.username, r.name from " + securitySqlProperties.getUserTable() + " u join "
                        + securitySqlProperties.getUserRoleTable() + " ur on ur.user_id = u.id join "
                        + securitySqlProperties.getRoleTable() + " r on r.id = ur.role_id where u.username = ?")
                .passwordEncoder(new PasswordEncoder() {
                    @Override
                    public String encode(CharSequence rawPassword) {
                        return Passwords.encryptPassword(rawPassword.toString());
                    }

                    @Override
                    public boolean matches(CharSequence rawPassword, String encodedPassword) {
                        // Matching re-encodes the raw password and compares strings. This only
                        // works because encryptPassword gives the same output for the same input,
                        // which the user tests also rely on.
                        return encode(rawPassword).equals(encodedPassword);
                    }
                });
    }
}
