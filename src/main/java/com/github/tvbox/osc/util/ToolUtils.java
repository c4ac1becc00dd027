package com.github.tvbox.osc.util;

import android.text.TextUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ToolUtils {
    /** The backend URL of API name. */
    public static String setApi(String name) {
        return HawkConfig.MMM_MMM + "/api/" + name;
    }

    /** Request signature: lowercase hex MD5 of text. */
    public static String setSign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when s has text. */
    public static boolean getIsEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }
}
