/*
 * Converts any value to its String form, ignoring clazz and osParam.
 */
package ralbero.utils.convert.converters.string;

import ralbero.utils.convert.Converter;

public class ObjectToStringConverter implements Converter {

    @Override
    public Object convert(Object o, Class<?> clazz, Object... osParam) {
        // A null input yields the four-letter string "null", not null.
        return String.valueOf(o);
    }

}
