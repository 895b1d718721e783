/*
 * Shows withdrawal records in a RecyclerView through BaseAdapter, which holds the record list
 * mData and the item click listener. Each holder binds its TextViews with ButterKnife and forwards
 * row taps with the live adapter position. onBindViewHolder copies a record's reason, time and
 * amount into the row, and provideItemLayoutId names the row layout.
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
import com.ixvafen.helloSchool.beans.WithdrawalRecordBean;
import com.ixvafen.helloSchool.utils.TextUtil;

public class WithdrawalRecordAdapter extends BaseAdapter<WithdrawalRecordAdapter.WithdrawalRecordHolder, WithdrawalRecordBean> {
    public WithdrawalRecordAdapter(Context context) {
        super(context);
    }


    public class WithdrawalRecordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.tx_tixianzfb)
        TextView tx_tixianzfb;
        @Nullable
        @Bind(R.id.tx_tixianwx)
        TextView tx_tixianwx;
        @Nullable
        @Bind(R.id.tx_time)
        TextView tx_time;
        @Nullable
        @Bind(R.id.tx_jine)
        TextView tx_jine;

        public WithdrawalRecordHolder(View itemView) {
            super(itemView);
            // Must run before any field is read; each TextView stays null if the layout lacks its
            // id.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped until a listener is set; getAdapterPosition reports the row's
            // position at tap time, not at bind time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public WithdrawalRecordHolder createVH(View itemView) {
        return new WithdrawalRecordHolder(itemView);
    }


    @Override
    public void onBindViewHolder(WithdrawalRecordHolder holder, int position) {
        // Only TYPE_ITEM holders are filled; other view types are left unchanged.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_ITEM:
                WithdrawalRecordBean withdrawalRecordBean = mData.get(position);
                // reason goes into tx_tixianzfb. tx_tixianwx is bound by the holder but not
                // written here, so it shows whatever text the layout gives it.
                TextUtil.setText(holder.tx_tixianzfb,withdrawalRecordBean.reason);
                TextUtil.setText(holder.tx_time,withdrawalRecordBean.addtime);
                // num is passed to TextUtil.setText as it is, with no currency prefix, unlike the
                // money text in the unclaimed order list.
                TextUtil.setText(holder.tx_jine,withdrawalRecordBean.num);
                break;
        }
    }

    public int type;
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_tixianjilu;
    }
}
