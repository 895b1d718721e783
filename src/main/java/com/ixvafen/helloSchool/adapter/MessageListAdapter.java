/*
 * Lists MessageListBean notices, one row each, with the notice's time and title. The holder binds
 * its views through ButterKnife and forwards row taps to the inherited item click listener.
 * onBindViewHolder then fills in the text and gives the itemview layout a listener that opens the
 * notice's page in WebUrlActivity.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.WebUrlActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.MessageListBean;
import com.ixvafen.helloSchool.utils.TextUtil;

public class MessageListAdapter extends BaseAdapter<MessageListAdapter.MessageListHolder, MessageListBean> {

    public MessageListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public MessageListHolder createVH(View itemView) {
        return new MessageListHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_xiaoxizhongxin;
    }

    public class MessageListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_type)
        TextView tv_type;
        @Nullable
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.itemview)
        LinearLayout itemview;

        public MessageListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public int type;

    @Override
    public void onBindViewHolder(final MessageListHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final MessageListBean bean = mData.get(position);

            TextUtil.setText(holder.tv_time, bean.addtime);
            TextUtil.setText(holder.tv_content, bean.title);
            // If itemview is the row's root view, this listener replaces the item click forwarding
            // set in the holder's constructor. The extras are a title, a notice address ending in
            // ?id= followed by bean.noticeId (a noticeId of 12 gives ?id=12), and type 8.
            holder.itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(new Intent(v.getContext(), WebUrlActivity.class).putExtra("title", "公告详情").putExtra("path", "http://notice.example/public/index.php/index/Treaty/notice?id=" + bean.noticeId).putExtra("type", 8));
                }
            });
        }
    }
}
