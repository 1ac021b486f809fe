/*
 * Shows the rows of one CollectWLHBean as a RecyclerView list and picks a layout for each row from
 * its news_from code. getItemViewType turns news_from into a type constant. onCreateViewHolder
 * inflates the layout for that type, and ViewHolder.initView looks up only the views that layout
 * has. onBindViewHolder then fills those views with text and Glide image loads. Taps on the row,
 * the avatar, the source text or the video cover go back through OnClickListener with the row at
 * that position. The rows list inside mDatas is the single shared store. Appends, removals,
 * binding and clicks all index into it, so each change to it is followed by the matching notify
 * call.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.CollectWLHBean;

/**
 * 个人中心收藏列表
 */
public class PersonWLHCollectAdapter extends RecyclerView.Adapter<PersonWLHCollectAdapter.ViewHolder> {
    /**
     * Backing data for the adapter. UpdateData adds new rows into this bean's own rows list, so
     * the bean passed in is changed in place. It must not be null, because getItemCount reads
     * getRows() on it directly.
     */
    private CollectWLHBean mDatas;
    /**
     * Set again on each onCreateViewHolder call from the parent's context, so it holds nothing
     * before the first holder is created.
     */
    private LayoutInflater mInflater;
    private String TAG = "PersonWLHCollectAdapter";
    private Context mContext;
    private int numCol;
    private PersonWLHCollectAdapter.OnClickListener mClickListener;
    private  HomeNewsItemZhuanTiAdapter mHomeNewsItemZhuanTiAdapter;
    /**
     * Each constant has the same value as the news_from code it is chosen for, and getItemViewType
     * returns only these six values.
     */
    public static final int TYPE_ITEM_PuTong = 1;//普通图
    public static final int TYPE_ITEM_HengTu = 2;//横图
    public static final int TYPE_ITEM_DuoTu = 3;//多图
    public static final int TYPE_ITEM_WenBen = 6;//文本
    public static final int TYPE_ITEM_GuangGao = 7;//广告
    public static final int TYPE_ITEM_ShiPin = 8;//视频

