/*
 * Feeds a RecyclerView with the headline news list held in one HomePageBean.HeadlineBean and gives
 * each entry one of six row layouts, chosen from its atlas and style strings. getItemViewType
 * classifies an entry, onCreateViewHolder inflates the matching layout, and the ViewHolder looks
 * up only that layout's views. onBindViewHolder then fills those views, loading pictures through
 * GlideImageLoader and setting the kind badge through display. Binding, counting and click
 * handling all read the same mDatas list by position, so that list must stay in step with what the
 * view was last told through notifyDataSetChanged. Row clicks go to the registered OnClickListener
 * with the entry at the clicked position, after a fast double-click filter.
 */
package com.selravel.smartjilin.wlq.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.models.Imgthumb;
import com.example.moduletools.utils.MyLog;
import com.selravel.smartjilin.wlq.model.HomePageBean;
import com.example.moduletools.widget.ButtonUtils;
import com.selravel.smartjilin.wlq.widget.GlideImageLoader;
import com.qdxwModel.afinal.bitmap.FinalBitmap;

/**
 * 首页新闻加载适配器
 */

public class HomePageNewsAdapter extends RecyclerView.Adapter<HomePageNewsAdapter.ViewHolder> {
    private String TAG = "HomePageNewsAdapter";
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The one bean whose list every method reads by position. UpdateData appends into this list,
     * while setData swaps the whole reference.
     */
    private HomePageBean.HeadlineBean mDatas;
    public static FinalBitmap finalBitmap;

    /**
     * Keeps the caller's bean reference rather than a copy, so the caller's later changes to its
     * list show up in the adapter. mInflater stays null until the first onCreateViewHolder call.
     */
    public HomePageNewsAdapter(HomePageBean.HeadlineBean datas, Context context) {
        mDatas = datas;
        mContext = context;
    }

    //item的单击接口监听
    private OnClickListener mClickListener;

