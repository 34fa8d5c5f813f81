package com.alvonor.callsmsbackup.model;

/**
 * One call log row: display name (the number when no name is cached), number, date in ms,
 * duration in seconds and the type label or code.
 */
public class CallModel {
    String name;
    String phoneNumber;
    long time;
    int duration;
    String type;

    public CallModel() {
    }

    public CallModel(String name, String phoneNumber, long time, int duration, String type) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.time = time;
        this.duration = duration;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
