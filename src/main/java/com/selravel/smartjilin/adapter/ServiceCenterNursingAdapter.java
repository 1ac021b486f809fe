/*
 * Shows nursing-facility rows from a ServiceCenterNursingBean in a RecyclerView, each as a title
 * and a Glide-loaded picture, and reports row taps to a registered listener. The bean in mDatas is
 * the single source for getItemCount, onBindViewHolder and the holder's click handler, so all
 * three read whatever rows list it holds at that moment. UpdateData appends in place, setData
 * swaps the bean and removeData drops one row, each followed by the matching notify call. Taps
 * travel from the item_click view through ViewHolder.onClick to mClickListener, which stays null
 * until setOnClickListener is called.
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
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.ServiceCenterNursingBean;

public class ServiceCenterNursingAdapter extends RecyclerView.Adapter<ServiceCenterNursingAdapter.ViewHolder> {


    //设置一个接口
    public interface OnClickListener {
        void onClick(View view, ServiceCenterNursingBean.RowsBean data, int pos);
    }

    private OnClickListener mClickListener;

    //设置我们创建的接口的公有方法
    public void setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
    }

    private String TAG = "ServiceCenterNursingAdapter";
    private ServiceCenterNursingBean mDatas;

    private LayoutInflater mInflater;
    private Context mContext;
    private int numCol;
    private boolean isclick = false;

    public ServiceCenterNursingAdapter(ServiceCenterNursingBean data, Context context, int numCol) {
        this.mDatas = data;
        this.mContext = context;
        this.numCol = numCol;
    }

    //刷新数据
    public void UpdateData(ServiceCenterNursingBean data) {
        // The new rows are appended into the list already held, and only the added range is
        // announced; oldSize is read before addAll so it marks where they start, e.g. 10 old rows
        // plus 5 new gives notifyItemRangeInserted(10, 5).
        if (mDatas != null && mDatas.getRows() != null) {
            int oldSize = mDatas.getRows().size();
            mDatas.getRows().addAll(data.getRows());
            notifyItemRangeInserted(oldSize, data.getRows().size());
        } else {
            // With no bean or no rows list yet, the incoming bean is adopted whole and the entire
            // list redrawn.
            mDatas = data;
            notifyDataSetChanged();
        }
    }

    //修改数据
    public void setData(ServiceCenterNursingBean data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    //删除数据
    public void removeData(int position) {
        // The row leaves the list before notifyItemRemoved so getItemCount already reports the
        // smaller size when RecyclerView reacts.
        mDatas.getRows().remove(position);//删除数据源
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A bean whose rows list is null counts as zero items.
        if (null != mDatas.getRows()) {
            count = mDatas.getRows().size();
        }
        return count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.activity_servicecenter_nursing_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ServiceCenterNursingBean.RowsBean rowsBean = mDatas.getRows().get(position);
        holder.tv_title.setText(rowsBean.getNursing_facility_title());
        // The picture is loaded only when the path is non-null and not the literal text "null";
        // Glide.with(mContext) ties the request to that context's lifecycle.
        if (rowsBean.getNursing_facility_img() != null && !rowsBean.getNursing_facility_img().equals("null")) {
            Glide.with(mContext)
                    .load(StringUtils.getImgUrl(rowsBean.getNursing_facility_img()))
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_img);
        } else {
            // Clearing cancels any load still pending on this recycled ImageView, and the null
            // drawable removes the picture left by the row it showed before.
            Glide.with(mContext).clear(holder.iv_img);
            holder.iv_img.setImageDrawable(null);
        }



    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView tv_title;
        ImageView iv_img;
        LinearLayout item_click;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            iv_img = itemView.findViewById(R.id.iv_img);
            item_click = itemView.findViewById(R.id.item_click);
            item_click.setOnClickListener(this);
        }

        //判断点击事件
        @Override
        public void onClick(View v) {
            // The row is looked up at tap time by current layout position, so after removeData a
            // tap maps to the row now shown there.
            ServiceCenterNursingBean.RowsBean data = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.item_click: {//点击
                    if (mClickListener != null) {
                        // The callback runs only when ButtonUtils.isFastDoubleClick returns false;
                        // its key is the resource id, which is the same for every row of this
                        // list.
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
