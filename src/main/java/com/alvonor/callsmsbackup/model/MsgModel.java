/*
 * Holds one message; the only constructor sets all four fields, and the class offers getters but
 * no setters.
 */
package com.alvonor.callsmsbackup.model;

/**
 * One message of a conversation. msgType is "inbox", "sent" or "Other".
 */
public class MsgModel {
    String name;
    String msg;
    long dateTime;
    String msgType;

    public MsgModel(String name, String msg, long dateTime, String msgType) {
        this.name = name;
        this.msg = msg;
        this.dateTime = dateTime;
        this.msgType = msgType;
    }

    public String getName() {
        return name;
    }

    public String getMsg() {
        return msg;
    }

    public long getDateTime() {
        return dateTime;
    }

    public String getMsgType() {
        return msgType;
    }
}
