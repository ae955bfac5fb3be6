/*
 * Stand-in for ChipsLayoutManager's log helper (com.beloo.widget.chipslayoutmanager), which is not
 * served: hands on to android.util.Log.
 */
package com.beloo.widget.chipslayoutmanager.util.log;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
