/*
 * Checks the app against expected signing data. verifySignature reads the package's signing
 * certificates, turns each into a Base64 SHA-1 string through sha1Base64, and hands the strings to
 * a ConfigValueValidator built on this instance; any exception yields false. matchesSignature
 * builds a secret from the keys table and compares the injected Encoder's output for that secret
 * with its output for a given string. isDebuggable only reads the debuggable flag of the
 * application info. The Encoder field is filled by the component injector in the constructor, so
 * matchesSignature needs an instance built through that constructor.
 */
package com.telvovia.daltania.setup;

import android.annotation.SuppressLint;
import android.common.tools.AppHelper;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import com.a.a.a.c_2;
import com.a.a.a.e_2;
import com.a.a.b_2;
import com.telvovia.daltania.codec.Encoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class AppIntegrity {
    private static final String[] keys = new String[] { "j5kgiRhh", null, "fY9TT", "attF90tk", null, "k0bWfj7k415a", "iTg7sk", "78gTTUr1sk" };

    protected Encoder component;

    public AppIntegrity() {
        AppHelper.Api.getComponent().inject(this);
    }

    public static boolean isDebuggable(final Context ctx) {
        return ((ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * If the app's own package cannot be looked up, an empty array comes back instead of null, so
     * verifySignature then works on no signatures.
     */
    @SuppressLint("PackageManagerGetSignatures")
    private static Signature[] getSignatures(final Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            h.a.a_2.b(e);
        }
        return new Signature[0];
    }

    /**
     * Every exception along the chain, including from the validator, ends in false, so a failure
     * counts as no match.
     */
    public final boolean verifySignature(Context ctx) {
        try {
            return com.a.a.d_2.a((List) com.a.a.d_2.a(getSignatures(ctx))
                    .a((c_2<Signature, byte[]>) Signature::toByteArray)
                    .a((c_2<byte[], String>) AppIntegrity::sha1Base64)
                    .a(b_2.a()))
                    .a(new ConfigValueValidator(this))
                    .d()
                    .c();
        } catch (Exception e) {
            h.a.a_2.b(e);
        }
        return false;
    }

    /**
     * "SHA" selects SHA-1, giving 20 bytes; Base64.DEFAULT ends its output with a newline, and 20
     * bytes encode to 28 characters with one '=' pad, so cutting the trailing "=\n" leaves 27
     * characters. If the algorithm is missing, the empty string is returned.
     */
    private static String sha1Base64(byte[] signature) {
        String signatureBase64 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signature);
            signatureBase64 = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            if (signatureBase64.endsWith("=\n")) {
                signatureBase64 = signatureBase64.substring(0, signatureBase64.length() - 2);
            }
        } catch (NoSuchAlgorithmException e) {
            h.a.a_2.b(e);
        }
        return signatureBase64;
    }

    final boolean matchesSignature(String expectedSignature) {
        // Non-null key parts, each reversed, without those starting with "k", joined by "/"
        final String secret = TextUtils.join("/", com.a.a.d_2.a(keys)
                .a((e_2<String>) key -> (key != null))
                .a((c_2<String, StringBuilder>) StringBuilder::new)
                .a((c_2<StringBuilder, StringBuilder>) StringBuilder::reverse)
                .a((c_2<StringBuilder, String>) StringBuilder::toString)
                .a((e_2<String>) key -> !key.startsWith("k"))
                .a(b_2.a()));
        // Both strings go through getBytes with the same default charset and the same encoder, so
        // equal inputs always give equal encoded values.
        return this.component.encodeBytes(secret.getBytes())
                .equals(this.component.encodeBytes(expectedSignature.getBytes()));
    }
}
