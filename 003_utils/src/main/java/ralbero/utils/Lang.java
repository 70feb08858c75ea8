/*
 * Static helpers: an emptiness test over strings, collections, maps and arrays, and a size-bounded
 * map that drops its least recently used entry.
 */
package ralbero.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 常用判断和集合工具
 */
public abstract class Lang {

    /**
     * 判断对象是否为空：null、空字符串、空集合、空Map、空数组
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Any other object, such as a number or Boolean.FALSE, is never empty, and a string of
        // spaces is not empty either, since only length counts.
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    /**
     * 最多保留maxSize个元素的LRU Map，超出时移除最久未使用的
     */
    public static <K, V> Map<K, V> newLRUMap(int maxSize) {
        return new LRUMap<>(maxSize);
    }

    private static class LRUMap<K, V> extends LinkedHashMap<K, V> {

        private static final long serialVersionUID = 1L;

        private final int maxSize;

        LRUMap(int maxSize) {
            // The true flag orders entries by access, so a get moves its entry to the end. With
            // maxSize 2, putting a and b, reading a, then putting c drops b.
            super(16, 0.75f, true);
            this.maxSize = maxSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // Checked after each put. A maxSize of zero or less keeps the map empty.
            return size() > maxSize;
        }
    }
}
