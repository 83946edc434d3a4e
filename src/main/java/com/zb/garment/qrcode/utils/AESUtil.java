/*
 * Encrypts and decrypts strings with AES under a 16-character key, in ECB mode or in CBC mode with
 * an IV, using PKCS5 padding, UTF-8 text and Android Base64 ciphertext. Every method returns null
 * for blank content, or for a blank or wrong-length key, before touching the cipher. On a cipher
 * failure, encrypt, decrypt and encryptCBC throw RuntimeException, while decryptCBC returns an
 * empty string. main decrypts one sample value and prints the current time.
 */
package com.zb.garment.qrcode.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class AESUtil {
    /**
     * 算法/加密模式/填充模式
     */
    private static final String CIPHER_PADDING = "AES/ECB/PKCS5Padding";
    /**
     * 加密解密算法
     */
    private static final String AES_ALGORITHM = "AES";
    /**
     * 编码格式
     */
    private static final String ENCODING = "UTF-8";

    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @param aesKey  16位加密密钥
     * @return 返回加密后内容
     */
    public static String encrypt(String content, String aesKey) {
        if (StringUtils.isBlank(content)) {
            System.out.println("AES encrypt: the content is null!");
            return null;
        }
        //判断加密码密码的关键字
        if (StringUtils.isBlank(aesKey) || aesKey.length() != 16) {
            System.out.println("AES encrypt: the aesKey is null or error!");
            return null;
        }
        try {
            //转化为byte数组
            byte[] byteKey = aesKey.getBytes(ENCODING);
            //生成密钥
            SecretKeySpec secretKeySpec = new SecretKeySpec(byteKey, AES_ALGORITHM);
            //初始化
            Cipher cipher = Cipher.getInstance(CIPHER_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] result = cipher.doFinal(content.getBytes(ENCODING));
            // Base64.DEFAULT wraps long output and ends it with a newline, so the returned text
            // contains line breaks; decoding with DEFAULT skips them.
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            System.out.println("AES encrypt exception:" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * 解密
     *
     * @param content 需要解密的内容
     * @param aesKey  16位加密密钥
     * @return 返回解密后内容
     */
    public static String decrypt(String content, String aesKey) {
        if (StringUtils.isBlank(content)) {
            System.out.println("AES decrypt: the content is null!");
            return null;
        }
        //判断加密码密码的关键字
        if (StringUtils.isBlank(aesKey) || aesKey.length() != 16) {
            System.out.println("AES decrypt: the aesKey is null or error!");
            return null;
        }

        try {
            //转化为byte数组
            byte[] byteKey = aesKey.getBytes(ENCODING);
            //生成密钥
            SecretKeySpec secretKeySpec = new SecretKeySpec(byteKey, AES_ALGORITHM);
            //初始化
            Cipher cipher = Cipher.getInstance(CIPHER_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            //先进行Base64解码
            byte[] data = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(data, ENCODING);
        } catch (Exception e) {
            System.out.println("AES decrypt exception:" + e.getMessage());
            throw new RuntimeException(e);
        }

    }

    public static String encryptCBC(String content, String key, String iv) {

        if (StringUtils.isBlank(content)) {
            System.out.println("AES_CBC encrypt: the content is null!");
            return null;
        }
        // 判断加密码密码的关键字
        if (StringUtils.isBlank(key) || key.length() != 16) {
            System.out.println("AES_CBC encrypt: the aesKey is null or error!");
            return null;
        }

        try {
            byte[] raw = key.getBytes(ENCODING);
            // 使用 CBC 模式，需要一个向量 iv，可增加加密算法的强度
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, AES_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_CBC_PADDING);

            // The IV must encode to exactly 16 bytes, otherwise init throws and the exception is
            // rethrown wrapped; a null iv fails the same way inside the try.
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes(ENCODING)));
            byte[] result = cipher.doFinal(content.getBytes(ENCODING));
            return Base64.encodeToString(result, Base64.DEFAULT);
        } catch (Exception e) {
            System.out.println("AES_CBC encrypt exception:" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    private static final String CIPHER_CBC_PADDING = "AES/CBC/PKCS5Padding";

    public static String decryptCBC(String content, String key, String iv) {
        if (StringUtils.isBlank(content)) {
            System.out.println("AES_CBC decrypt: the content is null!");
            return null;
        }
        // 判断加密码密码的关键字
        if (StringUtils.isBlank(key) || key.length() != 16) {
            System.out.println("AES_CBC decrypt: the aesKey is null or error!");
            return null;
        }

        try {
            byte[] raw = key.getBytes(ENCODING);
            SecretKeySpec secretKeySpec = new SecretKeySpec(raw, AES_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes(ENCODING));

            Cipher cipher = Cipher.getInstance(CIPHER_CBC_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);// 初始化
            byte[] data = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(data, ENCODING);
        } catch (Exception e) {
            // 解密失败时返回空字符串
        }


        // Reached only after an exception in the try, such as a wrong-length or null IV, bad
        // Base64 or a padding failure, so callers see no exception and get only an empty result.
        return "";
    }

    public static void main(String[] args) {
        System.out.println("---------解密CBC---------");
        String issuedKey = "YOUR_AES_KEY_16B"; //发卡密钥(解密密钥)
        String issuedIv = "YOUR_AES_IV_16BY";//发卡IV（解密向量）

        // Because decryptCBC turns failures into an empty string, an empty value after "aes:"
        // means the sample did not decrypt with this key and IV.
        String aes = decryptCBC("rXsnMJisf73Zbx8g1+mEg5e+Ms8mkGoB0RmR+bXmYbU=", issuedKey, issuedIv);
        System.out.println("aes:" + aes);
        System.out.println();
        // Prints the current epoch time in milliseconds.
        String s = String.valueOf(System.currentTimeMillis());
        System.out.println(s);
    }
}
