/*
 * Converts between byte arrays and hex strings with commons-codec, rethrowing a decoding failure
 * as an IllegalArgumentException that names the rejected input.
 */
package ralbero.utils.data;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * 编码工具
 */
public abstract class Encodes {

    public static String encodeHex(byte[] input) {
        return Hex.encodeHexString(input);
    }

    public static byte[] decodeHex(String input) {
        try {
            return Hex.decodeHex(input.toCharArray());
        } catch (DecoderException e) {
            throw new IllegalArgumentException("不是合法的十六进制字符串:" + input, e);
        }
    }
}
