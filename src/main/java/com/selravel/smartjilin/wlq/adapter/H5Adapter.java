/*
 * Shows each row of an H5Bean as a single image loaded by Glide from getThumb_url, and reports
 * taps on that image, together with the row's bean, to an optional listener. The adapter keeps the
 * caller's bean: setData replaces it, UpdateData appends further rows to its list, and both then
 * rebind every row.
 */
package com.selravel.smartjilin.wlq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.R;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.H5Bean;
import com.example.moduletools.widget.ButtonUtils;

public class H5Adapter extends RecyclerView.Adapter<H5Adapter.ViewHolder> {
    private final String TAG = "H5Adapter";
    private LayoutInflater mInflater;

    private int numCol = 0;
    private H5Bean mDatas;
    private Context mContext;

    private boolean isclick = false;

    /**
     * Receives the tapped image view and the bean of its row.
     */
    public interface OnClickListener {
        void onClick(View v, H5Bean.RowsBean mBean);
    }

    private OnClickListener mClickListener;

    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    //第一次加载数据 new Adapter的时候
    public H5Adapter(H5Bean datas, Context context, int NumCol) {
        this.mDatas = datas;
        this.mContext = context;
        this.numCol = NumCol;
    }

    //重新加载数据
    public void setData(H5Bean data) {
        // The new bean replaces the old one with no merging.
        this.mDatas = null;
        this.mDatas = data;
        notifyDataSetChanged();
    }

    //加载更多数据
    public void UpdateData(H5Bean data) {

        // Appends in order to the held bean's rows, which both beans must have non-null. For
        // example, 6 rows plus 4 more gives 10.
        for (int i = 0; i < data.getRows().size(); i++) {
            mDatas.getRows().add(data.getRows().get(i));
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // A null rows list gives zero items, but mDatas itself must not be null.
        return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder = null;
        int itemType = numCol;
        // Either branch inflates wlq_h5_item, so all rows look alike.
        switch (itemType) {
            case 0:
                holder = new ViewHolder(mInflater
                        .inflate(R.layout.wlq_h5_item,
                                viewGroup, false));
                break;
            default:
                holder = new ViewHolder(mInflater
                        .inflate(R.layout.wlq_h5_item,
                                viewGroup, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        try {
            H5Bean.RowsBean mBean = mDatas.getRows().get(position);
            // Logs the image address on every bind, including rebinds while scrolling.
            MyLog.i(TAG,"H5图片路径:"+mDatas.getRows().get(position).getThumb_url());
            Glide.with(mContext).load(mBean.getThumb_url()).into(viewHolder.iv_img);
        } catch (Exception e) {
            MyLog.e(TAG, "加载异常=" + e.getMessage());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            // The image itself is the click target, so a tap elsewhere in the row does not reach
            // the listener.
            iv_img.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks up the bean by the holder's layout position at tap time, and the callback runs
            // only when ButtonUtils.isFastDoubleClick returns false for the shared iv_img id.
            H5Bean.RowsBean mBean = mDatas.getRows().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.iv_img:
                    if (mClickListener != null) {//这里注意了 判断不为空才能接口回调
                        if (!ButtonUtils.isFastDoubleClick(R.id.iv_img)) {
                            mClickListener.onClick(v, mBean);
                        }
                    }
                    break;
            }
        }
    }
}
