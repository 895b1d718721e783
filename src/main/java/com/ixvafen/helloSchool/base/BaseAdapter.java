package com.ixvafen.helloSchool.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvafen.helloSchool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: data rows have view type 1, and while showFooter is on a load-more
 * footer (layout ui_item_footer) follows them.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context context;
    protected LayoutInflater mInflater;
    public List<M> mData = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    private boolean mShowFooter = false;

    public BaseAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View itemView);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Page 1 replaces the rows (and shows the footer again when rows came back); any other page
     * appends them.
     */
    public void addDatas(List<M> data, int page) {
        if (page == 1) {
            mData.clear();
            // Page 1 with null or no rows empties the list and hides the footer.
            mShowFooter = data != null && !data.isEmpty();
        }
        // A null later page changes nothing but the redraw.
        if (data != null) {
            mData.addAll(data);
        }
        // Redraws every row on each call, appends included.
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }

    @Override
    public int getItemCount() {
        // 10 rows with the footer on give 11 items; the footer is index 10.
        return mData.size() + (mShowFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer can only be the last position.
        if (mShowFooter && position == mData.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * The footer holder has to come from createVH too. The holders bind their views by id, and
     * the same id has different view types in different item layouts (itemview), so the footer
     * carries a hidden copy of the item layout for the binding, and takes no clicks.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return createVH(mInflater.inflate(provideItemLayoutId(), parent, false));
        }
        ViewGroup footer = (ViewGroup) mInflater.inflate(R.layout.ui_item_footer, parent, false);
        // Inflated with the footer as parent to get its layout params, then added by hand.
        View hidden = mInflater.inflate(provideItemLayoutId(), footer, false);
        hidden.setVisibility(View.GONE);
        footer.addView(hidden);
        VH holder = createVH(footer);
        // After createVH, so any click listener it put on the root is removed.
        footer.setOnClickListener(null);
        footer.setClickable(false);
        return holder;
    }
}
