/*
 * Parcelable holder for one contact number. The two-argument constructor fills only id and number,
 * which is enough to compare against full entries. The other constructors add display data: either
 * the favourite flag, or the contact type and email. writeToParcel and the Parcel constructor must
 * keep the same order of seven entries, with isFav last as a byte.
 */
package com.alvonor.callsmsbackup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One phone number of a contact. phoneNumber is the number as stored, number the same without
 * spaces (and hyphens, where the caller strips them). Two models are equal when id and number are
 * equal.
 */
public class ContactModel implements Parcelable {
    String id;
    String name;
    String phoneNumber;
    String number;
    String contactType;
    String email;
    boolean isFav;

    /**
     * name, phoneNumber, contactType and email stay null, and isFav stays false.
     */
    public ContactModel(String id, String number) {
        this.id = id;
        this.number = number;
    }

    public ContactModel(String id, String name, String phoneNumber, String number, boolean isFav) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.number = number;
        this.isFav = isFav;
    }

    public ContactModel(String id, String name, String phoneNumber, String number, String contactType, String email) {
        this.id = id;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.number = number;
        this.contactType = contactType;
        this.email = email;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; reordering one side alone shifts
     * every later value.
     */
    protected ContactModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
        number = in.readString();
        contactType = in.readString();
        email = in.readString();
        isFav = in.readByte() != 0;
    }

    public static final Creator<ContactModel> CREATOR = new Creator<ContactModel>() {
        @Override
        public ContactModel createFromParcel(Parcel in) {
            return new ContactModel(in);
        }

        @Override
        public ContactModel[] newArray(int size) {
            return new ContactModel[size];
        }
    };

    public String getId() {
        return id;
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

    public String getNumber() {
        return number;
    }

    public String getContactType() {
        return contactType;
    }

    public String getEmail() {
        return email;
    }

    public boolean isFav() {
        return isFav;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactModel)) return false;
        ContactModel that = (ContactModel) o;
        // Example: ("5","Ann","98 76","9876",true) and ("5","9876") are equal, because name,
        // phoneNumber and isFav are ignored; Objects.equals also treats two null ids as equal.
        return Objects.equals(id, that.id) && Objects.equals(number, that.number);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal models land in the same hash
        // bucket.
        return Objects.hash(id, number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(number);
        dest.writeString(contactType);
        dest.writeString(email);
        // isFav travels as byte 1 or 0, and any nonzero byte is read back as true.
        dest.writeByte((byte) (isFav ? 1 : 0));
    }
}
