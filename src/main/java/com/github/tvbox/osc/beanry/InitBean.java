package com.github.tvbox.osc.beanry;

/**
 * Start-up config from the backend: ad slot ids, the ad app id, the ad-free hours and the source
 * display names.
 */
public class InitBean {
    public int code;
    public MsgBean msg;

    public static class MsgBean {
        public String guang1;
        public String guang2;
        public String guang3;
        public String guang4;
        public String guang5;
        public String guang6;
        public String guangAppid;
        public int ggtime;
        public String uiParseName;
    }
}
