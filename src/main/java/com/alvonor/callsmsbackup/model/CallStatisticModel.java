/*
 * Mutable holder for one day's call counts; it has only the implicit no-argument constructor, so
 * every value is filled through setters.
 */
package com.alvonor.callsmsbackup.model;

/**
 * Call counts of one day, keyed by the day's start in ms.
 */
public class CallStatisticModel {
    /**
     * Stored as given; nothing here rounds it to a day boundary.
     */
    long date;
    /**
     * Every count starts at 0 until its setter is called.
     */
    int totalDialedCall;
    int totalReceivedCall;
    int totalMissedCalls;
    int totalRejectedCalls;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getTotalDialedCall() {
        return totalDialedCall;
    }

    public void setTotalDialedCall(int totalDialedCall) {
        this.totalDialedCall = totalDialedCall;
    }

    public int getTotalReceivedCall() {
        return totalReceivedCall;
    }

    public void setTotalReceivedCall(int totalReceivedCall) {
        this.totalReceivedCall = totalReceivedCall;
    }

    public int getTotalMissedCalls() {
        return totalMissedCalls;
    }

    public void setTotalMissedCalls(int totalMissedCalls) {
        this.totalMissedCalls = totalMissedCalls;
    }

    public int getTotalRejectedCalls() {
        return totalRejectedCalls;
    }

    public void setTotalRejectedCalls(int totalRejectedCalls) {
        this.totalRejectedCalls = totalRejectedCalls;
    }
}
