/*
 * Plain mutable holder with no logic. SMSStatisticSelection fills one per counted day and collects
 * it in its shared static list.
 */
package com.alvonor.callsmsbackup.model;

/**
 * SMS counts of one day, keyed by the day's start in ms.
 */
public class SMSStatisticModel {
    long date;
    /**
     * Count of type 2 (sent) rows for that day. totalReceivedSMS holds the type 1 rows.
     */
    int totalSendSMS;
    int totalReceivedSMS;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getTotalSendSMS() {
        return totalSendSMS;
    }

    public void setTotalSendSMS(int totalSendSMS) {
        this.totalSendSMS = totalSendSMS;
    }

    public int getTotalReceivedSMS() {
        return totalReceivedSMS;
    }

    public void setTotalReceivedSMS(int totalReceivedSMS) {
        this.totalReceivedSMS = totalReceivedSMS;
    }
}
