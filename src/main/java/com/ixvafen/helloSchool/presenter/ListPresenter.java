/*
 * Base for paged list presenters: subclasses load page p holding num items for an ArrayView.
 */
package com.ixvafen.helloSchool.presenter;

import android.view.View;

import com.ixvafen.helloSchool.base.BasePresenter;
import com.ixvafen.helloSchool.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {
    public abstract void getList(View rootView,int p, int num);
}
