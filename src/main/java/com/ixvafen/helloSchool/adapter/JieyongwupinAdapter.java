/*
 * Shows a RecyclerView list of DaimaiDaiquBean items (price, time, addresses, remark) with a take
 * button on each row that is shown only when the item is neither the user's own nor already taken.
 * Tapping take runs a chain of checks on the global user state from UserUtil and the static
 * MainActivity flags hads and pwdhad. Depending on the result it opens a popup that leads to phone
 * binding, verification or payment password setup, or a confirm popup that calls the presenter's
 * getTask. The confirm popup calls getTask directly or, through a six-digit password popup, with
 * the password. The adapter-wide margin field is shared between binding, the take handler and the
 * password popup, and must be set before the password popup reads it.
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
import com.ixvafen.helloSchool.presenter.JieyongwupinPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.widget.NumPswView;

/**
 * 接拿用物品
 */
public class JieyongwupinAdapter extends BaseAdapter<JieyongwupinAdapter.JieyongwupinHolder, DaimaiDaiquBean> {

    /**
     * Receives the getTask calls that actually take an order; it is supplied by the caller through
     * the constructor and never created here.
     */
    private JieyongwupinPresenter jieyongwupinPresenter;
    /**
     * Amount shown as the payment in the password popup; it starts as an empty string and is
     * overwritten from bean.margin.
     */
    private String margin = "";
    public int type;
    /**
     * Passes the context up to BaseAdapter, whose context field the popups use to inflate views
     * and start activities.
     */
    public JieyongwupinAdapter(Context context, JieyongwupinPresenter jieyongwupinPresenter) {
        super(context);
        this.jieyongwupinPresenter = jieyongwupinPresenter;
    }

    /**
     * Row layout whose views the holder and its ViewBinder bind.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_jieyongwupin;
    }

    /**
     * Wraps a row view in a holder, whose constructor binds the fields and the row click.
     */
    @Override
    public JieyongwupinHolder createVH(View view) {
        return new JieyongwupinHolder(view);
    }

