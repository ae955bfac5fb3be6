/*
 * Holds a user address as nine private strings and makes it Parcelable. writeToParcel writes the
 * fields in declaration order, and CREATOR reads them back in that same order into a new instance.
 * The two lists must change together, or every later field is read into the wrong slot. The
 * getters and setters use snake_case names over camelCase fields, and insertTime has neither, so
 * it can only travel through a parcel.
 */
package com.quaratra.kywisdom.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserAddressBean implements Parcelable {

    /**
     * createFromParcel builds the bean with the implicit no-argument constructor and assigns the
     * private fields directly, which is allowed because CREATOR is declared inside the class.
     */
    public static final Creator<UserAddressBean> CREATOR = new Creator<UserAddressBean>() {
        @Override
        public UserAddressBean createFromParcel(Parcel in) {
            UserAddressBean bean = new UserAddressBean();
            bean.addressArea = in.readString();
            bean.addressDetail = in.readString();
            bean.addressIds = in.readString();
            bean.defaultType = in.readString();
            bean.userAddressId = in.readString();
            bean.userId = in.readString();
            bean.userName = in.readString();
            bean.userPhone = in.readString();
            // insertTime is read last because writeToParcel writes it last.
            bean.insertTime = in.readString();
            return bean;
        }

        @Override
        public UserAddressBean[] newArray(int size) {
            return new UserAddressBean[size];
        }
    };

    private String addressArea;
    private String addressDetail;
    private String addressIds;
    private String defaultType;
    private String userAddressId;
    private String userId;
    private String userName;
    private String userPhone;
    private String insertTime;

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written to the parcel, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressArea);
        dest.writeString(addressDetail);
        dest.writeString(addressIds);
        dest.writeString(defaultType);
        dest.writeString(userAddressId);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeString(insertTime);
    }

    /**
     * The accessors take snake_case names but map onto camelCase fields; for example,
     * getAddress_area returns addressArea.
     */
    public String getAddress_area() {
        return addressArea;
    }

    public void setAddress_area(String address_area) {
        this.addressArea = address_area;
    }

    public String getAddress_detail() {
        return addressDetail;
    }

    public void setAddress_detail(String address_detail) {
        this.addressDetail = address_detail;
    }

    public String getAddress_ids() {
        return addressIds;
    }

    public void setAddress_ids(String address_ids) {
        this.addressIds = address_ids;
    }

    /**
     * defaultType stays a String, so any check for a default address has to compare its text.
     */
    public String getDefault_type() {
        return defaultType;
    }

    public void setDefault_type(String default_type) {
        this.defaultType = default_type;
    }

    public String getUser_address_id() {
        return userAddressId;
    }

    public void setUser_address_id(String user_address_id) {
        this.userAddressId = user_address_id;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    public String getUser_name() {
        return userName;
    }

    public void setUser_name(String user_name) {
        this.userName = user_name;
    }

    public String getUser_phone() {
        return userPhone;
    }

    public void setUser_phone(String user_phone) {
        this.userPhone = user_phone;
    }

}
