/*
 * Immutable value for one playlist segment: its URL and its duration in seconds, with toString
 * giving e.g. "a.ts (4.0s)".
 */
package com.github.tvbox.osc.ui.activity;

/**
 * One segment of an m3u8 playlist.
 */
public class M3U8Ts {
    private final String url;
    private final float duration;

    public M3U8Ts(String url, float duration) {
        this.url = url;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url + " (" + duration + "s)";
    }
}
