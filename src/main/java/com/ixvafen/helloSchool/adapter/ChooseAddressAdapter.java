/*
 * Shows DizhiBean addresses with the ui_item_dizhi layout and wires three actions per row. Tapping
 * itemview reports the bound position through the Myonclicklistener given to setMyonclicklistener.
 * Tapping dz_change opens ChangeAddressActivity with the row's addressId, and tapping dz_delete
 * passes that addressId to the DizhiPresenter given to the constructor. dz_xiugai is shown only
 * for an address whose defaults value is "1". The holder separately sends whole-row taps to the
 * inherited item click listener.
 */
package com.ixvafen.helloSchool.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.ChangeAddressActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DizhiBean;
import com.ixvafen.helloSchool.presenter.DizhiPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;

public class ChooseAddressAdapter extends BaseAdapter<ChooseAddressAdapter.DizhiHolder, DizhiBean> {

    public DizhiPresenter dizhiPresenter;

    /**
     * Receives the position of a tapped itemview. It must be set before any row is tapped, because
     * back is called on it without a check.
     */
    private Myonclicklistener myonclicklistener;

    public void setMyonclicklistener(Myonclicklistener myonclicklistener) {
        this.myonclicklistener = myonclicklistener;
    }

    public ChooseAddressAdapter(Context context, DizhiPresenter dizhiPresenter) {
        super(context);
        this.dizhiPresenter = dizhiPresenter;
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_dizhi;
    }


    @Override
    public DizhiHolder createVH(View itemView) {
        return new DizhiHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DizhiHolder holder, int position) {
        switch (holder.getItemViewType()) {

            case TYPE_ITEM:
                DizhiBean nb = mData.get(position);
                // A null entry returns before any text or listener is replaced, so the reused row
                // keeps the previous address's text and handlers.
                if (nb == null) {
                    return;
                }
                TextUtil.setText(holder.dz_name, nb.name);

                TextUtil.setText(holder.dz_tel, nb.tel);
                TextUtil.setText(holder.dz_dizhi, nb.addressed);
                // Both branches are needed because holders are reused: a row that showed the
                // marker for a default address must hide it again for, say, defaults "0". defaults
                // must also be non-null for equals to be called.
                if (nb.defaults.equals("1")) {
                    holder.dz_xiugai.setVisibility(View.VISIBLE);
                } else {
                    holder.dz_xiugai.setVisibility(View.GONE);
                }
                holder.itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time, so it is the index the row
                        // had when it was last bound.
                        myonclicklistener.back(position);
                    }
                });
                holder.dz_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ChangeAddressActivity.class)
                                .putExtra("addressId", nb.addressId));
                    }
                });

                holder.dz_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the presenter is asked to delete. The list is not changed here, so
                        // the row stays until mData is updated and the adapter is notified.
                        dizhiPresenter.deleteAddress(nb.addressId);
                    }
                });
                break;
        }
    }

    public class DizhiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @Bind(R.id.dz_name)
        TextView dz_name;
        @Nullable
        @Bind(R.id.dz_tel)
        TextView dz_tel;
        @Nullable
        @Bind(R.id.dz_dizhi)
        TextView dz_dizhi;
        @Nullable
        @Bind(R.id.itemview)
        LinearLayout itemview;
        @Nullable
        @Bind(R.id.dz_xiugai)
        ImageView dz_xiugai;
        @Nullable
        @Bind(R.id.dz_change)
        ImageView dz_change;
        @Nullable
        @Bind(R.id.dz_delete)
        ImageView dz_delete;

        public DizhiHolder(View itemView) {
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

    /**
     * The host implements this callback to learn which row's itemview was tapped, and back
     * receives the position captured in onBindViewHolder.
     */
    public interface Myonclicklistener {
        void back(int position);
    }
}
