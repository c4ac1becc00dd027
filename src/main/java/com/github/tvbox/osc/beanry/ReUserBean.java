package com.github.tvbox.osc.beanry;

/**
 * The signed-in user; endtime is the VIP end in seconds since the epoch.
 */
public class ReUserBean {
    public int code;
    public MsgBean msg;

    public static class MsgBean {
        public String token;
        public InfoBean info;
    }

    public static class InfoBean {
        public Integer id;
        public String name;
        public long endtime;
    }
}
