/*
 * Carries four payment strings and makes them Parcelable. writeToParcel writes orderPayNum,
 * orderPayPic, orderpayTime and orderPayType in that order, and the Parcel constructor reads them
 * back in the same order. Adding or moving a field therefore means changing both methods together.
 */
package com.quaratra.kywisdom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QRPayBean implements Parcelable {

    public String orderPayNum;
    public String orderPayPic;
    public String orderpayTime;
    public String orderPayType;

    public QRPayBean() {
    }

    protected QRPayBean(Parcel in) {
        orderPayNum = in.readString();
        orderPayPic = in.readString();
        orderpayTime = in.readString();
        orderPayType = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild instances from a Parcel; newArray
     * returns an array of the given size filled with nulls.
     */
    public static final Creator<QRPayBean> CREATOR = new Creator<QRPayBean>() {
        @Override
        public QRPayBean createFromParcel(Parcel in) {
            return new QRPayBean(in);
        }

        @Override
        public QRPayBean[] newArray(int size) {
            return new QRPayBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written to the parcel, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderPayNum);
        dest.writeString(orderPayPic);
        dest.writeString(orderpayTime);
        dest.writeString(orderPayType);
    }
}
