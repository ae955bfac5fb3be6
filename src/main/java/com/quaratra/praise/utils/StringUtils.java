package com.quaratra.praise.utils;

/**
 * 字符串工具.
 */
public class StringUtils {

    /** Groups a card number in fours, e.g. "6222****5678" → "6222 **** 5678". */
    public static String formatBankNum(String num) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < num.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                out.append(' ');
            }
            out.append(num.charAt(i));
        }
        return out.toString();
    }

    /** Removes the given characters from both ends, e.g. strip("[a, b]", "[]") → "a, b". */
    public static String strip(String str, String chars) {
        if (str == null) {
            return null;
        }
        int start = 0;
        int end = str.length();
        while (start < end && chars.indexOf(str.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && chars.indexOf(str.charAt(end - 1)) >= 0) {
            end--;
        }
        return str.substring(start, end);
    }
}
