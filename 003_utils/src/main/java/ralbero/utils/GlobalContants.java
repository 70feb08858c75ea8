/*
 * Holds shared compile-time constants: session attribute keys, address level numbers,
 * order-creation error codes, stock flags and Ajax response field names. Most session keys come in
 * pairs, a plain key and a twin ending in _SCORE. The two login filters each read one side of such
 * a pair, so their login state and return URLs stay apart in one session. The class is abstract
 * and declares only static members, so it cannot be instantiated directly. The nested
 * ResponseStatus and ResponseString are inner classes, but they only carry static final constants,
 * so no instance is needed to read them.
 */
package ralbero.utils;

/**
 * 系统全局常量
 */

public abstract class GlobalContants {

    /**
     * session中存放当前登录user信息的key
     */
    public final static String SESSION_USER_ID = "user_id";
    /**
     * _SCORE twin of SESSION_USER_ID; the distinct value lets both sit in one session without
     * overwriting each other.
     */
    public final static String SESSION_USER_ID_SCORE = "user_id_score";
    /**
     * session中存放当前登录user信息的key
     */
    public final static String SESSION_USER_NAME = "user_name";
    /**
     * _SCORE twin of SESSION_USER_NAME, kept under its own value for the same reason.
     */
    public final static String SESSION_USER_NAME_SCORE = "user_name_score";
    /**
     * session中存放当前登录member信息的key
     */
    public final static String SESSION_MEMBER_ID = "member_id";

    /**
     * Read by FrontEndLoginScoreCheckFilter, where a non-blank value counts as logged in,
     * independently of SESSION_MEMBER_ID, which FrontEndLoginCheckFilter reads.
     */
    public final static String SESSION_MEMBER_ID_SCORE = "member_id_score";
    /**
     * session中存放当前登录member等级的key
     */
    public final static String SESSION_MEMBER_ROLE = "member_role";
    /**
     * _SCORE twin of the member role key.
     */
    public final static String SESSION_MEMBER_ROLE_SCORE = "member_role_score";
    /**
     * session中存放当前登录member登录后跳转的url的key
     */
    public final static String SESSION_LOGIN_BACK_URL = "login_back_url";
    /**
     * Written by FrontEndLoginScoreCheckFilter before it redirects to login, holding either the
     * requested GET URL or its default success URL.
     */
    public final static String SESSION_LOGIN_BACK_URL_SCORE = "login_back_url_score";
    /**
     * session中存放当前登录member信息的json的key
     */
    public final static String SESSION_MEMBER_VO_JSON = "member_vo_json_str";
    /**
     * _SCORE twin of the member VO JSON key.
     */
    public final static String SESSION_MEMBER_VO_JSON_SCORE = "member_vo_json_str_score";
    /**
     * Separate from SESSION_MEMBER_VO_JSON above: a different value, so the two JSON strings are
     * stored side by side.
     */
    public final static String SESSION_MEMBER_JSON = "member_json_str";
    /**
     * _SCORE twin of SESSION_MEMBER_JSON.
     */
    public final static String SESSION_MEMBER_JSON_SCORE = "member_json_str_score";
    /**
     * session中存放当前登录user信息的json的key
     */
    public final static String SESSION_USER_JSON = "user_json_str";
    /**
     * _SCORE twin of SESSION_USER_JSON.
     */
    public final static String SESSION_USER_JSON_SCORE = "user_json_str_score";
    /**
     * session中存放当前搜索关键字keyword
     */
    public final static String SEARCH_KEYWORD = "SEARCH_KEYWORD";

    public final static String STORE_ID = "storeId";


    /**
     * session中存放当前商品用到的下单临时属性前缀
     */
    public final static String ORDER_CARTITEM_TMPS = "ORDER_CARTITEM_TMPS";

    /**
     * session中存放当前商品用到的临时订单id的key
     */
    public final static String ORDER_TEMP_ID = "ORDER_TEMP_ID";
    /**
     * A prefix ending in ':'. Appending an id such as 42 yields TEMP_ORDER_ID:42.
     */
    public final static String TEMP_ORDER_SESSION_KEY_PREFIX = "TEMP_ORDER_ID:";

