/*
 * Shows the items of a NewsBean as RecyclerView rows, choosing one of six row layouts for each
 * item from its atlas and style strings. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout, and the ViewHolder looks up only that layout's views.
 * onBindViewHolder then fills those views with the title, date, description and images, loading
 * images through GlideImageLoader. A click on a row's root view is resolved to the bean at that
 * position and passed to the registered OnClickListener, after ButtonUtils filters out rapid
 * repeats. setData replaces the backing NewsBean, while UpdateData appends to its list; both
 * refresh every row.
 */
package com.selravel.smartjilin.wlq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.NewsBean;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.wlq.widget.GlideImageLoader;
import com.qdxwModel.afinal.bitmap.FinalBitmap;

/**
 * @ClassName: NewHomeNewsAdapter
 * @Description: 新闻条目的适配器
 */
public class NewHomeNewsAdapter extends RecyclerView.Adapter<NewHomeNewsAdapter.ViewHolder> {
    private String TAG = "NewHomeNewsAdapter";
    /**
     * Backing data read by item counting, binding and click handling; it must be non-null, since
     * getItemCount calls getLists() on it without a check.
     */
    private NewsBean mDatas;
    /**
     * Reassigned on every onCreateViewHolder call from the parent's context.
     */
    private LayoutInflater mInflater;
    /**
     * Context handed to GlideImageLoader for every image load.
     */
    private Context mContext;
    /**
     * Optional; while null, row clicks are ignored.
     */
    private OnClickListener mClickListener;
    /**
     * These values are passed to RecyclerView as view types and matched in initView.
     */
    public static final int TYPE_ITEM_PuTong  = 0;//普通
    public static final int TYPE_ITEM_ZhuanTi = 1;//专题
    public static final int TYPE_ITEM_TuJi1   = 2;//三张图
    public static final int TYPE_ITEM_TuJi2   = 3;//两张图
    public static final int TYPE_ITEM_TuJi3   = 4;//四张图
    public static final int TYPE_ITEM_24AD   = 5;  //广告条
    public static FinalBitmap finalBitmap;

    /**
     * Receives the clicked view and the list bean currently at that row.
     */
    public interface OnClickListener {
        void onClick(View view, NewsBean.ListsBean mBean);
    }

