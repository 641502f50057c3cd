// Stand-in for the XMUYO SDK's billing: it answers unpaid unless a test says paid.
package com.xmuyo.sdk.plugin;

import android.util.Log;

import com.xmuyo.sdk.XMUYOPayParams;
import com.xmuyo.sdk.XMUYOSDK;

public class XMUYOPay {
    private static XMUYOPay instance;
    private boolean paid;

    public static XMUYOPay getInstance() {
        if (instance == null) {
            instance = new XMUYOPay();
        }
        return instance;
    }

    /** For tests only. */
    public void answerPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(XMUYOPayParams params) {
        Log.i("XMUYOPay", "pay " + params);
        if (paid) {
            XMUYOSDK.getInstance().getSDKListener().onPayResult(10, "paid");
        } else {
            XMUYOSDK.getInstance().getSDKListener().onPayResult(11, "unpaid");
        }
    }
}
