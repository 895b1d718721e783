/*
 * Lists campus-service orders (DaimaiDaiquBean) in a RecyclerView and runs the accept-task flow
 * for each row. onBindViewHolder fills the row's text and shows either the accept button or a
 * status label. The accept click checks, in order, a bound phone number, confirm status "2",
 * MainActivity.hads and MainActivity.pwdhad, then opens one matching popup anchored under the
 * row's dm_head. The deposit confirmation either calls the presenter's getTask(ordersId) directly
 * or chains to a password popup that calls getTask(ordersId, pwd). The margin field carries the
 * deposit amount from the click to that password popup.
 */
package com.ixvafen.helloSchool.adapter;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.BangdingTelActivity;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.activity.PaywordActivity;
import com.ixvafen.helloSchool.activity.StudentActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.presenter.XiaoyuanfuwuPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.widget.NumPswView;

//校园服务
public class XiaoyuanfuwuAdapter extends BaseAdapter<XiaoyuanfuwuAdapter.XiaoyuanfuwuHolder, DaimaiDaiquBean> {
    /**
     * Receives both getTask forms: the one-argument call when no deposit is needed and the
     * two-argument call with the typed password.
     */
    private XiaoyuanfuwuPresenter xiaoyuanfuwuPresenter;
    /**
     * Deposit amount shown in the password popup. Binding sets it from each item while
     * MainActivity.hads is "0", and the accept button from its own item before the popups open.
     */
    private String margin = "";
    public int type;
    /**
     * Context goes to BaseAdapter; the presenter is kept only for the accept flows started from
     * the popups.
     */
    public XiaoyuanfuwuAdapter(Context context, XiaoyuanfuwuPresenter xiaoyuanfuwuPresenter) {
        super(context);
        this.xiaoyuanfuwuPresenter = xiaoyuanfuwuPresenter;
    }
    @Override
    public int provideItemLayoutId() {
        // This layout must contain the ids the holder binds; any missing one just leaves its field
        // null.
        return R.layout.ui_item_xiaoyuanfuwu;
    }
    @Override
    public XiaoyuanfuwuHolder createVH(View root) {
        // The holder binds its own views and wires the row click in its constructor.
        return new XiaoyuanfuwuHolder(root);
    }
    @Override
    public void onBindViewHolder(XiaoyuanfuwuHolder holder, int position) {
        // Only TYPE_ITEM rows are filled here; rows of any other view type are left untouched.
        if (holder.getItemViewType() == TYPE_ITEM) {
            DaimaiDaiquBean daimaiDaiquBean = mData.get(position);
            TextUtil.setText(holder.dm_jiage, "￥" + daimaiDaiquBean.moneys);
            TextUtil.setText(holder.dm_shijian, daimaiDaiquBean.needtime);
            // Start address and intro are joined with no separator, e.g. "A栋" + "3楼" shows "A栋3楼".
            TextUtil.setText(holder.dm_dizhione, daimaiDaiquBean.startaddress + daimaiDaiquBean.intro);
            TextUtil.setText(holder.dm_beizhu, "备注：" + daimaiDaiquBean.remark);
            // Captured here so the click listener below sends this row's order id, not one from a
            // later bind.
            String ordersId = daimaiDaiquBean.ordersId;
            //需要交保证金时，记录保证金金额
            if (MainActivity.hads.equals("0")) {
                margin = daimaiDaiquBean.margin;
            }
            //我的发布或已被接取时，隐藏接任务按钮
            if (daimaiDaiquBean.my.equals("1") || daimaiDaiquBean.status.equals("1")) {
                holder.dm_login.setVisibility(View.GONE);
                holder.dm_loginno.setVisibility(View.VISIBLE);
            } else {
                holder.dm_login.setVisibility(View.VISIBLE);
                holder.dm_loginno.setVisibility(View.GONE);
            }
            // The label says taken for status "1"; for other statuses (the user's own post) it
            // says it is the user's own post.
            if (daimaiDaiquBean.status.equals("1")){
                TextUtil.setText(holder.dm_loginno, "已被接取");
            }else{
                TextUtil.setText(holder.dm_loginno, "我的发布");
            }
            //接任务
            holder.dm_login.setOnClickListener(new View.OnClickListener() {
                // The checks run in a fixed order, so the user sees only the first unmet
                // requirement: phone, then confirmation, then pay password. Passing dm_head as the
                // last argument selects the deposit path in showPopwindowGetTask; passing null
                // selects direct acceptance.
                @Override
                public void onClick(View v) {
                    //判断是否绑定手机
                     if (UserUtil.getUser().tel != null && !UserUtil.getUser().tel.equals("")) {
                        //判断是否为已认证用户
                        if (!UserUtil.getUser().confirm.equals("2")) {
                            //弹出未认证用户提示框
                            showPopwindowFakuan(context, holder.dm_head);
                        } else {
                            //判断是否接任务时需要交保证金
                            if (MainActivity.hads.equals("0")) {
                                //判断用户是否设置支付密码，没有设置弹框提示，设置了进入下一步
                                if (MainActivity.pwdhad.equals("0")) {
                                    //支付密码提示框
                                    showPopwindowPayWord(context, holder.dm_head);
                                } else {
                                    //交保证金提示框
                                    margin = daimaiDaiquBean.margin;
                                    // Refreshed from this row right before the popup, so the
                                    // password popup shows this order's deposit rather than one
                                    // left by the last bound row.
                                    showPopwindowGetTask(context, holder.dm_head, ordersId, holder.dm_head);
                                }
                            } else {
                                //不需要保证金弹框
                                showPopwindowGetTask(context, holder.dm_head, ordersId, null);
                            }
                        }
                    } else {
                        //绑定手机弹框
                        showPopwindowBindPhone(context, holder.dm_head);
                    }
                }
            });

        }
    }
    //未认证用户提示框
    public void showPopwindowFakuan(Context context, LinearLayout ll_popup) {
        // Shows the not-confirmed prompt. Confirming dismisses it and opens StudentActivity;
        // cancel or a tap on ll_setting only dismisses it. The full-screen, focusable window
        // anchored under ll_popup is the setup every popup here repeats.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.ui_pop_authentication, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置软键盘的模式：SOFT_INPUT_ADJUST_PAN
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 从底部弹起的软键盘，设置这个之后才能弹出软键盘
        window.setFocusable(true);
        //半透明背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        //在指定位置显示PopupWindow
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        // The layout must contain quxiao and queren; otherwise findViewById returns null and
        // setting the listener throws.
        TextView cancel = layout.findViewById(R.id.quxiao);
        TextView queren = layout.findViewById(R.id.queren);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before starting the activity keeps the popup from still showing when
                // the user returns.
                window.dismiss();
                context.startActivity(new Intent(context, StudentActivity.class));
            }
        });
        layout.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Logs every dismissal, whichever control caused it.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }
    //绑定手机弹出对话框
    public void showPopwindowBindPhone(Context context, LinearLayout ll_popup){
        // Same structure as the not-confirmed prompt, but confirming opens BangdingTelActivity,
        // which the click flow routes to whenever tel is null or empty.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.ui_pop_bind_phone, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置软键盘的模式：SOFT_INPUT_ADJUST_PAN
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 从底部弹起的软键盘，设置这个之后才能弹出软键盘
        window.setFocusable(true);
        //半透明背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        //在指定位置显示PopupWindow
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        TextView cancel = layout.findViewById(R.id.quxiao);
        TextView queren = layout.findViewById(R.id.queren);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                context.startActivity(new Intent(context, BangdingTelActivity.class));
            }
        });
        layout.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                window.dismiss();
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
    //支付密码提示框
    public void showPopwindowPayWord(Context context, LinearLayout ll_popup) {
        // Reached only when a deposit is needed and MainActivity.pwdhad is "0"; confirming opens
        // PaywordActivity so a pay password can be set before accepting.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.ui_pop_set_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置软键盘的模式：SOFT_INPUT_ADJUST_PAN
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 从底部弹起的软键盘，设置这个之后才能弹出软键盘
        window.setFocusable(true);
        //半透明背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        //在指定位置显示PopupWindow
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        TextView cancel = layout.findViewById(R.id.quxiao);
        TextView queren = layout.findViewById(R.id.queren);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                context.startActivity(new Intent(context, PaywordActivity.class));
            }
        });
        layout.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                window.dismiss();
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
    //交保证金时，输入支付密码的弹框
    private void showPopwindowInputWord(LinearLayout ll_popup, String ordersId) {
        // Uses the adapter's own context rather than a parameter and is only opened from the
        // deposit confirmation popup.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The four-argument constructor makes the window focusable from the start, and no
        // soft-input mode is set here, unlike the other popups.
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 从底部弹起的软键盘，设置这个之后才能弹出软键盘
        window.setFocusable(true);
        //半透明背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        //在指定位置显示PopupWindow
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        TextView tv_type = layout.findViewById(R.id.tv_type);
        TextView tv_money = layout.findViewById(R.id.tv_money);
        TextUtil.setText(tv_type, "支付金额");
        // Shows the deposit amount stored in margin when the accept button was tapped.
        TextUtil.setText(tv_money, margin);
        TextView tv_all_money = layout.findViewById(R.id.tv_all_money);
        //账户余额
        TextUtil.setText(tv_all_money, UserUtil.getUser().moneys);
        //关闭界面
        ImageView cancel = layout.findViewById(R.id.iv_close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        //忘记密码,去修改支付密码页面
        TextView tv_forget = layout.findViewById(R.id.tv_forgot);
        // Opens PaywordActivity without dismissing, so the popup is still there when the user
        // comes back.
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, PaywordActivity.class));
            }
        });
        final NumPswView et_password = layout.findViewById(R.id.et_password);
        //当输入密码位数等于6位时发起请求，不再需要点击发送按钮
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only at exactly six characters, so the request goes out as the sixth digit
                // is typed. The window is then dismissed, so no further input reaches this
                // watcher.
                if (s.toString().length() == 6) {
                    String pwd = et_password.getText().toString();
                    //调支付密码接口，去接任务
                    xiaoyuanfuwuPresenter.getTask(ordersId, pwd);
                    // Hides the keyboard before dismissing, while the field still has a window
                    // token to hide it from.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_password.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    window.dismiss();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        layout.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //点击内容区域不关闭弹框
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    //交保证金提示框
    public void showPopwindowGetTask(Context context, LinearLayout ll_popup, String ordersId,
                                     LinearLayout dm_head) {
        // dm_head acts as a flag. When it is null, confirming accepts the task at once. When it is
        // non-null, confirming opens the password popup anchored at that view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.ui_pop_get_task, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置软键盘的模式：SOFT_INPUT_ADJUST_PAN
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 从底部弹起的软键盘，设置这个之后才能弹出软键盘
        window.setFocusable(true);
        //半透明背景
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        //在指定位置显示PopupWindow
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        TextView cancel = layout.findViewById(R.id.quxiao);
        TextView queren = layout.findViewById(R.id.queren);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This popup is dismissed before the next one opens, so the two are never shown at
                // the same time.
                window.dismiss();
                //需要保证金时显示输入密码的弹框，否则直接接任务
                if (dm_head == null) {
                    // No-deposit path: the presenter gets only the order id, with no password.
                    xiaoyuanfuwuPresenter.getTask(ordersId);
                } else {
                    showPopwindowInputWord(dm_head, ordersId);
                }
            }
        });
        layout.findViewById(R.id.ll_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                window.dismiss();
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

    /**
     * An inner, non-static class, so it can read the adapter's mOnItemClickListener.
     */
    public class XiaoyuanfuwuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.dm_head)
        LinearLayout dm_head;
        @Nullable
        @Bind(R.id.dm_jiage)
        TextView dm_jiage;
        @Nullable
        @Bind(R.id.dm_shijian)
        TextView dm_shijian;
        @Nullable
        @Bind(R.id.dm_dizhione)
        TextView dm_dizhione;
        @Nullable
        @Bind(R.id.dm_beizhu)
        TextView dm_beizhu;
        @Nullable
        @Bind(R.id.dm_login)
        TextView dm_login;
        @Nullable
        @Bind(R.id.dm_loginno)
        TextView dm_loginno;

        public XiaoyuanfuwuHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching XiaoyuanfuwuHolder ViewBinder.
            ButterKnife.bind(this, itemView);
            // A tap anywhere on the row goes to the item listener; the accept button has its own
            // listener set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item has already
            // been removed, and that value is passed through unchanged.
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
