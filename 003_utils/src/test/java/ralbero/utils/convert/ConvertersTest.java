/*
 * Tests Converters.BASE. A Date, epoch millis or a patterned string each convert to java.sql.Date,
 * and an integer converts to String. A string that does not match the given pattern, or an
 * unsupported target such as Integer, must raise IllegalArgumentException.
 */
package ralbero.utils.convert;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

/**
 * 类型转换
 */
public class ConvertersTest {

    @Test
    public void toSqlDate() throws Exception {
        Date date = new Date(1700000000000L);
        assertEquals(new java.sql.Date(1700000000000L), Converters.BASE.convert(date, java.sql.Date.class));
        assertEquals(new java.sql.Date(1700000000000L), Converters.BASE.convert(1700000000000L, java.sql.Date.class));
        assertEquals(new java.sql.Date(new SimpleDateFormat("yyyy/MM/dd").parse("2026/12/11").getTime()),
                Converters.BASE.convert("2026/12/11", java.sql.Date.class, "yyyy/MM/dd"));
        assertEquals("12", Converters.BASE.convert(12, String.class));
    }

    @Test(expected = IllegalArgumentException.class)
    public void badDateString() {
        Converters.BASE.convert("11.12.2026", java.sql.Date.class, "yyyy/MM/dd");
    }

    @Test(expected = IllegalArgumentException.class)
    public void unsupportedTarget() {
        // A numeric string is expected to be rejected for an Integer target rather than parsed.
        Converters.BASE.convert("1", Integer.class);
    }
}
