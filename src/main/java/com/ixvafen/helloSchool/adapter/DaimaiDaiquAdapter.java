/*
 * Shows a list of orders in a RecyclerView and drives the flow for accepting one. onBindViewHolder
 * fills each row's texts from a DaimaiDaiquBean and, for rows the user may take, wires an accept
 * button that walks through checks on the current user and on MainActivity.hads and pwdhad. A
 * failed check opens a full-screen popup that sends the user to the screen that fixes it. Passing
 * every check opens the get-task popup, which either asks the presenter to take the order at once
 * or first opens a six-digit password popup that sends the id and password together. The margin
 * field is state shared between binding, the accept click and the password popup.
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
import androidx.recyclerview.widget.OrientationHelper;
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
import com.ixvafen.helloSchool.presenter.DaimaiDaiquPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;
import com.ixvafen.helloSchool.utils.UserUtil;
import com.ixvafen.helloSchool.widget.NumPswView;

public class DaimaiDaiquAdapter extends BaseAdapter<DaimaiDaiquAdapter.DaimaiDaiquHolder,DaimaiDaiquBean> {

     /**
      * Receives the getTask calls made from the get-task and password popups.
      */
     private DaimaiDaiquPresenter daimaiDaiquPresenter;
     /**
      * Deposit amount shown in the password popup; binding sets it from each row while
      * MainActivity.hads is "0", and the accept button sets it from its own row before the popups
      * open.
      */
     private String margin ="";

    public DaimaiDaiquAdapter(Context context ,DaimaiDaiquPresenter daimaiDaiquPresenter){
        super(context);
        this.daimaiDaiquPresenter=daimaiDaiquPresenter;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_daimaiorqu;
    }

    /**
     * Each holder binds its views in its own constructor, so the returned holder's fields are
     * filled before onBindViewHolder reads them.
     */
    @Override
    public DaimaiDaiquHolder createVH(View itemView) {
        return new DaimaiDaiquHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DaimaiDaiquHolder holder, int position) {
        // Rows of any other view type get no data or listener here.
        if(holder.getItemViewType()==TYPE_ITEM){
            final DaimaiDaiquBean item = mData.get(position);
             // The price gets a yen sign in front, so moneys "12" appears as "￥12".
             TextUtil.setText(holder.dm_jiage,"￥"+item.moneys);
             TextUtil.setText(holder.dm_shijian,item.needtime);
             // Start address and intro are joined with no separator, so "Gate A" and "parcel" give
             // "Gate Aparcel".
             TextUtil.setText(holder.dm_dizhione,item.startaddress+item.intro);
             TextUtil.setText(holder.dm_dizhitwo,item.endaddress);
             TextUtil.setText(holder.dm_beizhu,"备注："+item.remark);
             // Held in a local that the click listener captures, so the listener acts on the order
             // it was bound with.
             String ordersId = item.ordersId;
             if (MainActivity.hads.equals("0")){
                 margin = item.margin;
             }

             // Visibility is set in both branches because holders are reused: a row that once hid
             // the button must show it again when rebound to an order that can be taken. Own
             // orders (my "1") and taken ones (status "1") show the label instead.
             if (item.my.equals("1") || item.status.equals("1")){
                 holder.dm_login.setVisibility(View.GONE);
                 holder.dm_loginno.setVisibility(View.VISIBLE);
             }else{
                 holder.dm_login.setVisibility(View.VISIBLE);
                 holder.dm_loginno.setVisibility(View.GONE);
             }
             // The label says taken for status "1", and otherwise (the user's own order) says it
             // is the user's own post.
             if(item.status.equals("1")){
                 TextUtil.setText(holder.dm_loginno,"已被接取");
             }else{
                 TextUtil.setText(holder.dm_loginno,"我的发布");
             }

             // A new listener is set on each bind, replacing the one left from the holder's
             // previous row.
             holder.dm_login.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // Checks run in this order: a phone number must be set, else the bind-phone
                     // popup opens; confirm must be "2", else the authentication popup opens; only
                     // then is MainActivity.hads consulted.
                     if (UserUtil.getUser().tel!=null && !UserUtil.getUser().tel.equals("")){
                         if (!UserUtil.getUser().confirm.equals("2")){
                             showPopwindowFakuan(context,holder.dm_head);
                         }else{
                             // With hads "0", pwdhad "0" opens the set-password popup, and any
                             // other pwdhad opens the get-task popup with dm_head as its last
                             // argument so a password step follows.
                             if (MainActivity.hads.equals("0")){
                                 if (MainActivity.pwdhad.equals("0")){
                                     showPopwindowPayWord(context,holder.dm_head);
                                 }else{
                                     // Reset from the clicked row here because binding may have
                                     // left margin holding another row's value, and the password
                                     // popup shows this field.
                                     margin = item.margin;
                                     showPopwindowGetTask(context,holder.dm_head,ordersId,holder.dm_head);
                                 }
                             }else{
                                 // A null last argument makes the get-task confirm call
                                 // getTask(id) directly, with no password popup.
                                 showPopwindowGetTask(context,holder.dm_head,ordersId,null);
                             }
                         }
                     }else{
                         showPopwindowBindPhone(context,holder.dm_head);
                     }
                 }
             });

        }

    }


    /**
     * Non-static so onClick can read the adapter's mOnItemClickListener. Any view field stays null
     * when the row layout lacks its id.
     */
    public class DaimaiDaiquHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

         public DaimaiDaiquHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, while dm_login gets its own listener in
            // onBindViewHolder.
            itemView.setOnClickListener(this);
        }

          @Override
          public void onClick(View v) {//条目点击事件
           // The position is read at click time rather than stored at bind time, so it follows
           // later inserts and removals; RecyclerView gives NO_POSITION (-1) if the holder's row
           // has been removed.
           if(mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
          }
        }

    /**
     * Full-screen popup shown when the user's confirm value is not "2": cancel or a tap on the
     * ll_setting area closes it, and confirm closes it and opens StudentActivity. The context
     * parameter is used here in place of the adapter's own context field.
     */
    public void showPopwindowFakuan(Context context, LinearLayout ll_popup) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_authentication, null);
        new LinearLayoutManager(context).setOrientation(OrientationHelper.VERTICAL);
        final PopupWindow window = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Focus lets the popup take the back key and touches ahead of the list beneath it.
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchored at the row's dm_head passed in by the accept click; the MATCH_PARENT size in
        // both directions lets it cover the list.
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queren = view.findViewById(R.id.queren);
//  取消
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
//       确认
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                Intent intent = new Intent(context,StudentActivity.class);
                context.startActivity(intent);
            }
        });
