/*
 * Checks Passwords.encryptPassword against a salted, iterated SHA-256 that the test computes
 * itself. It also checks SmsUtil's six-digit codes, the message text, the JSON record holding code
 * and timestamp, and each result value of checkPhoneCode.
 */
package ralbero.utils.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.junit.Test;

/**
 * 密码加密和短信验证码
 */
public class PasswordsAndSmsTest {

    /**
     * 独立计算：加盐SHA-256，再对结果迭代
     */
    private static String sha256(String password, byte[] salt, int iterations) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(salt);
        // MessageDigest.digest resets the object, so each later round hashes only the previous
        // result and the salt affects the first round alone.
        byte[] result = digest.digest(password.getBytes());
        for (int i = 1; i < iterations; i++) {
            result = digest.digest(result);
        }
        // %064x pads the unsigned value to 64 hex digits, so a hash starting with zero bytes keeps
        // its leading zeros.
        return String.format("%064x", new BigInteger(1, result));
    }

    @Test
    public void encryptPasswordIsSaltedIteratedSha256Hex() throws Exception {
        // The one-argument form must use the bytes of "dx" with 15 rounds. The two-argument form
        // must use 1024 rounds with the salt decoded from hex, so "0abc" becomes 0x0a, 0xbc, and a
        // null salt behaves like an empty one.
        assertEquals(sha256("admin123", "dx".getBytes(), 15), Passwords.encryptPassword("admin123"));
        assertEquals(sha256("admin123", new byte[]{0x0a, (byte) 0xbc}, 1024), Passwords.encryptPassword("admin123", "0abc"));
        assertEquals(sha256("admin123", new byte[0], 1024), Passwords.encryptPassword("admin123", null));
    }

    @Test(expected = IllegalArgumentException.class)
    public void encryptPasswordNeedsPassword() {
        Passwords.encryptPassword(null, "0abc");
    }

    @Test
    public void smsCodeContentAndJson() {
        String code = SmsUtil.smsCode();
        assertTrue(code.matches("\\d{6}"));
        assertEquals("亲爱的用户您好，您的验证码是:" + code + "，有效期为30分钟。", SmsUtil.smsContent(code));
        JSONObject json = SmsUtil.smsCodeJson(null);
        assertTrue(json.getString("code").matches("\\d{6}"));
        // The timestamp must be taken at creation, within one second of now.
        assertTrue(System.currentTimeMillis() - json.getLong("timestamp") < 1000);
        assertEquals("123456", SmsUtil.smsCodeJson("123456").getString("code"));
    }

    @Test
    public void checkPhoneCodeAnswers() {
        JSONObject json = SmsUtil.smsCodeJson("123456");
        // Expected results: 0 for a matching code, 1 for a mismatch, -1 for a missing input code
        // and -2 for a missing record.
        assertEquals(0, SmsUtil.checkPhoneCode("123456", json));
        assertEquals(1, SmsUtil.checkPhoneCode("654321", json));
        assertEquals(-1, SmsUtil.checkPhoneCode(null, json));
        assertEquals(-2, SmsUtil.checkPhoneCode("123456", null));
        // Moving the timestamp back 31 minutes passes the 30-minute validity stated in the
        // message, so even the right code now gives 2.
        json.put("timestamp", System.currentTimeMillis() - 31 * 60 * 1000);
        assertEquals(2, SmsUtil.checkPhoneCode("123456", json));
    }
}
