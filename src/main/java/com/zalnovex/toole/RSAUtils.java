/*
 * Encrypts a text for the holder of the matching private key, taking the key as Base64 and
 * returning Base64.
 */
package com.zalnovex.toole;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密
 */
public class RSAUtils {

    /**
     * Encrypts plain with the server's public key (Base64 of an X.509 SubjectPublicKeyInfo) using
     * RSA/ECB/PKCS1Padding and returns the ciphertext as Base64 without line breaks.
     */
    public static String getEncryptPublicKey(String plain, String key) throws Exception {
        // Trimming drops stray whitespace around the key before decoding; a malformed key throws.
        byte[] keyBytes = Base64.decode(key.trim(), Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 padding limits the UTF-8 bytes to the key length minus 11, for example 117 bytes
        // for a 1024-bit key; longer text makes doFinal throw.
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
