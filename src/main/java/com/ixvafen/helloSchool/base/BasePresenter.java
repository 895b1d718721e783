package com.ixvafen.helloSchool.base;

import android.view.View;

/**
 * Base of every presenter. The screen attaches itself as view before its initAllMembersView runs;
 * view is never cleared, because the network callbacks use it without a null check.
 */
public abstract class BasePresenter<V> {
    protected V view;

    /**
     * The content root of the attached screen; getList(rootView, ...) calls pass it along.
     */
    protected View rootView;

    /**
     * BaseMapActivity calls this right after createPresenter, before initAllMembersView.
     */
    public void attachView(V view, View rootView) {
        this.view = view;
        this.rootView = rootView;
    }
}
