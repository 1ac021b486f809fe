/*
 * Shows a user's collected items in a RecyclerView, picking one of six row layouts from each row's
 * NEWS_FROM value. getItemViewType maps NEWS_FROM to a type constant, onCreateViewHolder inflates
 * the matching layout, ViewHolder looks up only that layout's views, and onBindViewHolder fills
 * them from the same row. All of these, plus getItemCount and the click handler, read the one
 * CollectBean held in mDatas. Data changes go through UpdateData, setData or removeData, and each
 * of them calls the matching notify method. Clicks on the row, the background image or the delete
 * button all go to one OnClickListener, along with the row and its position.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.MaxRecyclerView;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.CollectBean;
import com.xuexiang.xutil.common.StringUtils;

public class PersonCollectAdapter extends RecyclerView.Adapter<PersonCollectAdapter.ViewHolder> {
    /**
     * Tag passed to MyLog when a bind throws.
     */
    private String TAG = "PersonCollectAdapter";
    /**
     * Shared source for every count, type lookup, bind and click. It may be null until the first
     * UpdateData or setData, and getItemCount then reports zero.
     */
    private CollectBean mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Optional; while it is null, every click is dropped in ViewHolder.onClick.
     */
    private OnClickListener mClickListener;
    private int numCol;
    /**
     * Each constant equals the NEWS_FROM value it stands for (1, 2, 3, 5, 6, 8), so
     * getItemViewType can return it directly. NEWS_FROM 9 and 10 reuse the types for 8 and 3.
     */
    public static final int TYPE_ITEM_PuTong = 1;//普通
    public static final int TYPE_ITEM_HengTu = 2;//横图
    public static final int TYPE_ITEM_DuoTu = 3;//多图、专题
    public static final int TYPE_ITEM_YinHua = 5;//新闻、活动（有背景）
    public static final int TYPE_ITEM_WenBen = 6;//新闻（文本）
    public static final int TYPE_ITEM_ShiPin = 8;//视频

    /**
     * Called for row clicks, background-image clicks and delete-button clicks, and the receiver
     * tells them apart with view.getId(). type is the raw NEWS_FROM value, so a row with 9 passes
     * 9 even though it uses the video layout.
     */
    public interface OnClickListener {
        void onClick(View view, CollectBean.RowsBean data, int type, int position);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * datas may be null; the list then shows no rows until UpdateData or setData supplies some.
     */
    public PersonCollectAdapter(CollectBean datas, Context context, int numCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = numCol;
    }

    /**
     * 加载数据（首次加载或加载更多）
     * @param datas
     */
    public void UpdateData(CollectBean datas) {
        // Load-more path: the incoming rows are appended in place to the list already held, and
        // only the new range is announced. Example: 10 rows held and 5 arrive, so positionStart is
        // 10 and positions 10 to 14 are inserted. datas.getRows() must be non-null here.
        if (mDatas != null && mDatas.getRows() != null) {//加载更多
            int positionStart = mDatas.getRows().size();//首次插入的位置
            mDatas.getRows().addAll(datas.getRows());//继续添加新数据
            notifyItemRangeInserted(positionStart, datas.getRows().size());
        } else {//首次加载
            // First load: the incoming bean replaces the held one outright, and the whole list is
            // redrawn.
            mDatas = datas;
            notifyDataSetChanged();
        }
    }

    /**
     * 替换全部数据
     * @param dataList
     */
    public void setData(CollectBean dataList) {
        // Unlike UpdateData, this always drops the held rows, even when some are present, and
        // redraws everything.
        mDatas = dataList;
        notifyDataSetChanged();
    }

    /**
     * 移除数据
     * @param position
     */
    public void removeData(int position) {
        // position must be a valid index into the current rows. The position reported to the click
        // listener can be passed here. notifyItemRemoved shifts the later rows up without
        // rebinding the whole list.
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // Zero when there is no bean yet or the bean has no rows.
        return (mDatas != null && mDatas.getRows() != null) ? mDatas.getRows().size() : 0;
    }

    /**
     * 判断item类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Codes not listed fall through to the single-image type at the end. For example, 4 or 7
        // give 1, 9 gives the video type 8, and 10 gives the multi-image type 3. RecyclerView
        // calls this only for positions below getItemCount, so the row exists.
        if (mDatas.getRows().get(position).getNEWS_FROM() == 1) { //正常
            return TYPE_ITEM_PuTong;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 2) { //横图
            return TYPE_ITEM_HengTu;
        } else if (mDatas.getRows().get(position).getNEWS_FROM() == 3) { //多图、专题
            return TYPE_ITEM_DuoTu;
        }else if (mDatas.getRows().get(position).getNEWS_FROM() == 5) { //新闻、活动（有背景图片）
            return TYPE_ITEM_YinHua;
        }else if (mDatas.getRows().get(position).getNEWS_FROM() == 6) { //新闻（文本）
            return TYPE_ITEM_WenBen;
        }else if (mDatas.getRows().get(position).getNEWS_FROM() == 8) {//视频
            return TYPE_ITEM_ShiPin;
        }else if (mDatas.getRows().get(position).getNEWS_FROM() == 9) {//视频短图
            return TYPE_ITEM_ShiPin;
        }else if (mDatas.getRows().get(position).getNEWS_FROM() == 10) {//问政+
            return TYPE_ITEM_DuoTu;
        }
        return TYPE_ITEM_PuTong;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Inflater is taken from the parent's context on every call.
        mInflater = LayoutInflater.from(parent.getContext());
        // Each branch inflates with attachToRoot false, so RecyclerView attaches the view itself
        // while layout params still come from the parent. The viewType is handed to ViewHolder so
        // it looks up the views of that exact layout.
        switch (viewType) {
            case TYPE_ITEM_PuTong:
                view = mInflater.inflate(R.layout.item_n_dantu, parent,
                        false); // 普通
                return new ViewHolder(view, viewType);
            case TYPE_ITEM_HengTu:
                view = mInflater.inflate(R.layout.item_n_hengtu, parent,
                        false); // 横图
                return new ViewHolder(view, viewType);
            case TYPE_ITEM_DuoTu:
            case 10:
                view = mInflater.inflate(R.layout.item_n_duotu, parent,
                        false); // 多图、专题
                return new ViewHolder(view, viewType);
            case TYPE_ITEM_YinHua:
                view = mInflater.inflate(R.layout.item_n_baohua, parent,
                        false); // 新闻、活动（有背景图片）
                return new ViewHolder(view, viewType);
            case TYPE_ITEM_WenBen:
                view = mInflater.inflate(R.layout.item_n_wenben, parent,
                        false); // 新闻（文本）
                return new ViewHolder(view, viewType);
            case TYPE_ITEM_ShiPin:
            case 9:
                view = mInflater.inflate(R.layout.item_n_shipin, parent,
                        false); // 视频
                return new ViewHolder(view, viewType);
            // Any other type gets the single-image layout. ViewHolder.initView has no default
            // branch, though, so such a holder would have no views looked up.
            default:
                view = mInflater.inflate(R.layout.item_n_dantu, parent,
                        false); // 其他类型按普通处理
                return new ViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            // The type is recomputed from the row, so the branch chosen matches the layout this
            // holder was created with.
            int type = getItemViewType(position);
            CollectBean.RowsBean data = mDatas.getRows().get(position);
            // Every layout has iv_line and initView finds it for each type, so it is hidden once
            // before the switch.
            holder.iv_line.setVisibility(View.GONE);
            // Each case touches only the views initView found for that type; the other holder
            // fields stay null.
            switch (type) {
                //单图新闻
                case TYPE_ITEM_PuTong:
                    // The concatenation makes the title a String, so a null title shows as the
                    // text null. The image below is loaded with corner radius 5 and a half-size
                    // thumbnail (0.5f) shown first, and Glide's AUTOMATIC disk caching picks what
                    // to store.
                    holder.tv_title.setText("" + data.getNEWS_TITLE());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    // The source label is hidden when NEWS_SOURCE is empty or blank after
                    // trimming. Visibility is set on both branches because holders are reused, and
                    // an earlier row may have left it visible.
                    if(!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(data.getNEWS_SOURCE());
                    }else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    // A NEWS_OUT_IS of 0 hides the view count. Any other value shows NEWS_VIEW
                    // formatted by formatNum, followed by 阅. Both branches set visibility because
                    // of holder reuse.
                    if (data.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    }else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(data.getNEWS_VIEW()), false) + "阅");
                    }
                    //加载图片
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);
                    break;
                //横图
                case TYPE_ITEM_HengTu:
                    // Text binding is the same as the single-image row; the visible differences
                    // are the click container type and an image corner radius of 10 instead of 5.
                    holder.tv_title.setText("" + data.getNEWS_TITLE());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    if(!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(data.getNEWS_SOURCE());
                    }else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    if (data.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    }else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(data.getNEWS_VIEW()), false) + "阅");
                    }
                    //加载图片
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);
                    break;
                //多图、专题、问政+
                case TYPE_ITEM_DuoTu:
                case 10:
                    // The text fields are bound as in the other rows; the images come from the
                    // split below rather than from a single NEWS_IMG.
                    holder.tv_title.setText("" + data.getNEWS_TITLE());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    if(!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(data.getNEWS_SOURCE());
                    }else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    if (data.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    }else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(data.getNEWS_VIEW()), false) + "阅");
                    }
                    // NEWS_IMG holds comma-separated image paths here, e.g. "a,b,c" gives three
                    // entries. The three image views are loaded only when there are exactly three
                    // entries. With any other count they are cleared. A null NEWS_IMG
                    // throws here and ends the bind through the catch below.
                    String[] imgUrl = data.getNEWS_IMG().split(",");
                    if (imgUrl.length == 3) {
                        //加载图片
                        Glide.with(mContext)
                                .load(com.example.moduletools.utils.StringUtils.getImgUrl(imgUrl[0]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img1);
                        // The second and third entries go into iv_img2 and iv_img3, so the entry
                        // order sets the left-to-right order.
                        Glide.with(mContext)
                                .load(com.example.moduletools.utils.StringUtils.getImgUrl(imgUrl[1]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img2);
                        Glide.with(mContext)
                                .load(com.example.moduletools.utils.StringUtils.getImgUrl(imgUrl[2]))
                                .apply(ImgUtils.newCorners(5, 0, 0))
                                .thumbnail(0.5f)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(holder.iv_img3);
                    } else {
                        // Clearing is needed because holders are reused; without it, a row whose
                        // count is not three would still show the previous row's pictures.
                        Glide.with(mContext).clear(holder.iv_img1);
                        Glide.with(mContext).clear(holder.iv_img2);
                        Glide.with(mContext).clear(holder.iv_img3);
                    }
                    break;
                //新闻、活动（有背景图片）
                case TYPE_ITEM_YinHua:
                    // This row loads two images: NEWS_IMG into iv_img and ADVERT_YH_PICTURE into
                    // iv_baohua, both with corner radius 5.
                    holder.tv_title.setText("" + data.getNEWS_TITLE());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    if(!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(data.getNEWS_SOURCE());
                    }else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    if (data.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    }else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(data.getNEWS_VIEW()), false) + "阅");
                    }
                    //加载图片
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img);
                    // The background image also takes clicks, since initView registers the holder
                    // on iv_baohua for this type only.
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getADVERT_YH_PICTURE()))
                            .apply(ImgUtils.newCorners(5, 0, 0))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_baohua);
                    break;
                //文本
                case TYPE_ITEM_WenBen:
                    // The text layout has no image view, so only the text fields are set.
                    holder.tv_title.setText("" + data.getNEWS_TITLE());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    if(!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(data.getNEWS_SOURCE());
                    }else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    if (data.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    }else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(data.getNEWS_VIEW()), false) + "阅");
                    }
                    break;
                //视频
                case TYPE_ITEM_ShiPin:
                case 9:
                    // NEWS_FROM 8 and 9 both reach this branch; the image goes into iv_img_video
                    // with corner radius 10.
                    holder.tv_title.setText("" + data.getNEWS_TITLE());
                    holder.tv_time.setText(DateUtils.convertTimeToFormat(data.getNEWS_FB_DATE()));
                    if(!StringUtils.isEmptyTrim(data.getNEWS_SOURCE())) {
                        holder.tv_from.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(data.getNEWS_SOURCE());
                    }else {
                        holder.tv_from.setVisibility(View.GONE);
                    }
                    if (data.getNEWS_OUT_IS() == 0) {
                        holder.tv_look_num.setVisibility(View.GONE);
                    }else {
                        holder.tv_look_num.setVisibility(View.VISIBLE);
                        holder.tv_look_num.setText(com.example.moduletools.utils.StringUtils.formatNum(String.valueOf(data.getNEWS_VIEW()), false) + "阅");
                    }
                    //加载图片
                    Glide.with(mContext)
                            .load(com.example.moduletools.utils.StringUtils.getImgUrl(data.getNEWS_IMG()))
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .thumbnail(0.5f)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(holder.iv_img_video);
                    break;
            }
        }catch (Exception e){
            // Any exception in the bind is logged with its message, and RecyclerView goes on. The
            // row keeps whatever was set before the throw, which may include content from the row
            // the holder showed earlier.
            MyLog.e(TAG,"加载异常="+e.getMessage());
        }
    }

    /**
     * Holds the views of one layout. Which fields are filled depends on the view type passed to
     * the constructor, and the holder itself listens for clicks on its row, delete button and, for
     * one type, background image.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SymbolTextView tv_title;
        TextView tv_lable, tv_from, tv_time, tv_look_num;
        ImageButton ib_open;
        ImageView iv_img_zt,iv_baohua,iv_line;
        RelativeLayout rel_item_click;
        LinearLayout ll_item_click;
        XProportionImageView iv_img,iv_img1,iv_img2,iv_img3,iv_img_video;
        MaxRecyclerView rv_zt_list;
        /**
         * Looks up no views, so every view field stays null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, int type) {
            super(itemView);
            initView(itemView, type);
        }

        /**
         * Each branch looks up the title, source, time, count, delete button, divider and click
         * container by the same ids, so every layout must define them. ib_open gets the
         * delete-from-collection icon and is made visible here, whatever the layout sets.
         */
        private void initView(View view, int viewType) {
            switch (viewType) {
                case TYPE_ITEM_PuTong://单图
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img = view.findViewById(R.id.iv_img);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    ib_open.setImageResource(R.mipmap.icon_person_collect_del);
                    ib_open.setVisibility(View.VISIBLE);
                    iv_line = view.findViewById(R.id.iv_line);
                    // The item_click container is a RelativeLayout in this layout and in the
                    // background-image one, and a LinearLayout in the others, hence two fields for
                    // one id.
                    rel_item_click = view.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu://横图
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img = view.findViewById(R.id.iv_img);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    ib_open.setImageResource(R.mipmap.icon_person_collect_del);
                    ib_open.setVisibility(View.VISIBLE);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DuoTu://多图、专题、问政+
                case 10://多图、专题、问政+
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img1 = view.findViewById(R.id.iv_img1);
                    iv_img2 = view.findViewById(R.id.iv_img2);
                    iv_img3 = view.findViewById(R.id.iv_img3);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    ib_open.setImageResource(R.mipmap.icon_person_collect_del);
                    ib_open.setVisibility(View.VISIBLE);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_YinHua://新闻、活动（有背景图片）
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img = view.findViewById(R.id.iv_img);
                    iv_baohua = view.findViewById(R.id.iv_baohua);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    ib_open.setImageResource(R.mipmap.icon_person_collect_del);
                    ib_open.setVisibility(View.VISIBLE);
                    iv_line = view.findViewById(R.id.iv_line);
                    rel_item_click = view.findViewById(R.id.item_click);
                    rel_item_click.setOnClickListener(this);
                    // Only this type registers a click on the background image.
                    iv_baohua.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_WenBen://文本
                    tv_title = view.findViewById(R.id.tv_title);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    ib_open.setImageResource(R.mipmap.icon_person_collect_del);
                    ib_open.setVisibility(View.VISIBLE);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ShiPin://视频
                case 9://视频短图
                    tv_title = view.findViewById(R.id.tv_title);
                    iv_img_video = view.findViewById(R.id.iv_img_video);
                    tv_lable = view.findViewById(R.id.tv_lable);
                    tv_from = view.findViewById(R.id.tv_from);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_look_num = view.findViewById(R.id.tv_look_num);
                    ib_open = view.findViewById(R.id.ib_open);
                    ib_open.setImageResource(R.mipmap.icon_person_collect_del);
                    ib_open.setVisibility(View.VISIBLE);
                    iv_line = view.findViewById(R.id.iv_line);
                    ll_item_click = view.findViewById(R.id.item_click);
                    ll_item_click.setOnClickListener(this);
                    ib_open.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // The row is read at click time through getLayoutPosition, so it matches what is on
            // screen after inserts or removals. The position must still be inside the current
            // rows.
            CollectBean.RowsBean data = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click://条目点击
                    if (mClickListener != null) {
                        // The click is forwarded only when ButtonUtils.isFastDoubleClick returns
                        // false for this id. Each clickable id is checked separately, so quick
                        // taps on different views are not blocked by each other.
                        if (!ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                            mClickListener.onClick(v, data, data.getNEWS_FROM(), getLayoutPosition());
                        }
                    }
                    break;
                case R.id.iv_baohua://背景图片点击
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_baohua)) {
                        mClickListener.onClick(v, data, data.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;
                // The arguments match the other cases, so the listener must check the view id to
                // know this is a delete request; it can then pass the position to removeData.
                case R.id.ib_open://删除收藏
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.ib_open)) {
                        mClickListener.onClick(v, data, data.getNEWS_FROM(), getLayoutPosition());
                    }
                    break;
            }
        }
    }
}
