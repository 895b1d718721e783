package com.ixvafen.helloSchool.view;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * View of a list screen: total is the number of rows the server holds over all pages.
 */
public interface ArrayView<M> {
    /**
     * list holds one page; total lets the screen tell whether more pages remain to load.
     */
    void addNews(List<M> list, int total);

    void showProgress();

    void hideProgress();

    void loadData();

    Context getContext();

    void toast(String msg);

    void startActivity(Class<?> cls, Bundle bundle);

    void finishActivity();
}
