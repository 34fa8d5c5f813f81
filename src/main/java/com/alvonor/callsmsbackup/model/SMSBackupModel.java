/*
 * Mutable record of ten message fields, each with a getter and a setter. It can be built empty and
 * filled field by field through the setters, or built whole with the ten-argument constructor,
 * whose parameters follow the field order. Apart from msgTime, which is a long, every value is
 * kept as a String, so flags such as read, status and seen are stored in whatever text form the
 * caller supplies.
 */
package com.alvonor.callsmsbackup.model;

/**
 * One row of the SMS store as written to and read from the XML backup.
 */
public class SMSBackupModel {
    String threadId;
    String address;
    String msgBody;
    String msgType;
    long msgTime;
    String read;
    String status;
    String serviceCenter;
    String person;
    String seen;

    /**
     * Leaves every String null and msgTime at 0 until the setters run.
     */
    public SMSBackupModel() {
    }

    /**
     * Parameter order matters because nine of the ten are Strings; swapping two of them, such as
     * read and seen, still compiles but stores each value in the wrong field.
     */
    public SMSBackupModel(String threadId, String address, String msgBody, String msgType, long msgTime,
                          String read, String status, String serviceCenter, String person, String seen) {
        this.threadId = threadId;
        this.address = address;
        this.msgBody = msgBody;
        this.msgType = msgType;
        this.msgTime = msgTime;
        this.read = read;
        this.status = status;
        this.serviceCenter = serviceCenter;
        this.person = person;
        this.seen = seen;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }

    public void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getSeen() {
        return seen;
    }

    public void setSeen(String seen) {
        this.seen = seen;
    }
}
