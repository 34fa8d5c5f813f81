/*
 * Plain mutable holder with getters and setters only. Nothing is validated, so any field stays
 * null until it is set.
 */
package com.alvonor.callsmsbackup.model;

/**
 * One message of an exported WhatsApp chat. type is "Sender" or "Receiver".
 */
public class WhatsAppMsgModel {
    /**
     * Kept as whatever text it was given. Nothing here parses it into a time.
     */
    String dateTime;
    String name;
    String type;
    String msg;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
