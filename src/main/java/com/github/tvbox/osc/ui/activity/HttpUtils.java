package com.github.tvbox.osc.ui.activity;

import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtils {
    /** The URL up to and with its last "/". */
    public static String getBasePath(String url) {
        return url.substring(0, url.lastIndexOf('/') + 1);
    }

    /** Resolves path, absolute, host-relative or relative, against base. */
    public static String mergeUrl(String base, String path) {
        try {
            return new URL(new URL(base), path).toString();
        } catch (MalformedURLException e) {
            return base + path;
        }
    }

    public static boolean isUrl(String text) {
        return text.startsWith("http://") || text.startsWith("https://");
    }
}
