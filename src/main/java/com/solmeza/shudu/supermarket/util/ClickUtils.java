package com.solmeza.shudu.supermarket.util;

import java.util.UUID;

/**
 * Values that stamp a request or a device click.
 */
public class ClickUtils {

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * A new id for each reported click.
     */
    public static String getClickId() {
        return UUID.randomUUID().toString();
    }
}
