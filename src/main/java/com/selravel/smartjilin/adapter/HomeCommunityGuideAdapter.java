/*
 * Lists community guide entries, picking one of four layouts from each row's GUIDE_FROM: 1 single
 * image, 2 wide image, 3 three images, 6 text only; any other value falls back to the single-image
 * layout. onCreateViewHolder inflates the layout for the type, the holder looks up only that
 * layout's views, and onBindViewHolder fills them. A tap on the item_click view hands the row and
 * its GUIDE_FROM to the registered OnClickListener. setData replaces the bean, UpdateData appends
 * a page, and removeData drops one row; each calls the matching notify method.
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
import com.selravel.smartjilin.model.CommunityGuideBean;

public class HomeCommunityGuideAdapter extends RecyclerView.Adapter<HomeCommunityGuideAdapter.ViewHolder> {
	private String TAG = "HomeCommunityGuideAdapter";
	/**
	 * Optional; a tap on item_click is ignored while it is null.
	 */
	private OnClickListener mClickListener;

	private CommunityGuideBean mDatas;
	private Context mContext;
	private LayoutInflater mInflater;
	private int numCol;

	/**
	 * These values equal the GUIDE_FROM codes they stand for, so getItemViewType maps 1, 2, 3 and
	 * 6 one to one.
	 */
	public static final int TYPE_ITEM_PuTong = 1;
	public static final int TYPE_ITEM_HengTu = 2;
	public static final int TYPE_ITEM_DuoTu = 3;
	public static final int TYPE_ITEM_WenBen = 6;

	//构造方法，参数是数据源
	public HomeCommunityGuideAdapter(CommunityGuideBean itemsList, Context context, int numCol) {
		this.mDatas = itemsList;
		this.mContext = context;
		this.numCol = numCol;
	}

	public void setOnClickListener(OnClickListener clickListener) {
		this.mClickListener = clickListener;
	}

	/**
	 * Appends for paging when rows already exist. For example, 10 existing rows plus 5 new ones
	 * gives notifyItemRangeInserted(10, 5). In that branch, itemsList and its rows must be
	 * non-null. Otherwise the whole bean is replaced.
	 */
	public void UpdateData(CommunityGuideBean itemsList) {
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

	public void setData(CommunityGuideBean itemsList) {
		this.mDatas = itemsList;
		notifyDataSetChanged();
	}

	/**
	 * pos must be a valid row index; later rows shift up by one.
	 */
	public void removeData(int pos) {
		mDatas.getRows().remove(pos);
		notifyItemRemoved(pos);
	}

	//返回Item条目的数量
	@Override
	public int getItemCount() {
		// Only null rows yield zero; mDatas itself must already be set.
		return mDatas.getRows() != null ? mDatas.getRows().size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: GUIDE_FROM 4 matches no branch and returns TYPE_ITEM_PuTong, so it is drawn
		// with the single-image layout.
		int guideFrom = ((CommunityGuideBean.RowsBean) mDatas.getRows().get(position)).getGUIDE_FROM();
		if (guideFrom == 1) {
			//普通item布局
			return TYPE_ITEM_PuTong;
		} else if (guideFrom == 2) {
			return TYPE_ITEM_HengTu;
		}else if (guideFrom == 3) {
			return TYPE_ITEM_DuoTu;
		} else if (guideFrom == 6) {
			return TYPE_ITEM_WenBen;
		} else {
			return TYPE_ITEM_PuTong;
		}
	}

	//创建新View，被LayoutManager所调用
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Taken from the parent's context on each call, overwriting the field.
		mInflater = LayoutInflater.from(viewGroup.getContext());

		switch (viewType) {
			//普通item布局
			case TYPE_ITEM_PuTong:
				return new ViewHolder(mInflater.inflate(R.layout.item_community_dantu, viewGroup, false), viewType);
			case TYPE_ITEM_HengTu:
				return new ViewHolder(mInflater.inflate(R.layout.item_community_hengtu, viewGroup, false), viewType);
			case TYPE_ITEM_DuoTu:
				return new ViewHolder(mInflater.inflate(R.layout.item_community_duotu, viewGroup, false), viewType);
			case TYPE_ITEM_WenBen:
				return new ViewHolder(mInflater.inflate(R.layout.item_community_wenben, viewGroup, false), viewType);
			default:
				// Fallback only, since getItemViewType returns just the four types above.
				return new ViewHolder(mInflater.inflate(R.layout.item_community_dantu, viewGroup, false), viewType);
		}
	}


	//将数据与界面进行绑定的操作
	@Override
	public void onBindViewHolder(ViewHolder viewholder, int pos) {
		try {
			int type = getItemViewType(pos);
			CommunityGuideBean.RowsBean itemsBean = (CommunityGuideBean.RowsBean) mDatas.getRows().get(pos);
			// The divider is hidden for every type; each layout's iv_line is looked up in
			// initView.
			viewholder.iv_line.setVisibility(View.GONE);
			switch (type) {
				case TYPE_ITEM_PuTong:
					// String concatenation turns any title into text, so a null title shows as the
					// word null instead of throwing.
					viewholder.tv_title.setText("" + itemsBean.getGUIDE_TITLE());
					viewholder.tv_time.setText(DateUtils.convertTimeToFormat(itemsBean.getGUIDE_FB_DATE()));
					Glide.with(mContext).
							load(StringUtils.getImgUrl(itemsBean.getGUIDE_IMG())).
							apply(ImgUtils.newCorners(5, 0, 0)).
							into(viewholder.iv_img);
					break;
				case TYPE_ITEM_HengTu:
					viewholder.tv_title.setText("" + itemsBean.getGUIDE_TITLE());
					viewholder.tv_time.setText(DateUtils.convertTimeToFormat(itemsBean.getGUIDE_FB_DATE()));
					Glide.with(mContext).
							load(StringUtils.getImgUrl(itemsBean.getGUIDE_IMG())).
							apply(ImgUtils.newCorners(10, 0, 0)).
							into(viewholder.iv_img);
					break;
				case TYPE_ITEM_DuoTu:
					viewholder.tv_title.setText("" + itemsBean.getGUIDE_TITLE());
					viewholder.tv_time.setText(DateUtils.convertTimeToFormat(itemsBean.getGUIDE_FB_DATE()));
					// GUIDE_IMG holds comma-separated image paths, and images load only when there
					// are exactly three. For example, "a,b" leaves all three views with whatever a
					// recycled holder last showed. A null GUIDE_IMG throws and is caught below.
					String[] img = itemsBean.getGUIDE_IMG().split(",");
					if (img.length == 3) {
						Glide.with(mContext).
								load(StringUtils.getImgUrl(img[0])).
								apply(ImgUtils.newCorners(5, 0, 0)).
								thumbnail(0.5f).
								diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
								into(viewholder.iv_img1);
						Glide.with(mContext).
								load(StringUtils.getImgUrl(img[1])).
								apply(ImgUtils.newCorners(5, 0, 0)).
								thumbnail(0.5f).
								diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
								into(viewholder.iv_img2);
						Glide.with(mContext).
								load(StringUtils.getImgUrl(img[2])).
								apply(ImgUtils.newCorners(5, 0, 0)).
								thumbnail(0.5f).
								diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
								into(viewholder.iv_img3);
					}
					break;
				case TYPE_ITEM_WenBen:
					viewholder.tv_title.setText("" + itemsBean.getGUIDE_TITLE());
					break;
			}
		} catch (Exception ex) {
			MyLog.e(TAG, "加载异常=" + ex.getMessage());
		}
	}

	//自定义的ViewHolder，持有每个Item的的所有界面元素
	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		/**
		 * Which fields are filled depends on the view type. iv_img is set only for types 1 and 2,
		 * iv_img1 to iv_img3 only for type 3, rel_item_click only for type 1, and ll_item_click
		 * for the others; the remaining fields stay null.
		 */
		SymbolTextView tv_title;
		XProportionImageView iv_img, iv_img1, iv_img2, iv_img3;
		TextView tv_lable;
		TextView tv_time;
		ImageView iv_line;
		LinearLayout ll_item_click;
		RelativeLayout rel_item_click;

		/**
		 * Binds no views; onCreateViewHolder always uses the two-argument constructor.
		 */
		public ViewHolder(View view) {
			super(view);

		}

		public ViewHolder(View view, int type) {
			super(view);
			initView(view, type);
		}

		private void initView(View view, int type) {
			switch (type) {
				case TYPE_ITEM_PuTong:
					tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
					iv_img = (XProportionImageView) view.findViewById(R.id.iv_img);
					tv_lable = (TextView) view.findViewById(R.id.tv_lable);
					tv_time = (TextView) view.findViewById(R.id.tv_time);
					iv_line = (ImageView) view.findViewById(R.id.iv_line);
					// The single-image layout's item_click view is a RelativeLayout, whereas the
					// other three layouts use a LinearLayout with the same id.
					rel_item_click = (RelativeLayout) view.findViewById(R.id.item_click);
					rel_item_click.setOnClickListener(ViewHolder.this);
					break;
				case TYPE_ITEM_HengTu:
					tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
					iv_img = (XProportionImageView) view.findViewById(R.id.iv_img);
					tv_lable = (TextView) view.findViewById(R.id.tv_lable);
					tv_time = (TextView) view.findViewById(R.id.tv_time);
					iv_line = (ImageView) view.findViewById(R.id.iv_line);
					ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
					ll_item_click.setOnClickListener(ViewHolder.this);
					break;
				case TYPE_ITEM_DuoTu:
					tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
					iv_img1 = (XProportionImageView) view.findViewById(R.id.iv_img1);
					iv_img2 = (XProportionImageView) view.findViewById(R.id.iv_img2);
					iv_img3 = (XProportionImageView) view.findViewById(R.id.iv_img3);
					tv_lable = (TextView) view.findViewById(R.id.tv_lable);
					tv_time = (TextView) view.findViewById(R.id.tv_time);
					iv_line = (ImageView) view.findViewById(R.id.iv_line);
					ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
					ll_item_click.setOnClickListener(ViewHolder.this);
					break;
				case TYPE_ITEM_WenBen:
					tv_title = (SymbolTextView) view.findViewById(R.id.tv_title);
					tv_lable = (TextView) view.findViewById(R.id.tv_lable);
					tv_time = (TextView) view.findViewById(R.id.tv_time);
					iv_line = (ImageView) view.findViewById(R.id.iv_line);
					ll_item_click = (LinearLayout) view.findViewById(R.id.item_click);
					ll_item_click.setOnClickListener(ViewHolder.this);
					break;
			}
		}

		@Override
		public void onClick(View v) {
			// getLayoutPosition picks the row currently under this holder, so recycled holders
			// report the right data.
			CommunityGuideBean.RowsBean data = mDatas.getRows().get(getLayoutPosition());
			int id = v.getId();
			if (id == R.id.item_click) {
				// isFastDoubleClick, keyed by the view id, suppresses rapid repeated taps.
				if (mClickListener != null && !ButtonUtils.isFastDoubleClick(R.id.item_click))
					mClickListener.onClick(v, data, data.getGUIDE_FROM());
			} else if (id == R.id.iv_baohua) {
				if (!ButtonUtils.isFastDoubleClick(R.id.iv_baohua))
					mClickListener.onClick(v, data, data.getGUIDE_FROM());
			}
		}
	}

	/**
	 * Receives the tapped view, its row, and that row's GUIDE_FROM code as type.
	 */
	public interface OnClickListener {
		void onClick(View view, CommunityGuideBean.RowsBean data, int type);
	}
}
