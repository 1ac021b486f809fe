/*
 * Shows the rows of one PersonAuditWLHBean in a RecyclerView, picking one of six item layouts for
 * each row from its newsFrom code. getItemViewType turns the code into a view type.
 * onCreateViewHolder inflates the layout for that type, and the holder looks up only the views
 * that layout has. onBindViewHolder then fills them with text and Glide image loads. The row list
 * inside mDatas is shared by every method: UpdateData appends to it, setData swaps the whole bean
 * and removeData deletes one row, each followed by the matching notify call so the RecyclerView
 * stays in step with the list.
 */
package com.selravel.smartjilin.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.SymbolTextView;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.PersonAuditWLHBean;

public class PersonAuditWLHItem extends RecyclerView.Adapter<PersonAuditWLHItem.ViewHolder> {
    private String TAG = "HomeWLHTJItemAdapter";

    /**
     * Holds the rows on screen and must not be null, because getItemCount and every other method
     * read it directly; its row list may be null, which counts as zero items.
     */
    private PersonAuditWLHBean mDatas;
    private int numCol;
    private Context mContext;
    /**
     * Set again from the parent's context on each onCreateViewHolder call rather than in the
     * constructor.
     */
    private LayoutInflater mInflater;
    private OnClickListener mClickListener;

    /**
     * View-type ids returned by getItemViewType. Each one equals the newsFrom code it is chosen
     * for, except that newsFrom 10 also yields TYPE_ITEM_DuoTu (3).
     */
    public static final int TYPE_ITEM_PuTong = 1;//普通
    public static final int TYPE_ITEM_HengTu = 2;//横图
    public static final int TYPE_ITEM_DuoTu = 3;//多图
    public static final int TYPE_ITEM_WenBen = 6;//文本
    public static final int TYPE_ITEM_GuangGao = 7;//广告
    public static final int TYPE_ITEM_ShiPin = 8;//视频

    /**
     * Receives the tapped view, whose id tells the body, avatar, source label and video cover
     * apart, plus the row bean and that row's raw newsFrom code, which may be 10 or an unmapped
     * value rather than the view type.
     */
    public interface OnClickListener{
        void onClick(View view, PersonAuditWLHBean.RowsBean item, int mType);
    }

