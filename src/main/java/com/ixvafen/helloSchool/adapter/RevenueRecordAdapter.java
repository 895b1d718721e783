/*
 * Shows revenue records in a RecyclerView on top of BaseAdapter, which supplies the data list
 * mData, the item click listener and the TYPE_ITEM view type. provideItemLayoutId names the row
 * layout and createVH wraps a row view in a holder, both as hooks for BaseAdapter. The holder
 * binds its TextViews through ButterKnife and reports row taps. onBindViewHolder copies fields of
 * the bean at the bound position into those TextViews.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.RevenueRecordBean;
import com.ixvafen.helloSchool.utils.TextUtil;

public class RevenueRecordAdapter extends BaseAdapter<RevenueRecordAdapter.RevenueRecordHolder, RevenueRecordBean> {
    public RevenueRecordAdapter(Context context) {
        super(context);
    }


    public class RevenueRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.sy_bianhao)
        TextView sy_bianhao;
        @Nullable
        @Bind(R.id.sy_shijian)
        TextView sy_shijian;
        @Nullable
        @Bind(R.id.sy_biaoti1)
        TextView sy_biaoti1;
        @Nullable
        @Bind(R.id.sy_jinejia)
        TextView sy_jinejia;

        public RevenueRecordHolder(View itemView) {
            super(itemView);
            // Must run before any field is read; it fills the four TextViews, and each one stays
            // null if the layout lacks its id.
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and its taps go to onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored. getAdapterPosition gives the row's position
            // at tap time, which can differ from the position it was bound at once items shift.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public RevenueRecordHolder createVH(View itemView) {
        return new RevenueRecordHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RevenueRecordHolder holder, int position) {
        // Only TYPE_ITEM holders are filled; holders of any other view type keep whatever they
        // already show.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_ITEM:
                RevenueRecordBean revenueRecordBean = mData.get(position);
                // The order number gets a fixed text prefix; if orderno is null, string
                // concatenation shows the word null after the prefix.
                TextUtil.setText(holder.sy_bianhao,"订单编号" + revenueRecordBean.orderno);
                TextUtil.setText(holder.sy_shijian,revenueRecordBean.addtime);
                TextUtil.setText(holder.sy_biaoti1,revenueRecordBean.reason);
                TextUtil.setText(holder.sy_jinejia,revenueRecordBean.num);
                break;
        }
    }

    public int type;
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_shouyijilu;
    }
}
