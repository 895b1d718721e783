/*
 * Shows completed postings as RecyclerView rows, filling each item row from an UnclaimedBean in
 * mData. The category in bean.type chooses the icon, the label and whether the image2 block and
 * route icon show. Each row's tv_black button sends the bean's sonId to the CompletePresenter
 * passed in the constructor. A tap on a whole row goes to mOnItemClickListener with the row's
 * current position.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.UnclaimedBean;
import com.ixvafen.helloSchool.presenter.CompletePresenter;
import com.ixvafen.helloSchool.utils.TextUtil;

public class CompleteAdapter extends BaseAdapter<CompleteAdapter.CompleteHolder, UnclaimedBean> {
    public int type;

    /**
     * Receives blacklist requests from every row's tv_black click.
     */
    private CompletePresenter completePresenter;

    public CompleteAdapter(Context context, CompletePresenter completePresenter) {
        super(context);
        this.completePresenter=completePresenter;

    }


    @Override
    public CompleteAdapter.CompleteHolder createVH(View view) {
        return new CompleteAdapter.CompleteHolder(view);
    }


    @Override
    public int provideItemLayoutId() {
        // This layout's view ids must match the @Bind ids on CompleteHolder, or the matching
        // fields stay null.
        return R.layout.ui_item_myfabuyiwancheng;
    }


    @Override
    public void onBindViewHolder(final CompleteHolder holder, int position) {
        // Rows of any other view type are left untouched; only TYPE_ITEM rows read mData at this
        // position.
        if (holder.getItemViewType() == TYPE_ITEM) {
            final UnclaimedBean bean = mData.get(position);
            // Filled in by the switch below; a type outside "1" to "4" leaves the label empty, and
            // image1 keeps whatever icon the recycled holder last showed.
            String type_joint = "";
            // recycled holders may have been hidden by a type "4" item
            holder.image2.setVisibility(View.VISIBLE);
            holder.route.setVisibility(View.VISIBLE);
            // A String switch compares with equals, so a null bean.type throws
            // NullPointerException here.
            switch (bean.type) {
                case "1":
                    holder.image1.setImageResource(R.mipmap.home_daina);
                    type_joint += "代买/代取";
                    break;
                case "2":
                    holder.image1.setImageResource(R.mipmap.fa_jie0);
                    type_joint += "借用物品";
                    break;
                case "3":
                    holder.image1.setImageResource(R.mipmap.fa_wu0);
                    type_joint += "物品交易";
                    break;
                // Only type "4" hides image2 and route; they are made visible again above, before
                // the switch, so a recycled holder shows them for items of other types.
                case "4":
                    holder.image1.setImageResource(R.mipmap.fa_xiao0);
                    holder.image2.setVisibility(View.GONE);
                    holder.route.setVisibility(View.GONE);
                    type_joint += "校园服务";
                    break;
            }
            TextUtil.setText(holder.tv_type, type_joint);
            // Start address and intro are joined with no separator, and a null field becomes the
            // text "null" in the joined string.
            TextUtil.setText(holder.wc_dizhione, bean.startaddress + bean.intro);
            TextUtil.setText(holder.wc_dizhitwo, bean.endaddress);
            TextUtil.setText(holder.tv_conceal, bean.conceal);
            TextUtil.setText(holder.wc_beizhu, "备注:" + bean.remark);
            // The amount is appended as it is, so moneys "12.5" shows as "￥12.5".
            TextUtil.setText(holder.wc_jine, "￥" + bean.moneys);
            TextUtil.setText(holder.wc_name, bean.username);
            // A new listener replaces the one left by the item this holder showed before, so each
            // click uses the current bean's sonId.
            holder.tv_black.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    completePresenter.addBlackList(bean.sonId);
                }
            });
        }
    }

    /**
     * Non-static, so its click handler can reach the adapter's mOnItemClickListener.
     */
    public class CompleteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.wc_jine)
        TextView wc_jine;
        @Nullable
        @Bind(R.id.wc_dizhione)
        TextView wc_dizhione;
        @Nullable
        @Bind(R.id.wc_dizhitwo)
        TextView wc_dizhitwo;
        @Nullable
        @Bind(R.id.wc_beizhu)
        TextView wc_beizhu;
        @Nullable
        @Bind(R.id.wc_yinmixinxi)
        LinearLayout wc_yinmixinxi;
        @Nullable
        @Bind(R.id.tv_conceal)
        TextView tv_conceal;
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.tv_black)
        TextView tv_black;
        @Nullable
        @Bind(R.id.wc_name)
        TextView wc_name;
        @Nullable
        @Bind(R.id.image1)
        ImageView image1;
        @Nullable
        @Bind(R.id.image2)
        LinearLayout image2;
        @Nullable
        @Bind(R.id.route)
        ImageView route;

        public CompleteHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields above through
            // CompleteAdapter$CompleteHolder$$ViewBinder.bind.
            ButterKnife.bind(this, itemView);
            // The holder itself handles taps on the whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, row taps are ignored.
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the item's current position and can be
                // RecyclerView.NO_POSITION (-1) while the item is being removed.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

}