    /**
     * The bean is kept by reference, so later UpdateData and removeData calls change its row list
     * in place.
     */
    public PersonAuditWLHItem(PersonAuditWLHBean mDatas, Context mContext, int numCol) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.numCol = numCol;
    }

    /**
     * Only one listener is kept and a later call replaces it; passing null turns off all tap
     * callbacks, because onClick checks for null before calling it.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * 更新数据
     *
     * @param newData
     */
    public void UpdateData(PersonAuditWLHBean newData) {
        // A null row list in either bean throws before any row is added. The exception is caught
        // and ignored, so the list and the RecyclerView are both left unchanged.
        try {
            // This is the index the first new row takes. With 10 old rows and 5 new ones it is 10,
            // and the notify call below receives start 10 and count 5.
            int this_last = mDatas.getRows().size();
            // New rows are appended in order at the end, so existing rows keep their positions and
            // a range insert is enough to update the view.
            for (int i = 0; i < newData.getRows().size(); i++) {
                mDatas.getRows().add(newData.getRows().get(i));
            }
            notifyItemRangeInserted(this_last, newData.getRows().size());
        }catch (Exception e){
        }
    }

    /**
     * 更新数据
     *
     * @param newData
     */
    public void setData(PersonAuditWLHBean newData) {
        // Replaces the bean reference instead of merging rows. A full refresh is used because any
        // position may now hold a different row.
        mDatas = newData;
        notifyDataSetChanged();
    }

    /**
     * position must lie in 0..count-1 or the list throws. Later rows shift down by one, and
     * notifyItemRemoved tells the RecyclerView about the shift without rebinding every item.
     */
    public void removeData(int position) {
        mDatas.getRows().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // A null row list makes the adapter report zero items.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the row's newsFrom code to a layout: 1, 2, 3, 6, 7 and 8 map to the type with the
        // same number, and 10 shares the multi-image type 3. Any other code, such as 4 or 9, falls
        // back to the single-image type 1.
        if (mDatas.getRows().get(position).getNewsFrom() == 1) {
            return TYPE_ITEM_PuTong;
        } else if (mDatas.getRows().get(position).getNewsFrom() == 2) {
            return TYPE_ITEM_HengTu;
        } else if (mDatas.getRows().get(position).getNewsFrom() == 3) {
            return TYPE_ITEM_DuoTu;
        } else if (mDatas.getRows().get(position).getNewsFrom() == 6) {
            return TYPE_ITEM_WenBen;
        } else if (mDatas.getRows().get(position).getNewsFrom() == 7) {
            return TYPE_ITEM_GuangGao;
        } else if (mDatas.getRows().get(position).getNewsFrom() == 8) {
            return TYPE_ITEM_ShiPin;
        } else if (mDatas.getRows().get(position).getNewsFrom() == 10) {
            return TYPE_ITEM_DuoTu;
        }
        return TYPE_ITEM_PuTong;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PersonAuditWLHItem.ViewHolder h = null;
        // Taken from the parent so the items use the RecyclerView's context and theme.
        mInflater = LayoutInflater.from(viewGroup.getContext());

        // Each layout is inflated with attachToRoot false so the RecyclerView can attach the view
        // itself. viewType is passed on so the holder looks up only the ids that layout contains.
        switch (viewType) {
            case TYPE_ITEM_DuoTu:
            case 10:
                h = new ViewHolder(mInflater.inflate(R.layout.item_wlh_duotu, viewGroup, false), viewType);
                break;
            case TYPE_ITEM_HengTu:
                h = new ViewHolder(mInflater.inflate(R.layout.item_wlh_hengtu, viewGroup, false), viewType);
                break;
            case TYPE_ITEM_WenBen:
                h = new ViewHolder(mInflater.inflate(R.layout.item_wlh_wenben, viewGroup, false), viewType);
                break;
            case TYPE_ITEM_GuangGao:
                h = new ViewHolder(mInflater.inflate(R.layout.item_wlh_guanggao, viewGroup, false), viewType);
                break;
            case TYPE_ITEM_ShiPin:
                h = new ViewHolder(mInflater.inflate(R.layout.item_wlh_shipin, viewGroup, false), viewType);
                break;
            case TYPE_ITEM_PuTong:
            // Unknown types share the single-image layout, matching the fallback in
            // getItemViewType.
            default:
                h = new ViewHolder(mInflater.inflate(R.layout.item_wlh_dantu, viewGroup, false), viewType);
                break;
        }

        return h;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // RecyclerView binds a holder only at a position whose type matches the one the holder was
        // created for, so the switch below touches only fields that holder's initView set.
        int mType = getItemViewType(position);
        PersonAuditWLHBean.RowsBean bean = mDatas.getRows().get(position);

        // The read count is hidden on every bind and nothing here makes it visible again, so the
        // text set in the cases below is not shown. The ad layout has no read count, so its
        // holder's field is null.
        if (viewHolder.tv_look_num != null) {
            viewHolder.tv_look_num.setVisibility(View.GONE);
        }

        switch (mType) {
            case TYPE_ITEM_PuTong:
                viewHolder.tv_title.setText(bean.getNewsTitle()+"");
                viewHolder.tv_from.setText(bean.getMemberWlCode()+"");
                viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNewsFbDate()));
                viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNewsView()),false) + "阅");
                // Glide first shows a half-size thumbnail of the same image (thumbnail(0.5f))
                // while the full one loads. The cover uses ImgUtils.newCorners(5, 0, 0), while the
                // landscape, ad and video items use 10. The avatar below is cropped circular.
                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getNewsImg())).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_img);
                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMemberTx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_tx);
                break;
            case TYPE_ITEM_HengTu:
                viewHolder.tv_title.setText(bean.getNewsTitle()+"");
                viewHolder.tv_from.setText(bean.getMemberWlCode()+"");
                viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNewsFbDate()));
                viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNewsView()),false)+"阅");
                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getNewsImg())).apply(ImgUtils.newCorners(10, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_img);
                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMemberTx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_tx);
                break;
            case TYPE_ITEM_DuoTu:
            case 10:
                viewHolder.tv_title.setText(bean.getNewsTitle()+"");
                viewHolder.tv_from.setText(bean.getMemberWlCode()+"");
                viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNewsFbDate()));
                viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNewsView()),false)+"阅");
                // newsImg holds image paths joined by commas, and null counts as no images. Only a
                // split of exactly three entries loads the three views. String.split drops trailing
                // empty strings, so "a,b," gives 2 entries and the three views are cleared.
                String[] imgs = bean.getNewsImg() == null ? new String[0] : bean.getNewsImg().split(",");
                if(imgs.length==3) {
                    Glide.with(mContext).load(StringUtils.getImgUrl(imgs[0])).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_img1);
                    Glide.with(mContext).load(StringUtils.getImgUrl(imgs[1])).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_img2);
                    Glide.with(mContext).load(StringUtils.getImgUrl(imgs[2])).apply(ImgUtils.newCorners(5, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_img3);
                } else {
                    // Clearing cancels any pending loads and removes images this recycled holder
                    // kept from a row it showed earlier, so no stale pictures stay on screen.
                    Glide.with(mContext).clear(viewHolder.iv_img1);
                    Glide.with(mContext).clear(viewHolder.iv_img2);
                    Glide.with(mContext).clear(viewHolder.iv_img3);
                }
                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMemberTx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_tx);
                break;
            case TYPE_ITEM_GuangGao:
                // Ads show only the image from advertNewsUrl. Their layout has no title, source,
                // time or avatar views, so those fields are null in this holder.
                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getAdvertNewsUrl())).apply(ImgUtils.newCorners(10, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_img);
                break;
            case TYPE_ITEM_WenBen:
                // The text-only layout has no cover image, so only the title, source, read count
                // and avatar are filled in here.
                viewHolder.tv_title.setText(bean.getNewsTitle()+"");
                viewHolder.tv_from.setText(bean.getMemberWlCode()+"");
                viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNewsView()),false)+"阅");
                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMemberTx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_tx);
                break;
            case TYPE_ITEM_ShiPin:
                viewHolder.tv_title.setText(bean.getNewsTitle()+"");
                viewHolder.tv_from.setText(bean.getMemberWlCode()+"");
                viewHolder.tv_time.setText(DateUtils.convertTimeToFormat(bean.getNewsFbDate()));
                viewHolder.tv_look_num.setText(StringUtils.formatNum(String.valueOf(bean.getNewsView()),false)+"阅");
                // The video item's cover goes into iv_img_video, which initView also makes
                // tappable.
                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getNewsImg())).apply(ImgUtils.newCorners(10, 0, 0)).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_img_video);

                Glide.with(mContext).load(StringUtils.getImgUrl(bean.getMemberTx())).apply(ImgUtils.newCircular()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.iv_tx);
                break;
        }
    }

    /**
     * Keeps whichever views the layout for its type contains; fields that layout lacks stay null.
     * It is an inner class so that onClick can read the adapter's mDatas and mClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_tx,iv_line;
        SymbolTextView tv_title;
        TextView tv_from, tv_time, tv_look_num;
        XProportionImageView iv_img, iv_img1,iv_img2,iv_img3,iv_img_video;
        RelativeLayout rel_item_click;
        LinearLayout ll_item_click;

        public ViewHolder(View itemView, int itemViewType) {
            super(itemView);
            initView(itemView, itemViewType);
        }

        /**
         * This constructor skips initView, so every view field stays null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 初始化view
         *
         * @param itemView
         */
        private void initView(View itemView, int itemViewType) {
            // findViewById returns null for an id the layout lacks, and the setOnClickListener
            // calls below would then throw. Every id looked up in a case must therefore exist in
            // the layout that onCreateViewHolder inflates for that type.
            switch (itemViewType) {
                case TYPE_ITEM_PuTong:
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) itemView.findViewById(R.id.iv_img);
                    iv_tx = (ImageView) itemView.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
                    // item_click is a RelativeLayout in the single-image layout but a LinearLayout
                    // in the others. Changing a layout's root type needs the matching cast and
                    // field here, or the cast throws ClassCastException.
                    rel_item_click = (RelativeLayout) itemView.findViewById(R.id.item_click);

                    rel_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_DuoTu:
                case 10:
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);
                    iv_img1 = (XProportionImageView) itemView.findViewById(R.id.iv_img1);
                    iv_img2 = (XProportionImageView) itemView.findViewById(R.id.iv_img2);
                    iv_img3 = (XProportionImageView) itemView.findViewById(R.id.iv_img3);
                    iv_tx = (ImageView) itemView.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);

                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_HengTu:
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);
                    iv_img = (XProportionImageView) itemView.findViewById(R.id.iv_img);
                    iv_tx = (ImageView) itemView.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);

                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_GuangGao:
                    // Ad items register only the body tap, since their layout has no avatar or
                    // source view.
                    iv_img = (XProportionImageView) itemView.findViewById(R.id.iv_img);
                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);

                    ll_item_click.setOnClickListener(this);
                    break;
                case TYPE_ITEM_WenBen:
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);
                    iv_tx = (ImageView) itemView.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);

                    ll_item_click.setOnClickListener(this);

                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
                case TYPE_ITEM_ShiPin:
                case 9:
                    tv_title = (SymbolTextView) itemView.findViewById(R.id.tv_title);
                    iv_img_video = (XProportionImageView) itemView.findViewById(R.id.iv_img_video);
                    iv_tx = (ImageView) itemView.findViewById(R.id.iv_tx);
                    tv_from = (TextView) itemView.findViewById(R.id.tv_from);
                    tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                    tv_look_num = (TextView) itemView.findViewById(R.id.tv_look_num);
                    iv_line = (ImageView) itemView.findViewById(R.id.iv_line);
                    ll_item_click = (LinearLayout) itemView.findViewById(R.id.item_click);

                    // Only video items listen on the cover image, so only they can reach the
                    // iv_img_video branch of onClick.
                    iv_img_video.setOnClickListener(this);
                    ll_item_click.setOnClickListener(this);
                    iv_tx.setOnClickListener(this);
                    tv_from.setOnClickListener(this);
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // The row is looked up by the holder's layout position when the tap happens, not
            // stored at bind time. After removeData, a tap therefore maps to the row now shown in
            // that slot.
            PersonAuditWLHBean.RowsBean mBean = mDatas.getRows().get(getLayoutPosition());
            // Every branch passes the same three arguments; only the id handed to
            // ButtonUtils.isFastDoubleClick differs, so repeated taps are filtered separately for
            // each view id. The third argument is the raw newsFrom, for example 10 for a row drawn
            // with the multi-image layout (type 3).
            switch (v.getId()) {
                case R.id.item_click:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                        mClickListener.onClick(v, mBean, mBean.getNewsFrom());
                    }
                    break;
                case R.id.iv_tx://头像
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_tx)) {
                        mClickListener.onClick(v, mBean, mBean.getNewsFrom());
                    }
                    break;
                case R.id.tv_from:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_from)) {
                        mClickListener.onClick(v, mBean, mBean.getNewsFrom());
                    }
                    break;
                case R.id.iv_img_video://视频
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        mClickListener.onClick(v, mBean, mBean.getNewsFrom());
                    }
                    break;
            }
        }
    }
}
