package com.github.tvbox.osc.util;

public class HawkConfig {
    /** Base URL of the backend; points at this machine. */
    public static String MMM_MMM = "http://127.0.0.1:9978";
    /** 1 while the user is muted in the chat, else 0. */
    public static int QXAA = 0;
    /** The user's rank shown beside their name. */
    public static int QZAA = 0;
    /** The user's avatar address. */
    public static String PICTX = "";
}
