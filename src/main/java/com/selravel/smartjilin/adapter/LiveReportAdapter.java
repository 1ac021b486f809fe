/*
 * Binds the live report entries of a LiveReportBean to item_live_img rows, each with a round
 * avatar, nickname, source, text, time, a like count and, by report type, nothing, a nine-photo
 * grid or a video cover. The row list is edited in place: UpdateData, setData and removeData page
 * and prune, while setZan flips a row's like state and count and then rebinds it so the like icon
 * and number follow. Taps on the cover, edit, delete and like views all go to one listener with
 * the row and its layout position, and the listener tells them apart by view id. The photo grid's
 * delegate is the hosting LiveInfoActivity, so the context passed in must be that activity.
 */
package com.selravel.smartjilin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGAImageView;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.ImgUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.example.moduletools.widget.XProportionImageView;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.LiveReportBean;
import com.selravel.smartjilin.view.LiveInfoActivity;
import com.xuexiang.xutil.display.DensityUtils;

import java.util.ArrayList;

public class LiveReportAdapter extends RecyclerView.Adapter<LiveReportAdapter.ViewHolder> {

    private String TAG = "LiveReportAdapter";
    private Context mContext;
    private int numCol;//列
    private boolean isclick = false;
    /**
     * Position and like flag stored by the caller through setThisPosition; getthisPosition returns
     * the position.
     */
    private int thisPosition = 0;
    private boolean isLike = false;
    private LayoutInflater mInflater;
    private LiveReportBean mDatas;
    private LiveReportAdapter.OnClickListener mClickListener;
    public int getthisPosition(){
        return thisPosition;
    }
    public void setThisPosition(int position,boolean islike){
        thisPosition = position;
        isLike = islike;
    }
    public interface OnClickListener {
        void onClick(View v, LiveReportBean.RowsBean bean,int pos);
    }

