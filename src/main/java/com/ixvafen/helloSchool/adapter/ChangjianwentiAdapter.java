/*
 * Lists ChangjianwentiBean entries with the ui_item_changjianwenti layout and shows each entry's
 * title and content. Tapping a row's itemview opens WebUrlActivity with a fixed title, a path that
 * appends the entry's questionId to a fixed address, and type 8. The holder also passes taps on
 * the whole item view to the adapter's item click listener.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.WebUrlActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.ChangjianwentiBean;
import com.ixvafen.helloSchool.presenter.ChangjianwentiPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;

public class ChangjianwentiAdapter extends BaseAdapter<ChangjianwentiAdapter.ChangjianwentiHolder, ChangjianwentiBean> {

    public ChangjianwentiPresenter changjianwentiPresenter;

    public ChangjianwentiAdapter(Context context, ChangjianwentiPresenter changjianwentiPresenter) {
        super(context);
        this.changjianwentiPresenter = changjianwentiPresenter;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_changjianwenti;
    }


    @Override
    public ChangjianwentiHolder createVH(View itemView) {
        return new ChangjianwentiHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChangjianwentiHolder holder, int position) {
        switch (holder.getItemViewType()) {

            case TYPE_ITEM:
                ChangjianwentiBean nb = mData.get(position);
                // On a null entry the method returns early. The reused row then keeps the previous
                // entry's text and its old itemview handler.
                if (nb == null) {
                    return;
                }
                TextUtil.setText(holder.wt_title, nb.title);
                TextUtil.setText(holder.wt_content, nb.content);
                // A new listener is set on every bind and replaces the one from the row's previous
                // entry, so each tap uses the bean captured for this position.
                holder.itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // questionId is concatenated into the query string as it is, so id 42
                        // gives a path ending in detail_question?id=42.
                        context.startActivity(new Intent(context, WebUrlActivity.class).putExtra("title", "问题详情")
                                .putExtra("path", "http://server.example/public/index.php/index/Treaty/detail_question?id=" + nb.questionId)
                                .putExtra("type", 8));
                    }
                });
                break;
        }
    }

    public class ChangjianwentiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.wt_title)
        TextView wt_title;
        @Nullable
        @Bind(R.id.wt_content)
        TextView wt_content;
        @Nullable
        @Bind(R.id.itemview)
        TextView itemview;

        public ChangjianwentiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Taps on the whole row go to mOnItemClickListener. The inner itemview has its own
            // handler, set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


}
