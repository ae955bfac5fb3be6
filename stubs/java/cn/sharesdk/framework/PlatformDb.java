/*
 * Stand-in for ShareSDK's PlatformDb (the signed-in account a platform keeps), which is not
 * served. No sign-in ever completes here, so it stays empty.
 */
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> data = new HashMap<String, String>();

    /** The account as JSON text. */
    public String exportData() {
        return new JSONObject(data).toString();
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    public String getUserIcon() {
        return data.get("icon");
    }

    public String getUserGender() {
        return data.get("gender");
    }

    void clear() {
        data.clear();
    }
}
