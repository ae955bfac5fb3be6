package com.quaratra.kywisdom.utils;

import android.text.TextUtils;

import com.quaratra.kywisdom.base.MyApplication;
import com.quaratra.praise.common_util.SharedPreferencesUtil;

/**
 * 用户会话: the signed-in user's id and the small state the app keeps between screens, held in
 * the app's SharedPreferences. Login state is client-side: a saved uid means logged in.
 */
public class UserUtils {
    private static final String UID = "uid";
    private static final String PAY_TYPE = "payType";
    private static final String ACTION = "action";
    private static final String FLAG = "flag";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String FIRST_SHOW_PROTOCOL = "firstShowProtocol";

    private static UserUtils instance;
    private final MyApplication context;
    private final SharedPreferencesUtil preferences;

    private UserUtils(MyApplication context) {
        this.context = context;
        preferences = new SharedPreferencesUtil(context);
    }

    /** One session a running application. */
    public static synchronized UserUtils getInstance() {
        if (instance == null || instance.context != MyApplication.getContext()) {
            instance = new UserUtils(MyApplication.getContext());
        }
        return instance;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUid());
    }

    public String getUid() {
        return preferences.getString(UID, "");
    }

    public void saveUid(String uid) {
        preferences.putString(UID, uid);
    }

    public void logOut() {
        preferences.remove(UID);
    }

    /** The pay amounts that savePayType keeps for the pay result screen. */
    public String getPayOrder() {
        return preferences.getString(PAY_TYPE, "");
    }

    public void savePayType(String payType) {
        preferences.putString(PAY_TYPE, payType);
    }

    public void setAction(String action) {
        preferences.putString(ACTION, action);
    }

    public void setFlag(String flag) {
        preferences.putString(FLAG, flag);
    }

    public void saveLatitude(String latitude) {
        preferences.putString(LATITUDE, latitude);
    }

    public void saveLongitude(String longitude) {
        preferences.putString(LONGITUDE, longitude);
    }

    /** True until the first-launch guide has been seen. */
    public boolean getIsFirstShowProtocol() {
        return preferences.getBoolean(FIRST_SHOW_PROTOCOL, true);
    }

    public void setIsFirstShowProtocol(boolean first) {
        preferences.putBoolean(FIRST_SHOW_PROTOCOL, first);
    }
}
