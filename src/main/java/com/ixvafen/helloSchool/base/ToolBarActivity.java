package com.ixvafen.helloSchool.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.utils.ToolsUtils;

/**
 * Base of the screens with the shared title bar (iv_back, tv_head, tv_edit from
 * layout/ui_toolbar). A layout without those views still works: each one is looked up and may be
 * null.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * May be null: PicsActivity and PictureActivity return no presenter.
     */
    public P presenter;

    /**
     * The root of the inflated content layout.
     */
    protected View rootView;

    protected ImageView iv_back;
    protected TextView tv_head;
    protected TextView tv_edit;

    private ProgressDialog dialog;

    protected abstract int provideContentViewId();

    /**
     * Shown in tv_head; null leaves the layout's text.
     */
    protected abstract String provideTitle();

    /**
     * Shown in tv_edit; null hides it.
     */
    protected abstract String provideButton();

    /**
     * Called once in onCreate; it may return null.
     */
    public abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        // The first child of android.R.id.content is the root of the layout set above. It is
        // handed to the presenter.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // The title bar is set up before binding, so a screen that binds iv_back itself
        // (MyqianbaoActivity) keeps its own click listener.
        initToolBar();
        ButterKnife.bind(this);
        // The presenter is created after binding, so attachView and initAllMembersView see bound
        // views. When it is null, attachView is skipped and subclasses must not use presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, rootView);
        }
        initAllMembersView();
    }

    private void initToolBar() {
        iv_back = findViewById(R.id.iv_back);
        tv_head = findViewById(R.id.tv_head);
        tv_edit = findViewById(R.id.tv_edit);
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishActivity();
                }
            });
        }
        String title = provideTitle();
        if (tv_head != null && title != null) {
            tv_head.setText(title);
        }
        if (tv_edit != null) {
            String button = provideButton();
            if (button == null) {
                tv_edit.setVisibility(View.GONE);
            } else {
                tv_edit.setText(button);
                tv_edit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs after the layout, the bound views and the presenter are in place.
     */
    protected void initAllMembersView() {

    }

    /**
     * Mirrors Fragment.getContext, so code shared with ToolBarFragment can call it on either base.
     */
    public Context getContext() {
        return this;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * The bundle travels under the extra "data" (read back with getBundleExtra("data")).
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * The back button calls this, so overriding it changes what iv_back does.
     */
    public void finishActivity() {
        finish();
    }

    public void toast(String msg) {
        ToolsUtils.toast(this, msg);
    }

    /**
     * May be called off the UI thread (SMS callbacks); ToolsUtils.toast posts to the main thread.
     */
    public void snb(String msg) {
        ToolsUtils.toast(this, msg);
    }

    public void hideSoftMethod(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showDialog() {
        // Showing a window for a finishing activity can throw, so nothing is shown then.
        if (isFinishing()) return;
        // Created once and reused, so repeated calls show the same dialog instead of stacking new
        // ones.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    public void dismissDialog() {
        // Does nothing when the dialog was never created or is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity,
        // which would otherwise be reported as a leaked window.
        dismissDialog();
        super.onDestroy();
    }
}
