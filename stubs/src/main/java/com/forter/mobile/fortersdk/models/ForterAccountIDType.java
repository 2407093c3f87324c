// Plain stand-in for the Forter SDK's account id kinds.
package com.forter.mobile.fortersdk.models;

public enum ForterAccountIDType {
    MERCHANT_ACCOUNT_ID
}
