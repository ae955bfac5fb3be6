/*
 * Holds a withdrawal account read from the server and carries it between screens as a Parcelable.
 * Six String fields go through the parcel in one fixed order; the cashExplanins list does not.
 */
package com.quaratra.kywisdom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现账户: /app/user/getUserAccount and saveUserAccount. bankType "1" Alipay, "3" bank card;
 * cashExplanins the withdrawal amounts offered. Parcelable: it travels to the success screen.
 */
public class UserAccountBean implements Parcelable {
    private String accountId;
    private String userName;
    private String userAccount;
    private String bank;
    private String bankOpen;
    private String bankType;
    /**
     * The list is not written to the parcel. A copy rebuilt by createFromParcel gets a fresh empty
     * list from this initializer, so the amounts are only available on the original object.
     */
    public List<CashExplaninsBean> cashExplanins = new ArrayList<>();

    public String getAccountId() {
        return accountId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getBank() {
        return bank;
    }

    public String getBankOpen() {
        return bankOpen;
    }

    public static class CashExplaninsBean {
        public String systemValue;
        public String systemMsg;
    }

    /**
     * Reads must follow writeToParcel's order exactly: accountId, userName, userAccount, bank,
     * bankOpen, bankType. Adding or moving a field on one side only shifts every later value.
     */
    protected UserAccountBean(Parcel in) {
        accountId = in.readString();
        userName = in.readString();
        userAccount = in.readString();
        bank = in.readString();
        bankOpen = in.readString();
        bankType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(userName);
        dest.writeString(userAccount);
        dest.writeString(bank);
        dest.writeString(bankOpen);
        dest.writeString(bankType);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<UserAccountBean> CREATOR = new Creator<UserAccountBean>() {
        @Override
        public UserAccountBean createFromParcel(Parcel in) {
            return new UserAccountBean(in);
        }

        @Override
        public UserAccountBean[] newArray(int size) {
            return new UserAccountBean[size];
        }
    };
}
