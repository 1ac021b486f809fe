/*
 * Shows news-style entries from an RMRBBean in a RecyclerView, picking one of four row layouts by
 * how many pictures each entry has. getItemViewType maps the picture count to a type, and
 * onCreateViewHolder inflates the matching layout. ViewHolder then looks up only the image views
 * that layout holds. onBindViewHolder fills in the title, the formatted creation time, an optional
 * label and up to three images loaded with Picasso, and row taps go to a registered
 * OnClickListener along with the tapped entry.
 */
package com.selravel.smartjilin.wlq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.utils.DateUtils;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.RMRBBean;
import com.example.moduletools.widget.ButtonUtils;
import com.squareup.picasso.Picasso;

public class HomePageRMRBAdapter extends RecyclerView.Adapter<HomePageRMRBAdapter.ViewHolder> {
    private String TAG = "HomePageRMRBAdapter";
    /**
     * Backing data: getItemCount, binding and clicks all read its result list, so this bean must
     * be non-null before the RecyclerView asks for items.
     */
    private RMRBBean mDatas;

    private LayoutInflater mInflater;
    private Context mContext;
    private OnClickListener mClickListener;

    /**
     * View types: 0 means a null or empty picture list, 1 and 2 mean exactly that many pictures,
     * and 3 means three or more, of which only the first three are shown.
     */
    public static final int TYPE_ITEM_Img = 0;
    public static final int TYPE_ITEM_Img1 = 1;
    public static final int TYPE_ITEM_Img2 = 2;
    public static final int TYPE_ITEM_Img3 = 3;

