/*
 * Computes hex digests of strings with SHA-1 or SHA-256, hex-encodes raw bytes, and makes Base64
 * HMAC-SHA256 signatures. Both digest methods finish through encodeBytes. An encoding or algorithm
 * failure is logged and gives an empty string rather than an exception.
 */
package com.telvovia.daltania.platform.util;

import android.util.Base64;

import com.telvovia.daltania.codec.Encoder;

import h.a.a_2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Hasher implements Encoder {
    // Hex-encoded SHA-1 digest
    @Override
    public final String encode(String str) {
        MessageDigest msgDigest;
        try {
            msgDigest = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 gives one byte per char, so str.length() matches the byte count; a char
            // outside that set becomes a single replacement byte.
            msgDigest.update(str.getBytes("iso-8859-1"), 0, str.length());
        } catch (NoSuchAlgorithmException e) {
            a_2.b(e);
            return "";
        } catch (UnsupportedEncodingException e) {
            a_2.b(e);
            return "";
        }
        byte[] sha1hash = msgDigest.digest();
        return encodeBytes(sha1hash);
    }

    // Hex-encoded SHA-256 digest
    @Override
    public final String decode(String str) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(str.getBytes("utf-8"));
        } catch (NoSuchAlgorithmException e) {
            a_2.b(e);
            return "";
        } catch (UnsupportedEncodingException e) {
            a_2.b(e);
            return "";
        }
        return encodeBytes(md.digest());
    }

    @Override
    public final String encodeBytes(byte[] data) {
        StringBuilder result = new StringBuilder();
        for (byte aData : data) {
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1. So 0x0a
            // gives 266, "10a", then "0a", and -1 gives 511, "1ff", then "ff". Each byte always
            // yields two lowercase digits, and an empty array gives "".
            result.append(Integer.toString((aData & 0xff) + 0x100, 16).substring(1));
        }
        return result.toString();
    }

    // Base64-encoded HMAC-SHA256 of src
    @Override
    public final String encodeWithKey(String src, String key) {
        SecretKeySpec signingKey;
        try {
            signingKey = new SecretKeySpec(key.getBytes("utf-8"), "HmacSHA256");
        } catch (UnsupportedEncodingException e) {
            a_2.b(e);
            signingKey = null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);
            byte[] hash = new byte[0];
            try {
                hash = mac.doFinal(src.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                a_2.b(e);
            }
            // With Base64.DEFAULT, Android ends the output with a newline, so the 32-byte MAC
            // becomes 44 characters plus "\n".
            return new String(Base64.encode(hash, Base64.DEFAULT), "utf-8");
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            a_2.b(e);
            return "";
        } catch (UnsupportedEncodingException e) {
            a_2.b(e);
            return "";
        }
    }
}
