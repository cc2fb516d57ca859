// Plain stand-in for the CreditX SDK's login methods.
package com.creditx.xbehavior.sdk;

public enum LoginMethod { VERIFICATION_CODE }
