package com.quaratra.praise.utils;

/** 字符串工具. */
public class StringUtils {
    /** The text without any of stripChars at its start and end (null stays null). */
    public static String strip(String str, String stripChars) {
        if (str == null) {
            return null;
        }
        int start = 0, end = str.length();
        while (start < end && stripChars.indexOf(str.charAt(start)) >= 0) start++;
        while (end > start && stripChars.indexOf(str.charAt(end - 1)) >= 0) end--;
        return str.substring(start, end);
    }
}
