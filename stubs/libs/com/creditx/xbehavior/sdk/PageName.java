// Plain stand-in for the CreditX SDK's page names.
package com.creditx.xbehavior.sdk;

public enum PageName { LOGIN, OPERATOR, ID_VERIFY, LOAN_INDEX }
