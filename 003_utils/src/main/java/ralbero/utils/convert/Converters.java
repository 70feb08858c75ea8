/*
 * Converts a value to a target class through the converter registered for exactly that class. BASE
 * is the only instance, since the constructor is private. The lookup is by exact class, so a
 * subclass such as java.sql.Timestamp, or any unregistered type, throws IllegalArgumentException.
 */
package ralbero.utils.convert;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ralbero.utils.convert.converters.date.ObjectToSqlDateConverter;
import ralbero.utils.convert.converters.string.ObjectToStringConverter;

/**
 * 按目标类型选择转换器
 */
public class Converters {

    public static final Converters BASE = new Converters();

    private final Map<Class<?>, Converter> converters = new HashMap<>();

    private Converters() {
        converters.put(String.class, new ObjectToStringConverter());
        converters.put(java.sql.Date.class, new ObjectToSqlDateConverter());
        // java.util.Date has its own entry, separate from java.sql.Date, and this lambda ignores
        // the requested class.
        converters.put(Date.class, (o, clazz, osParam) -> toDate(o, osParam));
    }

    /**
     * 转换为目标类型
     * @param osParam 转换参数，如日期格式
     */
    @SuppressWarnings("unchecked")
    public <T> T convert(Object o, Class<T> clazz, Object... osParam) {
        Converter converter = converters.get(clazz);
        if (converter == null) {
            throw new IllegalArgumentException("不支持转换为" + clazz.getName());
        }
        return (T) converter.convert(o, clazz, osParam);
    }

    private static Date toDate(Object o, Object... osParam) {
        if (o instanceof Date) {
            return (Date) o;
        }
        if (o instanceof Number) {
            // Numbers are taken as epoch milliseconds, so 1000 becomes one second after the epoch.
            return new Date(((Number) o).longValue());
        }
        // Anything else is turned into a string and parsed with the first extra parameter as the
        // pattern, or yyyy-MM-dd by default. A null becomes the text null and fails to parse. A
        // new formatter is made on each call because SimpleDateFormat is not thread-safe.
        String pattern = osParam.length > 0 ? String.valueOf(osParam[0]) : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern).parse(String.valueOf(o));
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期格式不正确:" + o, e);
        }
    }
}
