/*
 * Binds DaimaiDaiquBean orders into RecyclerView rows showing price, time, addresses and remark,
 * and decides per row whether a take button or a status label shows. Clicking take walks a chain
 * of gates: phone bound, confirm equal to "2", then the MainActivity flags hads and pwdhad. The
 * first gate that fails opens its popup; if none fails, a confirm popup opens. Confirming there
 * either calls WupinjiaoyiPresenter.getTask at once or opens a six-digit password pad that calls
 * getTask with the password. The shared margin field carries the clicked order's margin into that
 * pad, and addImg pages image paths into giPics three per group.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.BangdingTelActivity;
import com.ixvafen.helloSchool.activity.MainActivity;
import com.ixvafen.helloSchool.activity.PaywordActivity;
import com.ixvafen.helloSchool.activity.StudentActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DaimaiDaiquBean;
import com.ixvafen.helloSchool.beans.Image;
import com.ixvafen.helloSchool.presenter.WupinjiaoyiPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.widget.NumPswView;

import java.util.ArrayList;
import java.util.List;

public class WupinjiaoyiAdapter extends BaseAdapter<WupinjiaoyiAdapter.wupinjiaoyiHolder, DaimaiDaiquBean> {

    public int type;

    /**
     * Receives the take requests, with or without a password, from the confirm popup and the
     * password pad.
     */
    private WupinjiaoyiPresenter wupinjiaoyiPresenter;

    public WupinjiaoyiAdapter(Context context,WupinjiaoyiPresenter wupinjiaoyiPresenter) {
        super(context);
        this.wupinjiaoyiPresenter = wupinjiaoyiPresenter;
    }

    @Override
    public int provideItemLayoutId(){
        return R.layout.ui_item_wupinjiaoyi;
    }

    @Override
    public wupinjiaoyiHolder createVH(View itemView){
        return new wupinjiaoyiHolder(itemView);
    }

    /**
     * Holds the margin shown by the password pad; empty until a row is bound or a take button is
     * clicked while hads is "0".
     */
    private String margin = "";

    @Override
    public void onBindViewHolder(final wupinjiaoyiHolder holder, int position){
        // Rows of any other view type from the base adapter are left as they are.
        if (holder.getItemViewType() == TYPE_ITEM) {

            //获取文本框
            final DaimaiDaiquBean info = mData.get(position);
            TextUtil.setText(holder.dm_jiage, "￥" + info.moneys);
            TextUtil.setText(holder.dm_shijian, info.needtime);
            // The two strings are joined with nothing between them.
            TextUtil.setText(holder.dm_dizhione, info.startaddress + "" + info.intro);
            TextUtil.setText(holder.dm_dizhitwo, info.endaddress);
            TextUtil.setText(holder.dm_beizhu, "备注：" + info.remark);
            // Copied into a final local so the click listener below takes this row's order id, not
            // one from a later bind.
            final String ordersId = info.ordersId;

            // margin is a field shared by the whole adapter, so it keeps the value from the last
            // row bound while hads is "0"; the take button sets it again from the clicked row
            // before the password popup shows it.
            if (MainActivity.hads.equals("0")) {
                margin = info.margin;
            }

            // The take button shows only when my is not "1" and status is not "1"; in every other
            // case the label shows instead.
            if (info.my.equals("1")) {
                holder.dm_login.setVisibility(View.GONE);
                holder.dm_loginno.setVisibility(View.VISIBLE);
            } else {
                if (info.status.equals("1")) {
                    holder.dm_login.setVisibility(View.GONE);
                    holder.dm_loginno.setVisibility(View.VISIBLE);
                } else {
                    holder.dm_login.setVisibility(View.VISIBLE);
                    holder.dm_loginno.setVisibility(View.GONE);
                }
            }

            // The label says taken for status "1", and otherwise (an own order, my "1") says it
            // is the user's own post.
            if (info.status.equals("1")) {
                TextUtil.setText(holder.dm_loginno, "已被接取");
            } else {
                TextUtil.setText(holder.dm_loginno, "我的发布");
            }

            holder.dm_login.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // The gates run in a fixed order, and each failing one returns after opening
                    // its popup. So a user with no phone sees only the bind-phone popup, even if
                    // they are also unconfirmed.
                    if (UserUtil.getUser().tel == null || UserUtil.getUser().tel.equals("")) {
                        //绑定
                        showPopwindowBindPhone(context, holder.dm_head);
                        return;
                    }
                    if (!UserUtil.getUser().confirm.equals("2")) {
                        //实名认证
                        showPopwindowFakuan(context, holder.dm_head);
                        return;
                    }
                    // With hads "0", the confirm popup gets dm_head as its last argument, so
                    // confirming opens the password pad; otherwise it gets null, and confirming
                    // calls getTask without a password.
                    if (MainActivity.hads.equals("0")) {
                        if (MainActivity.pwdhad.equals("0")) {
                            //设置支付密码
                            showPopwindowPayWord(context, holder.dm_head);
                            return;
                        } else {
                            // Set again here because the value taken at bind time belongs to
                            // whichever row was bound last.
                            margin = info.margin;
                            showPopwindowGetTask(context, holder.dm_head, ordersId, holder.dm_head);
                        }
                    } else {
                        showPopwindowGetTask(context, holder.dm_head, ordersId, null);
                    }

                }
            });
        }

    }

    /**
     * Reused by every addImg call and cleared at its start, so it only holds the paths of the
     * latest call.
     */
    ArrayList<Image> imageList = new ArrayList<>();

    //将图片按页添加到giPics中
    private void addImg(final wupinjiaoyiHolder holder, final ArrayList<String> group, final int page) {
        imageList.clear();
        for (int i = 0; i < group.size(); i++) {
            Image image = new Image(group.get(i));
            imageList.add(image);
        }
        // 获取布局layout_pic_group.xml得到LinearLayout
        final LinearLayout imgGroup = (LinearLayout) mInflater.inflate(R.layout.layout_pic_group, null);
        holder.giPics.addView(imgGroup);
        //分页：每页最多count张图片
        List<Image> imageGroup = imageList.subList(page * count, (page * count + count) >= imageList.size() ? imageList.size() : (page * count + count));
        for (int i = 0; i < imageGroup.size(); i++) {
            final Image image = imageGroup.get(i);
            final LinearLayout imgWraper = (LinearLayout) mInflater.inflate(R.layout.singer_pic_group, null);
            imgGroup.addView(imgWraper);

            RequestOptions options = new RequestOptions().centerCrop();
            // This load only logs the decoded bitmap's byte count; the image shown comes from the
            // getImagePath call below.
            Glide.with(context).asBitmap().load(image.FilePath).apply(options).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    ToolsUtils.print("----", "获取的图片大小：" + bitmap.getByteCount());
                }
            });
            ImageView img = imgWraper.findViewById(R.id.img);
            TextUtil.getImagePath(context, image.FilePath, img, 2);

            // Copied into a final local so each click listener keeps its own offset within the
            // page.
            final int start = i;
            imgWraper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // page * count + start turns the position within the page back into an index
                    // in group; page 2, start 0 gives 6.
                    ToolsUtils.showPopwindowPic(context, imgWraper, group, page * count + start);

                }
            });
        }
    }

    /**
     * Page size for addImg; the same value is used both to cut the sublist and to rebuild the
     * click index, so the two stay in step.
     */
    private  int count = 3;


    /**
     * Inner class so its click handler can read the adapter's mOnItemClickListener. All bound
     * fields are nullable because their lookups are optional.
     */
    public class wupinjiaoyiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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
        @Nullable
        @Bind(R.id.giPics)
        LinearLayout giPics;

        public wupinjiaoyiHolder(View view) {
            super(view);

            // Must run before any field is read, since onBindViewHolder writes into these views.
            ButterKnife.bind(this, view);
            // A tap anywhere on the row goes to this handler, except on dm_login, which gets its
            // own listener in onBindViewHolder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so it follows inserts and removals made
            // after the row was bound.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }

    PopupWindow window;

    /**
     * Popup for a user whose confirm is not "2": cancel closes it, and confirm closes it and opens
     * StudentActivity. bindPhone and payWord below follow the same pattern with a different layout
     * and target activity.
     */
    public void showPopwindowFakuan(final Context context, LinearLayout ll_popup) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_authentication, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Created as a local final so each listener below closes this instance and not the
        // adapter's window field.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // Shown before its listeners are attached; they take effect anyway because they are only
        // read when a click or dismiss happens.
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        final TextView quxiao = view.findViewById(R.id.quxiao);
        final TextView queren = view.findViewById(R.id.queren);

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        // Dismisses first so the popup does not stay over the started activity.
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                context.startActivity(new Intent(context, StudentActivity.class));
            }
        });

        // Tapping the ll_setting area also closes the popup.
        final LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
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
                Log.e("消失", "----------");
            }
        });
    }


    /**
     * Shown when the user has no phone number (null or empty); confirm opens BangdingTelActivity.
     */
    public void showPopwindowBindPhone(final Context context, LinearLayout ll_popup) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_bind_phone, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        final TextView quxiao = view.findViewById(R.id.quxiao);
        final TextView queren = view.findViewById(R.id.queren);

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

        final LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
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
                Log.e("消失", "----------");
            }
        });
    }


    /**
     * Shown when hads is "0" and pwdhad is "0"; confirm opens PaywordActivity to set the payment
     * password.
     */
    public void showPopwindowPayWord(final Context context, LinearLayout ll_popup) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_set_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        final TextView quxiao = view.findViewById(R.id.quxiao);
        final TextView queren = view.findViewById(R.id.queren);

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

        final LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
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
                Log.e("消失", "----------");
            }
        });
    }


    /**
     * Six-digit password pad for taking an order. It shows the margin of the order whose take
     * button was clicked, and the user's balance.
     */
    private void showPopwindowInputWord(LinearLayout linearLayout, final String orderid) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_send_password, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The fourth argument makes the popup focusable from creation, so the password field can
        // take keyboard input.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, linearLayout, 0, 0, 0);
        TextUtil.setText(view.findViewById(R.id.tv_type), "支付金额");
        // Shows the margin field as it stands when the pad opens; the take button sets it from the
        // clicked row just before.
        TextUtil.setText(view.findViewById(R.id.tv_money), margin);
        // Reads the balance from UserUtil when the pad is built, so a later balance change is not
        // reflected until it is reopened.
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
                // Opens the password screen but leaves the pad open behind it.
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
                // Fires when the sixth digit is entered. The pad is dismissed in the same step, so
                // one pad sends at most one request through this path.
                if (editable.toString().length() == 6) {
                    String psw = et_password.getText().toString();
                    // The password goes to the presenter as typed; the result of the take is
                    // handled there, not in this adapter.
                    wupinjiaoyiPresenter.getTask(orderid, psw);
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before dismissing, while the field still has a window
                    // token.
                    imm.hideSoftInputFromWindow(et_password.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    window.dismiss();
                }
            }
        });

        final LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击内容区域不关闭弹窗
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * Confirm popup for taking an order. A null layout means take at once with getTask(orderid); a
     * non-null layout is used as the anchor for the password pad.
     */
    public void showPopwindowGetTask(final Context context, LinearLayout ll_popup, final String orderid, final LinearLayout layout) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_get_task, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        final TextView quxiao = view.findViewById(R.id.quxiao);
        final TextView queren = view.findViewById(R.id.queren);

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before either branch so the password pad does not open on top of this
                // popup.
                window.dismiss();
                if (layout == null) {
                    wupinjiaoyiPresenter.getTask(orderid);

                } else {
                    showPopwindowInputWord(layout, orderid);
                }
            }
        });

        final LinearLayout ll_setting = view.findViewById(R.id.ll_setting);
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
                Log.e("消失", "----------");
            }
        });
    }


}
