package com.ixvafen.helloSchool.view;

import android.content.Context;

/**
 * View of a screen that shows one bean loaded from the server.
 */
public interface EntityView<M> {
    /**
     * Called with the bean once the server has returned it.
     */
    void model(M model);

    Context getContext();

    void snb(String msg);

    void finishActivity();

    void showDialog();

    void dismissDialog();
}
