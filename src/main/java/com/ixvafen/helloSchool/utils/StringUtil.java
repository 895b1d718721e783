package com.ixvafen.helloSchool.utils;

/**
 * String checks used by the screens and presenters.
 */
public class StringUtil {

    /**
     * True for null or "" (blanks are not empty).
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The third-party avatar URL as it is sent to thirdLogin; it is passed on unchanged.
     */
    public static String iswx(String url) {
        // Returns the same reference, so a null URL stays null.
        return url;
    }
}
