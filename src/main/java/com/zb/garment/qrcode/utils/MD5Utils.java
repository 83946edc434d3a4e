/*
 * Hashes a string with MD5 and returns the digest as a lowercase hex string.
 */
package com.zb.garment.qrcode.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密工具类
 */
public class MD5Utils {

    /**
     * 密码加密
     */
    public static String md5Password(String password){
        StringBuffer stringBuffer=new StringBuffer();
        try {
            //得到一个信息摘要器
            MessageDigest digest=java.security.MessageDigest.getInstance("md5");
            // getBytes uses the platform default charset, so the same text can hash differently
            // under another default encoding.
            byte[] result = digest.digest(password.getBytes());
            //把每一个byte做一个与运算 0xff;
            for (byte b : result) {
                //与运算
                int number=b & 0xff;
                // Each byte becomes two hex digits: 0x0a masks to 10, toHexString gives "a" and
                // the zero pad makes "0a", so the result is 32 characters; if the algorithm lookup
                // fails, the empty string is returned.
                String str= Integer.toHexString(number);
                if(str.length()==1){
                    stringBuffer.append("0");
                }
                stringBuffer.append(str);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }
}
