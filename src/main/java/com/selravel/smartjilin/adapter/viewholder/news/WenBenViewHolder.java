/*
 * Fills a text-only news row with a title, optional time, source and read count from a
 * NewsBean.RowsBean, and loads no image. bind stores the item in mItem and sets the views.
 * setOnItemClickListener puts one handler on the row and its ib_open button, and that handler
 * reads mItem at click time. bind must run before a click is handled.
 */
package com.selravel.smartjilin.adapter.viewholder.news;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;
import com.xuexiang.xutil.common.StringUtils;

public class WenBenViewHolder extends RecyclerView.ViewHolder {

    /**
     * Last bound item, shared with the click handler.
     */
    private NewsBean.RowsBean mItem;

    SymbolTextView tv_title;
    TextView            tv_from;
    TextView            tv_time;
    TextView            tv_look_num;
    LinearLayout item_click;

    public WenBenViewHolder(View view) {
        super(view);
        tv_title = view.findViewById(R.id.tv_title);
        tv_from = view.findViewById(R.id.tv_from);
        tv_time = view.findViewById(R.id.tv_time);
        tv_look_num = view.findViewById(R.id.tv_look_num);
        item_click = view.findViewById(R.id.item_click);
    }

    public void bind(Context context, NewsBean.RowsBean item) {
        mItem=item;

        // A null title becomes the text null through string concatenation.
        tv_title.setText(""+mItem.getNEWS_TITLE());
        // NEWS_FROM 2 hides the time; other values only set its text.
        if(mItem.getNEWS_FROM()==2){
            tv_time.setVisibility(View.GONE);
        }else{
            tv_time.setText(DateUtils.convertTimeToFormat(mItem.getNEWS_FB_DATE()));
        }

        // A source that is blank after trimming hides the view.
        if(!StringUtils.isEmptyTrim(mItem.getNEWS_SOURCE())){
            tv_from.setVisibility(View.VISIBLE);
            tv_from.setText(mItem.getNEWS_SOURCE());
        }else{
            tv_from.setVisibility(View.GONE);
        }
        if(mItem.getNEWS_OUT_IS()==0){//不支持外链无阅读量
            tv_look_num.setVisibility(View.GONE);
        }else{
            tv_look_num.setVisibility(View.VISIBLE);
            // For NEWS_VIEW 1234 the text is formatNum("1234", false) with the read character
            // appended.
            tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(mItem.getNEWS_VIEW()),false)+"阅");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, NewsBean.RowsBean item,int from,int position);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time and may be NO_POSITION during a removal.
                    listener.onItemClick(v, mItem,mItem.getNEWS_FROM(),getAdapterPosition());
                }
            }
        };
        itemView.setOnClickListener(click);
        // the row's "not interested" button reports to the same listener (the screens handle R.id.ib_open)
        itemView.findViewById(R.id.ib_open).setOnClickListener(click);
    }
}