    /**
     * The listener may be left null; onClick checks for null before each call, so clicks are
     * ignored until one is set.
     */
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }


    /**
     * 更新绑定数据
     *
     * @param mDatas
     */
    public void UpdateData(HomePageBean.HeadlineBean mDatas) {
        // Appends every entry of the incoming list to the end of the current list, in order,
        // without filtering duplicates. For example, 10 shown entries plus 5 incoming gives a
        // count of 15. Both lists must be non-null, and the current list must accept add.
        for (int i = 0; i < mDatas.getLists().size(); i++) {
            this.mDatas.getLists().add(mDatas.getLists().get(i));
        }
        // Refreshes every row, not just the appended range, so rows already on screen are bound
        // again.
        notifyDataSetChanged();
    }

    /**
     * 重新为适配器的数据集合赋新值,清除原集合的数据
     *
     * @param datas
     */
    public void setData(HomePageBean.HeadlineBean datas) {
        // Replaces the bean outright, and getItemCount then reads the new bean's list. The
        // argument must not be null, because getItemCount dereferences mDatas without a check.
        mDatas = null;
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A bean whose list is null counts as zero rows, but the bean itself must be present.
        return mDatas.getLists() != null ? mDatas.getLists().size() : 0;
    }

    /*
    * 根据数据源的不同，或者根据position来获得不同的type
    * */
    public static final int TYPE_ITEM_PuTong = 0;              //普通新闻列表
    public static final int TYPE_ITEM_ZhuanTi = 1;             //专题加载
    public static final int TYPE_ITEM_TuJi1 = 2;               //一行三张租图集
    public static final int TYPE_ITEM_TuJi2 = 3;               //一行二张图集
    public static final int TYPE_ITEM_TuJi3 = 4;               //两行2列四张图集
    public static final int TYPE_ITEM_24AD = 5;                //新闻广告加载

    @Override
    public int getItemViewType(int position) {
        // A missing or empty atlas is written back into the entry as "0", so later calls for the
        // same entry take the else branch. With atlas "0", style picks the type: "12" gives the
        // topic row, "101" the ad row, and anything else, "100" included, the plain row. Atlas
        // "1", "2" and "3" give the three picture layouts, and any other atlas gives the plain
        // row. Example: atlas "" with style "12" becomes atlas "0" and then TYPE_ITEM_ZhuanTi.
        // When atlas is "0", style must be non-null, because equals is called on it.
        if (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas() == null || ((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("")) {
            ((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).setAtlas("0");
            // The atlas was set to "0" just above, so only the style arm of this expression can be
            // reached here.
            return (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("0") ? (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getStyle().equals("12") ? TYPE_ITEM_ZhuanTi : (
                    ((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getStyle().equals("100") ? TYPE_ITEM_PuTong :
                            (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getStyle().equals("101") ? TYPE_ITEM_24AD : TYPE_ITEM_PuTong)
            )) : (
                    (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("1")
                            ? TYPE_ITEM_TuJi1 : (
                            (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("2")
                                    ? TYPE_ITEM_TuJi2 : (
                                    (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("3")
                                            ? TYPE_ITEM_TuJi3 :
                                            (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("3")
                                                    ? TYPE_ITEM_TuJi3 :
                                                    TYPE_ITEM_PuTong))))))));
        } else {
            // Applies the same mapping to entries whose atlas is already set, including entries
            // rewritten by an earlier call.
            return (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("0") ? (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getStyle().equals("12") ? TYPE_ITEM_ZhuanTi : (
                    ((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getStyle().equals("100") ? TYPE_ITEM_PuTong :
                            (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getStyle().equals("101") ? TYPE_ITEM_24AD : TYPE_ITEM_PuTong)
            )) : (
                    (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("1")
                            ? TYPE_ITEM_TuJi1 : (
                            (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("2")
                                    ? TYPE_ITEM_TuJi2 : (
                                    (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("3")
                                            ? TYPE_ITEM_TuJi3 :
                                            (((HomePageBean.HeadlineBean.ListsBean) mDatas.getLists().get(position)).getAtlas().equals("3")
                                                    ? TYPE_ITEM_TuJi3 :
                                                    TYPE_ITEM_PuTong))))))));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater comes from the parent's context and is stored again on every call.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder = null;
        // Each case passes the view type to ViewHolder so that initView looks up the view ids of
        // that layout. getItemViewType only returns 0 to 5, so this adapter's own types never
        // reach the default case.
        switch (i) {
            case TYPE_ITEM_PuTong:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout, viewGroup, false), i);
                break;
            case TYPE_ITEM_TuJi1:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_pic_item3_layout, viewGroup, false), i);
                break;
            case TYPE_ITEM_TuJi2:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_pic_item2_layout, viewGroup, false), i);
                break;
            case TYPE_ITEM_TuJi3:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_pic_item4_layout, viewGroup, false), i);
                break;
            case TYPE_ITEM_24AD:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout_24ad, viewGroup, false), i);
                break;
            case TYPE_ITEM_ZhuanTi:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout_zhuanti_y, viewGroup, false), i);
                break;
            default:
                holder = new ViewHolder(mInflater.inflate(R.layout.news_listview_item_layout, viewGroup, false), i);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Any exception thrown while binding is logged here, for example from a null picurl or a
        // short createtime. Fields set before the failure keep their new values; fields after it
        // keep whatever the recycled holder showed for an earlier row.
        try {
            HomePageBean.HeadlineBean.ListsBean listsBean = mDatas.getLists().get(i);
            // The type is worked out again from the entry instead of being read from the holder.
            // It matches the inflated layout as long as the entry's atlas and style have not
            // changed since the holder was created.
            int type = getItemViewType(i);
            switch (type) {
                case TYPE_ITEM_PuTong:
                    viewHolder.tv_title.setText(listsBean.getTitle());
                    viewHolder.tv_content.setText(listsBean.getDescription());
                    viewHolder.iv_readed.setVisibility(View.GONE);
                    // Shows the first ten characters of createtime. A shorter string throws
                    // StringIndexOutOfBoundsException, so the picture, id and badge below stay
                    // unset for this row.
                    viewHolder.tv_readed.setText(listsBean.getCreatetime().substring(0, 10));
                    // An empty picurl shows the launcher icon instead of a remote image. A null
                    // picurl throws and is caught by the outer try.
                    if (listsBean.getPicurl().equals("")) {
                        viewHolder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
                    } else {
                        new GlideImageLoader().displayImage(mContext, listsBean.getPicurl(), viewHolder.iv_newslist_pic);
                    }
                    viewHolder.tv_item_id.setText(listsBean.getId());
                    // Sets the badge for this row after clearing it, so a recycled row never keeps
                    // another entry's icon.
                    display(viewHolder.iv_kind, listsBean.getStyle());
                    break;
                case TYPE_ITEM_TuJi1:
                    //一行三张图集
                    viewHolder.tv_pic_title.setText(listsBean.getTitle());
                    // The title is already set before this line, so a bad createtime here leaves
                    // the new title showing with the old date and pictures.
                    viewHolder.tv_readed.setText(listsBean.getCreatetime().substring(0, 10));
                    try {
                        // Reads image entries 0 to 2, so the list needs at least three entries. A
                        // shorter list throws here, and the picture slots and the kind icon keep
                        // their previous content.
                        new GlideImageLoader().displayImage(mContext, listsBean.getImgthumb().get(0).getUrl(), viewHolder.iv_pic_item3_pic01);
                        new GlideImageLoader().displayImage(mContext, listsBean.getImgthumb().get(1).getUrl(), viewHolder.iv_pic_item3_pic02);
                        new GlideImageLoader().displayImage(mContext, listsBean.getImgthumb().get(2).getUrl(), viewHolder.iv_pic_item3_pic03);
                        display(viewHolder.iv_kind, listsBean.getStyle());
                    } catch (Exception ex) {
                        MyLog.e(TAG, "一行三张图集记载失败=" + ex.getMessage());
                    }
                    break;
                case TYPE_ITEM_TuJi2:
                    viewHolder.tv_readed.setText(listsBean.getCreatetime().substring(0, 10));
                    viewHolder.tv_pic_title.setText(listsBean.getTitle());
                    try {
                        // This layout needs at least two thumbnail entries. With only one, the
                        // first slot loads, then the second lookup throws and the badge is left
                        // unchanged.
                        new GlideImageLoader().displayImage(mContext, listsBean.getImgthumb().get(0).getUrl(), viewHolder.iv_pic_item2_pic01);
                        new GlideImageLoader().displayImage(mContext, listsBean.getImgthumb().get(1).getUrl(), viewHolder.iv_pic_item2_pic02);
                        display(viewHolder.iv_kind, listsBean.getStyle());
                    } catch (Exception ex) {
                        MyLog.e(TAG, "一行两张图集记载失败=" + ex.getMessage());
                    }
                    break;
                case TYPE_ITEM_TuJi3:
                    viewHolder.tv_readed.setText(listsBean.getCreatetime().substring(0, 10));
                    viewHolder.tv_pic_title.setText(listsBean.getTitle());
                    try {
                        // This layout needs four thumbnail entries. With three, the first three
                        // slots load and the fourth lookup throws into the inner catch.
                        new GlideImageLoader().displayImage(mContext, listsBean.getImgthumb().get(0).getUrl(), viewHolder.iv_pic_item4_pic01);
                        new GlideImageLoader().displayImage(mContext, listsBean.getImgthumb().get(1).getUrl(), viewHolder.iv_pic_item4_pic02);
                        new GlideImageLoader().displayImage(mContext, listsBean.getImgthumb().get(2).getUrl(), viewHolder.iv_pic_item4_pic03);
                        new GlideImageLoader().displayImage(mContext, listsBean.getImgthumb().get(3).getUrl(), viewHolder.iv_pic_item4_pic04);
                        display(viewHolder.iv_kind, listsBean.getStyle());
                    } catch (Exception ex) {
                        MyLog.e(TAG, "两行两列四张图集记载失败=" + ex.getMessage());
                    }
                    // Sets the badge again outside the inner try, so the badge is updated even
                    // when a thumbnail lookup failed.
                    display(viewHolder.iv_kind, listsBean.getStyle());
                    break;
                case TYPE_ITEM_24AD:
                    // The ad row binds only its picture. Its holder looks up just rl_root and
                    // iv_newslist_pic, so it has no title, text or date to fill.
                    try {
                        MyLog.i(TAG, "listsBean.getPicurl()=" + listsBean.getPicurl());
                        if (listsBean.getPicurl().equals("")) {
                            viewHolder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
                        } else {
                            new GlideImageLoader().displayImage(mContext, listsBean.getPicurl(), viewHolder.iv_newslist_pic);
                        }
                    } catch (Exception ex) {
                        MyLog.e(TAG, "新闻广告加载失败=" + ex.getMessage());
                    }

                    break;
                case TYPE_ITEM_ZhuanTi://专题加载

                    // Fills the same fields, in the same way, as the plain row; only the inflated
                    // layout differs.
                    viewHolder.tv_title.setText(listsBean.getTitle());
                    viewHolder.tv_content.setText(listsBean.getDescription());
                    viewHolder.iv_readed.setVisibility(View.GONE);
                    viewHolder.tv_readed.setText(listsBean.getCreatetime().substring(0, 10));
                    if (listsBean.getPicurl().equals("")) {
                        viewHolder.iv_newslist_pic.setImageResource(R.drawable.ic_launcher);
                    } else {
                        new GlideImageLoader().displayImage(mContext, listsBean.getPicurl(), viewHolder.iv_newslist_pic);
                    }
                    viewHolder.tv_item_id.setText(listsBean.getId());
                    display(viewHolder.iv_kind, listsBean.getStyle());
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            MyLog.e(TAG, "加载异常=" + ex.getMessage());
        }


    }

    /*
    * 展示新闻属性，显示各种风格
    * */
    private void display(ImageView iv_kind, String kind) {
        // Resets the badge to plain white first, so a kind that matches no case (for example "3")
        // shows no icon instead of a recycled one. A null kind throws from the string switch, and
        // the caller's try catches it.
        iv_kind.setBackgroundResource(R.color.white);
        switch (kind) {
            // Example: kind "4" ends with the video icon and kind "12" with the topic icon.
            case "1":
                iv_kind.setBackgroundResource(R.drawable.icon_photos);
                break;
            case "4":
                iv_kind.setBackgroundResource(R.drawable.icon_video);
                break;
            case "5":
                iv_kind.setBackgroundResource(R.drawable.icon_vote);
                break;
            case "7":
                iv_kind.setBackgroundResource(R.drawable.icon_activity);
                break;
            case "8":
                iv_kind.setBackgroundResource(R.drawable.icon_research);
                break;
            case "9":
                iv_kind.setBackgroundResource(R.drawable.icon_exclusive);
                break;
            case "10":
                iv_kind.setBackgroundResource(R.drawable.icon_rights);
                break;
            case "11":
                iv_kind.setBackgroundResource(R.drawable.icon_new);
                break;
            case "12":
                iv_kind.setBackgroundResource(R.drawable.icon_topic);
                break;
        }
    }

    /**
     * 自定义单个视图holder
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Only the fields that belong to the holder's view type are looked up by initView; all the
         * others stay null. Binding code must touch only the fields of its own type.
         */
        RelativeLayout rl_root;
        RelativeLayout rl_item_normal;//普通栏目
        RelativeLayout ll_pic_root;//图集栏目
        ImageView iv_newslist_pic;//新闻配图
        TextView tv_title;//新闻标题
        TextView tv_content;//简介
        TextView tv_item_link;//链接
        TextView tv_item_id;//新闻id
        TextView tv_readed;//发布时间
        ImageView iv_readed;
        ImageView iv_kind;

        TextView tv_pic_title;//图集标题
        ImageView iv_pic_item3_pic01;//一行三张图集，第一个图标
        ImageView iv_pic_item3_pic02;//第二个图标
        ImageView iv_pic_item3_pic03;//第三个图标

        ImageView iv_pic_item2_pic01;//一行两张图集，第一个图标
        ImageView iv_pic_item2_pic02;//第二个图标

        ImageView iv_pic_item4_pic01;//两行两列四张图集，第一个图标
        ImageView iv_pic_item4_pic02;//第二个图标
        ImageView iv_pic_item4_pic03;//第三个图标
        ImageView iv_pic_item4_pic04;//第四个图标

        /**
         * This constructor looks up no views, so every field stays null. The adapter itself always
         * uses the two-argument form.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public ViewHolder(View itemView, int ViewType) {
            super(itemView);
            initView(itemView, ViewType);
        }

        /**
         * 初始化控件
         *
         * @param itemView
         * @param viewType
         */
        private void initView(View itemView, int viewType) {
            // Each case looks up the ids of the layout inflated for that type. The picture layouts
            // reuse the tv_title id but store it in tv_pic_title. The plain, ad and topic rows
            // take clicks on rl_root, while the picture rows take them on ll_pic_root.
            switch (viewType) {
                case HomePageNewsAdapter.TYPE_ITEM_PuTong:
                    rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                    rl_item_normal = (RelativeLayout) itemView.findViewById(R.id.rl_item_normal);
                    iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
                    tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                    tv_item_link = (TextView) itemView.findViewById(R.id.tv_item_link);
                    tv_item_id = (TextView) itemView.findViewById(R.id.tv_item_id);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_readed = (ImageView) itemView.findViewById(R.id.iv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    // The holder registers itself as the click handler of the row root, so onClick
                    // receives taps on the whole row.
                    rl_root.setOnClickListener(this);
                    break;
                case HomePageNewsAdapter.TYPE_ITEM_TuJi1:
                    ll_pic_root = (RelativeLayout) itemView.findViewById(R.id.ll_pic_root);
                    tv_pic_title = (TextView) itemView.findViewById(R.id.tv_title);
                    iv_pic_item3_pic01 = (ImageView) itemView.findViewById(R.id.iv_pic_item3_pic01);
                    iv_pic_item3_pic02 = (ImageView) itemView.findViewById(R.id.iv_pic_item3_pic02);
                    iv_pic_item3_pic03 = (ImageView) itemView.findViewById(R.id.iv_pic_item3_pic03);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    ll_pic_root.setOnClickListener(this);
                    break;
                case HomePageNewsAdapter.TYPE_ITEM_TuJi2:
                    ll_pic_root = (RelativeLayout) itemView.findViewById(R.id.ll_pic_root);
                    tv_pic_title = (TextView) itemView.findViewById(R.id.tv_title);
                    iv_pic_item2_pic01 = (ImageView) itemView.findViewById(R.id.iv_pic_item2_pic01);
                    iv_pic_item2_pic02 = (ImageView) itemView.findViewById(R.id.iv_pic_item2_pic02);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    ll_pic_root.setOnClickListener(this);
                    break;
                case HomePageNewsAdapter.TYPE_ITEM_TuJi3:
                    ll_pic_root = (RelativeLayout) itemView.findViewById(R.id.ll_pic_root);
                    tv_pic_title = (TextView) itemView.findViewById(R.id.tv_title);
                    iv_pic_item4_pic01 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic01);
                    iv_pic_item4_pic02 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic02);
                    iv_pic_item4_pic03 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic03);
                    iv_pic_item4_pic04 = (ImageView) itemView.findViewById(R.id.iv_pic_item4_pic04);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    ll_pic_root.setOnClickListener(this);
                    break;
                case HomePageNewsAdapter.TYPE_ITEM_24AD:
                    rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                    iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
                    rl_root.setOnClickListener(this);
                    break;
                case HomePageNewsAdapter.TYPE_ITEM_ZhuanTi:
                    rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
                    rl_item_normal = (RelativeLayout) itemView.findViewById(R.id.rl_item_normal);
                    iv_newslist_pic = (ImageView) itemView.findViewById(R.id.iv_newslist_pic);
                    tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                    tv_content = (TextView) itemView.findViewById(R.id.tv_content);
                    tv_item_link = (TextView) itemView.findViewById(R.id.tv_item_link);
                    tv_item_id = (TextView) itemView.findViewById(R.id.tv_item_id);
                    tv_readed = (TextView) itemView.findViewById(R.id.tv_readed);
                    iv_readed = (ImageView) itemView.findViewById(R.id.iv_readed);
                    iv_kind = (ImageView) itemView.findViewById(R.id.iv_kind);
                    rl_root.setOnClickListener(this);
                    break;
                default:
                    break;

            }

        }

        @Override
        public void onClick(View v) {
            // The entry is fetched by layout position before the view id is checked. That position
            // must be a valid index into the current list at the moment of the tap.
            HomePageBean.HeadlineBean.ListsBean listsBean = mDatas.getLists().get(getLayoutPosition());
            switch (v.getId()) {
                case R.id.rl_root://点击切换
                    if (mClickListener != null) {
                        // isFastDoubleClick is keyed by the view id. When it reports a fast
                        // repeat, the empty branch drops the click and the listener is not called.
                        if (ButtonUtils.isFastDoubleClick(R.id.rl_root)) {
                        } else {
                            mClickListener.onClick(v, listsBean);
                        }
                    }
                    break;
                case R.id.ll_pic_root://点击切换
                    if (mClickListener != null) {
                        // Picture rows use the same filter, keyed by their own root id.
                        if (ButtonUtils.isFastDoubleClick(R.id.ll_pic_root)) {
                        } else {
                            mClickListener.onClick(v, listsBean);
                        }
                    }
                    break;

                default:

                    break;
            }
        }
    }


    /**
     * 回调方法
     */
    public interface OnClickListener {
        /**
         * Receives the tapped root view and the list entry that was at the holder's layout
         * position when it was tapped.
         */
        void onClick(View v, HomePageBean.HeadlineBean.ListsBean listsBean);
    }
}
