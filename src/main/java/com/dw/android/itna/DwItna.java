/*
 * Runs a native routine from the androiditna library, loaded either when the class loads or later
 * from a path given to init. The signed exec decodes a built-in RSA public key once, decrypts the
 * signature with it and compares the result to the MD5 of buf. It calls native code only on a
 * match. Every failure returns an empty array, and each native call receives the UDB id stored by
 * setUdbId.
 */
package com.dw.android.itna;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

public class DwItna {
    private native static byte[] JavaItnaExec(Context env, byte[] buf,
                                              String tag, String uid, int oriFlag);

    static private String publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuufnP+lh8w7MS8ZRAgAy4cPtZyvDH+pdI+/GyQMHY+81jGzO60cnE8Xh2M+IrUWCXxczvZMJwkMV/1i6dRHk2j5mBnPjOebYRUEcOp8MZkN7FdUrAw+rEv7E4utIje+BsIyN2YDYkbooi/3XUHS5d81OSiI+YCxRaHp4MfPuQiwIDAQAB";
    static private RSAPublicKey publicKey = null;
    static private String sUdbId = "";
    /**
     * Set by the static block or by init, and while it is false every exec returns an empty array
     * without touching native code.
     */
    static private boolean mLoaded = false;

    static {
        try {
            System.loadLibrary("androiditna");
            mLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            mLoaded = false;
            Log.e("ipl", "load itna fail, " + e);
            e.printStackTrace();
        }
    }

    /**
     * Returns null on any decoding or key error, which leaves exec unable to verify.
     */
    private static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) {
        try {
            byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Public-key decryption with PKCS#1 padding recovers the signed bytes, and it returns null on
     * any cipher failure.
     */
    private static byte[] decrypt(RSAPublicKey publicKey, byte[] srcBytes) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            byte[] resultBytes = cipher.doFinal(srcBytes);
            return resultBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] md5(byte[] bytes) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            byte[] digest = md5.digest();
            return digest;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The key is cached on first use, and synchronized serializes native calls. For example, a
     * decrypted block equal to md5(buf) passes, while a null or differing block logs an error and
     * yields byte[0].
     */
    public static synchronized byte[] exec(Context env, byte[] buf, byte[] signatrue,
                                           String tag, int oriFlag) {

        if (!mLoaded)
            return new byte[0];

        if (DwItna.publicKey == null)
            DwItna.publicKey = loadPublicKeyByStr(publicKeyString);

        if (DwItna.publicKey != null) {
            byte[] signatrue2 = decrypt(DwItna.publicKey, signatrue);
            byte[] md5 = md5(buf);
            if (signatrue2 == null || md5 == null
                    || !Arrays.equals(signatrue2, md5)) {
                Log.e("itna", "verify signatrue error!");
                return new byte[0];
            }

            return JavaItnaExec(env, buf, tag, sUdbId, oriFlag);
        }

        return new byte[0];
    }

    /**
     * Defaults to tag "sdk" and flag 0 and goes to the overload without a signature.
     */
    public static synchronized byte[] exec(Context env, byte[] buf) {
        return exec(env, buf, "sdk", 0);
    }

    public static synchronized byte[] exec(Context context, byte[] buf,
                                           String tag, int oriFlag) {

        if (!mLoaded)
            return new byte[0];

        return JavaItnaExec(context, buf, tag, sUdbId, oriFlag);
    }

    /**
     * Catching UnsatisfiedLinkError as well as Exception makes a bad path return false, and the
     * failure clears mLoaded even after a successful static load.
     */
    public static boolean init(String itnaLibPath) {
        try {
            System.load(itnaLibPath);
            mLoaded = true;
            return true;
        } catch (Exception | UnsatisfiedLinkError e) {
            mLoaded = false;
            return false;
        }

    }

    public static String getUdbId() {
        return sUdbId;
    }

    public static void setUdbId(String sUdbId) {
        DwItna.sUdbId = sUdbId;
    }
}