    /**
     * mContext is the Glide request owner for every image load in onBindViewHolder.
     */
    public PersonWLHCollectAdapter(CollectWLHBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }
    // 点击接口
    public interface OnClickListener {
        /**
         * type is the row's raw news_from value, not the view type. A row with news_from 10
         * reports 10 even though it is shown with the DuoTu layout, and a row with code 4 reports
         * 4 even though it is shown as PuTong.
         */
        public void onClick(View view, CollectWLHBean.RowsBean bean,int type);
    }
    public void setOnClickListener(PersonWLHCollectAdapter.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    /**
     * Paging append. If a rows list already exists, the new rows go on its end and only that range
     * is announced. For example, with 10 old rows and 5 new ones, it calls
     * notifyItemRangeInserted(10, 5), which covers positions 10 to 14. If there is no bean or no
     * rows list yet, the whole bean is replaced and a full refresh is sent. A null rows list in
     * datas throws in the append branch.
     */
    public void UpdateData(CollectWLHBean datas){
        if(mDatas!=null&&mDatas.getRows()!=null){
            int sizeBefore = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(sizeBefore, datas.getRows().size());
        }else{
            mDatas = datas;
            notifyDataSetChanged();
        }
    }
    /**
     * Replaces the backing bean by reference and redraws every row. Use this for a fresh first
     * page, and use UpdateData for later pages.
     */
    public void setData(CollectWLHBean datas){
         this.mDatas = datas;
        notifyDataSetChanged();
    }
    //删除指定位置的item
    public void removeData(int position) {
        // position must be between 0 and size-1, or the list throws. After notifyItemRemoved,
        // every row after it moves down by one position, and onClick's position lookup follows
        // that shift.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public int getItemCount() {
        // A missing rows list counts as zero rows, so the list shows empty instead of failing.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }
    /**
     * Codes 1, 2, 3, 6, 7 and 8 map to the constant of the same value, and code 10 maps to
     * TYPE_ITEM_DuoTu (3). Any other code, such as 0 or 9, falls back to TYPE_ITEM_PuTong. The row
     * list is read again at each comparison.
     */
    @Override
    public int getItemViewType(int position) {
        //每一个item类型的布局
        if ((mDatas.getRows().get(position)).getNews_from() == 1) {
            return TYPE_ITEM_PuTong;
        } else if (mDatas.getRows().get(position).getNews_from() == 2) {
            return TYPE_ITEM_HengTu;
        } else if (mDatas.getRows().get(position).getNews_from() == 3) {
            return TYPE_ITEM_DuoTu;
        }else if(mDatas.getRows().get(position).getNews_from() == 6){
            return TYPE_ITEM_WenBen;//WenBen
        }else if(mDatas.getRows().get(position).getNews_from() == 7){
            return TYPE_ITEM_GuangGao;//GUANGGAO
        }else if(mDatas.getRows().get(position).getNews_from() == 8){
            return TYPE_ITEM_ShiPin;//SHIPIN
        }
        else if(mDatas.getRows().get(position).getNews_from() == 10){
            return TYPE_ITEM_DuoTu;
        }
        else {
            return TYPE_ITEM_PuTong;
        }
    }
    /**
     * The viewType passed in comes from getItemViewType. Using the two-argument ViewHolder
     * constructor makes initView bind the views of the same layout that was just inflated. Any
     * value not matched falls back to the single-image layout.
     */
    @NonNull
    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        //item的布局文件加载与type对应起来
        switch (viewType) {
            case TYPE_ITEM_PuTong:
                //普通图
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_dantu, parent, false), viewType);
            case TYPE_ITEM_HengTu:
                //横图
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_hengtu, parent, false), viewType);
            case TYPE_ITEM_DuoTu:
                //多图
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_duotu, parent, false), viewType);
            case TYPE_ITEM_WenBen:
                //文本
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_wenben, parent, false), viewType);
            case TYPE_ITEM_GuangGao:
                //广告
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_guanggao, parent, false), viewType);
            case TYPE_ITEM_ShiPin:
                //视频
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_shipin, parent, false), viewType);
                case 10:
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_duotu, parent, false), viewType);
            default:
                return new ViewHolder(mInflater.inflate(R.layout.item_wlh_dantu, parent, false), viewType);
        }
    }
    /**
     * The view type is worked out again from the position, so it matches the type the holder was
     * created for. Each branch sets only the fields that initView filled for that type. The whole
     * bind is inside a try block: any exception, such as a null field in the row, is logged, and
     * the setters after it are skipped for that row.
     */
    @Override
    public void onBindViewHolder(@NonNull PersonWLHCollectAdapter.ViewHolder holder, int position) {
        try {
            final int viewType = getItemViewType(position);
            CollectWLHBean.RowsBean bean;
            bean = mDatas.getRows().get(position);
            //item的布局文件加载与type对应数据
            switch (viewType) {
                case TYPE_ITEM_PuTong:
                    // The empty-string concatenation turns any value into text, so a null title
                    // shows as "null".
                    holder.tv_title.setText(""+bean.getNews_title());
                    holder.tv_from.setText(""+bean.getMember_wl_code());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNews_fb_date()));
                    // The view count is formatted by StringUtils.formatNum, and the label 阅 is
                    // added after it.
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNews_view()),false)+"阅");
                    // The cover is loaded through StringUtils.getImgUrl with a corner transform.
                    // thumbnail(0.5f) first shows the same image at half size, and AUTOMATIC
                    // leaves the disk cache choice to Glide.
                    Glide.with(mContext).load(StringUtils.getImgUrl(bean.getNews_img()))
                            .apply(ImgUtils.newCorners(5,0,0))
                            .thumbnail( 0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);
                    // The publisher avatar is drawn with a circular transform. All three layouts
                    // with images, plus the text-only one, load it the same way.
                    Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMember_tx()))
                            .apply(ImgUtils.newCircular())
                            .thumbnail( 0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_tx);
                    break;
                // Same fields as the single-image case, but the cover uses a corner argument of 10
                // instead of 5.
                case TYPE_ITEM_HengTu:
                    holder.tv_title.setText(""+bean.getNews_title());
                    holder.tv_from.setText(""+bean.getMember_wl_code());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNews_view()),false)+"阅");
                    Glide.with(mContext).load(StringUtils.getImgUrl(bean.getNews_img()))
                            .apply(ImgUtils.newCorners(10,0,0))
                            .thumbnail( 0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);
                    Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMember_tx()))
                            .apply(ImgUtils.newCircular())
                            .thumbnail( 0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_tx);
                    break;
                case TYPE_ITEM_DuoTu:
                // Code 10 shares this branch with TYPE_ITEM_DuoTu.
                case 10:
                    holder.tv_title.setText(""+bean.getNews_title());
                    holder.tv_from.setText(""+bean.getMember_wl_code());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNews_view()),false)+"阅");
                    // news_img holds comma-separated image URLs for this type. Only exactly three
                    // parts are loaded: "a,b,c" fills iv_img1..iv_img3, while "a,b" or "a,b,c,d"
                    // loads none of them and clears the three views. A null
                    // news_img throws here and is caught below.
                    String[] images = bean.getNews_img().split(",");
                    if(images.length==3){
                        Glide.with(mContext).load(StringUtils.getImgUrl(images[0]))
                                .apply(ImgUtils.newCorners(5,0,0))
                                .thumbnail( 0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img1);
                        Glide.with(mContext).load(StringUtils.getImgUrl(images[1]))
                                .apply(ImgUtils.newCorners(5,0,0))
                                .thumbnail( 0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img2);
                        Glide.with(mContext).load(StringUtils.getImgUrl(images[2]))
                                .apply(ImgUtils.newCorners(5,0,0))
                                .thumbnail( 0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img3);
                    } else {
                        // Clearing cancels any load still running and removes the pictures left in
                        // a recycled holder. Without this, a row whose image list does not split
                        // into three parts would keep showing the previous row's three images.
                        Glide.with(mContext).clear(holder.iv_img1);
                        Glide.with(mContext).clear(holder.iv_img2);
                        Glide.with(mContext).clear(holder.iv_img3);
                    }
                    Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMember_tx()))
                            .apply(ImgUtils.newCircular())
                            .thumbnail( 0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_tx);
                    break;
                // The text-only layout has no cover view, so only the avatar image is loaded.
                case TYPE_ITEM_WenBen:
                    holder.tv_title.setText(""+bean.getNews_title());
                    holder.tv_from.setText(""+bean.getMember_wl_code());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNews_fb_date()));
                    holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNews_view()),false)+"阅");
                    Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMember_tx()))
                            .apply(ImgUtils.newCircular())
                            .thumbnail( 0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_tx);
                    break;
                // The video cover goes into iv_img_video, which is a separate field from iv_img.
                case TYPE_ITEM_ShiPin:
                        holder.tv_title.setText(""+bean.getNews_title());
                        holder.tv_from.setText(""+bean.getMember_wl_code());
                        holder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNews_fb_date()));
                        holder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNews_view()), false) + "阅");
                        Glide.with(mContext).load(StringUtils.getImgUrl(bean.getNews_img()))
                                .apply(ImgUtils.newCorners(10, 0, 0))
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img_video);

                        Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMember_tx()))
                                .apply(ImgUtils.newCircular())
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_tx);
                        break;
            }

        } catch (Exception e) {
            // The message is logged and the row is left as far as it was bound.
            MyLog.e(TAG, "加载异常="+e.getMessage());
        }
    }
    /**
     * An inner class, so its click handler can read the adapter's mDatas and mClickListener. Only
     * the fields that the holder's layout has are looked up, and the rest stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SymbolTextView tv_title;//标题
        XProportionImageView iv_img;//图片
        LinearLayout ll_item_click;//item点击
        RelativeLayout rel_item_click;//item点击
        ImageView iv_tx;
        TextView tv_from,tv_time,tv_look_num;
        ImageView iv_line;
        XProportionImageView iv_img1,iv_img2,iv_img3;//图片

        //视频
        XProportionImageView iv_img_video;//图片
        /**
         * Looks up no views, so every field stays null. onCreateViewHolder always uses the
         * two-argument form instead.
         */
        public ViewHolder(View convertView) {
            super(convertView);
        }
        public ViewHolder(View convertView,int ViewType) {
            super(convertView);
            initView(convertView,ViewType);
        }

        /**
         * 设置一个方法，对子项中的view控件进行定义
         *
         * @param rootView View
         */
        private void initView(final View rootView,int ViewType) {
            // Each case looks up the views of the layout inflated for that type and makes the row,
            // the avatar and the source text clickable, with this holder as the listener.
            switch (ViewType) {
                case TYPE_ITEM_PuTong:
                    //普通图
                    tv_title = rootView.findViewById(R.id.tv_title);//标题
                    iv_img = rootView.findViewById(R.id.iv_img);
                    iv_tx = rootView.findViewById(R.id.iv_tx);
                    tv_from = rootView.findViewById(R.id.tv_from);
                    tv_time = rootView.findViewById(R.id.tv_time);
                    tv_look_num = rootView.findViewById(R.id.tv_look_num);
                    iv_line = rootView.findViewById(R.id.iv_line);
                    // In this layout the row root is a RelativeLayout, so it is kept in
                    // rel_item_click. The other layouts use ll_item_click. All of them share the
                    // id item_click, so onClick handles them with one case.
                    rel_item_click = rootView.findViewById(R.id.item_click);//item点击
                    rel_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu:
                    //横图
                    tv_title = rootView.findViewById(R.id.tv_title);//标题
                    iv_img = rootView.findViewById(R.id.iv_img);
                    iv_tx = rootView.findViewById(R.id.iv_tx);
                    tv_from = rootView.findViewById(R.id.tv_from);
                    tv_time = rootView.findViewById(R.id.tv_time);
                    tv_look_num = rootView.findViewById(R.id.tv_look_num);
                    iv_line = rootView.findViewById(R.id.iv_line);
                    ll_item_click = rootView.findViewById(R.id.item_click);//item点击
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DuoTu:
                case 10:
                    //多图
                    tv_title = rootView.findViewById(R.id.tv_title);//标题
                    iv_img1 = rootView.findViewById(R.id.iv_img1);
                    iv_img2 = rootView.findViewById(R.id.iv_img2);
                    iv_img3 = rootView.findViewById(R.id.iv_img3);
                    iv_tx = rootView.findViewById(R.id.iv_tx);
                    tv_from = rootView.findViewById(R.id.tv_from);
                    tv_time = rootView.findViewById(R.id.tv_time);
                    tv_look_num = rootView.findViewById(R.id.tv_look_num);
                    iv_line = rootView.findViewById(R.id.iv_line);
                    ll_item_click = rootView.findViewById(R.id.item_click);//item点击
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_WenBen:
                    //文本
                    tv_title = rootView.findViewById(R.id.tv_title);//标题
                    iv_tx = rootView.findViewById(R.id.iv_tx);
                    tv_from = rootView.findViewById(R.id.tv_from);
                    tv_time = rootView.findViewById(R.id.tv_time);
                    tv_look_num = rootView.findViewById(R.id.tv_look_num);
                    iv_line = rootView.findViewById(R.id.iv_line);
                    ll_item_click = rootView.findViewById(R.id.item_click);//item点击
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_GuangGao:
                    //广告
                    iv_img = rootView.findViewById(R.id.iv_img);
                    iv_tx = rootView.findViewById(R.id.iv_tx);
                    iv_line = rootView.findViewById(R.id.iv_line);
                    ll_item_click = rootView.findViewById(R.id.item_click);//item点击
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    // tv_from is not looked up for this type
                    if (tv_from != null) {
                        tv_from.setOnClickListener(this);
                    }
                    break;
                case TYPE_ITEM_ShiPin:
                case 9:
                    //视频
                    tv_title = rootView.findViewById(R.id.tv_title);//标题
                    iv_img_video = rootView.findViewById(R.id.iv_img_video);
                    iv_tx = rootView.findViewById(R.id.iv_tx);
                    tv_from = rootView.findViewById(R.id.tv_from);
                    tv_time = rootView.findViewById(R.id.tv_time);
                    tv_look_num = rootView.findViewById(R.id.tv_look_num);
                    iv_line = rootView.findViewById(R.id.iv_line);
                    ll_item_click = rootView.findViewById(R.id.item_click);//item点击
                    // The video layout also makes the cover image itself clickable.
                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;

            }
        }
        /**
         * The row is taken by getLayoutPosition at tap time, so it reflects removals and inserts
         * since binding. Each case is gated by ButtonUtils.isFastDoubleClick, keyed on that view's
         * id. All cases pass the same row and news_from, so the listener tells the source apart by
         * view.getId(). Only the row case checks for a listener, so setOnClickListener must be
         * called before the avatar, source or video views can be tapped.
         */
        @Override
        public void onClick(View v) {
            CollectWLHBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click:
                    if(mClickListener!=null&&!ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(v, bean,bean.getNews_from());
                    }
                    break;
                case R.id.iv_tx:
                    if(!ButtonUtils.isFastDoubleClick(R.id.iv_tx)) {
                        mClickListener.onClick(v, bean,bean.getNews_from());
                    }
                    break;
                case R.id.tv_from:
                    if(!ButtonUtils.isFastDoubleClick(R.id.tv_from)) {
                        mClickListener.onClick(v, bean,bean.getNews_from());
                    }
                    break;
                case R.id.iv_img_video:
                    //视频
                    if(!ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        mClickListener.onClick(v, bean,bean.getNews_from());
                    }
                    break;
            }
        }
    }
}