    /**
     * Keeps the caller's NewsBean by reference, so UpdateData later adds into the caller's own
     * list.
     */
    public NewHomeNewsAdapter(NewsBean datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Appends each new item in order after the current ones and redraws everything, so 10 shown
     * items plus 5 new give 15 rows. Both this adapter's list and data's list must be non-null; an
     * empty data list still causes a full refresh.
     */
    public void UpdateData(NewsBean data) {
        for (int i = 0; i < data.getLists().size(); i++) {
            mDatas.getLists().add(data.getLists().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the new bean wholesale; rows already on screen resolve clicks against the new list
     * from then on.
     */
    public void setData(NewsBean data) {
        mDatas = null;
        mDatas = data;
        notifyDataSetChanged();
    }

    //适配器注册事件的细节和ListView的OnItemClickListener事件类似，
    // 点击事件要传递NewsBean的bean对象或者bean里面成员变量。以便详情页面等使用。
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        //普通新闻条目的布局
        RelativeLayout rl_root;
        RelativeLayout rl_item_normal;
        ImageView      iv_newslist_pic;
        TextView       tv_title;
        TextView       tv_content;
        TextView       tv_item_link;
        TextView       tv_item_id;
        TextView       tv_readed;
        ImageView      iv_kind;
        ImageView      iv_readed;
        //一行三列条目的布局
        RelativeLayout ll_pic_root;
        ImageView      iv_pic_item3_pic01;
        ImageView      iv_pic_item3_pic02;
        ImageView      iv_pic_item3_pic03;
        //一行两列条目的布局
        ImageView      iv_pic_item2_pic01;
        ImageView      iv_pic_item2_pic02;
        //两行两列条目的布局4张图
        ImageView      iv_pic_item4_pic01;
        ImageView      iv_pic_item4_pic02;
        ImageView      iv_pic_item4_pic03;
        ImageView      iv_pic_item4_pic04;

        TextView       tv_pic_title;

        /**
         * Leaves every view field null, so onCreateViewHolder uses only the two-argument
         * constructor below.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
        //在构造函数中进行具体布局的初始化
        public ViewHolder(View itemView, int ViewType) {
            super(itemView);
            initView(itemView,ViewType);
        }

        private void initView(View itemView, int ViewType) {
            // Only the views of the inflated layout are looked up and the rest stay null, so
            // onBindViewHolder may touch only the fields that belong to the same view type.
            switch (ViewType) {
                case TYPE_ITEM_PuTong:
                    rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                    rl_item_normal = (RelativeLayout) itemView.findViewById(R.id.rl_item_normal);
                    iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
                    tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                    tv_item_link = (TextView) itemView.findViewById(R.id.tv_item_link);
                    tv_item_id = (TextView) itemView.findViewById(R.id.tv_item_id);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_readed = (ImageView) itemView.findViewById(R.id.iv_readed);
                    iv_kind= (ImageView) itemView.findViewById(R.id.iv_kind);
                    // The listener sits on rl_root, which is the id onClick matches for the normal
                    // layout.
                    rl_root.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ZhuanTi:
                    rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                    rl_item_normal = (RelativeLayout) itemView.findViewById(R.id.rl_item_normal);
                    iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
                    tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                    tv_item_link = (TextView) itemView.findViewById(R.id.tv_item_link);
                    tv_item_id = (TextView) itemView.findViewById(R.id.tv_item_id);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_readed = (ImageView) itemView.findViewById(R.id.iv_readed);
                    iv_kind= (ImageView) itemView.findViewById(R.id.iv_kind);
                    rl_root.setOnClickListener(this);
                    break;
                case TYPE_ITEM_TuJi1:
                    ll_pic_root = (RelativeLayout) itemView.findViewById(R.id.ll_pic_root);
                    // The picture layouts reuse the id tv_title, but the view is stored in
                    // tv_pic_title; binding for those types uses only tv_pic_title.
                    tv_pic_title = (TextView) itemView.findViewById(R.id.tv_title);
                    iv_pic_item3_pic01 = (ImageView) itemView.findViewById(R.id.iv_pic_item3_pic01);
                    iv_pic_item3_pic02 = (ImageView) itemView.findViewById(R.id.iv_pic_item3_pic02);
                    iv_pic_item3_pic03 = (ImageView) itemView.findViewById(R.id.iv_pic_item3_pic03);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_kind= (ImageView) itemView.findViewById(R.id.iv_kind);
                    // Picture rows take clicks on ll_pic_root, which onClick handles as its second
                    // case.
                    ll_pic_root.setOnClickListener(this);
                    break;
                case TYPE_ITEM_TuJi2:
                    ll_pic_root = (RelativeLayout) itemView.findViewById(R.id.ll_pic_root);
                    tv_pic_title = (TextView) itemView.findViewById(R.id.tv_title);
                    iv_pic_item2_pic01 = (ImageView) itemView.findViewById(R.id.iv_pic_item2_pic01);
                    iv_pic_item2_pic02 = (ImageView) itemView.findViewById(R.id.iv_pic_item2_pic02);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_kind= (ImageView) itemView.findViewById(R.id.iv_kind);
                    ll_pic_root.setOnClickListener(this);
                    break;
                case TYPE_ITEM_TuJi3:
                    ll_pic_root = (RelativeLayout) itemView.findViewById(R.id.ll_pic_root);
                    tv_pic_title = (TextView) itemView.findViewById(R.id.tv_title);
                    iv_pic_item4_pic01 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic01);
                    iv_pic_item4_pic02 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic02);
                    iv_pic_item4_pic03 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic03);
                    iv_pic_item4_pic04 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic04);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_kind= (ImageView) itemView.findViewById(R.id.iv_kind);
                    ll_pic_root.setOnClickListener(this);
                    break;
                // Ad rows look up only the root and the picture, so onBindViewHolder sets nothing
                // else for them.
                case TYPE_ITEM_24AD:
                    rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                    iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
                    rl_root.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // The item is looked up at click time by layout position, so after setData swaps
            // mDatas the click reports the bean now shown at that row.
            NewsBean.ListsBean mBean=mDatas.getLists().get(getLayoutPosition());
            // Each branch passes its own view id to ButtonUtils.isFastDoubleClick, so repeats are
            // filtered per clickable id.
            switch (v.getId()) {
                case R.id.rl_root:
                    if (mClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.rl_root)) mClickListener.onClick(v,mBean);
                    }
                    break;
                case R.id.ll_pic_root:
                    if (mClickListener != null) {
                        if (!ButtonUtils.isFastDoubleClick(R.id.ll_pic_root)) mClickListener.onClick(v,mBean);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas.getLists() != null ? mDatas.getLists().size() : 0;
    }
    @Override
    public int getItemViewType(int position) {
        if (mDatas.getLists().get(position).getAtlas()==null ||mDatas.getLists().get(position).getAtlas().equals("") )   mDatas.getLists().get(position).setAtlas("0");
        return  mDatas.getLists().get(position).getAtlas().equals("0")
                ?(mDatas.getLists().get(position).getStyle().equals("12") ? TYPE_ITEM_ZhuanTi: ( mDatas.getLists().get(position).getStyle().equals("6") ? TYPE_ITEM_PuTong : (mDatas.getLists().get(position).getStyle().equals("100") ? TYPE_ITEM_PuTong : (mDatas.getLists().get(position).getStyle().equals("101") ? TYPE_ITEM_24AD : TYPE_ITEM_PuTong) )))
                :(  mDatas.getLists().get(position).getAtlas().equals("1") ? TYPE_ITEM_TuJi1 : ( mDatas.getLists().get(position).getAtlas().equals("2") ? TYPE_ITEM_TuJi2 : (mDatas.getLists().get(position).getAtlas().equals("3") ? TYPE_ITEM_TuJi3 : ( mDatas.getLists().get(position).getAtlas().equals("3") ? TYPE_ITEM_TuJi3 : TYPE_ITEM_PuTong) ) ) );
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only the six types that getItemViewType can return reach the switch below; the default
        // branch inflates the normal layout as well.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType){
            case TYPE_ITEM_PuTong:
                return new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout, viewGroup, false),viewType);
            case TYPE_ITEM_ZhuanTi:
                return new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout_zhuanti_y, viewGroup, false),viewType);
            case TYPE_ITEM_TuJi1:
                return new ViewHolder(mInflater.inflate( R.layout.news_listview_pic_item3_layout, viewGroup, false),viewType);
            case TYPE_ITEM_TuJi2:
                return new ViewHolder(mInflater.inflate( R.layout.news_listview_pic_item2_layout, viewGroup, false),viewType);
            case TYPE_ITEM_TuJi3:
                return new ViewHolder(mInflater.inflate( R.layout.news_listview_pic_item4_layout, viewGroup, false),viewType);
            case  TYPE_ITEM_24AD:
                return new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout_24ad, viewGroup, false),viewType);
            default:
                return new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout, viewGroup, false),viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Any exception here is logged and the rest of the row keeps whatever a recycled holder
        // showed before.
        try {
            NewsBean.ListsBean listsBean=mDatas.getLists().get(position);
            // The type is recomputed from the bean, so each case may touch only the fields
            // initView filled for that same type.
            switch (getItemViewType(position)){

                case TYPE_ITEM_ZhuanTi:
                case TYPE_ITEM_PuTong:
                    viewHolder.tv_title.setText(listsBean.getTitle());
                    viewHolder.tv_content.setText(listsBean.getDescription());
                    viewHolder.iv_readed.setVisibility(View.GONE);
                    // Shows the first ten characters of createtime; a shorter or null value
                    // throws, and the outer catch logs it.
                    viewHolder.tv_readed.setText(listsBean.getCreatetime().substring(0,10));

                    // An empty picurl shows the launcher icon, and any other value is loaded as an
                    // image URL; a null picurl throws and is caught by the outer try.
                    if (listsBean.getPicurl().equals(""))viewHolder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
                    else new GlideImageLoader().displayImage(mContext,listsBean.getPicurl(),viewHolder.iv_newslist_pic);
                    viewHolder.tv_item_id.setText(listsBean.getId());
                    // Sets the small kind badge from the style code.
                    display(viewHolder.iv_kind,listsBean.getStyle());
                    break;

                case TYPE_ITEM_TuJi1:
                    viewHolder.tv_pic_title.setText(listsBean.getTitle());
                    viewHolder.tv_readed.setText(listsBean.getCreatetime().substring(0,10));
                    // With fewer than three thumbnails, the loads already started still happen and
                    // the rest throws. For example, two thumbnails fill pic01 and pic02, then the
                    // error is logged and the badge is skipped, while the title and date stay set.
                    try {
                        new GlideImageLoader().displayImage(mContext,listsBean.getImgthumb().get(0).getUrl(),viewHolder.iv_pic_item3_pic01);
                        new GlideImageLoader().displayImage(mContext,listsBean.getImgthumb().get(1).getUrl(),viewHolder.iv_pic_item3_pic02);
                        new GlideImageLoader().displayImage(mContext,listsBean.getImgthumb().get(2).getUrl(),viewHolder.iv_pic_item3_pic03);
                        display(viewHolder.iv_kind,listsBean.getStyle());
                    } catch (Exception e) {
                        MyLog.e(TAG,"一行三张图集记载失败="+e.getMessage());
                    }

                    break;
                case TYPE_ITEM_TuJi2:
                    viewHolder.tv_readed.setText(listsBean.getCreatetime().substring(0,10));
                    viewHolder.tv_pic_title.setText(listsBean.getTitle());
                    // Needs two thumbnails. With only one, pic01 loads, then the error is logged
                    // and the badge is skipped.
                    try {
                        new GlideImageLoader().displayImage(mContext,listsBean.getImgthumb().get(0).getUrl(),viewHolder.iv_pic_item2_pic01);
                        new GlideImageLoader().displayImage(mContext,listsBean.getImgthumb().get(1).getUrl(),viewHolder.iv_pic_item2_pic02);
                        display(viewHolder.iv_kind,listsBean.getStyle());
                    } catch (Exception e) {
                        MyLog.e(TAG,"一行两张图集记载失败="+e.getMessage());
                    }

                   break;

                case TYPE_ITEM_TuJi3:
                    viewHolder.tv_readed.setText(listsBean.getCreatetime().substring(0,10));
                    viewHolder.tv_pic_title.setText(listsBean.getTitle());
                    // Needs four thumbnails. A shorter list loads the images it has, in order,
                    // before the error is logged.
                    try {
                        new GlideImageLoader().displayImage(mContext,listsBean.getImgthumb().get(0).getUrl(),viewHolder.iv_pic_item4_pic01);
                        new GlideImageLoader().displayImage(mContext,listsBean.getImgthumb().get(1).getUrl(),viewHolder.iv_pic_item4_pic02);
                        new GlideImageLoader().displayImage(mContext,listsBean.getImgthumb().get(2).getUrl(),viewHolder.iv_pic_item4_pic03);
                        new GlideImageLoader().displayImage(mContext,listsBean.getImgthumb().get(3).getUrl(),viewHolder.iv_pic_item4_pic04);
                        display(viewHolder.iv_kind,listsBean.getStyle());
                     } catch (Exception e) {
                        MyLog.e(TAG,"两行两列四张图集记载失败="+e.getMessage());
                    }
                    // Sets the badge outside the inner try, so it appears even when the thumbnail
                    // list was short.
                    display(viewHolder.iv_kind,listsBean.getStyle());

                    break;
                case TYPE_ITEM_24AD:
                    try {
                        // Ad rows show no date or title, only the picture or the fallback icon.
                        MyLog.i(TAG, "listsBean.getPicurl()="  + listsBean.getPicurl());

                        if (listsBean.getPicurl().equals(""))viewHolder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
                        else new GlideImageLoader().displayImage(mContext, listsBean.getPicurl(), viewHolder.iv_newslist_pic);
                     } catch (Exception e) {
                        MyLog.e(TAG,"新闻广告加载失败="+e.getMessage());
                    }
            }
        }catch (Exception e){ MyLog.e(TAG,"加载异常="+e.getMessage()); }

    }
    /**
     * Resets the background to white first, so a recycled view does not keep an earlier badge.
     * Styles "1", "4", "5" and "7" through "12" map to icons; every other style, such as "6" or
     * "100", stays white. For example, "4" shows the video icon. A null style throws from the
     * string switch.
     */
    private void display(ImageView iv_kind, String style) {
        iv_kind.setBackgroundResource(R.color.white);
        switch (style){
            case "1":iv_kind.setBackgroundResource(R.drawable.icon_photos); break;//组图
            case "4": iv_kind.setBackgroundResource(R.drawable.icon_video); break;//视频
            case "5": iv_kind.setBackgroundResource(R.drawable.icon_vote); break;//投票
            case "7": iv_kind.setBackgroundResource(R.drawable.icon_activity); break;//活动
            case "8": iv_kind.setBackgroundResource(R.drawable.icon_research); break;//调研
            case "9": iv_kind.setBackgroundResource(R.drawable.icon_exclusive); break;//征稿
            case "10": iv_kind.setBackgroundResource(R.drawable.icon_rights); break;//声明
            case "11": iv_kind.setBackgroundResource(R.drawable.icon_new); break;//微信
            case "12": iv_kind.setBackgroundResource(R.drawable.icon_topic); break;//专题
        }}
    }
