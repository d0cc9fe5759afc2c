package com.mirevel.baiguotong.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-128/CBC/PKCS5 with Base64 text, for the QR codes the app writes and reads. The key text is
 * cut or zero-padded to 16 bytes and also serves as IV.
 */
public class AESCipher {
    /**
     * Key of the codes shown to the AR glasses.
     */
    private static final String DEVICE_KEY = "mirevel-glasses!";

    private AESCipher() {
    }

    public static String aesEncryptString(String content, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES encrypt failed", e);
        }
    }

    /**
     * The decrypted text, or "" when content is not a text encrypted with key.
     */
    public static String aesDecryptString(String content, String key) {
        try {
            byte[] in = Base64.decode(content, Base64.URL_SAFE | Base64.NO_WRAP);
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static String strEncrypt(String content) {
        return aesEncryptString(content, DEVICE_KEY);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }
}
