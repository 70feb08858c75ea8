/*
 * Hashes passwords with SHA-256 through Digests and returns the digest as hex text. The
 * one-argument form uses a fixed salt and 15 rounds. The two-argument form takes its salt from a
 * hex secretKey and runs HASH_INTERATIONS rounds.
 */
package ralbero.utils.data;

import org.springframework.util.Assert;

import ralbero.utils.security.Digests;

/**
 * 密码加密方法
 */
public class Passwords {

	private static final String HASH_ALGORITHM = "SHA-256";
	private static final int HASH_INTERATIONS = 1024;

	/**
	 * 加密密码
	 * @param password 需加密密码
	 * @return 加密后密码
	 */
	public static String encryptPassword(String password) {
		byte[] salt = "dx".getBytes();
		byte[] bytes = Digests.digest(password.getBytes(), HASH_ALGORITHM, salt, 15);
		password = Encodes.encodeHex(bytes);
		return password;
	}

	/**
	 * 加密密码
	 * @param password 需加密密码
	 * @return 加密后密码
	 */
	public static String encryptPassword(String password, String secretKey) {
		Assert.notNull(password, "密码不能为空");
		// A null secretKey is passed to Digests as a null salt rather than decoded.
		byte[] bytes = Digests.digest(password.getBytes(), HASH_ALGORITHM, secretKey == null?null:Encodes.decodeHex(secretKey), HASH_INTERATIONS);
		password = Encodes.encodeHex(bytes);
		return password;
	}

}
