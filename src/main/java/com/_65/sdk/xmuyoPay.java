/*
 * Payment plugin that reports every method name as supported and hands each payment, along with
 * the activity given at construction, to the xmuyoSDK singleton.
 */
package com._65.sdk;

import android.app.Activity;

public class xmuyoPay implements IPay {
    private Activity context;
    public xmuyoPay(Activity context){
        this.context=context;
    }

    @Override
    public boolean isSupportMethod(String name) {
        return true;
    }

    @Override
    public void pay(PayParams params) {
        xmuyoSDK.getInstance().pay(context, params);
        /**
         * pay fail 11
         * pay success 10
         */
    }
}
