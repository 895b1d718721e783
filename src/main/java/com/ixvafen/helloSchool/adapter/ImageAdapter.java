/*
 * Puts a list of ImagesBean items into a RecyclerView using the blacklist row layout
 * ui_item_heimingdan. BaseAdapter inflates that layout and createVH wraps it in an ImageHolder,
 * whose fields are bound by id just as in the blacklist row. Binding handles only TYPE_ITEM rows,
 * and the holder passes whole-row clicks to mOnItemClickListener with the adapter position.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.ImagesBean;
import com.ixvafen.helloSchool.presenter.HeimingdanPresenter;

public class ImageAdapter extends BaseAdapter<ImageAdapter.ImageHolder, ImagesBean> {
    private HeimingdanPresenter heimingdanPresenter;
    public int type;

    /**
     * The context goes to BaseAdapter, and the presenter is kept in a private field.
     */
    public ImageAdapter(Context context, HeimingdanPresenter heimingdanPresenter) {
        super(context);
        this.heimingdanPresenter = heimingdanPresenter;
    }

    @Override
    public ImageHolder createVH(View itemView) {
        return new ImageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImageHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case TYPE_ITEM:
                final ImagesBean bean = mData.get(position);
                // The handler is set again on every bind, as in the other adapters, so each
                // recycled holder gets a fresh listener.
                viewHolder.hmd_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                break;
        }
    }

    /**
     * The same three ids as the blacklist row, looked up as optional, so any of these fields can
     * be null.
     */
    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.hmd_touxiang)
        ImageView hmd_touxiang;
        @Nullable
        @Bind(R.id.hmd_name)
        TextView hmd_name;
        @Nullable
        @Bind(R.id.hmd_quxiao)
        ImageView hmd_quxiao;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition may be RecyclerView.NO_POSITION (-1) if the item was removed
            // before the layout updated.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * Returns the blacklist row layout, so the ids bound in ImageHolder must exist in
     * ui_item_heimingdan.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_heimingdan;
    }

}
