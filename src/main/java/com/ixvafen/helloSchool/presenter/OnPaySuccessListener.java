/*
 * Single-method callback that PaySuccessListenerManager invokes when paySuccess is called on it.
 */
package com.ixvafen.helloSchool.presenter;

public interface OnPaySuccessListener {
    public void paySuccess();
}