    public HomePageRMRBAdapter(RMRBBean datas, Context context) {

        mDatas = datas;
        mContext = context;

    }
    /**
     * The listener is optional; while it is null, ViewHolder.onClick makes no callback.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    public interface OnClickListener {
        void onClick(View v, RMRBBean.ResultListBean item);
    }

    /**
     * Adds each entry of datas' result list, in order, to the list returned by the held bean and
     * then redraws every row; duplicates are kept, and both lists must be non-null.
     */
    public void UpdateData(RMRBBean datas) {
        for (int i = 0; i < datas.getResult_list().size(); i++) {
            mDatas.getResult_list().add(datas.getResult_list().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new bean, dropping all earlier entries, and redraws every row.
     */
    public void setData(RMRBBean datas) {
        mDatas = null;
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null result list counts as zero rows, so the adapter can be shown before any entries
        // arrive.
        return mDatas.getResult_list() != null ? mDatas.getResult_list().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The picture count picks the layout: a list of 2 URLs gives TYPE_ITEM_Img2, 5 URLs gives
        // TYPE_ITEM_Img3, and a null or empty list falls through to TYPE_ITEM_Img.
        return mDatas.getResult_list().get(position).getPicList() == null ? TYPE_ITEM_Img :
                mDatas.getResult_list().get(position).getPicList().size() == 1 ? TYPE_ITEM_Img1 :
                        mDatas.getResult_list().get(position).getPicList().size() == 2 ? TYPE_ITEM_Img2 :
                                mDatas.getResult_list().get(position).getPicList().size() >= 3 ? TYPE_ITEM_Img3 : TYPE_ITEM_Img;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // The inflater comes from the parent's context each time, so rows are inflated with the
        // RecyclerView's context rather than the one given to the constructor.
        mInflater = LayoutInflater.from(group.getContext());
        switch (viewType) {
            case TYPE_ITEM_Img:
                return new ViewHolder(mInflater.inflate(R.layout.wlq_home_rmrb_item, group, false), viewType);
            case TYPE_ITEM_Img1:
                return new ViewHolder(mInflater.inflate(R.layout.wlq_home_rmrb_item_img1, group, false), viewType);
            case TYPE_ITEM_Img2:
                return new ViewHolder(mInflater.inflate(R.layout.wlq_home_rmrb_item_img2, group, false), viewType);
            case TYPE_ITEM_Img3:
                return new ViewHolder(mInflater.inflate(R.layout.wlq_home_rmrb_item_img3, group, false), viewType);
            // getItemViewType only returns the four constants, so this branch just repeats the
            // no-picture layout.
            default:
                return new ViewHolder(mInflater.inflate(R.layout.wlq_home_rmrb_item, group, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception while binding, such as an out-of-range position or a missing view, is
        // logged and swallowed, so the row may stay partly filled but the list keeps running.
        try {
            RMRBBean.ResultListBean listsBean = mDatas.getResult_list().get(position);
            int viewType = getItemViewType(position);

            holder.tv_title.setText(listsBean.getTitle());
            holder.tv_readed.setText(DateUtils.formatDate(listsBean.getCreateTime()));
            // Whether the label shows depends on getTags() being non-null, but its text comes from
            // getMedia().
            if (listsBean.getTags() != null) {
                holder.tv_type.setVisibility(View.VISIBLE);
                holder.tv_type.setText(listsBean.getMedia());
            } else {
                holder.tv_type.setVisibility(View.GONE);
            }
            // TYPE_ITEM_Img has no case, so rows without pictures make no image request; for three
            // or more pictures only indexes 0 to 2 are loaded.
            switch (viewType) {
                case TYPE_ITEM_Img1:
                    Picasso.with(mContext).load(listsBean.getPicList().get(0)).into(holder.iv_newslist_pic1);
                    break;
                case TYPE_ITEM_Img2:
                    Picasso.with(mContext).load(listsBean.getPicList().get(0)).into(holder.iv_newslist_pic1);
                    Picasso.with(mContext).load(listsBean.getPicList().get(1)).into(holder.iv_newslist_pic2);
                    break;
                case TYPE_ITEM_Img3:
                    Picasso.with(mContext).load(listsBean.getPicList().get(0)).into(holder.iv_newslist_pic1);
                    Picasso.with(mContext).load(listsBean.getPicList().get(1)).into(holder.iv_newslist_pic2);
                    Picasso.with(mContext).load(listsBean.getPicList().get(2)).into(holder.iv_newslist_pic3);
                    break;
            }
        } catch (Exception e) {
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }
    }

    /**
     * Picture views stay null for layouts that lack them, which matches the set that
     * onBindViewHolder touches for each type.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout rl_root;
        RelativeLayout rl_item_normal;
        TextView tv_title;
        TextView tv_readed;
        ImageView iv_readed;
        TextView tv_type;
        ImageView iv_newslist_pic1;
        ImageView iv_newslist_pic2;
        ImageView iv_newslist_pic3;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        /**
         * viewType must be the value onCreateViewHolder received, so that these lookups match the
         * inflated layout.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            rl_root = (LinearLayout) itemView.findViewById(R.id.rl_root);
            rl_item_normal = (RelativeLayout) itemView.findViewById(R.id.rl_item_normal);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
            iv_readed = (ImageView) itemView.findViewById(R.id.iv_readed);

            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            // rl_root gets the click listener for every view type, so each of the four row layouts
            // needs a LinearLayout with this id, or this line throws.
            rl_root.setOnClickListener(this);
            switch (viewType) {
                case TYPE_ITEM_Img1:
                    iv_newslist_pic1 = (ImageView) itemView.findViewById(R.id.iv_newslist_pic1);
                    break;
                case TYPE_ITEM_Img2:
                    iv_newslist_pic1 = (ImageView) itemView.findViewById(R.id.iv_newslist_pic1);
                    iv_newslist_pic2 = (ImageView) itemView.findViewById(R.id.iv_newslist_pic2);
                    break;
                case TYPE_ITEM_Img3:
                    iv_newslist_pic1 = (ImageView) itemView.findViewById(R.id.iv_newslist_pic1);
                    iv_newslist_pic2 = (ImageView) itemView.findViewById(R.id.iv_newslist_pic2);
                    iv_newslist_pic3 = (ImageView) itemView.findViewById(R.id.iv_newslist_pic3);
                    break;
            }

        }

        @Override
        public void onClick(View v) {
            // The entry is read at tap time through getLayoutPosition, so it is the one the row
            // currently shows.
            RMRBBean.ResultListBean listsBean = mDatas.getResult_list().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rl_root:
                    // The callback fires only when a listener is set and
                    // ButtonUtils.isFastDoubleClick returns false for this view id, which filters
                    // out rapid repeat taps.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(v.getId())) {
                        mClickListener.onClick(v, listsBean);
                    }
                    break;
            }
        }
    }
}
