/*
 * Parcelable holder for one sender entry with its latest message. The one-argument constructor
 * builds a probe that carries only formatNumber and equals any full entry with the same value; the
 * five-argument constructor also fills the display fields. Writing to and reading from a Parcel
 * keep the same five-field order, with date as a long at the end.
 */
package com.alvonor.callsmsbackup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One sender of the SMS list with its latest message. Two models are equal when their formatNumber
 * (the address without spaces, cut to its last 10 characters) is equal.
 */
public class SMSModel implements Parcelable {
    String name;
    String address;
    String formatNumber;
    String message;
    long date;

    /**
     * The other fields stay null and date stays 0, so this instance is only useful for comparison.
     */
    public SMSModel(String formatNumber) {
        this.formatNumber = formatNumber;
    }

    public SMSModel(String name, String address, String formatNumber, String message, long date) {
        this.name = name;
        this.address = address;
        this.formatNumber = formatNumber;
        this.message = message;
        this.date = date;
    }

    /**
     * Mirrors the order of writeToParcel: name, address, formatNumber, message, then date.
     */
    protected SMSModel(Parcel in) {
        name = in.readString();
        address = in.readString();
        formatNumber = in.readString();
        message = in.readString();
        date = in.readLong();
    }

    public static final Creator<SMSModel> CREATOR = new Creator<SMSModel>() {
        @Override
        public SMSModel createFromParcel(Parcel in) {
            return new SMSModel(in);
        }

        @Override
        public SMSModel[] newArray(int size) {
            return new SMSModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMessage() {
        return message;
    }

    public long getDate() {
        return date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SMSModel)) return false;
        // Example: two entries with formatNumber "9876543210" but different names, messages or
        // dates are equal, so a set holds only one of them.
        return Objects.equals(formatNumber, ((SMSModel) o).formatNumber);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null formatNumber, which matches equals treating two
        // nulls as equal.
        return Objects.hashCode(formatNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(formatNumber);
        dest.writeString(message);
        dest.writeLong(date);
    }
}
