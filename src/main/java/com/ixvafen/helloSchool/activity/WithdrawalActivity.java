/*
 * Withdrawal screen: initAllMembersView asks the presenter for the wallet balance, and model()
 * later stores that balance and the minimum amount. Tapping tx_tixian validates the typed amount
 * against both and opens a full-screen password popup. Once six digits are typed there,
 * presenter.cash sends the amount, password, account and name. The presenter's success listener
 * then opens a second popup, and confirming it closes the screen. The fields yue, amount, min and
 * window hold the state these steps share.
 */
package com.ixvafen.helloSchool.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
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

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.ToolBarActivity;
import com.ixvafen.helloSchool.beans.MyqianbaoBean;
import com.ixvafen.helloSchool.presenter.WithdrawalPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.view.EntityView;
import com.ixvafen.helloSchool.widget.NumPswView;

public class WithdrawalActivity extends ToolBarActivity<WithdrawalPresenter> implements EntityView<MyqianbaoBean> {
    /**
     * 提现界面
     */

    @Bind(R.id.tx_jine)
    EditText tx_jine;

    @Bind(R.id.tx_head)
    LinearLayout tx_head;

    @Bind(R.id.tx_fanhui)
    ImageView tx_fanhui;//返回

    @Bind(R.id.tx_all)
    TextView tx_all;//全部

    @Bind(R.id.tx_tixian)
    TextView tx_tixian;//提现

    @Bind(R.id.tv_yue)
    TextView tv_yue;//余额

