/*
 * Shows wish orders from a ServiceCenterWishBean in a RecyclerView: title, initiator, claimer,
 * status text, a status-dependent date and a cover image, with row taps forwarded to a listener.
 * The bean in mDatas feeds getItemCount, onBindViewHolder and the holder's onClick, and is changed
 * by UpdateData (append in place), setData (replace) and removeData (drop one row), each followed
 * by its notify call. Binding runs inside a try block, so a failure on one row is logged and the
 * rest of the list still binds. Holders are built through the two-argument constructor, whose
 * initView finds the child views and registers the holder as the tap handler for item_click.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.DateUtils;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ServiceCenterWishBean;

public class ServiceCenterWishOrderAdapter extends RecyclerView.Adapter<ServiceCenterWishOrderAdapter.ViewHolder> {


    //设置一个接口
    public interface OnClickListener {
        void onClick(View view, ServiceCenterWishBean.RowsBean data, int pos);
    }

    private OnClickListener mClickListener;

    //设置我们创建的接口的公有方法
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    /**
     * Log tag passed to MyLog.e when binding a row fails.
     */
    private String TAG = "ServiceCenterWishOrderAdapter";
    private ServiceCenterWishBean mDatas;

    private LayoutInflater mInflater;
    private Context mContext;
    private int numCol;

    public ServiceCenterWishOrderAdapter(ServiceCenterWishBean data, Context context, int numCol) {
        this.mDatas = data;
        this.mContext = context;
        this.numCol = numCol;
    }

    //刷新数据
    public void UpdateData(ServiceCenterWishBean data) {
        // oldSize is read before addAll and is the first new index; 20 old rows plus 10 new
        // notifies range (20, 10).
        if (mDatas != null && mDatas.getRows() != null) {
            int oldSize = mDatas.getRows().size();
            mDatas.getRows().addAll(data.getRows());
            notifyItemRangeInserted(oldSize, data.getRows().size());
        } else {
            mDatas = data;
            // With no bean or rows list yet, the incoming bean is stored and the whole list
            // redrawn.
            notifyDataSetChanged();
        }
    }

    //修改数据
    public void setData(ServiceCenterWishBean data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    //删除数据
    public void removeData(int position) {
        // The row is removed before notifyItemRemoved so getItemCount already reflects it.
        mDatas.getRows().remove(position);//删除数据源
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null rows list counts as zero items.
        if (null != mDatas.getRows()) {
            count = mDatas.getRows().size();
        }
        return count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        // The two-argument constructor is used so initView runs; viewType is RecyclerView's
        // default because getItemViewType is not overridden.
        return new ViewHolder(mInflater.inflate(R.layout.activity_servicecenter_wish_order_item_v1, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An exception anywhere in binding is caught, so fields set before it keep their new
        // values and later ones keep what the recycled holder showed.
        try {
            if (holder.itemView.getParent() != null) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            // The ""+ prefixes below turn a null field into the visible text "null".
            ServiceCenterWishBean.RowsBean rowsBean = mDatas.getRows().get(position);
            //标题
            if (rowsBean.getWish_order_title() != null && !rowsBean.getWish_order_title().equals("null")){
                // A title that is null or the text "null" is not set, so a recycled holder keeps
                // the title of the row it showed before.
                holder.tv_title.setText(""+rowsBean.getWish_order_title());
            }
            //发起人
            holder.tv_n_fqr.setText(""+rowsBean.getWish_order_name());
            //领取人
            holder.tv_n_xyr.setText(""+rowsBean.getWish_order_name_make());
            //状态
            holder.tv_zt.setText(""+rowsBean.getWish_order_zt_name());

            //时间随状态变化（1200：认领时间   1300：结束时间   其他：发起时间）
            switch (rowsBean.getWish_order_zt()){
                // A null status makes this string switch throw NullPointerException, which the
                // catch logs, leaving both time fields unchanged.
                case "1200":
                    holder.tv_time.setText("认领时间:");
                    // String.valueOf turns the date into text, "null" for a null reference, before
                    // DateUtils.YearMonthDay formats it.
                    holder.tv_n_time.setText(DateUtils.YearMonthDay(String.valueOf(rowsBean.getWish_order_date_claim())));
                    break;
                case "1300":
                    holder.tv_time.setText("结束时间:");
                    holder.tv_n_time.setText(DateUtils.YearMonthDay(String.valueOf(rowsBean.getWish_order_date_over())));
                    break;
                default:
                    holder.tv_time.setText("发起时间:");
                    holder.tv_n_time.setText(DateUtils.YearMonthDay(String.valueOf(rowsBean.getWish_order_date())));
                    break;
            }
            //封面
            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(rowsBean.getWish_order_img()))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);
        } catch (Exception e) {
            // Only the exception message is logged; the stack trace is dropped.
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //标题
        TextView tv_title;
        //发起人
        TextView tv_n_fqr;
        //领取人
        TextView tv_n_xyr;
        //时间标签（随状态变化：认领时间、结束时间、发起时间）
        TextView tv_time;
        //时间（随状态变化：认领时间、结束时间、发起时间）
        TextView tv_n_time;
        //状态
        TextView tv_zt;
        //封面
        ImageView iv_img;
        LinearLayout item_click;

        /**
         * This constructor looks up no child views, so a holder built with it has null view
         * fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);

        }

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            initView(itemView, viewType);

        }

        private void initView(View view, int viewType) {
            //标题
            tv_title = view.findViewById(R.id.tv_title);
            //领取人
            tv_n_xyr = view.findViewById(R.id.tv_n_xyr);
            //发起人
            tv_n_fqr = view.findViewById(R.id.tv_n_fqr);
            //时间标签与时间
            tv_time = view.findViewById(R.id.tv_time);
            tv_n_time = view.findViewById(R.id.tv_n_time);
            //状态
            tv_zt = view.findViewById(R.id.tv_zt);

            iv_img = view.findViewById(R.id.iv_img);
            item_click = view.findViewById(R.id.item_click);
            // The holder handles taps on item_click itself, resolving the row only when the tap
            // happens.
            item_click.setOnClickListener(this);


        }

        //判断点击事件
        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row the holder shows now, so taps after UpdateData or
            // removeData reach the right data.
            ServiceCenterWishBean.RowsBean data = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click: {//点击
                    if (mClickListener != null) {
                        // The listener runs only when ButtonUtils.isFastDoubleClick returns false
                        // for the item_click id, a key shared by every row.
                        if (!ButtonUtils.isFastDoubleClick(R.id.item_click)) {
                            mClickListener.onClick(v, data, getLayoutPosition());
                        }
                    }

                    break;
                }

            }
            ;

        }
    }
}
