package ralbero.utils.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查看是否登录
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface MemberLogin {

    /**
     * 指定返回类型:page页面,json字符串
     */
    ResultTypeEnum value() default ResultTypeEnum.json;

}