    public LiveReportAdapter(LiveReportBean datas, Context context, int cols) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = cols;
    }
    public void setOnClickListener(LiveReportAdapter.OnClickListener listener) {
        this.mClickListener = listener;
    }
    /**
     * Appends a page after the existing rows; with 15 rows and 5 new ones, positions 15 to 19 are
     * announced. Without a row list the new bean replaces the old one and everything redraws.
     */
    public void UpdateData(LiveReportBean datas) {
        if (mDatas != null && mDatas.getRows() != null) {
            int start = mDatas.getRows().size();
            mDatas.getRows().addAll(datas.getRows());
            notifyItemRangeInserted(start, datas.getRows().size());
        } else {
            mDatas = datas;
            notifyDataSetChanged();
        }
    }
    public void setData(LiveReportBean datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }
    public void removeData(int pos) {
        mDatas.getRows().remove(pos);
        notifyItemRemoved(pos);
    }
    /**
     * Updates only the model: liking sets support_is to "1" and raises the count by one, unliking
     * sets "0" and lowers it by one, so a count of 3 becomes 4 or 2. notifyItemChanged then
     * rebinds the row, and onBindViewHolder derives the number and icon from these two fields.
     */
    public void setZan(int pos,boolean iszan){
        if(iszan){
            mDatas.getRows().get(pos).setSupport_is("1");
            mDatas.getRows().get(pos).setSupport_total_num(Integer.valueOf(mDatas.getRows().get(pos).getSupport_total_num()) +1);
        }else{
            mDatas.getRows().get(pos).setSupport_is("0");
            mDatas.getRows().get(pos).setSupport_total_num(Integer.valueOf(mDatas.getRows().get(pos).getSupport_total_num()) -1);
        }
        notifyItemChanged(pos);
    }
    @Override
    public int getItemCount() {
        // A null row list is shown as zero reports.
        if(mDatas.getRows() != null){
            return mDatas.getRows().size();
        }
        return 0;
    }

    @Override
    public LiveReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
       if(numCol != 0){
            return  new LiveReportAdapter.ViewHolder(mInflater.inflate(R.layout.item_live_img, parent, false)) ;
        }else{
            return  new LiveReportAdapter.ViewHolder(mInflater.inflate(R.layout.item_live_img, parent, false));
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        BGAImageView iv_tx;
        TextView tv_nick;
        TextView tv_n_from;
        TextView tv_nr;
        TextView tv_edit;
        TextView tv_del;
        TextView tv_zan;
        XProportionImageView iv_img_video;
        TextView tv_time;
        BGANinePhotoLayout ninePhotoLayout;
        FrameLayout fr_video;
        /**
         * The pending Glide target for this holder's video cover, kept so the next bind can cancel
         * it.
         */
        CustomTarget<Bitmap> coverTarget;

        public ViewHolder(View v) {
            super(v);
            iv_tx = v.findViewById(R.id.iv_tx);
            tv_nick = v.findViewById(R.id.tv_nick);
            tv_n_from = v.findViewById(R.id.tv_n_from);
            tv_nr = v.findViewById(R.id.tv_nr);
            tv_edit = v.findViewById(R.id.tv_edit);
            tv_del = v.findViewById(R.id.tv_del);
            ninePhotoLayout = v.findViewById(R.id.npl_item_moment_photos);
            fr_video =  v.findViewById(R.id.fr_video);
            iv_img_video = v.findViewById(R.id.iv_img_video);
            tv_time = v.findViewById(R.id.tv_time);
            tv_zan = v.findViewById(R.id.tv_zan);
            // Like, cover, edit and delete all use this holder's onClick, which branches on the
            // view id.
            tv_zan.setOnClickListener(this);
            iv_img_video.setOnClickListener(this);
            tv_edit.setOnClickListener(this);
            tv_del.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The bean is fetched by layout position before the switch, so every case sends the
            // row currently drawn here along with that same position.
            LiveReportBean.RowsBean bean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.iv_img_video:
                    // Each case forwards only when a listener is set and
                    // ButtonUtils.isFastDoubleClick returns false for that view's id; the listener
                    // tells the actions apart by v.
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.iv_img_video)) {
                        mClickListener.onClick(v, bean,getLayoutPosition());
                    }
                    break;
                case R.id.tv_edit:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_edit)) {
                        mClickListener.onClick(v, bean,getLayoutPosition());
                    }
                    break;
                case R.id.tv_del:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_del)) {
                        mClickListener.onClick(v, bean,getLayoutPosition());
                    }
                    break;
                case R.id.tv_zan:
                    if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.tv_zan)) {
                        mClickListener.onClick(v, bean,getLayoutPosition());
                    }
                    break;
            }
        }
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // Any exception in binding, including a wrong context type or a null field, is printed and
        // leaves the rest of this row as it was.
        try {
           final LiveReportBean.RowsBean bean = mDatas.getRows().get(position);
            // A recycled holder may still have a cover load running for an earlier row. Clearing
            // it first stops that bitmap from arriving later and resizing or overwriting this
            // row's video view. Glide's clear also calls onLoadCleared, which resets the image to
            // the placeholder.
            if (holder.coverTarget != null) {
                Glide.with(mContext).clear(holder.coverTarget);
                holder.coverTarget = null;
            }
            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(bean.getMember_tx()))
                    .apply(ImgUtils.newCircular())
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_tx);
            holder.tv_nick.setText(bean.getMember_nickname());
            // Both branches set the text so a recycled holder never keeps the previous row's
            // source.
            if(!StringUtils.isEmpty(bean.getReport_source())){
                holder.tv_n_from.setText(bean.getReport_source()+"记者");
            }else{
                holder.tv_n_from.setText("");
            }
            holder.tv_nr.setText(bean.getReport_content());
            holder.tv_time.setText(DateUtils.timedate(String.valueOf(bean.getReport_fb_date())));

            holder.tv_zan.setText(String.valueOf(bean.getSupport_total_num()));
            // Edit and delete appear only when a user is logged in and that user's MEMBER_ID
            // equals the report's member id. Every branch sets visibility because holders are
            // reused across rows.
            if(ProjectApp.getInstance().getUserData() == null){
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_del.setVisibility(View.GONE);
            }else {
                if(bean.getMember_id() == ProjectApp.getInstance().getUserData().getMEMBER_ID()){
                    holder.tv_edit.setVisibility(View.VISIBLE);
                    holder.tv_del.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_edit.setVisibility(View.GONE);
                    holder.tv_del.setVisibility(View.GONE);
                }
            }
            // Each case sets both the video frame and the photo grid, so whichever one the
            // previous row showed is hidden again. Any type other than 1 or 2 falls back to
            // text-only.
            switch (bean.getDeport_type()){
                case 0:  //直播文字
                default:
                    holder.fr_video.setVisibility(View.GONE);
                    holder.ninePhotoLayout.setVisibility(View.GONE);
                    break;
                case 1: //直播图文
                    holder.fr_video.setVisibility(View.GONE);
                    holder.ninePhotoLayout.setVisibility(View.VISIBLE);
                    // report_img holds comma-separated image paths: "a.jpg,b.jpg" yields two
                    // entries, each turned into a URL by StringUtils.getImgUrl. When the string is
                    // empty, the grid is hidden.
                    if(!bean.getReport_img().isEmpty()){
                        ArrayList<String> images = new ArrayList<>();
                        String[] img = bean.getReport_img().split(",");
                        for (String s : img) {
                            images.add(StringUtils.getImgUrl(s));
                        }
                        // The grid's click delegate is the hosting activity, so this cast requires
                        // the adapter to be built with a LiveInfoActivity context; otherwise the
                        // exception is caught below.
                        LiveInfoActivity activity = (LiveInfoActivity) mContext;
                        holder.ninePhotoLayout.setData(images);
                        holder.ninePhotoLayout.setDelegate(activity);
                    }else{
                        holder.ninePhotoLayout.setVisibility(View.GONE);
                    }
                    break;
                case 2: //直播视频
                    holder.ninePhotoLayout.setVisibility(View.GONE);
                    holder.fr_video.setVisibility(View.VISIBLE);
                    // The cover loads as a Bitmap so its size can choose the frame shape. The
                    // ObjectKey built from report_img ties Glide's cached entry to that exact
                    // path.
                    holder.coverTarget = Glide.with(mContext)
                            .asBitmap()
                            .load(StringUtils.getImgUrl(bean.getReport_img()))
                            .thumbnail(0.5f)
                            .apply(ImgUtils.newCorners(10, 0, 0))
                            .signature(new ObjectKey(bean.getReport_img()))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(new CustomTarget<Bitmap>() {
                                      @Override
                                      public void onResourceReady( Bitmap resource, Transition<? super Bitmap> transition) {
                                          // Wider-than-tall covers get a 320 by 180 dp landscape
                                          // frame; square or taller ones get 180 by 320 dp. For
                                          // example, a 1280 by 720 bitmap takes the landscape
                                          // frame.
                                          int width = resource.getWidth();
                                          int height = resource.getHeight();
                                          ViewGroup.LayoutParams layoutParams =  holder.iv_img_video.getLayoutParams();
                                          if(width > height){
                                              layoutParams.width= DensityUtils.dip2px( 320);
                                              layoutParams.height= DensityUtils.dip2px( 180);
                                          }else{
                                              layoutParams.width= DensityUtils.dip2px(180);
                                              layoutParams.height= DensityUtils.dip2px( 320);
                                          }
                                          holder.iv_img_video.setLayoutParams(layoutParams);
                                          holder.iv_img_video.setImageBitmap(resource);
                                          // The tag records which report_img the view currently
                                          // displays.
                                          holder.iv_img_video.setTag(bean.getReport_img());
                                      }
                                      @Override
                                      public void onLoadCleared(Drawable placeholder) {
                                          holder.iv_img_video.setImageDrawable(placeholder);
                                      }
                                  }
                            );
                    break;
            }

        // support_is "0" shows the not-liked icon and any other value the liked one. setBounds is
        // needed because setCompoundDrawables draws with the drawable's own bounds, unlike the
        // intrinsic-bounds variant.
        if(bean.getSupport_is().equals("0")){
            Drawable mDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_dianzan);
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            holder.tv_zan.setCompoundDrawables( mDrawable, null, null, null);
        }else{
            Drawable mDrawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_live_zan_user);
            mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
            holder.tv_zan.setCompoundDrawables( mDrawable, null, null, null);
        }
        } catch (Exception e) {
         e.printStackTrace();
        }
    }

}
