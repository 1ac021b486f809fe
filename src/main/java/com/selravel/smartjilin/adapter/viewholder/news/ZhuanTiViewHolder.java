package com.selravel.smartjilin.adapter.viewholder.news;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.MaxRecyclerView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.adapter.HomeNewsItemZhuanTiAdapter;
import com.selravel.smartjilin.model.NewsBean;
import com.selravel.smartjilin.view.WebNewsActivity;
import com.selravel.smartjilin.widget.FullyLinearLayoutManager;

/**
 * Binds a topic (专题) row: the topic name as a header, the topic picture and a horizontal list of
 * the topic's news (SPECIAL_NEWS_LIST). Header and picture report to the row listener (the list
 * screen opens the topic); a tap on one of the topic's news opens it in WebNewsActivity.
 */
public class ZhuanTiViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "ZhuanTiViewHolder";

    private NewsBean.RowsBean mItem;
    private Context mContext;

    RelativeLayout rel_zt_title;
    TextView tv_zt_title;
    ImageView iv_img_zt;
    MaxRecyclerView rv_zt_list;

    public ZhuanTiViewHolder(View itemView) {
        super(itemView);
        rel_zt_title = itemView.findViewById(R.id.rel_zt_title);
        tv_zt_title = itemView.findViewById(R.id.tv_zt_title);
        iv_img_zt = itemView.findViewById(R.id.iv_img_zt);
        rv_zt_list = itemView.findViewById(R.id.rv_zt_list);
    }

    public void bind(Context context, NewsBean.RowsBean item) {
        mItem = item;
        mContext = context;

        tv_zt_title.setText(mItem.getSPECIAL_NAME() == null ? "" : mItem.getSPECIAL_NAME());

        // The topic picture falls back to the row's news image when the topic has none.
        String img = mItem.getSPECIAL_PICTURE() != null && !mItem.getSPECIAL_PICTURE().isEmpty()
                ? mItem.getSPECIAL_PICTURE() : mItem.getNEWS_IMG();
        if (img != null && !img.isEmpty()) {
            iv_img_zt.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(com.example.moduletools.utils.StringUtils.getImgUrl(img))
                    .apply(ImgUtils.newCorners(10, 0, 0))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(iv_img_zt);
        } else {
            iv_img_zt.setVisibility(View.GONE);
        }

        // A new inner adapter per bind, as the other topic lists do.
        HomeNewsItemZhuanTiAdapter adapter = new HomeNewsItemZhuanTiAdapter(mItem.getSPECIAL_NEWS_LIST(), context, 1);
        rv_zt_list.setAdapter(adapter);
        rv_zt_list.setNestedScrollingEnabled(false);
        rv_zt_list.setLayoutManager(new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter.setOnClickListener(new HomeNewsItemZhuanTiAdapter.OnClickListener() {
            @Override
            public void onClick(View view, NewsBean.RowsBean.SPECIALNEWSLISTBean rowsBean) {
                if (view.getId() == R.id.zt_item_click) {
                    MyLog.i(TAG, "点击专题:" + rowsBean.getNEWS_TITLE());
                    Bundle bundle = new Bundle();
                    bundle.putString("url", rowsBean.getNEWS_ADDRESS_S());
                    bundle.putInt("NewsID", rowsBean.getNEWS_ID());
                    bundle.putString("NewsTitle", rowsBean.getNEWS_TITLE());
                    bundle.putString("NewsImg", rowsBean.getNEWS_IMG());
                    bundle.putString("NewsSummary", rowsBean.getNEWS_SUMMARY());
                    bundle.putInt("IsShare", rowsBean.getNEWS_SHARE_IS());
                    bundle.putInt("IsComment", rowsBean.getNEWS_COMMENT_IS());
                    // mContext must be an Activity, as in the other topic lists.
                    ActivityUtil.startActivity((Activity) mContext, WebNewsActivity.class, bundle, false);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, NewsBean.RowsBean item, int from, int position);
    }

    /**
     * The header (rel_zt_title) and the picture (iv_img_zt) report to the listener with the row
     * from the last bind; the list screens open the topic for rel_zt_title.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, mItem, mItem.getNEWS_FROM(), getAdapterPosition());
                }
            }
        };
        rel_zt_title.setOnClickListener(click);
        iv_img_zt.setOnClickListener(click);
    }
}
