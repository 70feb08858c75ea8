/*
 * Converts any value to java.sql.Date by first converting it to java.util.Date through
 * Converters.BASE.
 */
package ralbero.utils.convert.converters.date;

import java.sql.Date;

import ralbero.utils.convert.Converter;
import ralbero.utils.convert.Converters;

public class ObjectToSqlDateConverter implements Converter {

    @Override
    public Object convert(Object o, Class<?> clazz, Object... osParam) {
        // clazz is ignored, and the result is always a java.sql.Date. osParam is forwarded
        // unchanged.
        java.util.Date date = Converters.BASE.convert(o, java.util.Date.class, osParam);
        // Keeps the full millisecond time, so a time of day is carried over rather than cut to
        // midnight.
        return new Date(date.getTime());
    }
}