//      空白处的销毁
        LinearLayout ll_set = view.findViewById(R.id.ll_setting);
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

                window.dismiss();
                Log.e("消失","----------");
            }
        });
    }
    /**
     * Same popup shape as the authentication one, shown when the user has no phone number; confirm
     * opens BangdingTelActivity.
     */
    public void showPopwindowBindPhone(Context context, LinearLayout ll_popup) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_bind_phone, null);
        new LinearLayoutManager(context).setOrientation(OrientationHelper.VERTICAL);
        final PopupWindow window = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queren = view.findViewById(R.id.queren);
//  取消
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
//       确认
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                Intent intent = new Intent(context, BangdingTelActivity.class);
                context.startActivity(intent);
            }
        });
//      空白处的销毁
        LinearLayout ll_set = view.findViewById(R.id.ll_setting);
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

                window.dismiss();
                Log.e("消失","----------");
            }
        });

    }

    /**
     * Same shape again, shown when hads and pwdhad are both "0"; confirm opens PaywordActivity.
     */
    public void showPopwindowPayWord(Context context, LinearLayout ll_popup) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_set_password, null);
        new LinearLayoutManager(context).setOrientation(OrientationHelper.VERTICAL);
        final PopupWindow window = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queren = view.findViewById(R.id.queren);
//  取消
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
//       确认
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                Intent intent = new Intent(context, PaywordActivity.class);
                context.startActivity(intent);
            }
        });
//      空白处的销毁
        LinearLayout ll_set = view.findViewById(R.id.ll_setting);
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

                window.dismiss();
                Log.e("消失","----------");
            }
        });
    }


    /**
     * Reached only from the get-task confirm when a non-null dm_head was passed. It reads the
     * adapter's context field rather than a parameter, and the window is made focusable in its
     * constructor so the password view can take keyboard input.
     */
    private void showPopwindowInputWord( LinearLayout ll_popup,String ordersId) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_send_password, null);
        new LinearLayoutManager(context).setOrientation(OrientationHelper.VERTICAL);
        final PopupWindow window = new PopupWindow(view,WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
            // The heading reads "pay deposit", the amount comes from margin, and the user's moneys
            // value is shown alongside it.
            TextUtil.setText(view.findViewById(R.id.tv_type),"支付押金");
        TextUtil.setText(view.findViewById(R.id.tv_money),margin);
        TextUtil.setText(view.findViewById(R.id.tv_all_money), UserUtil.getUser().moneys);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        TextView tv_forgot = view.findViewById(R.id.tv_forgot);
        // Opens PaywordActivity on top while leaving this popup open.
        tv_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PaywordActivity.class);
                context.startActivity(intent);
            }
        });
        // Final so the watcher below can read its text and its window token.
        final NumPswView et_password = view.findViewById(R.id.et_password);
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, and only text of exactly six characters is submitted:
                // typing the sixth digit of "123456" sends it, and shorter input does nothing. The
                // keyboard is hidden before dismissing so it does not stay up over the list.
                if (s.toString().length() == 6){
                    String pwd = et_password.getText().toString();
                    daimaiDaiquPresenter.getTask(ordersId,pwd);
                    InputMethodManager methodManager=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    methodManager.hideSoftInputFromWindow(et_password.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    window.dismiss();
                }
            }
        });
        LinearLayout ll_set = view.findViewById(R.id.ll_setting);
        // This listener does nothing, so unlike the other popups a tap on the ll_setting area
        // leaves this one open.
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                window.dismiss();
            }
        });


    }
    /**
     * Confirm dismisses this popup first, then either calls getTask(id) or opens the password
     * popup anchored at dm_head with the same id; ll_popup only anchors this popup.
     */
    public void showPopwindowGetTask(Context context, LinearLayout ll_popup,String id,LinearLayout dm_head) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_get_task, null);
        new LinearLayoutManager(context).setOrientation(OrientationHelper.VERTICAL);
        final PopupWindow window = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, ll_popup, 0, 0, 0);
        TextView quxiao = view.findViewById(R.id.quxiao);
        TextView queren = view.findViewById(R.id.queren);
//  取消
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
//       确认
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // dm_head here is the fourth parameter, not a holder field; the accept click
                // passes the row's dm_head only when hads is "0" and pwdhad is not "0".
                if (dm_head==null){
                    daimaiDaiquPresenter.getTask(id);
                }else{
                    showPopwindowInputWord(dm_head,id);
                }
            }
        });
//      空白处的销毁
        LinearLayout ll_set = view.findViewById(R.id.ll_setting);
        ll_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();

            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

                window.dismiss();
                Log.e("消失","----------");
            }
        });
    }

    public  int type;
}
