/*
 * Looks up the child views of a news list row and registers this holder as the click listener on
 * that row's clickable views. Which views it looks up depends on a numeric row type passed to the
 * four-argument constructor. All row types share this one class, so each field is filled only for
 * the types whose layout contains that view and stays null for the others. The one-argument
 * constructor looks up nothing and leaves every view field null. Types 3 and 10 take the same
 * path, as do types 8 and 9.
 */
package com.selravel.smartjilin.adapter.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.SymbolTextView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.NewsBean;

public class VHNews extends RecyclerView.ViewHolder implements View.OnClickListener {
    //文本
    SymbolTextView tv_title;
    /**
     * Which of these text views are set depends on the row type; for example, type 7 sets only
     * tv_lable.
     */
    TextView tv_from, tv_look_num, tv_time,tv_lable;
    ImageButton ib_open;
    /**
     * iv_img1 to iv_img3 are set only for types 3 and 10, iv_img_video only for 8 and 9, iv_baohua
     * only for 5, and iv_img_zt only for 4.
     */
    ImageView iv_img,iv_img_video, iv_baohua,iv_img_zt
            ,iv_img1,iv_img2, iv_img3, iv_line;
    MaxRecyclerView rv_zt_list;
    /**
     * Both containers are looked up under the same id, item_click: rel_item_click for types 1 and
     * 5, and ll_item_click for types 2, 3, 6, 7, 8, 9 and 10. Each layout's item_click view must
     * be of the matching class, or the assignment throws a ClassCastException.
     */
    RelativeLayout rel_item_click;
    LinearLayout ll_item_click;
    NewsBean mNewsBean;
    int position = 0;

    public VHNews(View itemView) {
        super(itemView);
    }

