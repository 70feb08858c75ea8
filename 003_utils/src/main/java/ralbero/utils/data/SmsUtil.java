/*
 * Generates six-digit SMS verification codes, builds the message text and checks a user's entry
 * against a stored code. smsCodeJson pairs a code with the current time in a fastjson object. The
 * caller keeps that object and later passes it to checkPhoneCode. checkPhoneCode rejects the
 * object once more than 30 minutes have passed, then compares codes.
 */
package ralbero.utils.data;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 短信工具
 */
public class SmsUtil {
    // 操作日志记录器
    private static Logger logger = LoggerFactory.getLogger("sms");

    //校验码
    private static String CODE = "code";

    //短信下发时间
    private static String TIMESTAMP = "timestamp";

    /**
     * 短信验证码
     * @return
     */
    public static String smsCode(){
        //获取随机数
        Random random = new SecureRandom();
        // Builds the code from six separate digits from 0 to 9. Leading zeros are kept, so
        // "042317" is valid and the length is always six.
        String result = "";
        for (int i = 0; i < 6; i++) {
            result += random.nextInt(10);
        }

        return result;
    }

    /**
     * 短信内容
     * @param code
     * @return
     */
    public static String smsContent(String code){
        String content = "亲爱的用户您好，您的验证码是:" + code + "，有效期为30分钟。";
        return content;
    }

    /**
     * 验证码
     * @param code
     * @return
     */
    public static JSONObject smsCodeJson(String code){
        // A null argument means a fresh random code; a given code is stored as is.
        if (code == null) {
            code = smsCode();
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(CODE,code);
        jsonObject.put(TIMESTAMP,System.currentTimeMillis());
        return jsonObject;
    }

    /**
     * 验证码验证
     * @param currentCode : 输入的验证码
     */
    public static int checkPhoneCode(String currentCode, Object object){
        //code状态，从0开始。
        // 0：成功， 1：验证码错误，2：验证码过期，-1：请先获取验证码，-2：session已过期
        if (currentCode == null) {
            return -1;
        }

        if (object == null) {
            return -2;
        }

        // The object must hold the timestamp and code keys that smsCodeJson sets.
        JSONObject jsonObject = (JSONObject) object;
        //保存的短信系统下发时间
        long timeStamp = jsonObject.getLong(TIMESTAMP);
        //当前时间
        long currenTimeStamp = System.currentTimeMillis();
        //比较时间，有效期30分钟
        if ((currenTimeStamp - timeStamp) > 1000 * 60 * 30) {
            // Expiry is checked before the code, so a stale but correct code still returns 2. For
            // example, 1,800,001 ms after issue exceeds the 1,800,000 ms limit.
            return 2;
        }

        //短信验证码验证
        String code = jsonObject.getString(CODE);
        // A stored null code gives 1 rather than an exception.
        if (code != null && code.equals(currentCode)) {
            return 0;
        }

        return 1;
    }
}
