/*
 * Shows service content rows (title, optional summary, address, phone and picture) from a
 * CommunityServerListBean whose rows list it holds and changes. setData replaces the bean and
 * redraws everything. UpdateData appends a further page to the held rows and notifies only the
 * inserted range, or replaces the bean when none is held yet. A tap on a row's item_click view is
 * passed to the listener only after a bounds check and a ButtonUtils.isFastDoubleClick check on
 * the view's id.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.CommunityServerListBean;

/**
 * 社区服务内容（服务公司/商家）列表：图片、名称、简介、地址与电话。
 * A tap on a row reports R.id.item_click and the row.
 */
public class CommunityServerListAdapter extends RecyclerView.Adapter<CommunityServerListAdapter.ViewHolder> {
    private String TAG = "CommunityServerListAdapter";
    private OnClickListener mClickListener;

    private CommunityServerListBean mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private int numCol;

    public CommunityServerListAdapter(CommunityServerListBean itemsList, Context context, int numCol) {
        this.mDatas = itemsList;
        this.mContext = context;
        this.numCol = numCol;
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * 追加数据（原数据为空时直接替换）
     */
    public void UpdateData(CommunityServerListBean itemsList) {
        if (mDatas != null && mDatas.getRows() != null) {
            int start = mDatas.getRows().size();
            // The new rows are added to the held bean's own list, so the bean first passed in
            // grows too, and itemsList must carry a non-null rows list here. Example: 20 rows held
            // and 10 arriving gives start 20 and notifyItemRangeInserted(20, 10).
            mDatas.getRows().addAll(itemsList.getRows());
            notifyItemRangeInserted(start, itemsList.getRows().size());
        } else {
            this.mDatas = itemsList;
            // The whole list is redrawn here, because there was no earlier range to extend.
            notifyDataSetChanged();
        }
    }

    /**
     * 重置数据
     */
    public void setData(CommunityServerListBean itemsList) {
        this.mDatas = itemsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas != null && mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is taken from the parent's context on each call, and the field keeps the
        // last one.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        View view = mInflater.inflate(R.layout.adapter_community_server_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        CommunityServerListBean.RowsBean item = mDatas.getRows().get(pos);
        holder.tv_title.setText(item.getSERVICE_CONTENT_TITLE() == null ? "" : item.getSERVICE_CONTENT_TITLE());
        // setOrHide always sets visibility. A recycled holder that showed a summary would
        // otherwise keep it visible beside a row whose summary is empty.
        setOrHide(holder.tv_summary, item.getSERVICE_CONTENT_SUMMARY());
        setOrHide(holder.tv_address, item.getSERVICE_CONTENT_ADDRESS());
        setOrHide(holder.tv_tel, item.getSERVICE_CONTENT_TEL());
        // The picture is hidden when the row has none; otherwise it is made visible again, since a
        // recycled holder may have hidden it.
        if (!TextUtils.isEmpty(item.getSERVICE_CONTENT_IMG())) {
            holder.iv_img.setVisibility(View.VISIBLE);
            // thumbnail(0.5f) shows a half-size version first while the full image loads; the
            // automatic disk cache strategy lets Glide choose what to cache.
            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(item.getSERVICE_CONTENT_IMG()))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);
        } else {
            holder.iv_img.setVisibility(View.GONE);
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the view.
     */
    private static void setOrHide(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout item_click;
        ImageView iv_img;
        TextView tv_title, tv_summary, tv_address, tv_tel;

        public ViewHolder(View view) {
            super(view);
            item_click = view.findViewById(R.id.item_click);
            iv_img = view.findViewById(R.id.iv_img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_summary = view.findViewById(R.id.tv_summary);
            tv_address = view.findViewById(R.id.tv_address);
            tv_tel = view.findViewById(R.id.tv_tel);
            item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
            // Taps are dropped when the position is NO_POSITION (-1) or past the current row
            // count, which can happen after the data has changed.
            if (position < 0 || position >= getItemCount()) {
                return;
            }
            // The listener is called only when isFastDoubleClick returns false for this view's id,
            // so which repeated taps get through depends on ButtonUtils.
            if (mClickListener != null && !ButtonUtils.isFastDoubleClick(v.getId())) {
                mClickListener.onClick(v, mDatas.getRows().get(position));
            }
        }
    }

    public interface OnClickListener {
        void onClick(View view, CommunityServerListBean.RowsBean bean);
    }
}
