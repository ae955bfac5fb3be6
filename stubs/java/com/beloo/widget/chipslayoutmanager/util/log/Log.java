package com.beloo.widget.chipslayoutmanager.util.log;

/** Stand-in for ChipsLayoutManager's logger (not served): hands on to android.util.Log. */
public final class Log {
    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
