package com.solmeza.shudu.supermarket.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input checks: mainland mobile numbers and the patterns that login forms send with each field.
 */
public class RegexUtils {

    private static final String MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobile(String input) {
        return input != null && Pattern.matches(MOBILE, input);
    }

    /**
     * A field without a pattern takes any input.
     */
    public static boolean isMatch(String regex, String input) {
        return TextUtils.isEmpty(regex) || (input != null && Pattern.compile(regex).matcher(input).matches());
    }
}