    public VHNews(View itemView, int viewType,int position,NewsBean bean) {
        super(itemView);
        // All lookups and listener registrations happen here, once per holder, rather than on each
        // bind.
        initView(itemView,viewType,position,bean);
    }
    private void initView(View itemView, int viewType,int pos,NewsBean bean){
        // A viewType that matches no case falls through the switch, so every view field stays
        // null.
        switch(viewType){
            case 1:
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_img = itemView.findViewById(R.id.iv_img);
                tv_lable = itemView.findViewById(R.id.tv_lable);
                tv_from = itemView.findViewById(R.id.tv_from);
                tv_time =itemView.findViewById(R.id.tv_time);
                tv_look_num =itemView.findViewById(R.id.tv_look_num);
                ib_open =itemView.findViewById(R.id.ib_open);
                iv_line =itemView.findViewById(R.id.iv_line);
                rel_item_click =itemView.findViewById(R.id.item_click);
                // The row container and ib_open both report to this holder's onClick, and the View
                // argument tells them apart.
                rel_item_click.setOnClickListener(this);
                ib_open.setOnClickListener(this);
                break;
            case 2:
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_img = itemView.findViewById(R.id.iv_img);
                tv_lable = itemView.findViewById(R.id.tv_lable);
                tv_from = itemView.findViewById(R.id.tv_from);
                tv_time =itemView.findViewById(R.id.tv_time);
                tv_look_num =itemView.findViewById(R.id.tv_look_num);
                ib_open =itemView.findViewById(R.id.ib_open);
                iv_line =itemView.findViewById(R.id.iv_line);
                ll_item_click =itemView.findViewById(R.id.item_click);
                ll_item_click.setOnClickListener(this);
                ib_open.setOnClickListener(this);
                break;
            case 3://多图
            case 10:
                tv_title =itemView.findViewById(R.id.tv_title);
                iv_img1 = itemView.findViewById(R.id.iv_img1);
                iv_img2 = itemView.findViewById(R.id.iv_img2);
                iv_img3 = itemView.findViewById(R.id.iv_img3);
                tv_lable = itemView.findViewById(R.id.tv_lable);
                tv_from = itemView.findViewById(R.id.tv_from);
                tv_time =itemView.findViewById(R.id.tv_time);
                tv_look_num =itemView.findViewById(R.id.tv_look_num);
                ib_open =itemView.findViewById(R.id.ib_open);
                iv_line =itemView.findViewById(R.id.iv_line);
                ll_item_click =itemView.findViewById(R.id.item_click);
                ll_item_click.setOnClickListener(this);
                ib_open.setOnClickListener(this);
                break;

            // For this type a click is registered only on iv_img_zt. rv_zt_list and iv_line are
            // only looked up, and item_click and ib_open are not read at all.
            case 4://专题
                iv_img_zt =itemView.findViewById(R.id.iv_img_zt);
                iv_img_zt.setOnClickListener(this);
                rv_zt_list =itemView.findViewById(R.id.rv_zt_list);
                iv_line =itemView.findViewById(R.id.iv_line);
                break;

            case 5://爆花
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_img = itemView.findViewById(R.id.iv_img);
                iv_baohua = itemView.findViewById(R.id.iv_baohua);
                tv_lable = itemView.findViewById(R.id.tv_lable);
                tv_from = itemView.findViewById(R.id.tv_from);
                tv_time =itemView.findViewById(R.id.tv_time);
                tv_look_num =itemView.findViewById(R.id.tv_look_num);
                ib_open =itemView.findViewById(R.id.ib_open);
                iv_line =itemView.findViewById(R.id.iv_line);
                rel_item_click =itemView.findViewById(R.id.item_click);
                rel_item_click.setOnClickListener(this);
                // Besides the row and ib_open, iv_baohua gets its own click, which gives this type
                // three click sources.
                iv_baohua.setOnClickListener(this);
                ib_open.setOnClickListener(this);
                break;
            case 6://无图
                tv_title =itemView.findViewById(R.id.tv_title);
                tv_lable = itemView.findViewById(R.id.tv_lable);
                tv_from = itemView.findViewById(R.id.tv_from);
                tv_time =itemView.findViewById(R.id.tv_time);
                tv_look_num =itemView.findViewById(R.id.tv_look_num);
                ib_open =itemView.findViewById(R.id.ib_open);
                iv_line =itemView.findViewById(R.id.iv_line);
                ll_item_click = itemView.findViewById(R.id.item_click);
                ll_item_click.setOnClickListener(this);
                ib_open.setOnClickListener(this);
                break;
            case 7:
                // Type 7 reads no title, source, time or count views, only iv_img, tv_lable,
                // ib_open, iv_line and the container.
                iv_img = itemView.findViewById(R.id.iv_img);
                tv_lable = itemView.findViewById(R.id.tv_lable);
                ib_open =itemView.findViewById(R.id.ib_open);
                iv_line =itemView.findViewById(R.id.iv_line);
                ll_item_click = itemView.findViewById(R.id.item_click);
                ll_item_click.setOnClickListener(this);
                ib_open.setOnClickListener(this);
                break;
            case 8:
            case 9:
                tv_title = itemView.findViewById(R.id.tv_title);
                iv_img_video = itemView.findViewById(R.id.iv_img_video);
                tv_lable = itemView.findViewById(R.id.tv_lable);
                tv_from = itemView.findViewById(R.id.tv_from);
                tv_time =itemView.findViewById(R.id.tv_time);
                tv_look_num =itemView.findViewById(R.id.tv_look_num);
                ib_open =itemView.findViewById(R.id.ib_open);
                iv_line =itemView.findViewById(R.id.iv_line);
                ll_item_click =itemView.findViewById(R.id.item_click);
                // Registering iv_img_video means a tap on that image reaches onClick with the
                // image view rather than ll_item_click.
                iv_img_video.setOnClickListener(this);
                ll_item_click.setOnClickListener(this);
                ib_open.setOnClickListener(this);
                break;
        }
    }
    @Override
    public void onClick(View view) {

    }
}
