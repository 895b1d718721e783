/*
 * Lists saved addresses for picking, in a RecyclerView fed by DizhiPresenter, which also receives
 * the empty-state and list containers when the adapter is created. Each resume clears the adapter
 * and loads page 1 of 20 again. Both add buttons open NewaddressActivity, whose additions appear
 * on that reload. Tapping a row through the adapter's callback returns the address text and id to
 * the caller with result code -222 and closes the screen.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.adapter.ChooseAddressAdapter;
import com.ixvafen.helloSchool.base.RecycleViewActivity;
import com.ixvafen.helloSchool.beans.DizhiBean;
import com.ixvafen.helloSchool.presenter.DizhiPresenter;

public class ChooseAddressActivity extends RecycleViewActivity<DizhiPresenter, ChooseAddressAdapter, DizhiBean> {
    @Nullable
    @Bind(R.id.dz_xjdz)
    TextView dz_xjdz;
    @Nullable
    @Bind(R.id.dz_tjxdz)
    TextView dz_tjxdz;
    @Nullable
    @Bind(R.id.kongdizhi)
    LinearLayout kongdizhi;
    @Nullable
    @Bind(R.id.youdizhi)
    RelativeLayout youdizhi;


    @Override
    protected String provideTitle() {
        return "常用地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_changyongdizhi;
    }

    @OnClick({R.id.dz_xjdz, R.id.dz_tjxdz})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.dz_xjdz:
                // Both buttons lead to the same screen; the two ids exist so that either
                // container's button works.
                startActivity(NewaddressActivity.class);
                break;
            case R.id.dz_tjxdz:
                startActivity(NewaddressActivity.class);
                break;
            default:
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected ChooseAddressAdapter provideAdapter() {
        // The containers may be null, because their bindings are optional.
        presenter.setLinearLayout(kongdizhi, youdizhi);
        return new ChooseAddressAdapter(getContext(), presenter);
    }

    @Override
    public DizhiPresenter createPresenter() {
        return new DizhiPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first means the reload after returning from NewaddressActivity starts from an
        // empty list.
        adapter.mData.clear();
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        adapter.setMyonclicklistener(new ChooseAddressAdapter.Myonclicklistener() {
            @Override
            public void back(int position) {
                // position indexes adapter.mData, so it must fall within the rows currently held.
                DizhiBean bean = adapter.mData.get(position);
                String addressed = bean.addressed;
                Intent intent = new Intent();
                intent.putExtra("address", addressed);
                intent.putExtra("addressId", bean.addressId);
                // -222 is not RESULT_OK (-1), so the calling screen must check for -222 itself to
                // receive the address and addressId extras.
                setResult(-222, intent);
                finish();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
