/*
 * Screen where the user picks one of four reasons for a report about an order, types a description
 * and submits both through the presenter. The title, layout and presenter come from the
 * ToolBarActivity hooks. initAllMembersView reads the order id from the launching intent and
 * writes the four reason labels. message handles clicks from the bound views: the image cases
 * switch which icon of each pair is visible and store the matching reason in title. The submit
 * case sends title, the typed content and the order id to releaseReport, so title is the state
 * passed from selection to submission.
 */
package com.ixvafen.helloSchool.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.presenter.YichangshenbaoPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.view.StateView;

/**
 * The generated binder assigns the annotated fields directly, so they must stay non-private.
 */
public class YichangshenbaoFaActivity extends ToolBarActivity<YichangshenbaoPresenter> implements StateView{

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
    public TextView tv_fee;
    @Bind(R.id.tv_text)
    TextView tv_text;
    /**
     * Holds the selected reason and starts empty, so submitting before any choice passes an empty
     * title to the presenter.
     */
    private String title="";
    private String type="";
    /**
     * Filled only at submit time, from et_content.
     */
    private String content;

    private String ordersId;//订单id

    @Override
    protected String provideTitle() {
        return "异常申报";
    }
    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_yichangshenbaojiedanyuan;
    }
    @Override
    public YichangshenbaoPresenter createPresenter() {
        return new YichangshenbaoPresenter();
    }
    @OnClick({R.id.yc_qianbao,R.id.yc_lijitijiao,
            R.id.yc_tuone,R.id.yc_tutwo,R.id.yc_tuthree,R.id.yc_tufour,R.id.yc_tuoneblue,
            R.id.yc_tutwoblue,R.id.yc_tuthreeblue,R.id.yc_tufourblue })
    protected void message(View v){
        // A click whose id has no case leaves the icons and title unchanged.
        switch (v.getId()){
            case R.id.yc_lijitijiao:
                // The keyboard is closed first. The text is then read as-is, with no check for
                // empty input, and sent with the current title and order id.
                hideSoftMethod(et_content);
                content = et_content.getText().toString();
                presenter.releaseReport(title,content,ordersId);
                break;
            case R.id.yc_tuone:
                // Each selection case shows the blue icon for its own row and the plain icon for
                // the other three, so exactly one blue icon is visible afterwards. For example,
                // tapping yc_tuthree hides yc_tuthree, shows yc_tuthreeblue and sets title to the
                // third label.
                yc_tuone.setVisibility(View.GONE);
                yc_tuoneblue.setVisibility(View.VISIBLE);
                yc_tutwo.setVisibility(View.VISIBLE);
                yc_tutwoblue.setVisibility(View.GONE);
                yc_tuthree.setVisibility(View.VISIBLE);
                yc_tuthreeblue.setVisibility(View.GONE);
                yc_tufour.setVisibility(View.VISIBLE);
                yc_tufourblue.setVisibility(View.GONE);
                // The stored title is the same string initAllMembersView puts on the matching
                // label, so what is submitted matches the text shown.
                title = "联系不上接单员";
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
                title = "接单员提前确认完成";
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
                title = "订单信息错误";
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
                title = "其他原因";
                break;
            case R.id.yc_tufourblue:
                // Tapping the blue fourth icon turns that row back to plain and clears title, so a
                // later submit sends an empty title.
                yc_tufour.setVisibility(View.VISIBLE);
                yc_tufourblue.setVisibility(View.GONE);
                title = "";
                break;
        }
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Runs after the base class setup. getStringExtra returns null when the intent lacks this
        // key, and that null is then passed on at submit.
        ordersId = getIntent().getStringExtra("ordersId");
        // The labels are set once here, in the same order as the four selection cases in message.
        TextUtil.setText(yc_zione,"联系不上接单员");
        TextUtil.setText(yc_zitwo,"接单员提前确认完成");
        TextUtil.setText(yc_zithree,"订单信息错误");
        TextUtil.setText(yc_zifour,"其他原因");
    }

    @Override
    public void success() {
    }

    @Override
    public void verification() {

    }
}
