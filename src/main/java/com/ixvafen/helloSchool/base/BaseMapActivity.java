/*
 * Provides the base for screens whose layout has a MapView with id map_view. onCreate runs in a
 * fixed order: content view, rootView, view binding, map creation, presenter attach, title, then
 * initAllMembersView. So subclasses can use aMap, presenter and bound views there. The MapView
 * gets the activity's resume, pause, save and destroy calls. Toast and progress-dialog helpers are
 * shared with subclasses.
 */
package com.ixvafen.helloSchool.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.utils.ToolsUtils;

/**
 * Base of the map screens: the layout holds a MapView with id map_view. The map is created before
 * initAllMembersView runs, and the MapView follows the activity's lifecycle.
 */
public abstract class BaseMapActivity<P extends BasePresenter> extends AppCompatActivity {

    public P presenter;

    protected View rootView;

    protected MapView mMapView;

    protected AMap aMap;

    private ProgressDialog dialog;

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    protected abstract String provideButton();

    public abstract P createPresenter();

    protected abstract void initAllMembersView();

    public abstract void showLoading();

    public abstract void showLoading(String msg);

    public abstract void dissmissLoading();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        // The first child of the content frame is the layout's own root; it is passed to the
        // presenter.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ButterKnife.bind(this);
        mMapView = findViewById(R.id.map_view);
        // The MapView needs its onCreate with the saved state before getMap is called.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // The presenter may be null; when present it is attached before initAllMembersView, so
        // subclasses can call it there.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, rootView);
        }
        TextView tv_head = findViewById(R.id.tv_head);
        // The title is set only when the layout has a tv_head view and provideTitle returns
        // non-null.
        if (tv_head != null && provideTitle() != null) {
            tv_head.setText(provideTitle());
        }
        initAllMembersView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so its window does not outlive the
        // activity.
        dismissDialog();
        mMapView.onDestroy();
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public void finishActivity() {
        finish();
    }

    public void snb(String msg) {
        ToolsUtils.toast(this, msg);
    }

    public void showDialog() {
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) return;
        // A single dialog is created lazily and reused by later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    public void dismissDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this with no dialog does
        // nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
