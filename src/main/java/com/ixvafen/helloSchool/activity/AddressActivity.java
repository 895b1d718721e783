/*
 * Shows the saved-address list on top of SwipeRefreshActivity, with DizhiPresenter loading the
 * data and DizhiAdapter rendering the rows. The base class receives a layout, a title, a vertical
 * LinearLayoutManager and an adapter. The presenter also gets the empty-state layout and the list
 * layout. Both add buttons open NewaddressActivity. Each onResume requests the first page again.
 */
package com.ixvafen.helloSchool.activity;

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
import com.ixvafen.helloSchool.adapter.DizhiAdapter;
import com.ixvafen.helloSchool.base.SwipeRefreshActivity;
import com.ixvafen.helloSchool.beans.DizhiBean;
import com.ixvafen.helloSchool.presenter.DizhiPresenter;

/**
 * 常用地址
 */
public class AddressActivity extends SwipeRefreshActivity<DizhiPresenter,DizhiAdapter,DizhiBean>{
    @OnClick({R.id.dz_xjdz,R.id.dz_tjxdz})
    protected void message(View view){
        // Both ids lead to the same screen, so the switch only filters out other views.
        switch (view.getId()){
            case R.id.dz_xjdz:
                startActivity(NewaddressActivity.class);
                break;
            case R.id.dz_tjxdz:
                startActivity(NewaddressActivity.class);
                break;
        }
    }
    @Nullable
    @Bind(R.id.dz_xjdz)
    TextView dz_xjdz;
    @Nullable
    @Bind(R.id.dz_tjxdz)
    TextView dz_tjxdz;
    /**
     * The binder looks this up as optional, so it is null when the layout has no such id; the null
     * is passed on to the presenter unchanged.
     */
    @Nullable
    @Bind(R.id.kongdizhi)
    LinearLayout kongdizhi;
    @Nullable
    @Bind(R.id.youdizhi)
    RelativeLayout youdizhi;

    /**
     * Row taps are ignored on this screen.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    @Override
    protected String provideTitle() {
        return "常用地址";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public DizhiPresenter createPresenter() {
        return new DizhiPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_changyongdizhi;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected DizhiAdapter provideAdapter() {
        // Reads kongdizhi and youdizhi, so it must run after the views are bound, or the presenter
        // receives nulls. The presenter is handed over before the adapter is built.
        presenter.setLinearLayout(kongdizhi, youdizhi);
        return new DizhiAdapter(getContext(),presenter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Always page 1 with 20 items. Because this runs on every resume, coming back from
        // NewaddressActivity reloads the list from the start.
        int pageIndex = 1;
        int count=20;
        presenter.getList(rootView,pageIndex,count);
    }
}
