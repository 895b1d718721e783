package com.ixvafen.helloSchool.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.utils.ToolsUtils;

/**
 * Base of the fragments. presenter is public because HomeFragment drives the presenters of its
 * child lists (search, filter).
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment {

    public P presenter;

    protected View rootView;

    private ProgressDialog dialog;

    protected abstract int provideContentViewId();

    /**
     * Shown in tv_head when the layout has one; null leaves the layout's text.
     */
    protected abstract String provideTitle();

    /**
     * Called only while presenter is still null, so at most once per fragment instance.
     */
    public abstract P createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        // Kept across view re-creation, so a search text set by HomeFragment survives.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this, rootView);
        }
        String title = provideTitle();
        // The instanceof check covers both a layout without tv_head (null) and the id used on a
        // view that is not a TextView.
        View head = rootView.findViewById(R.id.tv_head);
        if (title != null && head instanceof TextView) {
            ((TextView) head).setText(title);
        }
        initAllMembersView(rootView);
        return rootView;
    }

    /**
     * Runs after the layout, the bound views and the presenter are in place.
     */
    protected void initAllMembersView(View view) {

    }

    @Override
    public void onDestroyView() {
        // Dismissed with the view, so the dialog never outlives the fragment's screen.
        dismissDialog();
        super.onDestroyView();
        // Bound view fields are released while the presenter stays for the next onCreateView.
        ButterKnife.unbind(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * The bundle travels under the extra "data" (read back with getBundleExtra("data")).
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    /**
     * Started from the fragment, so the result comes back to this fragment's onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    public void finishActivity() {
        // getActivity is null once the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void toast(String msg) {
        ToolsUtils.toast(getContext(), msg);
    }

    public void snb(String msg) {
        ToolsUtils.toast(getContext(), msg);
    }

    public void hideSoftMethod(View view) {
        if (getActivity() == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showDialog() {
        // Shows no dialog while detached or while the host activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (dialog == null) {
            // Built on the activity, because a dialog needs an activity context.
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
