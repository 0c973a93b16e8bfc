/*
 * Reads a whole file into memory and turns bytes into a lowercase hex MD5 digest. getBytes feeds
 * getMD5: an unreadable file comes out of getBytes as null, and getMD5 turns that into an empty
 * string.
 */
package com.dorderia.renovation_c.utils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件 MD5 校验
 */
public class MD5 {

    /** 文件内容，读不到（不存在、是目录）时为 null */
    public static byte[] getBytes(String filePath) {
        try (FileInputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KB chunks until read returns -1. A chunk may be shorter than the buffer,
            // so only its first n bytes are written.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /** 小写十六进制的 MD5，bytes 为 null 时为 "" */
    public static String getMD5(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // Masking to 0..255 keeps negative bytes from printing as ffffffxx. %02x pads to
                // two digits, so byte 0x0a gives "0a" and every digest is 32 characters.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so this is wrapped as an
            // unchecked error.
            throw new IllegalStateException(e);
        }
    }
}
