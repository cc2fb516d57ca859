// Plain stand-in for the CreditX behaviour SDK: every event is dropped; nothing is sent.
package com.creditx.xbehavior.sdk;

import android.app.Application;
import android.webkit.WebView;

public final class CreditXAgent {
    private CreditXAgent() {
    }

    public enum ActionStatus { SUCCESS, FAILED }

    public static void init(Application application, String appSecret, String channel) {
    }

    public static void onEnteringPage(PageName page) {
    }

    public static void onLeavingPage(PageName page) {
    }

    public static void onClick(ActionName.Click action) {
    }

    public static void onSubmit(ActionName.Submit action, ActionStatus status, String message) {
    }

    public static void onInputFocusChange(ActionName.Input input, boolean hasFocus) {
    }

    public static void onInputContentChanged(ActionName.Input input, String encodedContent) {
    }

    public static void onUserLoginSuccess(LoginMethod method, String userId) {
    }

    public static void onUserLogout() {
    }

    public static void handleUrl(WebView view, String url) {
    }
}