    /**
     * 地址级别:省
     */
    public final static int AREA_LEVEL_PROVINCE = 1;
    /**
     * 地址级别:市
     */
    public final static int AREA_LEVEL_CITY = 2;
    /**
     * 地址级别:区县
     */
    public final static int AREA_LEVEL_AREA = 3;
    /**
     * 地址级别:乡镇
     */
    public final static int AREA_LEVEL_TOWN = 4;

    /**
     * session中存放当前省级地址id的key
     */
    public final static String AREA_LEVEL_PROVINCE_ID = "AREA_LEVEL_PROVINCE_ID";
    /**
     * This and each AREA_LEVEL_*_ID_SCORE key below are the _SCORE twins of the key just above
     * them, following the same pairing as the user and member keys.
     */
    public final static String AREA_LEVEL_PROVINCE_ID_SCORE = "AREA_LEVEL_PROVINCE_ID_SCORE";
    /**
     * session中存放当前市级地址id的key
     */
    public final static String AREA_LEVEL_CITY_ID = "AREA_LEVEL_CITY_ID";
    public final static String AREA_LEVEL_CITY_ID_SCORE = "AREA_LEVEL_CITY_ID_SCORE";
    /**
     * session中存放当前区县级地址id的key
     */
    public final static String AREA_LEVEL_AREA_ID = "AREA_LEVEL_AREA_ID";
    public final static String AREA_LEVEL_AREA_ID_SCORE = "AREA_LEVEL_AREA_ID_SCORE";

    /**
     * session中存放当前乡镇级地址id的key
     */
    public final static String AREA_LEVEL_TOWN_ID = "AREA_LEVEL_TOWN_ID";
    public final static String AREA_LEVEL_TOWN_ID_SCORE = "AREA_LEVEL_TOWN_ID_SCORE";


    /**
     * 下单失败错误代码：占库存失败
     */
    public final static String CREATE_ORDER_ERROR_OCCUPY_STOCK_FAIL = "OCCUPY_STOCK_FAIL";
    /**
     * 下单失败错误代码：下单失败
     */
    public final static String CREATE_ORDER_ERROR_NEW_ORDER_FAIL = "NEW_ORDER_FAIL";
    /**
     * 下单失败错误代码：下单数据过期，需重新下单
     */
    public final static String CREATE_ORDER_ERROR_OVER_TIME = "OVER_TIME";
    /**
     * 错误代码：开票信息插入失败
     */
    public final static String CREATE_ORDER_ERROR_INVOINCE_SAVE_FAILD = "INVOINCE_SAVE_FAILD";

    /**
     * Another create-order error code, named without the CREATE_ORDER_ERROR_ prefix the codes
     * above use.
     */
    public final static String CREATE_ORDER_COST_CHANGED = "COST_CHANGED";

    /**
     * Also a create-order code without the CREATE_ORDER_ERROR_ prefix; its value is plain
     * uppercase, like the others.
     */
    public final static String CREATE_ORDER_ADDRESS_NOTFOUND = "ADDRESS_NOTFOUND";

    /***
     * 库存状态，0-无库存
     */
    public final static int STOCK_FLAG_NO_STOCK = 0;
    /***
     * 库存状态，1-有库存
     */
    public final static int STOCK_FLAG_HAS_STOCK = 1;
    /***
     * 库存状态，2-预占库存
     */
    public final static int STOCK_FLAG_PRE_ORDER = 2;


    /**
     * Static nested, unlike ResponseStatus and ResponseString below, so it is referenced as
     * GlobalContants.AdminConstants with no enclosing instance.
     */
    public static class AdminConstants {
        /**
         * Admin-side counterpart of SESSION_USER_JSON and SESSION_MEMBER_JSON.
         */
        public final static String SESSION_ADMIN_JSON = "admin_json_str";

        /**
         * Its value names a request attribute holding a map, not a session key.
         */
        public final static String REQUEST_ADMIN_MAP = "request_admin_json_map";

    }


    /**
     * Ajax请求响应状态代码
     */
    public class ResponseStatus {

        // 成功返回
        public static final String SUCCESS = "success";
        // 错误返回
        public static final String ERROR = "error";
    }


    /**
     * Ajax请求响应字符串常量
     */
    public class ResponseString {

        // 响应状态的属性名
        public static final String STATUS = "status";

        // 错误代码属性名
        public static final String ERROR_CODE = "error";

        // 提示消息属性名
        public static final String MESSAGE = "message";

        // 需返回的其它数据
        public static final String DATA = "data";


    }


}
