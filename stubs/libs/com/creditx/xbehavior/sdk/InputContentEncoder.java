// Plain stand-in for the CreditX SDK's input encoder: keeps only the shape of the input (one '*' per character), never its content.
package com.creditx.xbehavior.sdk;

public final class InputContentEncoder {
    private InputContentEncoder() {
    }

    public static String encode(String content) {
        if (content == null) return "";
        StringBuilder masked = new StringBuilder(content.length());
        for (int i = 0; i < content.length(); i++) masked.append('*');
        return masked.toString();
    }
}
