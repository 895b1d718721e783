package com.ixvafen.helloSchool.view;

import android.content.Context;

/**
 * View of a form screen: success() after the server accepted it, verification() after an SMS code
 * was requested.
 */
public interface StateView {
    void success();

    void verification();

    Context getContext();

    void snb(String msg);

    /**
     * Opens another screen without extras, unlike ArrayView's startActivity that takes a Bundle.
     */
    void startActivity(Class<?> cls);

    void finishActivity();
}
