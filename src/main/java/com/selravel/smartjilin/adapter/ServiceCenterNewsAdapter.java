/*
 * Feeds a RecyclerView with the rows of one ServiceCenterNewsBean and picks one of four item
 * layouts per row from its news_from value. getItemViewType picks the type, and onCreateViewHolder
 * inflates the matching layout and passes the type to ViewHolder so it looks up only that layout's
 * views. onBindViewHolder then fills title, time and images, with pictures loaded through Glide.
 * The bean is shared state: UpdateData appends to its row list, setData swaps it and removeData
 * deletes one row, and each notifies the RecyclerView so positions stay in step. Taps on a row's
 * item_click view reach the registered OnClickListener with that row.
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
import com.selravel.smartjilin.model.ServiceCenterNewsBean;

public class ServiceCenterNewsAdapter extends RecyclerView.Adapter<ServiceCenterNewsAdapter.ViewHolder> {
    /**
     * Every row lookup goes through mDatas.getRows(), so a row-list index equals the adapter
     * position. It is dereferenced without a null check in getItemCount and binding, so it must be
     * non-null once the adapter is attached.
     */
    private ServiceCenterNewsBean mDatas;
    /**
     * Context given to every Glide.with call in onBindViewHolder.
     */
    private Context mContext;
    private String TAG = "ServiceCenterNewsAdapter";

    private OnClickListener mClickListener;  //点击监听
    /**
     * The four type constants double as the accepted news_from values: getItemViewType compares
     * news_from against them and returns the matching one, so 6 is a type id, not a count.
     */
    public static final int TYPE_ITEM_PuTong = 1;
    public static final int TYPE_ITEM_HengTu = 2;
    public static final int TYPE_ITEM_DuoTu = 3;
    public static final int TYPE_ITEM_WenBen = 6;
    private int numCol = 1;
    private LayoutInflater mInflater;

    /**
     * numOfCol is only stored here. datas may carry a null row list, and getItemCount then reports
     * 0 until data arrives.
     */
    public ServiceCenterNewsAdapter(ServiceCenterNewsBean datas,Context context,int numOfCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = numOfCol;
    }

    //设置点击监听方法
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    //更新数据
    public void UpdateData(ServiceCenterNewsBean datas) {
        // With no list to append to yet, the incoming bean replaces the current one wholesale and
        // the whole list is redrawn.
        if (mDatas == null ||  mDatas.getRows() == null){
            mDatas = datas;
            notifyDataSetChanged();
        }else{
            // The old size must be read before addAll because it is where the new rows start. For
            // example, 10 existing rows plus 5 new ones notify an insert of 5 items from position
            // 10, and rows 0 to 9 are not rebound.
            int positionStart = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(positionStart, datas.getRows().size());
        }
    }

    //添加数据
    public void setData(ServiceCenterNewsBean datas) {
        // Replaces the bean instead of appending, so all positions are invalidated and every
        // visible row is rebound.
        mDatas = datas;
        notifyDataSetChanged();
    }

    //删除数据
    public void removeData(int position) {
        // The row is removed before notifying so the list and the RecyclerView agree; later items
        // shift up by one, e.g. removing position 2 of 5 moves old row 3 to position 2.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null row list counts as empty, but mDatas itself is dereferenced directly.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // news_from values other than 1, 2, 3 or 6 fall through to TYPE_ITEM_PuTong, so a row with
        // news_from 4 renders with the item_community_dantu layout.
        if (mDatas.getRows().get(position).getNews_from() == TYPE_ITEM_PuTong) {
            return TYPE_ITEM_PuTong;
        } else if (mDatas.getRows().get(position).getNews_from() == TYPE_ITEM_HengTu) {
            return TYPE_ITEM_HengTu;
        } else if (mDatas.getRows().get(position).getNews_from() == TYPE_ITEM_DuoTu) {
            return TYPE_ITEM_DuoTu;
        } else if (mDatas.getRows().get(position).getNews_from() == TYPE_ITEM_WenBen) {
            return TYPE_ITEM_WenBen;
        }
        return TYPE_ITEM_PuTong;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context on each call. Passing false for
        // attachToRoot leaves adding the item view to the RecyclerView, which does it itself.
        mInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_ITEM_PuTong:
                return new ViewHolder(mInflater.inflate(R.layout.item_community_dantu, parent, false), viewType);
            case TYPE_ITEM_HengTu:
                return new ViewHolder(mInflater.inflate(R.layout.item_community_hengtu, parent, false), viewType);
            case TYPE_ITEM_DuoTu:
                return new ViewHolder(mInflater.inflate(R.layout.item_community_duotu, parent, false), viewType);
            case TYPE_ITEM_WenBen:
                return new ViewHolder(mInflater.inflate(R.layout.item_community_wenben, parent, false), viewType);
            // getItemViewType only returns 1, 2, 3 or 6, so this fallback covers type values from
            // any other caller.
            default:
                return new ViewHolder(mInflater.inflate(R.layout.item_community_dantu, parent, false), viewType);
        }
    }

    /**
     * 绑定item数据
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding, such as a null image string on a three-image row, is logged
        // and swallowed, so that row stays partly bound instead of stopping the list.
        try {
            // The type is recomputed from the row; it matches this holder's layout because
            // RecyclerView picked the holder by the same getItemViewType.
            int viewType = getItemViewType(position);
            ServiceCenterNewsBean.RowsBean rowBean = mDatas.getRows().get(position);
            // iv_line is looked up in all four layouts and hidden for every row whatever its type.
            holder.iv_line.setVisibility(View.GONE);
            switch (viewType) {
                case TYPE_ITEM_PuTong:
                    // Concatenating with an empty string turns a null title into the text "null"
                    // instead of throwing.
                    holder.tv_title.setText("" + rowBean.getNews_title());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(rowBean.getNews_fb_date()));
                    // The single-image case passes 5 to ImgUtils.newCorners while the HengTu case
                    // passes 10; both load into iv_img, which only those two layouts look up.
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowBean.getNews_img())).apply(ImgUtils.newCorners(5, 0, 0)).into(holder.iv_img);
                    break;
                case TYPE_ITEM_HengTu:
                    holder.tv_title.setText("" + rowBean.getNews_title());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(rowBean.getNews_fb_date()));
                    Glide.with(mContext).load(StringUtils.getImgUrl(rowBean.getNews_img())).apply(ImgUtils.newCorners(10, 0, 0)).into(holder.iv_img);
                    break;
                case TYPE_ITEM_DuoTu:
                    holder.tv_title.setText("" +  rowBean.getNews_title());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(rowBean.getNews_fb_date()));

                    // For this type news_img holds comma-separated image paths. For example,
                    // "a.jpg,b.jpg,c.jpg" splits into three and fills iv_img1 to iv_img3 in order,
                    // each with a half-size thumbnail first and Glide's automatic disk cache.
                    String[] images = rowBean.getNews_img().split(",");
                    if (images.length == 3) {
                        Glide.with(mContext)
                                .load(StringUtils.getImgUrl(images[0]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img1);

                        Glide.with(mContext)
                                .load(StringUtils.getImgUrl(images[1]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img2);

                        Glide.with(mContext)
                                .load(StringUtils.getImgUrl(images[2]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img3);
                    } else {
                        // With any other count, e.g. two paths, no image is shown. Clearing
                        // cancels pending loads on a recycled holder so pictures from a row bound
                        // earlier don't stay visible.
                        Glide.with(mContext).clear(holder.iv_img1);
                        Glide.with(mContext).clear(holder.iv_img2);
                        Glide.with(mContext).clear(holder.iv_img3);
                    }
                    break;
                case TYPE_ITEM_WenBen:
                    // Text-only rows set just the title, and tv_time keeps its layout default
                    // because no binding of this type writes it.
                    holder.tv_title.setText("" +  rowBean.getNews_title());
                    break;
                default:
            }

        } catch (Exception e) {
            MyLog.e("HomeCommunityGuideAdapter", "加载异常=" + e.getMessage());
        }
    }

    /**
     * 自定义ViewHolder类，得到该类的对象后，通过该对象可以快速访问RecyclerView列表条目中的各个界面组件
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //定义组件
        SymbolTextView tv_title;
        /**
         * initView fills these fields per view type, and those a layout does not use stay null:
         * iv_img for the three-image type and iv_img1 to iv_img3 for the others. Binding must
         * touch only its own type's fields.
         */
        TextView tv_lable;
        TextView tv_time;
        ImageView iv_line;

        XProportionImageView iv_img;
        XProportionImageView iv_img1;
        XProportionImageView iv_img2;
        XProportionImageView iv_img3;

        /**
         * Both are bound to the view with id item_click: a RelativeLayout in the PuTong layout and
         * a LinearLayout in the other three.
         */
        RelativeLayout rel_item_click;
        LinearLayout ll_item_click;

        /**
         * Leaves every view field null; onCreateViewHolder only uses the two-argument constructor.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            initView(itemView, viewType);
        }

        /**
         * A viewType matching no case leaves all fields null and registers no click handler.
         */
        private void initView(View itemView, int viewType) {
            //获取组件实例
            switch (viewType) {
                case TYPE_ITEM_PuTong:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    rel_item_click = itemView.findViewById(R.id.item_click);
                    //点击事件
                    rel_item_click.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img = itemView.findViewById(R.id.iv_img);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);
                    //点击事件
                    ll_item_click.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DuoTu:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    iv_img1 = itemView.findViewById(R.id.iv_img1);
                    iv_img2 = itemView.findViewById(R.id.iv_img2);
                    iv_img3 = itemView.findViewById(R.id.iv_img3);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);
                    //点击事件
                    ll_item_click.setOnClickListener(this);
                    break;
                case TYPE_ITEM_WenBen:
                    tv_title = itemView.findViewById(R.id.tv_title);
                    tv_lable = itemView.findViewById(R.id.tv_lable);
                    tv_time = itemView.findViewById(R.id.tv_time);
                    iv_line = itemView.findViewById(R.id.iv_line);
                    ll_item_click = itemView.findViewById(R.id.item_click);
                    //点击事件
                    ll_item_click.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the holder's position as of the latest layout pass and is
            // used directly as an index into the row list.
            ServiceCenterNewsBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            // The raw news_from is passed on, not the mapped view type, so a row with news_from 4
            // reports 4 although it renders as TYPE_ITEM_PuTong.
            int newsFrom = bean.getNews_from();
            int id = view.getId();
            switch (id) {
                case R.id.item_click:
                    // The listener runs only when one is registered and
                    // ButtonUtils.isFastDoubleClick returns false. The call is keyed by the
                    // item_click id, not the row, so one key covers every row.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(view, bean, newsFrom);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 自定义Item的点击监听接口
     */
    public interface OnClickListener {
        /**
         * newsFrom carries the row's news_from value.
         */
        void onClick(View view, ServiceCenterNewsBean.RowsBean bean, int newsFrom);
    }
}
