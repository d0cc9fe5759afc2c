package com.mirevel.baiguotong.utils;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the app's PKCS#8 private key (assets .pem): decrypts the secrets the server sends and
 * encrypts payment data (that is common_utils.kpt_until.RASUtils).
 */
public class RASUtils {
    private static final String TAG = "RASUtils";

    private RASUtils() {
    }

    /**
     * Reads a PEM (or bare Base64) PKCS#8 key; null when it cannot be read. The stream is closed.
     */
    public static PrivateKey loadPrivateKey(InputStream in) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith("-----")) {
                    sb.append(line.trim());
                }
            }
            return loadPrivateKey(sb.toString());
        } catch (IOException e) {
            Log.e(TAG, "loadPrivateKey", e);
            return null;
        }
    }

    public static PrivateKey loadPrivateKey(String base64Key) {
        try {
            byte[] bytes = Base64.decode(base64Key, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(bytes));
        } catch (Exception e) {
            Log.e(TAG, "loadPrivateKey", e);
            return null;
        }
    }

    /**
     * Decrypts RSA/ECB/PKCS1 data block by block (one key-size block each).
     */
    public static byte[] decryptData(byte[] data, PrivateKey privateKey) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            int block = ((RSAKey) privateKey).getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return out.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, "decryptData", e);
            return null;
        }
    }
}
