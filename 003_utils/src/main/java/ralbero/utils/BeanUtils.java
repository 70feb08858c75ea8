/*
 * Declares a public class in this package with no fields or methods.
 */
package ralbero.utils;

public class BeanUtils {
}
