/*
 * Stand-in for ShareSDK's Platform (one third-party sign-in platform), which is not served.
 * Sign-in is not rebuilt: asking for the user reports that the platform is not available, so
 * the caller's own error path runs.
 */
package cn.sharesdk.framework;

public abstract class Platform {
    /** The action code of showUser, handed to the listener. */
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Single sign-on through the platform's own app; there is none here. */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** True while a signed-in account is held; none ever is. */
    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** Asks for the signed-in user: the listener hears that the platform is not available. */
    public void showUser(String account) {
        if (listener != null) {
            listener.onError(this, ACTION_USER_INFOR,
                    new IllegalStateException(name + " sign-in is not available"));
        }
    }
}
