package com.quaratra.praise.common_util;

/**
 * 扫码闲置计时: the scanner screen holds one but calls none of its members.
 */
public class InactivityTimer {
}
