package com.quaratra.praise.utils;

import java.util.regex.Pattern;

/**
 * 格式校验: checks of what the user typed.
 */
public class MatchUtils {
    /** A mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
