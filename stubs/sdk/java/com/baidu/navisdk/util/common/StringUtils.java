/*
 * Stand-in for the one class of the Baidu navigation SDK that the app calls: null-or-empty tests.
 */
package com.baidu.navisdk.util.common;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
