/*
 * Hashes a string with SHA-256 and returns the digest as lowercase hex.
 */
package com.evnetra.hellobot.lock.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 문자열의 SHA-256 해시를 16진수 문자열로 반환
 *
 */

public class EncryptUtils {

    public static String encrypt(String code) {

        String result = null;
        try{
            // If the platform lacks SHA-256, the exception is caught and the method returns null.
            MessageDigest digest= MessageDigest.getInstance("SHA-256");
            // The bytes come from the platform default charset, and a null code throws here.
            digest.update(code.getBytes());

            StringBuffer hexString = new StringBuffer();
            byte[] hash = digest.digest();

            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
                // giving two zero-padded digits per byte: 0x0A gives 266, "10a", then "0a". The
                // result has 64 characters.
                hexString.append(Integer.toString((0xff&hash[i]) + 0x100, 16).substring(1));
            }
            result = hexString.toString();
        }catch(NoSuchAlgorithmException e){
            e.printStackTrace();
        }

        return result;
    }
}
