/*
 * Shows orders in a RecyclerView, one UnclaimedBean per row. createVH and provideItemLayoutId give
 * the inherited base adapter its holder and row layout. The holder binds its views through
 * ButterKnife and forwards row taps, with their position, to the inherited item click listener.
 * onBindViewHolder takes the bean at the position from the inherited list, maps its type code to a
 * label and an icon, and writes the text fields. It then attaches three actions to each row: a
 * private RongIM chat, the exception report screen for the order, and the phone dialer.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.YichangshenbaoFaActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class JinxingzhongAdapter extends BaseAdapter<JinxingzhongAdapter.JinxingzhongHolder, UnclaimedBean> {

    public JinxingzhongAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public JinxingzhongHolder createVH(View itemView) {
        return new JinxingzhongHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_myfabujinxingzhong;
    }

    public class JinxingzhongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.jxz_jine)
        TextView jxz_jine;
        @Nullable
        @Bind(R.id.jxz_dizhione)
        TextView jxz_dizhione;
        @Nullable
        @Bind(R.id.jxz_dizhitwo)
        TextView jxz_dizhitwo;
        @Nullable
        @Bind(R.id.jxz_beizhu)
        TextView jxz_beizhu;
        @Nullable
        @Bind(R.id.jxz_time)
        TextView jxz_time;
        @Nullable
        @Bind(R.id.jxz_yinmixinxi)
        LinearLayout jxz_yinmixinxi;
        @Nullable
        @Bind(R.id.jxz_yichang)
        LinearLayout jxz_yichang;
        @Nullable
        @Bind(R.id.jxz_zaixianlianxi)
        TextView jxz_zaixianlianxi;
        @Nullable
        @Bind(R.id.jxz_name)
        TextView jxz_name;
        @Nullable
        @Bind(R.id.jxz_tel)
        LinearLayout jxz_tel;
        @Nullable
        @Bind(R.id.tv_conceal)
        TextView jxz_conceal;

        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;

        @Nullable
        @Bind(R.id.image1)
        ImageView image1;
        @Nullable
        @Bind(R.id.image2)
        LinearLayout image2;
        @Nullable
        @Bind(R.id.route)
        ImageView route;

        /**
         * The bind call must run before any field is read. Making the whole row clickable lets a
         * tap anywhere on it reach onClick below.
         */
        public JinxingzhongHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Reports the holder's current adapter position, not the position it was bound at, so the
         * index stays right after items above it are inserted or removed. RecyclerView gives
         * NO_POSITION (-1) while the item is not laid out.
         */
        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public int type;

    @Override
    public void onBindViewHolder(final JinxingzhongHolder holder, final int position) {

        // Only rows whose view type equals TYPE_ITEM are filled. Any other type is left as it was
        // inflated.
        if (holder.getItemViewType() == TYPE_ITEM) {

            final UnclaimedBean bean = mData.get(position);

            String text = "";
            // map the order type code ("1".."4") to an index, -1 if unknown
            int typeIndex = -1;
            switch (bean.type) {
                case "1":
                    typeIndex = 0;
                    break;
                case "2":
                    typeIndex = 1;
                    break;
                case "3":
                    typeIndex = 2;
                    break;
                case "4":
                    typeIndex = 3;
                    break;
            }

            // recycled holders may have been hidden by a type "4" item
            holder.image2.setVisibility(View.VISIBLE);
            holder.route.setVisibility(View.VISIBLE);
            // Example: a bean of type "3" gets typeIndex 2, so the row shows the trade label with
            // the fa_wu0 icon and keeps image2 and route visible. An unknown code leaves typeIndex
            // at -1, which matches no case, so tv_type receives the empty text.
            switch (typeIndex) {
                case 0:
                    text = "代买/代取";
                    holder.image1.setImageResource(R.mipmap.home_daina);
                    break;
                case 1:
                    text = "借用物品";
                    holder.image1.setImageResource(R.mipmap.fa_jie0);
                    break;
                case 2:
                    text = "物品交易";
                    holder.image1.setImageResource(R.mipmap.fa_wu0);
                    break;
                // Only this branch hides image2 and route; they are set back to VISIBLE above,
                // before the switch, for a recycled holder that once showed type "4".
                case 3:
                    text = "校园服务";
                    holder.image1.setImageResource(R.mipmap.fa_xiao0);
                    holder.image2.setVisibility(View.GONE);
                    holder.route.setVisibility(View.GONE);
                    break;
            }

            TextUtil.setText(holder.tv_type, text);
            TextUtil.setText(holder.jxz_dizhione, bean.startaddress + bean.intro);
            TextUtil.setText(holder.jxz_dizhitwo, bean.endaddress);
            TextUtil.setText(holder.jxz_conceal, bean.conceal);
            // The remark and the money get fixed prefixes. A moneys value of "5", for example,
            // shows as ￥5, and needtime is placed inside the delivery-deadline sentence.
            TextUtil.setText(holder.jxz_beizhu, "备注:" + bean.remark);
            TextUtil.setText(holder.jxz_jine, "￥" + bean.moneys);
            TextUtil.setText(holder.jxz_name, bean.username);
            TextUtil.setText(holder.jxz_time, "指定" + bean.needtime + "之前送达");
            // All three listeners are set again on every bind, and each captures this position's
            // bean, so a recycled holder never acts on the item it showed before.
            holder.jxz_zaixianlianxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 启动会话界面
                    Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
                    // Opens a one-to-one chat whose target id is bean.sonId and whose title is
                    // bean.username, using the adapter's inherited context.
                    RongIM.getInstance().startConversation(context, type, bean.sonId, bean.username);
                }
            });
            holder.jxz_yichang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the order's id as an extra under the key "ordersId". The report
                    // screen must read it back under that same key.
                    context.startActivity(new Intent(context, YichangshenbaoFaActivity.class).putExtra("ordersId", bean.ordersId));
                }
            });
            holder.jxz_tel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty tel only shows a toast. Otherwise ACTION_DIAL opens the
                    // dialer with the number filled in, as tel 123 becomes tel:123, and it places
                    // no call by itself.
                    if (bean.tel == null || bean.tel.equals("")) {
                        ToolsUtils.toast(context, "该用户没有绑定手机号！");
                    } else {
                        context.startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + bean.tel)));
                    }
                }
            });

        }
    }
}
