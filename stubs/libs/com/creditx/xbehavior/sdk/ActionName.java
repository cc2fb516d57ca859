// Plain stand-in for the CreditX SDK's action names.
package com.creditx.xbehavior.sdk;

public final class ActionName {
    private ActionName() {
    }

    public enum Submit { LOGIN, OPERATOR, VERIFY_ID }

    public enum Input { LOGIN_USER_ID, LOGIN_PASSWORD, VERIFY_ID_NAME, VERIFY_ID_IDENTITY, OPERATOR_MOBILE_NUMBER, OPERATOR_SERVICE_PASSWORD }

    public enum Click { LOAN_INDEX_LOAN_CLICKED }
}
