/*
 * Fills each row of a RecyclerView list of DdjinxingzhongBean orders and wires the row's buttons.
 * onBindViewHolder copies the bean's money, names, addresses, remark, deadline and avatar into the
 * holder's views. It also attaches listeners that open the report screen, dial the stored number,
 * start a RongIM private chat, open a detail screen chosen by the bean's type, or show a
 * confirmation popup. Confirming in that popup is the only path back into the presenter, through
 * confirmFinish. Row data (mData), context, TYPE_ITEM and the item-click listener come from
 * BaseAdapter.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.ixvafen.helloSchool.activity.DaimaiDaiquxqActivity;
import com.ixvafen.helloSchool.activity.JieyongwupinxqActivity;
import com.ixvafen.helloSchool.activity.WupinjiaoyixqActivity;
import com.ixvafen.helloSchool.activity.XiaoyuanfuwuxqActivity;
import com.ixvafen.helloSchool.activity.YichangshenbaoActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DdjinxingzhongBean;
import com.ixvafen.helloSchool.presenter.DdjinxingzhongPresenter;
import com.ixvafen.helloSchool.utils.StringUtil;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class DdjinxingzhongAdapter extends BaseAdapter<DdjinxingzhongAdapter.DdjinxingzhongHolder, DdjinxingzhongBean> {
    public int type;
    /**
     * Receives confirmFinish(ordersId, true) once the user confirms the finish popup.
     */
    private DdjinxingzhongPresenter ddjinxingzhongPresenter;

    public DdjinxingzhongAdapter(Context context, DdjinxingzhongPresenter ddjinxingzhongPresenter) {
        super(context);
        this.ddjinxingzhongPresenter = ddjinxingzhongPresenter;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_mydingdanjinxingzhong;
    }

    @Override
    public DdjinxingzhongHolder createVH(View itemView) {
        return new DdjinxingzhongHolder(itemView);
    }

    /**
     * Only TYPE_ITEM rows are filled, and any other view type is left as is. Listeners are set
     * anew on every bind, so each one captures the bean for the current position rather than a
     * bean from a row this holder showed before it was recycled.
     */
    @Override
    public void onBindViewHolder(DdjinxingzhongHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ITEM:
                DdjinxingzhongBean nb = mData.get(position);
                // String concatenation turns a null field into the text "null", so a null moneys
                // shows as "￥null". The same holds for the other prefixed and joined texts below.
                TextUtil.setText(holder.dd_jine, "￥" + nb.moneys);
                TextUtil.setText(holder.dd_name, nb.username);
                // The start address and intro are joined with no separator.
                TextUtil.setText(holder.dd_dizhione, nb.startaddress + nb.intro);
                TextUtil.setText(holder.dd_dizhitwo, nb.endaddress);
                TextUtil.setText(holder.dd_beizhu, "备注：" + nb.remark);
                TextUtil.setText(holder.tv_conceal, nb.conceal);
                TextUtil.getImagePath(context, nb.avatar, holder.dd_touxiang, 1);
                TextUtil.setText(holder.dd_time, "指定" + nb.needtime + "之前送达");
                holder.dd_yichang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order id reaches the report screen as the "ordersId" extra.
                        context.startActivity(new Intent(context, YichangshenbaoActivity.class)
                                .putExtra("ordersId", nb.ordersId));
                    }
                });
                holder.dd_querenwancheng.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The popup is anchored to the row's dd_head view.
                        showPopwindowFinishTask(context, holder.dd_head, nb.ordersId);
                    }
                });
                holder.dd_tel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null or empty number only shows a toast. Otherwise ACTION_DIAL opens
                        // the dialer with "tel:" plus the number filled in, without placing the
                        // call.
                        if (nb.tel == null || nb.tel.equals("")) {
                            ToolsUtils.toast(context, "该用户没有绑定手机号！");
                        } else {
                            context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + nb.tel)));
                        }
                    }
                });
                holder.dd_zaixian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
                        StringUtil.isEmpty(nb.username);
                        // The chat is keyed by the other member's memberId, with username passed
                        // as the title.
                        RongIM.getInstance().startPrivateChat(context, nb.memberId, nb.username);
                    }
                });
                // recycled holders may have been hidden by a type "4" item
                holder.image2.setVisibility(View.VISIBLE);
                holder.route.setVisibility(View.VISIBLE);
                // Picks the type icon, and type "4" also hides image2 and route. A value other
                // than "1" to "4" sets no icon, so image1 keeps whatever a previous bind put
                // there.
                switch (nb.type) {
                    case "1":
                        holder.image1.setImageResource(R.mipmap.home_daina);
                        break;
                    case "2":
                        holder.image1.setImageResource(R.mipmap.fa_jie0);
                        break;
                    case "3":
                        holder.image1.setImageResource(R.mipmap.fa_wu0);
                        break;
                    case "4":
                        holder.image1.setImageResource(R.mipmap.fa_xiao0);
                        holder.image2.setVisibility(View.GONE);
                        holder.route.setVisibility(View.GONE);
                        break;
                }
                // Opens the detail activity that matches the type and passes the order id as
                // "ordersId". An unknown type makes the tap do nothing.
                holder.dd_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (nb.type) {
                            case "1":
                                context.startActivity(new Intent(context, DaimaiDaiquxqActivity.class).putExtra("ordersId", nb.ordersId));
                                break;
                            case "2":
                                context.startActivity(new Intent(context, JieyongwupinxqActivity.class).putExtra("ordersId", nb.ordersId));
                                break;
                            case "3":
                                context.startActivity(new Intent(context, WupinjiaoyixqActivity.class).putExtra("ordersId", nb.ordersId));
                                break;
                            case "4":
                                context.startActivity(new Intent(context, XiaoyuanfuwuxqActivity.class).putExtra("ordersId", nb.ordersId));
                                break;
                        }
                    }
                });
                break;
        }

    }

    /**
     * Builds and shows a full-screen confirmation popup for finishing the order ordersId. Cancel,
     * the ll_setting area and confirm all dismiss it, and only confirm then asks the presenter to
     * finish the order. A new PopupWindow is created on each call.
     */
    public void showPopwindowFinishTask(Context context, LinearLayout view, String ordersId) {
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_finish_task, null);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A focusable popup takes input focus, so touches and the back key go to it while it is
        // shown.
        window.setFocusable(true);
        // Semi-transparent black backdrop drawn behind the popup content.
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, view, 0, 0, 0);
        TextView tv_quxiao = contentView.findViewById(R.id.quxiao);
        final TextView tv_queren = contentView.findViewById(R.id.queren);
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                // The popup is dismissed before the presenter call, so it is already closing
                // whatever confirmFinish does.
                ddjinxingzhongPresenter.confirmFinish(ordersId, true);
            }
        });
        LinearLayout ll_setting = contentView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Runs on every dismissal, whichever control caused it, and logs it.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
    }


    /**
     * Holds one row's views, filled by the generated ViewBinder. Any field may be null when the
     * layout lacks its id.
     */
    public class DdjinxingzhongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.dd_name)
        TextView dd_name;
        @Nullable
        @Bind(R.id.dd_jine)
        TextView dd_jine;
        @Nullable
        @Bind(R.id.dd_dizhione)
        TextView dd_dizhione;
        @Nullable
        @Bind(R.id.dd_dizhitwo)
        TextView dd_dizhitwo;
        @Nullable
        @Bind(R.id.dd_beizhu)
        TextView dd_beizhu;
        @Nullable
        @Bind(R.id.dd_yichang)
        TextView dd_yichang;
        @Nullable
        @Bind(R.id.dd_zaixian)
        TextView dd_zaixian;
        @Nullable
        @Bind(R.id.dd_querenwancheng)
        TextView dd_querenwancheng;
        @Nullable
        @Bind(R.id.dd_time)
        TextView dd_time;
        @Nullable
        @Bind(R.id.image1)
        ImageView image1;
        @Nullable
        @Bind(R.id.image2)
        LinearLayout image2;
        @Nullable
        @Bind(R.id.route)
        ImageView route;
        @Nullable
        @Bind(R.id.dd_yinmixinxi)
        LinearLayout dd_yinmixinxi;
        @Nullable
        @Bind(R.id.dd_tel)
        LinearLayout dd_tel;
        @Nullable
        @Bind(R.id.dd_touxiang)
        ImageView dd_touxiang;
        @Nullable
        @Bind(R.id.dd_head)
        LinearLayout dd_head;
        @Nullable
        @Bind(R.id.tv_conceal)
        TextView tv_conceal;

        /**
         * Binding has to happen here, before any bind pass reads the fields. The whole row is also
         * made clickable, which routes taps to onClick below.
         */
        public DdjinxingzhongHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Forwards a row tap with the holder's current adapter position, and does nothing if no
         * listener is set. getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the row
         * was removed before a layout pass, and the listener receives that value as is.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
