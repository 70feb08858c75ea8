package ralbero.utils.lang;

/**
 * java class 过滤器
 */
public interface ClassFilter {

    /**
     * The parameter is Class<Object>, so callers holding Class<?> need a cast.
     */
    boolean accept(Class<Object> clazz);

}