    /**
     * Balance text from model(); it stays null until a non-empty balance arrives, so any
     * withdrawal attempt before then gets the insufficient-balance toast.
     */
    private String yue;
    /**
     * Holds the last amount that passed the start of validation; cash() sends this saved value
     * rather than re-reading tx_jine.
     */
    String amount = "";
    // 最低提现
    double min = 0.00;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_account)
    TextView tv_account;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.account)
    EditText account;


    @Override
    protected String provideTitle() {
        return "提现";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tixian;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // findYue is asynchronous; its result arrives later through model().
        presenter.findYue();

        // The listener is registered once here; each successful withdrawal shows the success popup
        // anchored to tx_head.
        presenter.setOnSuccessListener(new WithdrawalPresenter.OnSuccessListener() {
            @Override
            public void onSuccess() {
                showPopwindowFakuan(getContext(),tx_head);
            }
        });
    }

    @OnClick({R.id.tx_fanhui, R.id.tx_all,R.id.tx_tixian,R.id.tx_head})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.tx_fanhui:
                softKeyboard();
                finishActivity();
                break;
            case R.id.tx_all:
                // Copies the raw balance string into the amount box, so a full withdrawal is
                // validated like any typed value.
                TextUtil.setText(tx_jine, yue);
                break;
            case R.id.tx_tixian:
                // The order of the checks matters. Emptiness and the number form are checked
                // before parsing, because parseDouble throws on an empty string or a lone ".".
                amount = tx_jine.getText().toString();
                // Examples against the pattern: "12", "12.", "12.5" and ".5" pass, while "", ".",
                // "1.2.3" and "-1" are rejected with the enter-amount toast.
                if(StringUtil.isEmpty(amount) || !amount.matches("\\d+\\.?\\d*|\\.\\d+")){
                    ToolsUtils.toast(getContext(),"请输入提现金额");
                    return;
                }
                if (StringUtil.isEmpty(yue)) {
                    ToolsUtils.toast(getContext(), "钱包余额不足");
                    return;
                }
                // Parsing yue works even with surrounding spaces, because parseDouble ignores
                // leading and trailing whitespace. Example: balance "100.00" and amount "150"
                // gives 150 > 100, so the insufficient-balance toast is shown.
                if (Double.parseDouble(amount) > Double.parseDouble(yue)) {
                    ToolsUtils.toast(getContext(), "钱包余额不足");
                    return;
                }
                // Checked after the balance check. With min 10.0 and balance 100, an amount of "5"
                // reaches here and is refused; with min 10 and balance 5, "8" is refused by the
                // balance check first.
                if(Double.parseDouble(amount)<min){
                    toast("未满最低提现金额！");
                    return;
                }
                showPopwindow();

                break;
            case R.id.tx_head:
                softKeyboard();
                break;
        }
    }

    /**
     * Uses tx_jine's window token to close the soft keyboard; it does nothing if the input method
     * service is unavailable.
     */
    public void softKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(tx_jine.getWindowToken(), 0);
        }
    }




    /**
     * The current password popup. Each showPopwindow call replaces it, and the listeners inside
     * that call dismiss it through this field.
     */
    public PopupWindow window;

    private void showPopwindow() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载弹窗的布局
        View view = inflater.inflate(R.layout.ui_pop_send_password, null);
        //设置1个布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // MATCH_PARENT both ways, so the password popup covers the whole screen with a translucent
        // backdrop.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable drawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(drawable);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Shown immediately, anchored to tx_head; the text views are filled after it is on screen.
        ToolsUtils.showAsDropDown(window, tx_head, 0, 0, 0);

        TextView  tv_type= view.findViewById((R.id.tv_type));
        TextUtil.setText(tv_type,"支付金额");
        TextView  tv_money= view.findViewById((R.id.tv_money));
        // Shows the text currently in tx_jine, which is the amount just validated.
        TextUtil.setText(tv_money,tx_jine.getText().toString());

        TextView  tv_all_money= view.findViewById((R.id.tv_all_money));
        // Shows moneys from the stored user, a separate source from the yue balance loaded by
        // findYue.
        TextUtil.setText(tv_all_money,UserUtil.getUser().moneys+"");

        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        TextView tv_forgot = view.findViewById(R.id.tv_forgot);
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open while the payment-password screen is shown.
                startActivity(new Intent(WithdrawalActivity.this,PaywordActivity.class));
            }
        });


        final NumPswView et_password=view.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The request fires as soon as the entry reaches exactly six characters. Password,
                // account and name are read at that moment, the keyboard is hidden, cash is called
                // with "1" and the saved amount, and the popup closes.
                if (s.toString().length() == 6){
                    String password = et_password.getText().toString();
                    String account = WithdrawalActivity.this.account.getText().toString();
                    String name = WithdrawalActivity.this.name.getText().toString();
                    hideSoftMethod(et_password);
                    presenter.cash("1", amount, password,account,name);
                    window.dismiss();
                }
            }
        });
        // Tapping ll_setting in the popup closes it without submitting.
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }
    @Override
    public void model(MyqianbaoBean myqianbaoBean) {
        if (!StringUtil.isEmpty(myqianbaoBean.moneys)) {
            yue = myqianbaoBean.moneys;
            TextUtil.setText(tv_yue, yue.trim());
            tx_jine.setHint("请输入提现金额,最低" + myqianbaoBean.min + "元");
            min = Double.parseDouble(myqianbaoBean.min);
        }
    }


    /**
     * Success popup covering the screen, anchored to center. Cancelling only closes it, while
     * confirming or tapping ll_setting also closes the withdrawal screen. It uses its own local
     * window, so the password popup field is left untouched.
     */
    public void showPopwindowFakuan(Context context, LinearLayout center) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载弹窗的布局
        final View view = inflater.inflate(R.layout.ui_pop_success, null);

        //设置1个布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // SOFT_INPUT_ADJUST_PAN makes the window pan, rather than resize, when a keyboard is open.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //同样的就是点击其他地方推出操作了
        window.setFocusable(true);
        ColorDrawable drawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(drawable);
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, center, 0, 0, 0);
        TextView quxiao =view.findViewById(R.id.quxiao);
        TextView queren =view.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // Closes the screen the same way the back arrow in message does.
                finishActivity();
            }
        });
        LinearLayout ll_setting =view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                finishActivity();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }


}
