// Stand-in for the ad SDK (com.hzhj.openads): an ad error.
package com.hzhj.openads.domain;

public class HJAdError {
    public int code;
    public String msg;

    public HJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
