/*
 * Checks a captcha answer against the code and issue time kept in the session under "<type>:code"
 * and "<type>:date", and counts wrong answers per minute. Counts live in a map keyed by the
 * minute's Date.toString(). Depending on clusterFlag, that map is stored either in the session
 * attribute "<type>:errortime" or as JSON in Redis under globalKey. errorTimeMark increments the
 * current minute, getErrorTime sums recent minutes, and resetErrorTime drops the whole map. All
 * three must be called with the same type, clusterFlag and globalKey to see the same counts.
 */
package ralbero.utils.kaptcha;

import com.alibaba.fastjson.JSON;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import ralbero.utils.Lang;

public class CheckUtils {

    @Autowired
    private StringRedisTemplate redisTemplate;

    public void setRedisTemplate(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    /**
     * Returns null when the answer is accepted, otherwise a message. The code is compared ignoring
     * case and surrounding spaces in the answer, and the answer must not be null.
     */
    public String checkCaptchaCode(String type, long expire, String code, HttpSession session) {
        String msg = null;
        Object validatecode = session.getAttribute(type + ":code");
        Object validatedate = session.getAttribute(type + ":date");
        if (validatecode == null) {
            msg = "校验码不正确";
            return msg;
        }
        // A wrong code is reported before expiry is checked, so an expired wrong answer still
        // reads as incorrect.
        if (!validatecode.toString().toLowerCase().equals(code.trim().toLowerCase())) {
            // 前台返回,验证码错误
            msg = "校验码不正确";
            return msg;
        }
        // 验证码是否过期
        if (validatedate != null && validatedate instanceof Date) {
            Date checkDate = (Date) validatedate;
            long m = System.currentTimeMillis() - checkDate.getTime();
            // Both values are in milliseconds: a code issued 90000 ms ago with expire 60000 gives
            // 60000 < 90000, so it is reported expired.
            if (expire < m) {
                // 前台返回,验证码过期
                msg = "校验码已过期";
                return msg;
            }
        }
        return null;
    }


    /**
     * 验证码验证错误时记录数据
     *
     * @param type
     * @param maxTimeWindow 最大时间窗口
     * @param session
     */
    public void errorTimeMark(String type, Integer maxTimeWindow, HttpSession session, boolean clusterFlag, String globalKey) {
        Object errorTime = null;
        if (clusterFlag) {//集群参数
            String mapStr = redisTemplate.boundValueOps(globalKey).get();
            errorTime = JSON.parseObject(mapStr, HashMap.class);
        } else {
            errorTime = session.getAttribute(type + ":errortime");
        }

        Map map = null;
        // When no map is found or the stored value is not a Map, counting starts from a fresh map
        // sized by maxTimeWindow.
        if (errorTime != null && errorTime instanceof Map) {
            map = (Map) errorTime;
        } else {
            map = Lang.newLRUMap(maxTimeWindow);
        }

        // Truncating to the whole minute makes every error within one minute share a single key
        // and counter.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        String key = calendar.getTime().toString();
        // 计算数据
        Object times = map.get(key);
        Integer i = null;
        if (times != null && times instanceof Integer) {
            i = (Integer) times;
            map.put(key, ++i);
        } else {
            map.put(key, 1);
        }
        // The map is written back in both modes, so a newly created map is kept; in Redis each
        // write restarts the 24-hour lifetime.
        if (clusterFlag) {
            //将值设置为24小时
            redisTemplate.boundValueOps(globalKey).set(JSON.toJSONString(map), 24, TimeUnit.HOURS);
        } else {
            session.setAttribute(type + ":errortime", map);
        }
    }

    /**
     * 统计验证码验证错误次数
     *
     * @param type
     * @param time 统计的分钟数
     * @return
     */
    @SuppressWarnings("unchecked")
    public Integer getErrorTime(String type, Integer time, HttpSession session, boolean clusterFlag, String globalKey) {
        Object errorTime = null;
        if (clusterFlag) {
            String mapStr = redisTemplate.boundValueOps(globalKey).get();
            errorTime = JSON.parseObject(mapStr, HashMap.class);
        } else {
            errorTime = session.getAttribute(type + ":errortime");
        }
        if (errorTime != null && errorTime instanceof Map) {
            Map<String, Integer> map = (Map<String, Integer>) errorTime;
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // Stepping one minute ahead first lets the loop's decrement land on the current
            // minute. With time=3 at 10:15 the keys read are 10:15, 10:14 and 10:13.
            calendar.add(Calendar.MINUTE, 1);
            Integer sum = 0;
            // A time of 0 or less sums nothing and returns 0; a null time fails on unboxing.
            for (int i = 0; i < time; i++) {
                calendar.add(Calendar.MINUTE, -1);
                String key = calendar.getTime().toString();
                if (map.get(key) != null) {
                    sum += map.get(key);
                }
            }
            return sum;
        } else {
            return 0;
        }
    }

    /**
     * 重置验证码验证错误次数
     */
    public void resetErrorTime(String type, HttpSession session, boolean clusterFlag, String globalKey) {
        // Clears all minute counters at once, either the whole Redis key or the session attribute.
        if (clusterFlag) {
            redisTemplate.delete(globalKey);
        } else {
            session.removeAttribute(type + ":errortime");
        }
    }

    /**
     * 获取验证码
     *
     * @param type
     * @param session
     * @return
     */
    public String getValidateCode(String type, HttpSession session) {
        Object validatecode = session.getAttribute(type + ":code");
        if (validatecode != null) {
            return validatecode.toString();
        } else {
            return null;
        }
    }
}
