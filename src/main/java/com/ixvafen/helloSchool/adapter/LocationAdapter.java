/*
 * Lists WeiZhiBean places, one row each, showing a name, an address and a selection icon. The
 * holder binds its views through ButterKnife and forwards row taps, with their adapter position,
 * to the inherited item click listener. onBindViewHolder writes each bean's text and shows the
 * icon only for beans whose isSelect is true. Marking a choice therefore means changing isSelect
 * on the beans and having the rows bound again.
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
import com.ixvafen.helloSchool.beans.WeiZhiBean;
import com.ixvafen.helloSchool.utils.TextUtil;

public class LocationAdapter extends BaseAdapter<LocationAdapter.LocationHolder,WeiZhiBean> {
    public LocationAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public LocationHolder createVH(View itemView) {
        return new LocationHolder(itemView);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_location;
    }
    public class LocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Nullable
        @Bind(R.id.tv_address)
        TextView tv_address;
        @Nullable
        @Bind(R.id.iv_select)
        ImageView iv_select;

        /**
         * The bind call must run before any field is read, and the whole row is made clickable so
         * a tap anywhere reaches onClick.
         */
        public LocationHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view,getAdapterPosition());
            }
        }
    }
    @Override
    public void onBindViewHolder(final LocationHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final WeiZhiBean bean = mData.get(position);
            // A null entry returns before any view is touched, so a recycled holder keeps the text
            // and icon from the item it showed before.
            if(bean == null){
                return;
            }

            TextUtil.setText(holder.tv_name,bean.name);
            TextUtil.setText(holder.tv_address,bean.address);
            // Both branches set visibility because holders are reused, and a reused holder would
            // otherwise keep the previous row's icon state. GONE also removes the icon's space
            // from the row.
            if(bean.isSelect){
                holder.iv_select.setVisibility(View.VISIBLE);
            }else{
                holder.iv_select.setVisibility(View.GONE);
            }
        }
    }
}
