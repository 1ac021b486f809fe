/*
 * Supplies the rows of a home-page ListView in which every row inflates the same layout, one that
 * holds the views for all row kinds: footprints, an eight-button grid, a notice bar, a poster
 * pager, subscribe headers, headline items, daily benefits and picture groups. getView inflates a
 * layout only when it gets no recycled view, caches its children in a ViewHolder through bindView,
 * and then copies those references into one shared SQDHomePageAdapterParameters through
 * paramBindHolder. It then hands the parameters, the position, the model and the context to
 * SQDHomePageAdapterLogical, which decides what the row shows. The row count is the headline list
 * size plus up to six fixed rows, fewer when the notice or ad result is "error". After each row is
 * built, click listeners are attached to the eight grid buttons from the column list, using the
 * button references held in imageButtons.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.listeners.SQDViewSetOnClickListener;
import com.selravel.smartjilin.logical.SQDHomePageAdapterLogical;
import com.selravel.smartjilin.models.SQDHomePageAllModel;
import com.selravel.smartjilin.models.SQDHomePageColumnTwoModel;
import com.selravel.smartjilin.parameters.SQDHomePageAdapterParameters;
import com.qdxwView.autoscrollviewpager.WalkCloudsViewPager;

public class SQDHomePageAdapter extends BaseAdapter {


    /**
     * Used to inflate rows and passed on to the parameters, the row logic and the button
     * listeners.
     */
    public Context  context;
    /**
     * Holder of the row currently being built; it is reassigned on every getView, and bindView
     * writes into this field rather than into a local.
     */
    public ViewHolder holder = null;
    public int count = 0;
    /**
     * Whole home-page data set; getCount and setOnItemClickListener dereference it directly, so it
     * must be set before the list asks for its count or its views.
     */
    public SQDHomePageAllModel oneLayerModel;
    /**
     * Eight slots filled by bindView in the order One to Eight and indexed by column position in
     * setOnItemClickListener, so a column list longer than eight entries would index past the end.
     */
    public ImageView[] imageButtons = new ImageView[8];
    /**
     * A single instance reused for every row; paramBindHolder overwrites its view references on
     * each getView before the row logic reads them.
     */
    SQDHomePageAdapterParameters parameters;
    /**
     * Set only by the three-argument constructor.
     */
    public String fragmentName;
    /**
     * Points at the subscribe-header title view of the most recently inflated row; bindView sets
     * it, not recycled rows.
     */
    TextView subTitleOne;
    /**
     * getView's parameter of the same name shadows this field, so only getItem reads it, whatever
     * the position.
     */
    View convertView;

    /**
     * Leaves oneLayerModel and parameters null; getView runs the row logic only when oneLayerModel
     * is non-null.
     */
    public SQDHomePageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Creates the shared parameters object that every row's views pass through.
     */
    public SQDHomePageAdapter(Context context, SQDHomePageAllModel oneLayerModel) {
        this.context = context;
        this.oneLayerModel = oneLayerModel;
        this.parameters = new SQDHomePageAdapterParameters();
    }

    /**
     * Same as the two-argument form, and also records the fragment name.
     */
    public SQDHomePageAdapter(Context context, SQDHomePageAllModel oneLayerModel,String fragmentName) {
        this.context = context;
        this.oneLayerModel = oneLayerModel;
        this.fragmentName = fragmentName;
        this.parameters = new SQDHomePageAdapterParameters();
    }

    /**
     * Plain accessor pair for the subscribe-header title view captured during inflation.
     */
    public TextView getSubTitleOne() {
        return subTitleOne;
    }

    public void setSubTitleOne(TextView subTitleOne) {
        this.subTitleOne = subTitleOne;
    }

    /**
     * Reports the row count from the headline list size plus fixed rows, one each for the notice
     * bar and the focus image when their results are not "error".
     */
    @Override
    public int getCount() {
        int count;
        // Worked example with 10 headlines: notice and ad both fine gives 16 rows, both "error"
        // gives 14, and exactly one "error" (the else branch) gives 15, so the base is four fixed
        // rows plus the two optional ones.
        if (!oneLayerModel.getNotice().getResult().equals("error")
                && !oneLayerModel.getAd().getResult().equals("error")) {
            //基础listview长度加上公告条和焦点图的长度
            count =  oneLayerModel.getHeadline().getLists().size() + 6;
        } else if (oneLayerModel.getNotice().getResult().equals("error") && oneLayerModel.getAd().getResult().equals("error")) {
            count =  oneLayerModel.getHeadline().getLists().size() + 4;
        } else {
            count =  oneLayerModel.getHeadline().getLists().size() + 5;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the convertView field whatever the position, not a model item.
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the list cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("wan_view", "getView has exec" + position);
        // A new view is inflated only when the list has no recycled one; later calls reuse the
        // holder stored in the view's tag.
        if (null == convertView) {
            // With a null root, the layout's own root layout parameters are not applied when it is
            // inflated.
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_homepage_layout, null);
            // The holder must be replaced before bindView, because bindView fills the holder field
            // rather than taking it as an argument.
            holder = new ViewHolder();
            bindView(convertView, position);
            convertView.setTag(holder);
        } else {
            // Recycled rows skip bindView, so imageButtons and subTitleOne keep pointing at the
            // views of the last inflated row, not this one.
            holder = (ViewHolder) convertView.getTag();
        }
        if (oneLayerModel != null) {
            // With the constructors shown, a non-null model means parameters was created too; its
            // view references must be refreshed here, since it still holds the previous row's
            // views.
            paramBindHolder(parameters, holder);
            // The reference is discarded, so only what happens during construction matters; it
            // gets this row's views through parameters and the position to choose what to show.
            new SQDHomePageAdapterLogical(parameters,position,oneLayerModel,context);
        }



        // The static refresh flag is cleared only when row 0 is built, and only after the row
        // logic for that row has run, so that logic still sees the old value.
        if(position==0){
            SQDConstant.AsyncTaskRefresh = false;
        }

        // Runs on every getView, even for recycled rows, so listeners are recreated each time any
        // row is shown.
        setOnItemClickListener(oneLayerModel,holder);

        return convertView;
    }



    /**
     * Per-inflated-view cache, stored in the view's tag, holding every child view that any row
     * kind can need, so recycled rows avoid repeated findViewById lookups.
     */
    public class ViewHolder {

        RelativeLayout listview_homepage_layout_homepage_myfootprints_layout;
        TextView homepage_myfootprints_layout_myfootprints_item;

        TextView homepage_myfootprints_layout_myfootprints_contentOne;
        TextView homepage_myfootprints_layout_myfootprints_contentTwo;
        TextView homepage_myfootprints_layout_myfootprints_contentThree;
        TextView homepage_myfootprints_layout_myfootprints_contentFour;

        LinearLayout listview_homepage_button_layout;

        /**
         * These eight images are also mirrored into imageButtons, in the same order, when a view
         * is inflated.
         */
        ImageView listview_button_layout_One_ImageView;
        ImageView listview_button_layout_Two_ImageView;
        ImageView listview_button_layout_Three_ImageView;
        ImageView listview_button_layout_Four_ImageView;
        ImageView listview_button_layout_Five_ImageView;
        ImageView listview_button_layout_Six_ImageView;
        ImageView listview_button_layout_Seven_ImageView;
        ImageView listview_button_layout_Eight_ImageView;

        /**
         * Caption views paired one to one with the eight button images above.
         */
        TextView listview_button_layout_One_TextView;
        TextView listview_button_layout_Two_TextView;
        TextView listview_button_layout_Three_TextView;
        TextView listview_button_layout_Four_TextView;
        TextView listview_button_layout_Five_TextView;
        TextView listview_button_layout_Six_TextView;
        TextView listview_button_layout_Seven_TextView;
        TextView listview_button_layout_Eight_TextView;

        /**
         * Notice-bar container and its text, looked up once per inflated view.
         */
        RelativeLayout listview_homepage_layout_notice_RelativeLayout;
        TextView listview_homepage_layout_notice_TextView;

        /** 服务二级View初始化 */
        // listview_viewpager_layout
        LinearLayout listview_viewpager_layout;
        /**
         * Auto-scrolling pager for the poster row, with its dot indicator, title and count views
         * below.
         */
        WalkCloudsViewPager listview_viewpager_include_viewpager_poster_pager;
        LinearLayout listview_viewpager_include_viewpager_points;
        TextView listview_viewpager_include_viewpager_title;
        TextView listview_viewpager_include_viewpager_count;

        // listview_subscribe_interval_item_LinearLayout
        LinearLayout listview_subscribe_interval_item_LinearLayout;
        /**
         * Subscribe-header views, including the refresh-time text looked up separately in
         * bindView.
         */
        RelativeLayout listview_subscribe_one_item_RelativeLayout;
        ImageView listview_subscribe_one_item_ImageView;
        TextView listview_subscribe_one_item_TextView;
        TextView listview_subscribe_one_item_refreshtime_TextView;
        // listview_subscribe_item_layout
        ImageView iv_headline_readed;
        RelativeLayout listview_subscribe_item_layout;
        ImageView listview_subscribe_item_img;
        TextView listview_subscribe_item_title;
        TextView listview_subscribe_item_desc_title;
        TextView listview_local_item_news_type;
        TextView listview_local_item_news_times;
        TextView listview_subscribe_item_line; // 底部的线
        // listview_local_item_news_more_layout
        RelativeLayout listview_local_item_news_more_layout;
        // listview_subscribe_item_daily_benefits_layout

        RelativeLayout listview_subscribe_item_daily_benefits_layout;
        /**
         * Daily-benefit views: image, title, distance, description and the two price texts.
         */
        ImageView listview_subscribe_item_daily_benefits_img;
        TextView listview_subscribe_item_daily_benefits_title;
        TextView listview_subscribe_item_daily_benefits_distance_message;
        TextView listview_subscribe_item_daily_benefits_desc_title;
        TextView listview_subscribe_item_daily_benefits_desc_preferential_price;
        TextView listview_subscribe_item_daily_benefits_desc_original_price;
        RelativeLayout listview_local_item_news_daily_benefits_position_layout;
        /** 功能二级View初始化 */

        TextView tv_pics_title;
        /**
         * Picture-group containers; the two-, three- and four-picture roots each have their own
         * image views below.
         */
        RelativeLayout rl_pic_root;
        RelativeLayout rl_pics_bottom;
        LinearLayout ll_pics_root;
        ImageView iv_kind;
        TextView tv_date;
        RelativeLayout rl_pics_two_root;
        RelativeLayout rl_pics_three_root;
        RelativeLayout rl_pics_four_root;
        ImageView iv_pic_item2_pic01;
        ImageView iv_pic_item2_pic02;
        ImageView iv_pic_item3_pic01;
        ImageView iv_pic_item3_pic02;
        ImageView iv_pic_item3_pic03;

        ImageView iv_pic_item4_pic01;
        ImageView iv_pic_item4_pic02;
        ImageView iv_pic_item4_pic03;
        ImageView iv_pic_item4_pic04;

    }

    /***
     * init View ,bind findviewbyid
     *
     * @param layoutview
     * @param pos
     */
    private void bindView(View layoutview, int pos) {

        // Each lookup searches this freshly inflated layout by id and stores the result in the
        // current holder, which must be a new, empty ViewHolder.
        holder.listview_homepage_layout_homepage_myfootprints_layout = (RelativeLayout) layoutview.findViewById(R.id.listview_homepage_layout_homepage_myfootprints_layout);
        holder.homepage_myfootprints_layout_myfootprints_item = (TextView) layoutview.findViewById(R.id.homepage_myfootprints_layout_myfootprints_item);

        holder.homepage_myfootprints_layout_myfootprints_contentOne = (TextView) layoutview.findViewById(R.id.homepage_myfootprints_layout_myfootprints_contentOne);
        holder.homepage_myfootprints_layout_myfootprints_contentTwo = (TextView) layoutview.findViewById(R.id.homepage_myfootprints_layout_myfootprints_contentTwo);
        holder.homepage_myfootprints_layout_myfootprints_contentThree = (TextView) layoutview.findViewById(R.id.homepage_myfootprints_layout_myfootprints_contentThree);
        holder.homepage_myfootprints_layout_myfootprints_contentFour = (TextView) layoutview.findViewById(R.id.homepage_myfootprints_layout_myfootprints_contentFour);

        holder.listview_homepage_button_layout = (LinearLayout) layoutview.findViewById(R.id.listview_homepage_button_layout);

        holder.listview_button_layout_One_ImageView = (ImageView) layoutview.findViewById(R.id.listview_button_layout_One_ImageView);
        holder.listview_button_layout_Two_ImageView = (ImageView) layoutview.findViewById(R.id.listview_button_layout_Two_ImageView);
        holder.listview_button_layout_Three_ImageView = (ImageView) layoutview.findViewById(R.id.listview_button_layout_Three_ImageView);
        holder.listview_button_layout_Four_ImageView = (ImageView) layoutview.findViewById(R.id.listview_button_layout_Four_ImageView);
        holder.listview_button_layout_Five_ImageView = (ImageView) layoutview.findViewById(R.id.listview_button_layout_Five_ImageView);
        holder.listview_button_layout_Six_ImageView = (ImageView) layoutview.findViewById(R.id.listview_button_layout_Six_ImageView);
        holder.listview_button_layout_Seven_ImageView = (ImageView) layoutview.findViewById(R.id.listview_button_layout_Seven_ImageView);
        holder.listview_button_layout_Eight_ImageView = (ImageView) layoutview.findViewById(R.id.listview_button_layout_Eight_ImageView);

        holder.listview_button_layout_One_TextView = (TextView) layoutview.findViewById(R.id.listview_button_layout_One_TextView);
        holder.listview_button_layout_Two_TextView = (TextView) layoutview.findViewById(R.id.listview_button_layout_Two_TextView);
        holder.listview_button_layout_Three_TextView = (TextView) layoutview.findViewById(R.id.listview_button_layout_Three_TextView);
        holder.listview_button_layout_Four_TextView = (TextView) layoutview.findViewById(R.id.listview_button_layout_Four_TextView);
        holder.listview_button_layout_Five_TextView = (TextView) layoutview.findViewById(R.id.listview_button_layout_Five_TextView);
        holder.listview_button_layout_Six_TextView = (TextView) layoutview.findViewById(R.id.listview_button_layout_Six_TextView);
        holder.listview_button_layout_Seven_TextView = (TextView) layoutview.findViewById(R.id.listview_button_layout_Seven_TextView);
        holder.listview_button_layout_Eight_TextView = (TextView) layoutview.findViewById(R.id.listview_button_layout_Eight_TextView);

        // Mirrors the eight button images by index, 0 for One through 7 for Eight, so
        // setOnItemClickListener can pair them with column entries by position.
        imageButtons[0] = holder.listview_button_layout_One_ImageView;
        imageButtons[1] = holder.listview_button_layout_Two_ImageView;
        imageButtons[2] = holder.listview_button_layout_Three_ImageView;
        imageButtons[3] = holder.listview_button_layout_Four_ImageView;
        imageButtons[4] = holder.listview_button_layout_Five_ImageView;
        imageButtons[5] = holder.listview_button_layout_Six_ImageView;
        imageButtons[6] = holder.listview_button_layout_Seven_ImageView;
        imageButtons[7] = holder.listview_button_layout_Eight_ImageView;

        // notice_item (通知栏layout)
        holder.listview_homepage_layout_notice_RelativeLayout = (RelativeLayout) layoutview.findViewById(R.id.listview_homepage_layout_notice_RelativeLayout);
        holder.listview_homepage_layout_notice_TextView = (TextView) layoutview.findViewById(R.id.listview_homepage_layout_notice_TextView);
        // includelayout
        holder.listview_viewpager_layout = (LinearLayout) layoutview.findViewById(R.id.listview_viewpager_layout);
        holder.listview_viewpager_include_viewpager_poster_pager = (WalkCloudsViewPager) layoutview.findViewById(R.id.listview_viewpager_include_viewpager_poster_pager);

        holder.listview_viewpager_include_viewpager_points = (LinearLayout) layoutview.findViewById(R.id.listview_viewpager_include_viewpager_points);

        holder.listview_viewpager_include_viewpager_title = (TextView) layoutview.findViewById(R.id.listview_viewpager_include_viewpager_title);

        holder.listview_viewpager_include_viewpager_count = (TextView) layoutview.findViewById(R.id.listview_viewpager_include_viewpager_count);

        // listview_subscribe_interval_item_LinearLayout (服务分隔符)

        holder.listview_subscribe_interval_item_LinearLayout = (LinearLayout) layoutview.findViewById(R.id.listview_subscribe_interval_item_LinearLayout);
        // listview_subscribe_one_item_RelativeLayout

        holder.listview_subscribe_one_item_RelativeLayout = (RelativeLayout) layoutview.findViewById(R.id.listview_subscribe_one_item_RelativeLayout);

        // listview_subscribe_one_item_ImageView
        holder.listview_subscribe_one_item_ImageView = (ImageView) layoutview.findViewById(R.id.listview_subscribe_one_item_ImageView);

        holder.listview_subscribe_one_item_TextView = (TextView) layoutview.findViewById(R.id.listview_subscribe_one_item_TextView);

        holder.iv_headline_readed = (ImageView) layoutview.findViewById(R.id.iv_headline_readed);
        // Every newly inflated row starts with the marker hidden; recycled rows keep whatever
        // visibility the row logic last set.
        holder.iv_headline_readed.setVisibility(View.GONE);

        // Captures this inflated row's subscribe-header title for getSubTitleOne; each later
        // inflation replaces it.
        subTitleOne = holder.listview_subscribe_one_item_TextView;

        // listview_subscribe_item_layout(头条信息条目)

        holder.listview_subscribe_item_layout = (RelativeLayout) layoutview.findViewById(R.id.listview_subscribe_item_layout);

        holder.listview_subscribe_item_img = (ImageView) layoutview.findViewById(R.id.listview_subscribe_item_img);

        holder.listview_subscribe_item_title = (TextView) layoutview.findViewById(R.id.listview_subscribe_item_title);

        holder.listview_subscribe_item_desc_title = (TextView) layoutview.findViewById(R.id.listview_subscribe_item_desc_title);

        holder.listview_local_item_news_type = (TextView) layoutview.findViewById(R.id.listview_local_item_news_type);

        holder.listview_local_item_news_times = (TextView) layoutview.findViewById(R.id.listview_local_item_news_times);

        holder.listview_local_item_news_more_layout = (RelativeLayout) layoutview.findViewById(R.id.listview_local_item_news_more_layout);
        // listview_subscribe_one_item_refreshtime_TextView

        holder.listview_subscribe_one_item_refreshtime_TextView = (TextView) layoutview.findViewById(R.id.listview_subscribe_one_item_refreshtime_TextView);
        // View 查找(每日优惠)

        holder.listview_local_item_news_daily_benefits_position_layout = (RelativeLayout) layoutview.findViewById(R.id.listview_local_item_news_daily_benefits_position_layout);

        holder.listview_subscribe_item_daily_benefits_layout = (RelativeLayout) layoutview.findViewById(R.id.listview_subscribe_item_daily_benefits_layout);

        holder.listview_subscribe_item_daily_benefits_img = (ImageView) layoutview.findViewById(R.id.listview_subscribe_item_daily_benefits_img);

        holder.listview_subscribe_item_daily_benefits_title = (TextView) layoutview.findViewById(R.id.listview_subscribe_item_daily_benefits_title);

        holder.listview_subscribe_item_daily_benefits_distance_message = (TextView) layoutview.findViewById(R.id.listview_subscribe_item_daily_benefits_distance_message);

        holder.listview_subscribe_item_daily_benefits_desc_title = (TextView) layoutview.findViewById(R.id.listview_subscribe_item_daily_benefits_desc_title);

        holder.listview_subscribe_item_daily_benefits_desc_preferential_price = (TextView) layoutview.findViewById(R.id.listview_subscribe_item_daily_benefits_desc_preferential_price);

        holder.listview_subscribe_item_daily_benefits_desc_original_price = (TextView) layoutview.findViewById(R.id.listview_subscribe_item_daily_benefits_desc_original_price);

        holder.listview_subscribe_item_line = (TextView) layoutview.findViewById(R.id.listview_subscribe_item_line);


        //解析功能二级数据
        holder.tv_pics_title = (TextView) layoutview.findViewById(R.id.tv_pics_title);
        // The picture-group roots and their image views are looked up here so the row logic can
        // show the group that fits an item's picture count.
        holder.rl_pic_root = (RelativeLayout) layoutview.findViewById(R.id.rl_pic_root);
        holder.rl_pics_bottom = (RelativeLayout) layoutview.findViewById(R.id.rl_pics_bottom);
        holder.ll_pics_root = (LinearLayout) layoutview.findViewById(R.id.ll_pics_root);
        holder.ll_pics_root = (LinearLayout) layoutview.findViewById(R.id.ll_pics_root);
        holder.iv_kind = (ImageView) layoutview.findViewById(R.id.iv_kind);
        holder.tv_date = (TextView) layoutview.findViewById(R.id.tv_date);
        holder.rl_pics_two_root = (RelativeLayout) layoutview.findViewById(R.id.rl_pics_two_root);
        holder.rl_pics_three_root = (RelativeLayout) layoutview.findViewById(R.id.rl_pics_three_root);
        holder.rl_pics_four_root = (RelativeLayout) layoutview.findViewById(R.id.rl_pics_four_root);

        holder.iv_pic_item2_pic01 = (ImageView) layoutview.findViewById(R.id.iv_pic_item2_pic01);
        holder.iv_pic_item2_pic02 = (ImageView) layoutview.findViewById(R.id.iv_pic_item2_pic02);
        holder.iv_pic_item3_pic01 = (ImageView) layoutview.findViewById(R.id.iv_pic_item3_pic01);
        holder.iv_pic_item3_pic02 = (ImageView) layoutview.findViewById(R.id.iv_pic_item3_pic02);
        holder.iv_pic_item3_pic03 = (ImageView) layoutview.findViewById(R.id.iv_pic_item3_pic03);


        holder.iv_pic_item4_pic01 = (ImageView) layoutview.findViewById(R.id.iv_pic_item4_pic01);
        holder.iv_pic_item4_pic02 = (ImageView) layoutview.findViewById(R.id.iv_pic_item4_pic02);
        holder.iv_pic_item4_pic03 = (ImageView) layoutview.findViewById(R.id.iv_pic_item4_pic03);
        holder.iv_pic_item4_pic04 = (ImageView) layoutview.findViewById(R.id.iv_pic_item4_pic04);

    }

    // 把holder中的值传入到parameter中
    public void paramBindHolder(SQDHomePageAdapterParameters parameters, ViewHolder holder) {
        // Copies each cached view reference from the holder into the shared parameters; it must
        // run before SQDHomePageAdapterLogical is built, because that object reads only the
        // parameters.
        parameters.setListview_homepage_layout_homepage_myfootprints_layout(holder.listview_homepage_layout_homepage_myfootprints_layout);
        parameters.setHomepage_myfootprints_layout_myfootprints_item(holder.homepage_myfootprints_layout_myfootprints_item);
        parameters.setHomepage_myfootprints_layout_myfootprints_contentOne(holder.homepage_myfootprints_layout_myfootprints_contentOne);
        parameters.setHomepage_myfootprints_layout_myfootprints_contentTwo(holder.homepage_myfootprints_layout_myfootprints_contentTwo);
        parameters.setHomepage_myfootprints_layout_myfootprints_contentThree(holder.homepage_myfootprints_layout_myfootprints_contentThree);
        parameters.setHomepage_myfootprints_layout_myfootprints_contentFour(holder.homepage_myfootprints_layout_myfootprints_contentFour);
        parameters.setListview_homepage_button_layout(holder.listview_homepage_button_layout);
        parameters.setListview_button_layout_One_ImageView(holder.listview_button_layout_One_ImageView);
        parameters.setListview_button_layout_Two_ImageView(holder.listview_button_layout_Two_ImageView);
        parameters.setListview_button_layout_Three_ImageView(holder.listview_button_layout_Three_ImageView);
        parameters.setListview_button_layout_Four_ImageView(holder.listview_button_layout_Four_ImageView);
        parameters.setListview_button_layout_Five_ImageView(holder.listview_button_layout_Five_ImageView);
        parameters.setListview_button_layout_Six_ImageView(holder.listview_button_layout_Six_ImageView);
        parameters.setListview_button_layout_Seven_ImageView(holder.listview_button_layout_Seven_ImageView);
        parameters.setListview_button_layout_Eight_ImageView(holder.listview_button_layout_Eight_ImageView);
        parameters.setListview_button_layout_One_TextView(holder.listview_button_layout_One_TextView);
        parameters.setListview_button_layout_Two_TextView(holder.listview_button_layout_Two_TextView);
        parameters.setListview_button_layout_Three_TextView(holder.listview_button_layout_Three_TextView);
        parameters.setListview_button_layout_Four_TextView(holder.listview_button_layout_Four_TextView);
        parameters.setListview_button_layout_Five_TextView(holder.listview_button_layout_Five_TextView);
        parameters.setListview_button_layout_Six_TextView(holder.listview_button_layout_Six_TextView);
        parameters.setListview_button_layout_Seven_TextView(holder.listview_button_layout_Seven_TextView);
        parameters.setListview_button_layout_Eight_TextView(holder.listview_button_layout_Eight_TextView);
        parameters.setListview_homepage_layout_notice_RelativeLayout(holder.listview_homepage_layout_notice_RelativeLayout);
        parameters.setListview_homepage_layout_notice_TextView(holder.listview_homepage_layout_notice_TextView);
        parameters.setListview_viewpager_layout(holder.listview_viewpager_layout);
        parameters.setListview_viewpager_include_viewpager_poster_pager(holder.listview_viewpager_include_viewpager_poster_pager);
        parameters.setListview_viewpager_include_viewpager_points(holder.listview_viewpager_include_viewpager_points);
        parameters.setListview_viewpager_include_viewpager_title(holder.listview_viewpager_include_viewpager_title);
        parameters.setListview_viewpager_include_viewpager_count(holder.listview_viewpager_include_viewpager_count);
        parameters.setListview_subscribe_interval_item_LinearLayout(holder.listview_subscribe_interval_item_LinearLayout);
        parameters.setListview_subscribe_one_item_RelativeLayout(holder.listview_subscribe_one_item_RelativeLayout);
        parameters.setListview_subscribe_one_item_ImageView(holder.listview_subscribe_one_item_ImageView);
        parameters.setListview_subscribe_one_item_TextView(holder.listview_subscribe_one_item_TextView);
        parameters.setListview_subscribe_item_layout(holder.listview_subscribe_item_layout);
        parameters.setListview_subscribe_item_img(holder.listview_subscribe_item_img);
        parameters.setListview_subscribe_item_title(holder.listview_subscribe_item_title);
        parameters.setListview_subscribe_item_desc_title(holder.listview_subscribe_item_desc_title);

        // The context travels with the views, so the row logic receives it through parameters as
        // well as directly.
        parameters.setContext(context);

        // Daily-benefit references are passed together with the news type, time, more-layout and
        // refresh-time views.
        parameters.setListview_subscribe_item_daily_benefits_img(holder.listview_subscribe_item_daily_benefits_img);

        parameters.setListview_subscribe_item_daily_benefits_title(holder.listview_subscribe_item_daily_benefits_title);
        parameters.setListview_local_item_news_type(holder.listview_local_item_news_type);
        parameters.setListview_local_item_news_times(holder.listview_local_item_news_times);
        parameters.setListview_subscribe_item_daily_benefits_distance_message(holder.listview_subscribe_item_daily_benefits_distance_message);
        parameters.setListview_subscribe_item_daily_benefits_desc_title(holder.listview_subscribe_item_daily_benefits_desc_title);
        parameters.setListview_local_item_news_more_layout(holder.listview_local_item_news_more_layout);
        parameters.setListview_subscribe_one_item_refreshtime_TextView(holder.listview_subscribe_one_item_refreshtime_TextView);
        parameters.setListview_subscribe_item_daily_benefits_desc_preferential_price(holder.listview_subscribe_item_daily_benefits_desc_preferential_price);
        parameters.setListview_local_item_news_daily_benefits_position_layout(holder.listview_local_item_news_daily_benefits_position_layout);
        parameters.setListview_subscribe_item_daily_benefits_layout(holder.listview_subscribe_item_daily_benefits_layout);
        parameters.setListview_subscribe_item_daily_benefits_desc_original_price(holder.listview_subscribe_item_daily_benefits_desc_original_price);
        parameters.setListview_subscribe_item_line(holder.listview_subscribe_item_line);

        // The read marker is passed on so the row logic can change the visibility that bindView
        // set to hidden.
        parameters.setIv_headline_readed(holder.iv_headline_readed);

        // Picture-group references, with one set per group size of two, three and four images.
        parameters.setRl_pic_root(holder.rl_pic_root);
        parameters.setRl_pics_bottom(holder.rl_pics_bottom);
        parameters.setLl_pics_root(holder.ll_pics_root);
        parameters.setTv_pics_title(holder.tv_pics_title);
        parameters.setIv_kind(holder.iv_kind);
        parameters.setTv_date(holder.tv_date);
        parameters.setRl_pics_two_root(holder.rl_pics_two_root);
        parameters.setRl_pics_three_root(holder.rl_pics_three_root);
        parameters.setRl_pics_four_root(holder.rl_pics_four_root);

        parameters.setIv_pic_item2_pic01(holder.iv_pic_item2_pic01);
        parameters.setIv_pic_item2_pic02(holder.iv_pic_item2_pic02);


        parameters.setIv_pic_item3_pic01(holder.iv_pic_item3_pic01);
        parameters.setIv_pic_item3_pic02(holder.iv_pic_item3_pic02);
        parameters.setIv_pic_item3_pic03(holder.iv_pic_item3_pic03);

        parameters.setIv_pic_item4_pic01(holder.iv_pic_item4_pic01);
        parameters.setIv_pic_item4_pic02(holder.iv_pic_item4_pic02);
        parameters.setIv_pic_item4_pic03(holder.iv_pic_item4_pic03);
        parameters.setIv_pic_item4_pic04(holder.iv_pic_item4_pic04);
    }

    /**
     * Walks the column list and, for each index i, builds a listener with button i and that
     * entry's url, name, id and icon, discarding the listener reference. With five entries,
     * buttons 0 to 4 get new listeners and buttons 5 to 7 get none in this pass; with an empty
     * list, nothing is bound.
     */
    private void setOnItemClickListener(SQDHomePageAllModel oneLayerModel, ViewHolder holder){

        //服务一级按钮
        for(int i=0;i<oneLayerModel.getColumn().getLists().size();i++){
            // Each column entry is cast to SQDHomePageColumnTwoModel and read four times; the
            // button comes from imageButtons, not from the holder argument, so it belongs to the
            // last inflated row.
            new SQDViewSetOnClickListener(imageButtons[i], context, ((SQDHomePageColumnTwoModel) oneLayerModel.getColumn().getLists().get(i)).getUrl(),
                    ((SQDHomePageColumnTwoModel) oneLayerModel.getColumn().getLists().get(i)).getColumnname(),((SQDHomePageColumnTwoModel) oneLayerModel.getColumn().getLists().get(i)).getId(),
                    ((SQDHomePageColumnTwoModel) oneLayerModel.getColumn().getLists().get(i)).getIcon());
        }

    }


}
