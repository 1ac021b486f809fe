/*
 * Feeds a RecyclerView with the rows of a LiveBean, showing each as an item_live_current card with
 * a Glide-loaded picture, a name and a view count. The adapter keeps the LiveBean it is given and
 * edits that bean's row list: UpdateData appends a page, setData replaces the bean and removeData
 * drops one row, each followed by the matching notify call so adapter positions stay in step with
 * the list. A tap on a card's item_click area looks up the row at the holder's layout position and
 * passes it to the listener set through setOnClickListener.
 */
package com.selravel.smartjilin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.LiveBean;

public class LiveCurrentAdapter extends RecyclerView.Adapter<LiveCurrentAdapter.ViewHolder> {

    private String TAG = "LiveCurrentAdapter";
    private Context mContext;
    private int numCol;//列

    private LayoutInflater mInflater;
    /**
     * Every position the adapter reports or binds is an index into this bean's row list.
     */
    private LiveBean mDatas;
    private LiveCurrentAdapter.OnClickListener mClickListener;

    public interface OnClickListener {
        void onClick(View v, LiveBean.RowsBean bean);
    }

    public LiveCurrentAdapter(LiveBean datas, Context context, int cols) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = cols;
    }
    public void setOnClickListener(LiveCurrentAdapter.OnClickListener listener) {
        this.mClickListener = listener;
    }
    /**
     * Appends a page when rows already exist, otherwise takes the new bean as a whole. start is
     * read before addAll because the inserted range begins at the old size: with 10 rows and a
     * page of 5, notifyItemRangeInserted(10, 5) announces positions 10 to 14.
     */
    public void UpdateData(LiveBean datas) {
        if (mDatas != null && mDatas.getRows() != null) {
            int start = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(start, datas.getRows().size());
        } else {
            mDatas = datas;
            notifyDataSetChanged();
        }
    }
    public void setData(LiveBean datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }
    /**
     * notifyItemRemoved shifts every later row up by one position without rebinding the whole
     * list.
     */
    public void removeData(int pos) {
        mDatas.getRows().remove(pos);
        notifyItemRemoved(pos);
    }

    @Override
    public int getItemCount() {
        // A bean whose row list is null shows as an empty list rather than failing the count.
        if(mDatas.getRows() != null){
            return mDatas.getRows().size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_live_current, parent, false);
        return new ViewHolder(view, viewType);
    }
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv_title;
        TextView tv_look;
        ImageView iv_img;
        LinearLayout ll_item_click;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            initView(itemView,viewType);
        }
        public ViewHolder(View itemView) {
            super(itemView);
        }
        private void initView(View v,int viewType) {
            iv_img = v.findViewById(R.id.iv_img);
            tv_title = v.findViewById(R.id.tv_title);
            tv_look = v.findViewById(R.id.tv_look);
            // A Drawable's alpha runs from 0 to 255, so 80 leaves the view-count background about
            // a third opaque behind its text.
            tv_look.setBackground(ContextCompat.getDrawable(mContext, R.drawable.rounded_solid_welcome_r10));
            tv_look.getBackground().setAlpha(80);
            ll_item_click = v.findViewById(R.id.item_click);
            // Only the item_click layout reacts to taps, and those taps are routed to this
            // holder's onClick.
            ll_item_click.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row this holder currently draws, so after inserts or
            // removals the listener still receives the bean the user sees.
            LiveBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click:
                    // The listener runs only when one is set and ButtonUtils.isFastDoubleClick
                    // returns false for this view id.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(v, bean);
                    }
                    break;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // Any exception while binding is logged under TAG, and the holder keeps whatever it showed
        // before.
        try {
           final LiveBean.RowsBean bean = mDatas.getRows().get(position);
            // Concatenating with an empty string turns whatever the getter returns into text; a
            // null value appears as the word null.
            holder.tv_title.setText(bean.getDirect_name() + "");
            holder.tv_look.setText(bean.getDirect_view() + "");
            // Glide shows a half-size thumbnail first, then the full picture shaped by
            // ImgUtils.newCorners, caching on disk as it decides.
            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(bean.getDirect_picture()))
                    .apply(ImgUtils.newCorners(5,0,0))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);

        } catch (Exception e) {
            MyLog.e(TAG,"加载异常="+e.getMessage());
        }
    }
}
