/*
 * Contract for converting a value to a target class, with optional extra parameters passed
 * through.
 */
package ralbero.utils.convert;

public interface Converter {

    Object convert(Object o, Class<?> clazz, Object... osParam);

}
