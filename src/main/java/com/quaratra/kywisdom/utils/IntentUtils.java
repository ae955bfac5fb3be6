package com.quaratra.kywisdom.utils;

/**
 * 页面跳转: the screens that several parts of the app open, each by one static method.
 */
public class IntentUtils {
}
