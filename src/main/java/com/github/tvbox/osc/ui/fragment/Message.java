package com.github.tvbox.osc.ui.fragment;

/**
 * One chat message; id is -1 until the server has given one.
 */
public class Message {
    public int id;
    public String content;
    public String pic;
    public int qx;
    public int qz;
    public String name;
    public boolean isMine;

    public Message(int id, String content, String pic, int qx, int qz, String name, boolean isMine) {
        this.id = id;
        this.content = content;
        this.pic = pic;
        this.qx = qx;
        this.qz = qz;
        this.name = name;
        this.isMine = isMine;
    }
}
