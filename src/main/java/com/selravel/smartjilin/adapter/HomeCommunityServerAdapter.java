/*
 * Shows community service entries as tiles, each with a name and an image from the matching
 * CommunityServerBean row. The tile at index 9 is always drawn as a fixed "more" tile with a local
 * icon instead of that row's data. Tapping a tile passes the row and its position to the
 * registered listener, so the caller can tell the "more" tile apart by position 9. setData
 * replaces the rows, UpdateData appends a page, and removeData drops one row; each calls the
 * matching notify method.
 */
package com.selravel.smartjilin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.model.CommunityServerBean;

public class HomeCommunityServerAdapter extends RecyclerView.Adapter<HomeCommunityServerAdapter.ViewHolder> {
	private String TAG = "Home96696ServerAdapter";
	private OnClickListener mClickListener;

	private CommunityServerBean mDatas;
	private Context mContext;
	private LayoutInflater mInflater;
	private int numCol;
	private boolean isclick;
	//构造方法，参数是数据源
	public HomeCommunityServerAdapter(CommunityServerBean itemsList, Context context, int numCol) {
		this.isclick =false;
		this.mDatas = itemsList;
		this.mContext = context;
		this.numCol = numCol;
	}

	public void setOnClickListener(OnClickListener clickListener){
		this.mClickListener=clickListener;
	}

	/**
	 * With rows present, new rows are appended and only the new range is notified. For example, 8
	 * existing rows plus 4 new ones gives notifyItemRangeInserted(8, 4). Otherwise the bean is
	 * replaced.
	 */
	public void UpdateData(CommunityServerBean itemsList) {
		if(mDatas != null && mDatas.getRows() != null) {
			int start = mDatas.getRows().size();//获取更新开始的位置，也就以前的长度
			mDatas.getRows().addAll(itemsList.getRows());
			notifyItemRangeInserted(start, itemsList.getRows().size());
		}else {
			this.mDatas = itemsList;
			notifyDataSetChanged();
		}
	}
	//如果要添加，删除，修改  Item 可以自行添加一下几个方法

	public void setData(CommunityServerBean itemsList){
		this.mDatas =itemsList;
		notifyDataSetChanged();
	}

	/**
	 * pos must be a valid row index; later rows shift up by one.
	 */
	public void removeData(int pos){
		mDatas.getRows().remove(pos);
		notifyItemRemoved(pos);
	}

	//返回Item条目的数量
	@Override
	public int getItemCount() {
		return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
	}

	//创建新View，被LayoutManager所调用
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		mInflater = LayoutInflater.from(viewGroup.getContext());
		// Both branches inflate the same layout, so numCol does not change the holder produced.
		if (numCol != 0) {
			View view = mInflater.inflate(R.layout.item_home_server, viewGroup, false);
			ViewHolder vh = new ViewHolder(view);
			return vh;
		} else {
			View view = mInflater.inflate(R.layout.item_home_server, viewGroup, false);
			ViewHolder vh = new ViewHolder(view);
			return vh;
		}

	}


	//将数据与界面进行绑定的操作
	@Override
	public void onBindViewHolder(ViewHolder viewholder, int pos) {
		CommunityServerBean.RowsBean itemsBean = mDatas.getRows().get(pos);
		// The tenth position shows the fixed "more" text and local icon, ignoring that row's name
		// and image. The row is still fetched first, so at least ten rows are needed to reach this
		// branch.
		if (pos == 9) {
			viewholder.tv_title.setText("更多");
			viewholder.iv_img.setImageResource(R.mipmap.shequ_songcan);
		} else {
			viewholder.tv_title.setText(itemsBean.getSERVICE_NAME());
			// A half-size thumbnail is shown while the full image loads.
			Glide.with(mContext).
					load(StringUtils.getImgUrl(itemsBean.getSERVICE_IMG())).
					thumbnail(0.5f).
					diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
					into(viewholder.iv_img);
		}

	}

	//自定义的ViewHolder，持有每个Item的的所有界面元素
	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView tv_title;
		ImageView iv_img;
		LinearLayout item_click;

		public ViewHolder(View view) {
			super(view);
			tv_title = (TextView) view.findViewById(R.id.tv_title);
			iv_img = (ImageView) view.findViewById(R.id.iv_img);
			item_click = (LinearLayout) view.findViewById(R.id.item_click);
			// The listener is attached once per holder; onClick resolves the row at tap time.
			item_click.setOnClickListener(ViewHolder.this);
		}

		@Override
		public void onClick(View v) {
			// The listener receives getLayoutPosition as id, so a tap on the "more" tile arrives
			// with id 9 together with the row stored at that index.
			CommunityServerBean.RowsBean data = mDatas.getRows().get(getLayoutPosition());
			if (v.getId() == R.id.item_click) {
				if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click))
					mClickListener.onClick(v, data,getLayoutPosition());
			}
		}
	}


	public interface OnClickListener {
		void onClick(View view, CommunityServerBean.RowsBean data, int id);
	}

}
