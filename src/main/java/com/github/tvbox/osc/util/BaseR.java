package com.github.tvbox.osc.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class BaseR {
    /** Decodes a backend answer, sent as Base64 of its UTF-8 text. */
    public static String decry_R(String body) {
        return new String(Base64.decode(body.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
