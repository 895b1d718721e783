/*
 * Keeps one OnPaySuccessListener in a lazily created static instance, so payment code can notify
 * whichever screen registered. Each setOnPaySuccessListener call replaces the previous listener.
 * Calling paySuccess with no listener set does nothing.
 */
package com.ixvafen.helloSchool.presenter;

import android.content.Context;

/**
 * @Purpose 支付监听管理器
 */
public class PaySuccessListenerManager {
    private static PaySuccessListenerManager manager;
    private Context mContext;
    private OnPaySuccessListener onPaySuccessListener;

    public PaySuccessListenerManager(Context context) {
        mContext = context;
    }

    /**
     * The instance is created on the first call only, so only the first Context passed is kept;
     * later arguments are ignored.
     */
    public static PaySuccessListenerManager getInstance(Context context) {
        if (manager == null)
            manager = new PaySuccessListenerManager(context);
        return manager;
    }

    /**
     * Overwrites any earlier listener; passing null clears it.
     */
    public void setOnPaySuccessListener(OnPaySuccessListener onPaySuccessListener) {
        this.onPaySuccessListener = onPaySuccessListener;
    }

    public void paySuccess() {
        if(onPaySuccessListener!=null)
            onPaySuccessListener.paySuccess();
    }

}
