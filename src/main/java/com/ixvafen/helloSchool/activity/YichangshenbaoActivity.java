/*
 * Screen for filing an exception report on the order whose id arrives in the "ordersId" intent
 * extra. Four image choices act as a single-select group: tapping one shows its blue variant,
 * resets the others, and records a title string and a type code in shared fields. On submit the
 * typed text is read. A type of "2" is sent straight to the presenter's accepterReport. Any other
 * type opens a full-screen popup that asks the presenter for the order's fee and sends the same
 * report only when confirmed.
 */
package com.ixvafen.helloSchool.activity;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.YichangshenbaoPresenter;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.view.StateView;

public class YichangshenbaoActivity extends ToolBarActivity<YichangshenbaoPresenter> implements StateView{
    @Bind(R.id.yc_lxbsfdr)
    LinearLayout yc_lxbsfdr;
    @Bind(R.id.yc_dzxxcw)
    LinearLayout yc_dzxxcw;
    @Bind(R.id.yc_ddxxcw)
    LinearLayout yc_ddxxcw;
    @Bind(R.id.yc_qtyy)
    LinearLayout yc_qtyy;
    @Bind(R.id.yc_qianbao)
    TextView yc_qianbao;
    @Bind(R.id.yc_lijitijiao)
    TextView yc_lijitijiao;
    @Bind(R.id.ll_all)
    LinearLayout ll_all;
    @Bind(R.id.yc_tuone)
    ImageView yc_tuone;
    @Bind(R.id.yc_tutwo)
    ImageView yc_tutwo;
    @Bind(R.id.yc_tuthree)
    ImageView yc_tuthree;
    @Bind(R.id.yc_tufour)
    ImageView yc_tufour;
    @Bind(R.id.yc_tuoneblue)
    ImageView yc_tuoneblue;
    @Bind(R.id.yc_tutwoblue)
    ImageView yc_tutwoblue;
    @Bind(R.id.yc_tuthreeblue)
    ImageView yc_tuthreeblue;
    @Bind(R.id.yc_tufourblue)
    ImageView yc_tufourblue;
    @Bind(R.id.yc_zione)
    TextView yc_zione;
    @Bind(R.id.yc_zitwo)
    TextView yc_zitwo;
    @Bind(R.id.yc_zithree)
    TextView yc_zithree;
    @Bind(R.id.yc_zifour)
    TextView yc_zifour;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.tv_text)
    TextView tv_text;
    /**
     * title and type start empty rather than null, so type.equals in message cannot throw; if
     * submit is tapped before any choice, "" is not "2" and the fee popup opens with an empty
     * title.
     */
    private String title="";
    /**
     * content is captured once, when submit is tapped; the popup's confirm button sends this
     * stored value, so text edited while the popup is open is not included.
     */
    private String content;
    private String ordersId;
    private String type="";
    /**
     * Points to the fee text view of the most recently opened popup; it is replaced each time
     * showPopwindowFakuan runs.
     */
    public TextView tv_fee;
    @Override
    public YichangshenbaoPresenter createPresenter() {
        return new YichangshenbaoPresenter();
    }

    @Override
    protected String provideTitle() {
        return "异常申报";
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yichangshenbaojiedanyuan;
    }
    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // getStringExtra yields null when the extra is absent, and that null is then passed to
        // every later fee lookup and report call.
        ordersId = getIntent().getStringExtra("ordersId");
    }
    /**
     * success and verification are the StateView callbacks; both are empty, so this screen does
     * nothing when they fire.
     */
    @Override
    public void success() {

    }
    @Override
    public void verification() {

    }
    /**
     * Receives all ten bound clicks; only the submit button, the four plain images and
     * yc_tufourblue have cases, and other ids fall through the switch with no effect.
     */
    @OnClick({R.id.yc_qianbao,R.id.yc_lijitijiao,R.id.yc_tuone,R.id.yc_tutwo,R.id.yc_tuthree,R.id.yc_tufour,R.id.
            yc_tuoneblue,R.id.yc_tutwoblue,R.id.yc_tuthreeblue,R.id.yc_tufourblue})
    protected void message(View v) {
        switch (v.getId()){
            case R.id.yc_lijitijiao:
                hideSoftMethod(et_content);
                content = et_content.getText().toString();
                // Only type "2" sends immediately. Example: tapping yc_tutwo sets type "1", so
                // submit opens the fee popup and the report goes out only from its confirm button;
                // tapping yc_tuthree sets "2", so submit calls accepterReport at once.
                if (type.equals("2")){
                    presenter.accepterReport(title, content,ordersId,type);
                }else {
                    showPopwindowFakuan(getContext(),tv_text,ll_all);
                }
                break;
            // Each of the four plain-image cases sets the same eight visibilities: the tapped
            // image is swapped for its blue variant and every other slot is reset to plain, so at
            // most one blue variant shows afterwards.
            case R.id.yc_tuone:
                yc_tuone.setVisibility(View.GONE);
                yc_tuoneblue.setVisibility(View.VISIBLE);
                yc_tutwo.setVisibility(View.VISIBLE);
                yc_tutwoblue.setVisibility(View.GONE);
                yc_tuthree.setVisibility(View.VISIBLE);
                yc_tuthreeblue.setVisibility(View.GONE);
                yc_tufour.setVisibility(View.VISIBLE);
                yc_tufourblue.setVisibility(View.GONE);
                title="联系不上发单人";
                type="2";
                break;
            case R.id.yc_tutwo:
                yc_tuone.setVisibility(View.VISIBLE);
                yc_tuoneblue.setVisibility(View.GONE);
                yc_tutwo.setVisibility(View.GONE);
                yc_tutwoblue.setVisibility(View.VISIBLE);
                yc_tuthree.setVisibility(View.VISIBLE);
                yc_tuthreeblue.setVisibility(View.GONE);
                yc_tufour.setVisibility(View.VISIBLE);
                yc_tufourblue.setVisibility(View.GONE);
                title="取消订单";
                type="1";
                break;
            case R.id.yc_tuthree:
                yc_tuone.setVisibility(View.VISIBLE);
                yc_tuoneblue.setVisibility(View.GONE);
                yc_tutwo.setVisibility(View.VISIBLE);
                yc_tutwoblue.setVisibility(View.GONE);
                yc_tuthree.setVisibility(View.GONE);
                yc_tuthreeblue.setVisibility(View.VISIBLE);
                yc_tufour.setVisibility(View.VISIBLE);
                yc_tufourblue.setVisibility(View.GONE);
                title="订单信息错误";
                type="2";
                break;
            case R.id.yc_tufour:
                yc_tuone.setVisibility(View.VISIBLE);
                yc_tuoneblue.setVisibility(View.GONE);
                yc_tutwo.setVisibility(View.VISIBLE);
                yc_tutwoblue.setVisibility(View.GONE);
                yc_tuthree.setVisibility(View.VISIBLE);
                yc_tuthreeblue.setVisibility(View.GONE);
                yc_tufour.setVisibility(View.GONE);
                yc_tufourblue.setVisibility(View.VISIBLE);
                title="其他原因";
                type="2";
                break;
            // Deselects the fourth slot and clears title, but type keeps its last value, which is
            // "2" whenever the fourth slot was the one chosen.
            case R.id.yc_tufourblue:
                yc_tufour.setVisibility(View.VISIBLE);
                yc_tufourblue.setVisibility(View.GONE);
                title="";
                break;
        }
    }

    /**
     * Builds a new fee-confirmation popup on each call, anchors it to moneyView and gives
     * ll_allview a tap-to-close listener; only the popup's confirm button sends the report.
     */
    public void showPopwindowFakuan(Context context, final TextView moneyView, final LinearLayout ll_allview) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_pop_myquxiaodingdan, null);

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);


        // 声明一个弹出框并赋值
        final PopupWindow popupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // The popup is focusable and fills the screen, and adjust-pan shifts it instead of
        // resizing it when a keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x38000000));
        popupWindow.setAnimationStyle(R.style.Animation_Popup);

            // Shown under moneyView, which is tv_text here, with zero offsets through the
            // ToolsUtils helper, before the content's buttons are wired up.
            ToolsUtils.showAsDropDown(popupWindow, moneyView, 0, 0, 0);



        TextView quxiao = contentView.findViewById(R.id.quxiao);
        TextView queren = contentView.findViewById(R.id.queren);
        tv_fee = contentView.findViewById(R.id.tv_fee);

        // The presenter receives this popup's fee view first and is then asked for the fee of
        // ordersId.
        presenter.setTextView(tv_fee);
        presenter.findFee(ordersId);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the popup before sending, so a second tap cannot send the
                // report again.
                popupWindow.dismiss();
                presenter.accepterReport(title,content,ordersId,type);
            }
        });

        // The listener goes on the activity's ll_all layout, not on the popup, and stays there
        // after the popup closes.
        ll_allview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        // Runs however the popup closes, including both buttons and the ll_all tap, and logs each
        // close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();


                Log.e("消失", "----------");

            }
        });
    }
}
