/*
 * Runs CheckUtils in a minimal Spring context with Redis auto-configuration and checks captcha
 * validation and error counting. Captcha state sits in the session under name-prefixed keys, such
 * as login:code and login:date. The error count is kept in the session or, in cluster mode, in
 * Redis under a per-run key, which needs a Redis server at the auto-configured address.
 */
package ralbero.utils.kaptcha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * 验证码校验和错误次数统计，集群模式下使用本地redis
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = {RedisAutoConfiguration.class, CheckUtils.class})
public class CheckUtilsTest {

    @Autowired
    CheckUtils checkUtils;

    // A field initializer, and JUnit creates one test instance per method, so each test starts
    // with an empty session.
    MockHttpSession session = new MockHttpSession();

    @Test
    public void checkCaptchaCode() {
        // No code is stored yet, so any answer is rejected as incorrect.
        assertEquals("校验码不正确", checkUtils.checkCaptchaCode("login", 60000, "AbC1", session));
        session.setAttribute("login:code", "aBc1");
        assertEquals("aBc1", checkUtils.getValidateCode("login", session));
        assertEquals("校验码不正确", checkUtils.checkCaptchaCode("login", 60000, "abc2", session));
        session.setAttribute("login:date", new Date());
        // Letter case and surrounding spaces are ignored, and with a fresh date inside the 60000
        // ms limit the check returns null for success.
        assertNull(checkUtils.checkCaptchaCode("login", 60000, " AbC1 ", session));
        session.setAttribute("login:date", new Date(System.currentTimeMillis() - 120000));
        // A date 120000 ms old exceeds the 60000 ms limit, so even a matching code is reported as
        // expired.
        assertEquals("校验码已过期", checkUtils.checkCaptchaCode("login", 60000, "abc1", session));
        assertNull(checkUtils.getValidateCode("other", session));
    }

    @Test
    public void errorTimesInSession() {
        countErrors(false, null);
    }

    @Test
    public void errorTimesInRedis() {
        // The nanoTime suffix keeps the Redis keys of separate runs from colliding.
        countErrors(true, "check-utils-test:" + System.nanoTime());
    }

    private void countErrors(boolean clusterFlag, String globalKey) {
        assertEquals(Integer.valueOf(0), checkUtils.getErrorTime("login", 5, session, clusterFlag, globalKey));
        for (int i = 0; i < 3; i++) {
            checkUtils.errorTimeMark("login", 5, session, clusterFlag, globalKey);
        }
        // Three marks give a count of 3, and the reset brings it back to 0.
        assertEquals(Integer.valueOf(3), checkUtils.getErrorTime("login", 5, session, clusterFlag, globalKey));
        checkUtils.resetErrorTime("login", session, clusterFlag, globalKey);
        assertEquals(Integer.valueOf(0), checkUtils.getErrorTime("login", 5, session, clusterFlag, globalKey));
    }
}
