/*
 * Shows a list of DizhiBean addresses in a RecyclerView. BaseAdapter inflates ui_item_dizhi
 * through provideItemLayoutId and wraps each row in a DizhiHolder through createVH. Binding a row
 * fills in the name, phone and address, and shows the dz_xiugai image only for the default
 * address. The row and its edit icon both open ChangeAddressActivity for that row's addressId, and
 * its delete icon asks the presenter to remove it. showPopwindowFakuan builds a full-screen
 * confirm popup whose confirm button sends the same delete request through the shared presenter.
 */
package com.ixvafen.helloSchool.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.helloSchool.R;
import com.ixvafen.helloSchool.activity.ChangeAddressActivity;
import com.ixvafen.helloSchool.base.BaseAdapter;
import com.ixvafen.helloSchool.beans.DizhiBean;
import com.ixvafen.helloSchool.presenter.DizhiPresenter;
import com.ixvafen.helloSchool.utils.TextUtil;
import com.ixvafen.helloSchool.utils.ToolsUtils;

/**
 * 地址列表
 */

public class DizhiAdapter extends BaseAdapter<DizhiAdapter.DizhiHolder, DizhiBean> {
    /**
     * The context goes to BaseAdapter, whose inherited context field is what the row click
     * handlers start activities from.
     */
    public DizhiAdapter(Context context, DizhiPresenter dizhiPresenter) {
        super(context);
        this.dizhiPresenter = dizhiPresenter;
    }

    @Override
    public DizhiHolder createVH(View itemView) {
        return new DizhiHolder(itemView);
    }

    /**
     * Shared by the row delete icon and the popup's confirm button, so both kinds of delete go
     * through the same presenter.
     */
    public DizhiPresenter dizhiPresenter;

    @Override
    public void onBindViewHolder(@NonNull DizhiHolder viewHolder, int position) {
        // Only TYPE_ITEM rows are filled; any other view type from BaseAdapter is left as
        // inflated.
        switch (viewHolder.getItemViewType()) {
            case TYPE_ITEM:
                final DizhiBean bean = mData.get(position);
                // A null entry returns before anything is set, so a recycled holder keeps the text
                // and listeners from the row it showed last.
                if (null == bean) return;
                TextUtil.setText(viewHolder.dz_name, bean.name);
                TextUtil.setText(viewHolder.dz_tel,bean.tel);
                TextUtil.setText(viewHolder.dz_dizhi,bean.addressed);
                // Only the exact string "1" shows the image; any other value hides it. Both
                // branches are needed because a recycled holder may still show it from an earlier
                // row.
                if(bean.defaults.equals("1")){
                    viewHolder.dz_xiugai.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.dz_xiugai.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind so each one captures the bean for the
                // current position, not the one the recycled holder showed before.
                viewHolder.itemview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ChangeAddressActivity.class).putExtra("addressId",bean.addressId));
                    }
                });
                viewHolder.dz_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ChangeAddressActivity.class).putExtra("addressId",bean.addressId));
                    }
                });
                // This delete goes straight to the presenter without the confirm popup.
                viewHolder.dz_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       dizhiPresenter.deleteAddress(bean.addressId);
                    }
                });
                break;
        }
    }

    /**
     * The popup is built with its listeners and shown over the screen of the activity that
     * mContext is; the caller gets no handle to it.
     */
    public void showPopwindowFakuan(final Context mContext, final String addressId) {
        //设置contentView
        View contentView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_pop_delete_address, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // MATCH_PARENT on both sides makes the popup cover the whole screen.
        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A focusable popup takes touches and the back key while it is shown.
        window.setFocusable(true);//获取焦点
        // A mostly transparent black background dims the screen behind the popup's content.
        window.setBackgroundDrawable(new ColorDrawable(0x38000000));

        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is anchored to the activity's decor view, so mContext must be an Activity or
        // this cast throws ClassCastException.
        ToolsUtils.showAsDropDown(window, ((Activity) mContext).getWindow().getDecorView(), 0, 0, 0);

        TextView quxiao = contentView.findViewById(R.id.quxiao);
        TextView queren = contentView.findViewById(R.id.queren);

        // Cancel only closes the popup; the addressId is used only by the confirm button.
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dizhiPresenter.deleteAddress(addressId);
            }
        });
        //添加消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
                Log.e("消失", "----------");
            }
        });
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
            // Fields are bound first, then the whole row reports clicks to onClick below.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed
            // before the layout updated, and the listener gets that value as it is.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * BaseAdapter inflates this layout for every row, and the ids it must hold are the ones bound
     * in DizhiHolder.
     */
    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_dizhi;
    }

}
