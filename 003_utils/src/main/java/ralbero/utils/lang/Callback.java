/*
 * Generic callback whose execute returns a T and may throw any Throwable.
 */
package ralbero.utils.lang;

/**
 * 通用回调
 */
public interface Callback<T> {

    T execute() throws Throwable;

}