    @Override
    public void onBindViewHolder(JieyongwupinHolder holder, int position) {
        // Only rows of TYPE_ITEM are filled; mData is indexed directly by position, so other view
        // types are left untouched.
        if(holder.getItemViewType()==TYPE_ITEM) {
            DaimaiDaiquBean bean = mData.get(position);
            // Price gets a yen sign in front; start address and intro are joined with nothing
            // between them, e.g. "A" and "B" give "AB", and the remark gets a label prefix.
            TextUtil.setText(holder.dm_jiage, "￥" + bean.moneys);
            TextUtil.setText(holder.dm_shijian, bean.needtime);
            TextUtil.setText(holder.dm_dizhione, bean.startaddress +""+ bean.intro);
            TextUtil.setText(holder.dm_dizhitwo,  bean.endaddress);
            TextUtil.setText(holder.dm_beizhu, "备注：" + bean.remark);
            // Captured as a final local so the click listener created below uses this row's order
            // id even after the holder is recycled.
            final String ordersId = bean.ordersId;
            // margin is a single adapter-wide field, so it holds the value of the last item bound
            // while hads is "0"; the take button sets it again from the tapped item before the
            // payment popup shows it.
            if (MainActivity.hads.equals("0")) {
                margin = bean.margin;
            }
            // Both visibilities are set on every bind because holders are recycled. For example,
            // my "0" and status "0" shows the take button, while my "1" or status "1" shows the
            // label instead.
            if (bean.my.equals("1") || bean.status.equals("1")) {
                holder.dm_login.setVisibility(View.GONE);
                holder.dm_loginno.setVisibility(View.VISIBLE);
            } else {
                holder.dm_login.setVisibility(View.VISIBLE);
                holder.dm_loginno.setVisibility(View.GONE);
            }
            // The taken case says taken; the user's own items (not taken) say they are the user's
            // own post.
            if (bean.status.equals("1")) {
                TextUtil.setText(holder.dm_loginno, "已被接取");
            } else {
                TextUtil.setText(holder.dm_loginno, "我的发布");
            }
            // A new listener is set on each bind. Its checks run in order: phone bound, then
            // confirm equal to "2", then hads, then pwdhad. The first failing check decides which
            // popup opens.
            holder.dm_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tel that is null or empty opens the bind-phone prompt instead of any take
                    // flow.
                    if (UserUtil.getUser().tel!=null && !UserUtil.getUser().tel.equals("")) {//是否绑定手机号码
                        // Any confirm value other than "2" shows the verification prompt.
                        if (!UserUtil.getUser().confirm.equals("2")) {//是否已认证
                            showPopwindowFakuan(context, holder.dm_head);
                        } else {
                            // When hads is "0" and pwdhad is "0", the set-password prompt opens.
                            // With hads "0" and another pwdhad, margin is reloaded from this item
                            // and a non-null ll_item is passed, so confirming leads on to password
                            // entry.
                            if (MainActivity.hads.equals("0")) {
                                if (MainActivity.pwdhad.equals("0")) {
                                    showPopwindowPayWord(context, holder.dm_head);
                                } else {
                                    margin = bean.margin;
                                    showPopwindowGetTask(context, holder.dm_head, ordersId, holder.dm_head);
                                }
                            } else {

                                // A null ll_item makes the confirm button call getTask(ordersId)
                                // directly, with no password step.
                                showPopwindowGetTask(context, holder.dm_head, ordersId, null);
                            }

                        }
                    } else {
                        showPopwindowBindPhone(context, holder.dm_head);
                    }
                }
            });
        }
    }

    public class JieyongwupinHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @Bind(R.id.dm_dizhitwo)
        TextView dm_dizhitwo;
        @Nullable
        @Bind(R.id.dm_beizhu)
        TextView dm_beizhu;
        @Nullable
        @Bind(R.id.dm_login)
        TextView dm_login;
        @Nullable
        @Bind(R.id.dm_loginno)
        TextView dm_loginno;

        /**
         * Binding happens before the click listener is attached, so fields are ready by the time
         * any click arrives.
         */
        public JieyongwupinHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        /**
         * Forwards a tap anywhere on the row, with the holder's current adapter position, to the
         * listener kept in BaseAdapter; with no listener set the tap is ignored.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * 提示验证
     */
    public void showPopwindowFakuan(final Context context, LinearLayout dm_head) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Verification prompt: a full-screen, focusable popup over a semi-transparent black
        // backdrop, anchored through ToolsUtils on the row's dm_head. Cancel and a tap on
        // ll_setting only dismiss it, while confirm dismisses it and opens StudentActivity.
        View view = inflater.inflate(R.layout.ui_pop_authentication, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, dm_head, 0, 0, 0);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queren = view.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // The popup is dismissed before the activity starts, so it is not left open behind the new
        // screen.
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                context.startActivity(new Intent(context, StudentActivity.class));
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // 设置弹窗消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });

    }

    /**
     * 绑定手机
     */
    public void showPopwindowBindPhone(final Context context, LinearLayout dm_head) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same popup pattern with the bind-phone layout; confirm dismisses it and opens
        // BangdingTelActivity, while cancel and ll_setting only dismiss.
        View view = inflater.inflate(R.layout.ui_pop_bind_phone, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, dm_head, 0, 0, 0);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queren = view.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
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
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // 设置弹窗消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });

    }

    /**
     * 提示
     */
    public void showPopwindowPayWord(final Context context, LinearLayout dm_head) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Same popup pattern with the set-password layout; confirm dismisses it and opens
        // PaywordActivity so a payment password can be created before taking an order.
        View view = inflater.inflate(R.layout.ui_pop_set_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, dm_head, 0, 0, 0);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queren = view.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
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
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // 设置弹窗消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });

    }

    /**
     * 输入密码
     */
    private void showPopwindowInputWord(LinearLayout ll_item, String ordersId) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Password entry popup, reached from the get-task confirm when ll_item is non-null. It
        // shows the margin as the amount and the user's balance, and submits on the sixth digit.
        View view = inflater.inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The fourth constructor argument makes the window focusable from creation so the password
        // field can receive keyboard input. No soft input mode is set here, unlike the other
        // popups.
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_item, 0, 0, 0);
        TextUtil.setText(view.findViewById(R.id.tv_type), "支付金额");
        // Reads the adapter-wide margin, which the take handler set from the tapped item just
        // before the get-task popup opened.
        TextUtil.setText(view.findViewById(R.id.tv_money), margin);
        TextUtil.setText(view.findViewById(R.id.tv_all_money), UserUtil.getUser().moneys);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        TextView tv_forgot = view.findViewById(R.id.tv_forgot);
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens PaywordActivity without dismissing this popup, so it is still showing when
                // the user returns.
                context.startActivity(new Intent(context, PaywordActivity.class));
            }
        });
        final NumPswView et_password = view.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit runs once, when the length reaches exactly six. For example, the
                // fifth digit does nothing, and the sixth sends getTask(ordersId, pwd), hides the
                // keyboard and closes the popup.
                if (editable.toString().length() == 6) {
                    String pwd = et_password.getText().toString();
                    jieyongwupinPresenter.getTask(ordersId, pwd);
                    //强制隐藏键盘
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_password.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    window.dismiss();
                }
            }
        });
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        // An empty listener still makes ll_setting clickable, so taps on it are consumed and,
        // unlike the other popups, do not close this one.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // 设置弹窗消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                window.dismiss();
            }
        });

    }


    /**
     * 提示
     */
    public void showPopwindowGetTask(final Context context, LinearLayout dm_head, String ordersId, LinearLayout ll_item) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Confirm-take popup with the same full-screen pattern. The ll_item argument decides what
        // confirm does next, and dm_head only anchors the popup.
        View view = inflater.inflate(R.layout.ui_pop_get_task, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, dm_head, 0, 0, 0);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queren = view.findViewById(R.id.queren);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                // A null ll_item means no password is needed and the order is taken at once.
                // Otherwise ll_item becomes the anchor for the password popup, which then calls
                // the two-argument getTask.
                if (ll_item == null) {
                    jieyongwupinPresenter.getTask(ordersId);
                } else {
                    showPopwindowInputWord(ll_item, ordersId);
                }
            }
        });
        // A tap on ll_setting dismisses the popup without taking the order, the same as cancel.
        LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        // 设置弹窗消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });

    }

}
