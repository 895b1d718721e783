/*
 * Hosts a tab bar and ViewPager over four child list fragments and drives all four together. The
 * search button copies the typed text into each child's presenter and reloads each list. A
 * full-screen filter popup collects a start and an end place picked in MapActivity, sets each
 * child's type flag, and passes the places to HomePresenter.screening. When the presenter calls
 * success, the popup closes and all four lists reload. The start and end address and coordinate
 * fields are shared by the popup listeners, onActivityResult and the clear button.
 */
package com.ixvafen.helloSchool.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.MapActivity;
import com.ixvafen.helloSchool.adapter.MyViewPagerAdapter;
import com.ixvafen.helloSchool.base.ToolBarFragment;
import com.ixvafen.helloSchool.presenter.HomePresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.StateView;

public class HomeFragment extends ToolBarFragment<HomePresenter> implements StateView {
    @Bind(R.id.sy_shaixuan)
    LinearLayout sy_shaixuan;
    @Bind(R.id.dm_quxiao)
    ImageView dm_quxiao;
    @Bind(R.id.dm_tishi)
    LinearLayout dm_tishi;
    @Bind(R.id.iv_head)
    LinearLayout iv_head;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.et_search)
    EditText et_search;
    /**
     * Reassigned each time the popup is built, so they always point at the newest popup's views.
     */
    TextView sx_zaina;
    TextView sx_quna;
    public MyViewPagerAdapter viewPagerAdapter;
    public TabLayout mTabLayout;
    PopupWindow window;
    /**
     * The empty address and "0" coordinates are the no-place state; the clean button restores
     * exactly these values.
     */
    private String startAddress = "";
    private String startLat = "0";
    private String startLng = "0";
    private String endAddress = "";
    private String endLat = "0";
    private String endLng = "0";
    /**
     * These exact instances are registered in the adapter and addressed directly by button,
     * success and the filter listener, so their presenters must exist before any of those run.
     */
    DaimaiDaiquFragment daimaiDaiquFragment = new DaimaiDaiquFragment();
    JieyongwupinFragment jieyongwupinFragment = new JieyongwupinFragment();
    WupinjiaoyiFragment wupinjiaoyiFragment = new WupinjiaoyiFragment();
    XiaoyuanfuwuFragment xiaoyuanfuwuFragment = new XiaoyuanfuwuFragment();

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_shouye;
    }

    @Override
    protected String provideTitle() {
        return "首页";
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        mTabLayout = view.findViewById(R.id.tabLayout);
        viewPagerAdapter.addFragment(daimaiDaiquFragment, "代买/代取");
        viewPagerAdapter.addFragment(jieyongwupinFragment, "借用物品");
        viewPagerAdapter.addFragment(wupinjiaoyiFragment, "物品交易");
        viewPagerAdapter.addFragment(xiaoyuanfuwuFragment, "校园服务");
        mTabLayout.addTab(mTabLayout.newTab());
        // With four pages and a limit of 4, every page stays alive, so each child presenter is
        // still there when a search or filter reaches it.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles.
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void verification() {

    }

    /**
     * Called through the binder's listeners; the view id picks the action.
     */
    @OnClick({R.id.sy_shaixuan, R.id.dm_quxiao, R.id.tv_search})
    protected void button(View view) {
        switch (view.getId()) {
            case R.id.sy_shaixuan:
                showPopwindowShuaixuan(getContext());
                break;
            case R.id.dm_quxiao:
                dm_tishi.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                // The keyboard is hidden before the text is read and the lists reload.
                hideSoftMethod(et_search);
                String search= et_search.getText().toString();
                // The search text is stored in all four presenters before any getList runs, so
                // each reload follows the new text.
                daimaiDaiquFragment.presenter.setContent(search);
                wupinjiaoyiFragment.presenter.setContent(search);
                xiaoyuanfuwuFragment.presenter.setContent(search);
                jieyongwupinFragment.presenter.setContent(search);
                // These are the same (rootView, 1, 20) arguments the children use in their own
                // onResume reloads.
                daimaiDaiquFragment.presenter.getList(rootView, 1,20);
                jieyongwupinFragment.presenter.getList(rootView, 1,20);
                wupinjiaoyiFragment.presenter.getList(rootView, 1,20);
                xiaoyuanfuwuFragment.presenter.getList(rootView, 1,20);
                break;
        }
    }

    /**
     * Called back through StateView after screening. It relies on window having been created by
     * showPopwindowShuaixuan.
     */
    @Override
    public void success() {
        window.dismiss();
        daimaiDaiquFragment.presenter.getList(rootView, 1,20);
        jieyongwupinFragment.presenter.getList(rootView, 1,20);
        wupinjiaoyiFragment.presenter.getList(rootView, 1,20);
        xiaoyuanfuwuFragment.presenter.getList(rootView, 1,20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 and 222 are the request codes the popup's start and end fields pass to MapActivity.
        // Any result other than RESULT_OK leaves the stored place unchanged.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            startAddress = data.getStringExtra("address");
            startLat = data.getStringExtra("lat");
            startLng = data.getStringExtra("lng");
            // sx_zaina points at the newest popup's field, so the open popup shows the picked
            // address at once.
            TextUtil.setText(sx_zaina, startAddress);
        } else if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            endAddress = data.getStringExtra("address");
            endLat = data.getStringExtra("lat");
            endLng = data.getStringExtra("lng");
            TextUtil.setText(sx_quna, endAddress);
        }

    }

    /**
     * Builds a new popup on every call and replaces window. sx_zaina and sx_quna are rebound to
     * the new views and show the kept addresses, so results from onActivityResult update the
     * latest popup.
     */
    public void showPopwindowShuaixuan(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_shaixuan, null);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // MATCH_PARENT in both directions makes the popup cover the screen below its anchor.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A focusable popup takes key input, so its text fields can receive the keyboard.
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored to iv_head with zero offsets.
        ToolsUtils.showAsDropDown(window, iv_head, 0, 0, 0);
        sx_zaina = view.findViewById(R.id.sx_zaina);
        sx_quna = view.findViewById(R.id.sx_quna);
        // Refilled from the stored fields, so a reopened popup shows the places picked earlier.
        TextUtil.setText(sx_zaina, startAddress);
        TextUtil.setText(sx_quna, endAddress);
        TextView tv_sx = view.findViewById(R.id.tv_sx);
        ImageView sx_quxiao = view.findViewById(R.id.sx_quxiao);
        TextView clean = view.findViewById(R.id.clean);
        tv_sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is "0" only when both addresses are empty. For example, a start place
                // with no end place still gives "1". Picking a place also clears each child's
                // search text, while the "0" case leaves any earlier search text in place.
                if (startAddress.equals("")&&endAddress.equals("")){
                    xiaoyuanfuwuFragment.presenter.setTypes("0");
                    wupinjiaoyiFragment.presenter.setTypes("0");
                    daimaiDaiquFragment.presenter.setTypes("0");
                    jieyongwupinFragment.presenter.setTypes("0");
                }else{
                    xiaoyuanfuwuFragment.presenter.setTypes("1");
                    wupinjiaoyiFragment.presenter.setTypes("1");
                    daimaiDaiquFragment.presenter.setTypes("1");
                    jieyongwupinFragment.presenter.setTypes("1");
                    daimaiDaiquFragment.presenter.setContent("");
                    wupinjiaoyiFragment.presenter.setContent("");
                    xiaoyuanfuwuFragment.presenter.setContent("");
                    jieyongwupinFragment.presenter.setContent("");
                }
                // All six values are sent even when they are still "" or "0"; the reply arrives
                // through success.
                presenter.screening(startAddress, startLng, startLat, endAddress, endLng, endLat);
            }
        });
        sx_zaina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map picker opens only when ToolsUtils.isOPen reports true; otherwise a toast
                // asks the user to turn on GPS and the network.
                if (ToolsUtils.isOPen(getContext())) {
                    // 111 routes the picked place into the start fields in onActivityResult.
                    startActivityForResult(MapActivity.class, 111);
                } else {
                    ToolsUtils.toast(getContext(), "请打开GPS和网络后重试！");
                }
            }
        });
        sx_quna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolsUtils.isOPen(getContext())) {
                    // 222 routes the picked place into the end fields.
                    startActivityForResult(MapActivity.class, 222);
                } else {
                    ToolsUtils.toast(getContext(), "请打开GPS和网络后重试！");
                }
            }
        });
        sx_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sx_zaina's window token belongs to the popup, so the popup's keyboard is hidden
                // before it closes.
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(sx_zaina.getWindowToken(), 0);
                }
                window.dismiss();
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        // Tapping this area only hides the keyboard and leaves the popup open.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(sx_zaina.getWindowToken(), 0);
                }
            }
        });
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddress="";
                startLat="0";
                startLng="0";
                TextUtil.setText(sx_zaina,startAddress);
                endAddress="";
                endLat="0";
                endLng="0";
                TextUtil.setText(sx_quna,endAddress);
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
        // Runs 100 ms after the popup is shown, then focuses sx_zaina and asks for the keyboard.
        sx_zaina.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    sx_zaina.requestFocus();
                    imm.showSoftInput(sx_zaina, 0);
                }
            }
        }, 100);

    }
}
