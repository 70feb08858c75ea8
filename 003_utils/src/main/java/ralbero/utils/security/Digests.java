/*
 * Hashes the input with an optional salt and repeated rounds. The salt is fed in only before the
 * first round, and each later round hashes the previous result alone.
 */
package ralbero.utils.security;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * 消息摘要工具
 */
public abstract class Digests {

    /**
     * 对输入做加盐、多次迭代的摘要
     * @param input 输入
     * @param algorithm 算法，如SHA-256
     * @param salt 盐，可为null
     * @param iterations 迭代次数
     */
    public static byte[] digest(byte[] input, String algorithm, byte[] salt, int iterations) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            if (salt != null) {
                digest.update(salt);
            }
            byte[] result = digest.digest(input);
            // An iterations value of 1 or less gives the single salted hash; iterations 3 gives
            // H(H(H(salt + input))).
            for (int i = 1; i < iterations; i++) {
                digest.reset();
                result = digest.digest(result);
            }
            return result;
        } catch (GeneralSecurityException e) {
            // An unknown algorithm name surfaces as an unchecked exception instead of the checked
            // security exception.
            throw new IllegalArgumentException("不支持的摘要算法:" + algorithm, e);
        }
    }
}
