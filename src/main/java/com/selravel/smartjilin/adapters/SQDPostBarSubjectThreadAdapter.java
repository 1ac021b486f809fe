/*
 * Binds one forum post and its replies to a ListView: position 0 shows the main post with its
 * title, content, up to nine pictures, like summary, location and an optional delete control, and
 * each later position n shows reply n-1 from the model's reply list with up to three pictures.
 * getView inflates or reuses a row, caches its child views in a ViewHolder, then switches sections
 * on or off depending on whether the row is the main post or a reply. All data comes from the
 * single SQDPostBarDetailsListOneModel passed to a constructor. The adapter writes into state held
 * by SQDApplication: a map of like flags keyed by post id, a shared image URL list handed to
 * SQDPicDetailActivity, the main post's like views and a posting flag. Picture taps refill that
 * shared list before starting the detail activity, so it holds the tapped row's pictures rather
 * than those of whichever row was bound last.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDPicDetailActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.callback.DeletePostBarItemListener;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.models.SQDPostBarDetailsListOneModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDHttpUtils;

/**
 * 帖子的详情适配器
 */

public class SQDPostBarSubjectThreadAdapter extends BaseAdapter {
    /**
     * Used for inflating rows, for reaching the SQDApplication instance, as the source for every
     * startActivity call and as both context arguments to the delete request.
     */
    public Context context;
    /**
     * Only data source for the adapter: getData() supplies the main post's fields, and
     * getData().getLists() holds the replies in display order, so list index i appears at adapter
     * position i + 1.
     */
    SQDPostBarDetailsListOneModel oneLayerModel;

    /**
     * Reassigned on every getView call, so it only ever points at the row currently being bound;
     * none of the click listeners created in getView read this field, which keeps a later rebind
     * from changing what a tap acts on.
     */
    ViewHolder holder = null;
    /**
     * Assigned inside getView rather than in a constructor; fillImageUrlList dereferences it,
     * which works because the listeners that call fillImageUrlList only exist after some getView
     * call has already set it.
     */
    SQDApplication app;

    /**
     * Stays null when the two-argument constructor is used; the delete click checks it to choose
     * between the two SQDHttpUtils.asynGet overloads.
     */
    private DeletePostBarItemListener mListener;

    /**
     * Builds an adapter with no delete callback, so a delete tap uses the asynGet overload that
     * takes no listener.
     */
    public SQDPostBarSubjectThreadAdapter(Context context,
            SQDPostBarDetailsListOneModel oneLayerModel) {
        super();
        this.context = context;
        this.oneLayerModel = oneLayerModel;
    }

    /**
     * Builds an adapter whose delete tap passes the given listener on to SQDHttpUtils.asynGet
     * together with the post id.
     */
    public SQDPostBarSubjectThreadAdapter(Context context,
            SQDPostBarDetailsListOneModel oneLayerModel,
            DeletePostBarItemListener listener) {
        super();
        this.context = context;
        this.oneLayerModel = oneLayerModel;
        this.mListener = listener;
    }

    /**
     * Returns the model instance the adapter reads from, so changes made through it appear on the
     * next getView for any row.
     */
    public SQDPostBarDetailsListOneModel getPostBarDetailsListOneModel() {
        return oneLayerModel;
    }

    @Override
    public int getCount() {

        // One extra row is counted for the main post, so a post with 4 replies yields 5 rows and a
        // post with an empty reply list still yields 1; a null reply list yields 0, which shows
        // nothing at all, not even the main post.
        return oneLayerModel.getData().getLists() != null ? oneLayerModel
                .getData().getLists().size() + 1 : 0;
    }

    @Override
    public Object getItem(int arg0) {
        // Mirrors the offset used in getView: position 0 is the main post and returns null,
        // position 3 returns reply index 2 from the list.
        return arg0 >= 1 ? oneLayerModel.getData().getLists().get(arg0 - 1)
                : null;
    }

    @Override
    public long getItemId(int arg0) {
        // Every position reports id 0, so ids carry no information about which reply a row holds.
        return 0;
    }

    /**
     * Clears the shared list first and then appends in array order, so list index i is picture i,
     * matching the string indexes the picture listeners send as imagePosition; an empty array
     * leaves the list empty.
     */
    private void fillImageUrlList(String[] picurlist) {
        app.getWebViewImageUrlList().clear();
        for (String url : picurlist) {
            app.getWebViewImageUrlList().add(url);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the root's layout parameters from XML are not resolved
            // against the list; the row is sized by what the ListView applies.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.listview_post_bar_subject_thread_layout, null);// 填冲器
            // The holder is stored as the view's tag right away so a recycled convertView hands
            // back the same cached views and the findViewById lookups below run only once per
            // inflated row.
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.listview_post_bar_subject_thread_layout_name_TextView = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_name_TextView);
            holder.listview_post_bar_subject_thread_layout_time_TextView = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_time_TextView);
            holder.listview_post_bar_subject_thread_layout_head_ImageView = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_head_ImageView);
            holder.listview_post_bar_subject_thread_layout_Praise_Button = (Button) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_Praise_Button);
            holder.listview_post_bar_subject_thread_layout_item_title = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_title);
            holder.listview_post_bar_subject_thread_layout_item_desc_title = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_desc_title);
            holder.listview_post_bar_subject_thread_layout_item_left_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_left_img);
            holder.listview_post_bar_subject_thread_layout_item_middle_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_middle_img);
            holder.listview_post_bar_subject_thread_layout_item_right_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_right_img);
            holder.listview_post_bar_subject_thread_layout_img_LinearLayout = (LinearLayout) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_img_LinearLayout);
            holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout = (RelativeLayout) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_Praise_RelativeLayout);
            holder.listview_post_bar_subject_thread_layout_content_RelativeLayout = (RelativeLayout) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_content_RelativeLayout);
            holder.listview_post_bar_subject_thread_layout_comment_name_TextView = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_comment_name_TextView); // 评论--用战名字
            holder.listview_post_bar_subject_thread_layout_comment_time_TextView = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_comment_time_TextView);// 评论--时间
            holder.listview_post_bar_subject_thread_layout_comment_head_ImageView = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_comment_head_ImageView);

            holder.listview_post_bar_subject_thread_layout_comment_content_TextView = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_comment_content_TextView);
            holder.listview_post_bar_subject_thread_layout_comment_RelativeLayout = (RelativeLayout) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_comment_RelativeLayout);
            holder.listview_post_bar_subject_thread_layout_Praise_TextView = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_Praise_TextView);
            holder.listview_post_bar_subject_thread_layout_no_comment_RelativeLayout = (LinearLayout) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_no_comment_RelativeLayout);
            holder.listview_post_bar_subject_thread_layout_item_delete_button = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_delete_button);
            holder.listview_post_bar_subject_thread_layout_item_one_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_one_img);
            holder.listview_post_bar_subject_thread_layout_item_two_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_two_img);
            holder.listview_post_bar_subject_thread_layout_item_three_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_three_img);
            holder.listview_post_bar_subject_thread_layout_item_four_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_four_img);
            holder.listview_post_bar_subject_thread_layout_item_five_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_five_img);
            holder.listview_post_bar_subject_thread_layout_item_six_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_six_img);
            holder.listview_post_bar_subject_thread_layout_item_seven_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_seven_img);
            holder.listview_post_bar_subject_thread_layout_item_eight_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_eight_img);
            holder.listview_post_bar_subject_thread_layout_item_nine_img = (ImageView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_item_nine_img);

            holder.listview_post_bar_subject_thread_layout_location_layout_textView = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_location_layout_textView);
            holder.listview_post_bar_subject_thread_layout_location_layout = (RelativeLayout) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_location_layout);
            holder.listview_post_bar_subject_thread_layout_location_RelativeLayout = (RelativeLayout) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_location_RelativeLayout);
            holder.listview_post_bar_subject_thread_layout_locationt_textView = (TextView) convertView
                    .findViewById(R.id.listview_post_bar_subject_thread_layout_locationt_textView);

        } else {
            // A recycled row already carries its ViewHolder, so the lookups are skipped and only
            // the data binding below is repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        // The application object holds the state shared with other screens; it is fetched before
        // any branch because both branches and the click handlers use it.
        app = (SQDApplication) context.getApplicationContext();
        // Stores the post's like flag under its id only when no entry exists yet, so a value
        // already kept for this id elsewhere is not reset back to the server value each time a row
        // is rebound.
        if (app.getDetailPraiseIDHashMap().get(oneLayerModel.getData().getId()) == null) {
            app.getDetailPraiseIDHashMap().put(oneLayerModel.getData().getId(),
                    oneLayerModel.getData().getIslike());
        }

        /**
         * 主贴
         */
        if (position == 0) {
            // Main-post layout: title, content, like area, content block and the nine-picture
            // block are shown and the reply block is hidden, undoing whatever a recycled reply row
            // left behind.
            holder.listview_post_bar_subject_thread_layout_item_title
                    .setVisibility(View.VISIBLE);
            holder.listview_post_bar_subject_thread_layout_item_desc_title
                    .setVisibility(View.VISIBLE);
            holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout
                    .setVisibility(View.VISIBLE);
            holder.listview_post_bar_subject_thread_layout_content_RelativeLayout
                    .setVisibility(View.VISIBLE);

            holder.listview_post_bar_subject_thread_layout_comment_RelativeLayout
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_img_LinearLayout
                    .setVisibility(View.VISIBLE);
            // The getLists() call is reached only when getCount returned at least 1, which needs a
            // non-null list; with zero replies the main row itself carries the no-reply notice.
            if (oneLayerModel.getData().getLists().size() == 0) {
                holder.listview_post_bar_subject_thread_layout_no_comment_RelativeLayout
                        .setVisibility(View.VISIBLE);
            } else {
                holder.listview_post_bar_subject_thread_layout_no_comment_RelativeLayout
                        .setVisibility(View.GONE);
            }
            // 用户姓名
            holder.listview_post_bar_subject_thread_layout_name_TextView
                    .setText(oneLayerModel.getData().getNickname());
            // Loads the author's avatar asynchronously from the URL in the model through the
            // shared finalBitmap loader.
            SQDConstant.finalBitmap.display(
                    holder.listview_post_bar_subject_thread_layout_head_ImageView,
                    oneLayerModel.getData().getPhoto());

            // 发表时间
            holder.listview_post_bar_subject_thread_layout_time_TextView
                    .setText(oneLayerModel.getData().getCreatetime());
            // 标题
            holder.listview_post_bar_subject_thread_layout_item_title
                    .setText(oneLayerModel.getData().getTitle());
            // 发表内容
            holder.listview_post_bar_subject_thread_layout_item_desc_title
                    .setText(oneLayerModel.getData().getContent());
            // Any like flag other than the empty string or "0" counts as liked: "1" selects the
            // highlighted drawable, while "" or "0" selects the plain one.
            if (!oneLayerModel.getData().getIslike().equals("")
                    && !oneLayerModel.getData().getIslike().equals("0")) {
                // 点赞
                holder.listview_post_bar_subject_thread_layout_Praise_Button
                        .setBackgroundResource(R.drawable.btn_zan_hover);
            } else {
                holder.listview_post_bar_subject_thread_layout_Praise_Button
                        .setBackgroundResource(R.drawable.btn_zan);
            }
            // 位置
            if (!oneLayerModel.getData().getLocation().equals("")) {
                // A non-empty location shows the main post's location row with that text; an empty
                // string hides the row so a recycled view does not keep an earlier location.
                holder.listview_post_bar_subject_thread_layout_location_RelativeLayout
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_locationt_textView
                        .setText(oneLayerModel.getData().getLocation());
            } else {
                holder.listview_post_bar_subject_thread_layout_location_RelativeLayout
                        .setVisibility(View.GONE);
            }
            // 配图
            switch (oneLayerModel.getData().getPicurlist().length) {
            // Each case n below puts the first n picture URLs into the shared list, shows the
            // first n of the nine image views, hides the others and loads the n images in order;
            // with no pictures the list is emptied and all nine views are hidden. A length above
            // nine matches no case, so the views and the shared list keep whatever an earlier bind
            // set.
            case 0:
                app.getWebViewImageUrlList().clear();
                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.GONE);
                break;
            // One picture: the shared list holds just that URL and only the first image view stays
            // visible.
            case 1:
                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[0]);

                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.GONE);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_one_img,
                                oneLayerModel.getData().getPicurlist()[0]);
                break;
            // Two pictures fill image views one and two in array order, and the shared list gets
            // the same two URLs at indexes 0 and 1.
            case 2:
                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[1]);
                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.GONE);

                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_one_img,
                                oneLayerModel.getData().getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_two_img,
                                oneLayerModel.getData().getPicurlist()[1]);
                break;
            // Three pictures: the first row of the grid is filled and views four to nine are
            // hidden.
            case 3:
                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[1]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[2]);
                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.GONE);

                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_one_img,
                                oneLayerModel.getData().getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_two_img,
                                oneLayerModel.getData().getPicurlist()[1]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_three_img,
                                oneLayerModel.getData().getPicurlist()[2]);
                break;

            // Four pictures use views one to four; their URLs go into the shared list in the same
            // order, so tapping view four later points at index 3.
            case 4:

                app.getWebViewImageUrlList().clear();

                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[1]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[2]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[3]);
                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.GONE);

                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_one_img,
                                oneLayerModel.getData().getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_two_img,
                                oneLayerModel.getData().getPicurlist()[1]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_three_img,
                                oneLayerModel.getData().getPicurlist()[2]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_four_img,
                                oneLayerModel.getData().getPicurlist()[3]);
                break;

            // Five pictures: views one to five are shown and loaded from array indexes 0 to 4.
            case 5:

                app.getWebViewImageUrlList().clear();

                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[1]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[2]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[3]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[4]);
                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.GONE);

                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_one_img,
                                oneLayerModel.getData().getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_two_img,
                                oneLayerModel.getData().getPicurlist()[1]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_three_img,
                                oneLayerModel.getData().getPicurlist()[2]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_four_img,
                                oneLayerModel.getData().getPicurlist()[3]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_five_img,
                                oneLayerModel.getData().getPicurlist()[4]);
                break;
            // Six pictures: views one to six are shown; seven to nine stay hidden.
            case 6:

                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[1]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[2]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[3]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[4]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[5]);

                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.GONE);

                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_one_img,
                                oneLayerModel.getData().getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_two_img,
                                oneLayerModel.getData().getPicurlist()[1]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_three_img,
                                oneLayerModel.getData().getPicurlist()[2]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_four_img,
                                oneLayerModel.getData().getPicurlist()[3]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_five_img,
                                oneLayerModel.getData().getPicurlist()[4]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_six_img,
                                oneLayerModel.getData().getPicurlist()[5]);

                break;
            // Seven pictures; here visibility is set before the shared list is refilled, which has
            // the same result as the other cases because the two steps touch unrelated state.
            case 7:
                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.GONE);

                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[1]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[2]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[3]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[4]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[5]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[6]);

                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_one_img,
                                oneLayerModel.getData().getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_two_img,
                                oneLayerModel.getData().getPicurlist()[1]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_three_img,
                                oneLayerModel.getData().getPicurlist()[2]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_four_img,
                                oneLayerModel.getData().getPicurlist()[3]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_five_img,
                                oneLayerModel.getData().getPicurlist()[4]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_six_img,
                                oneLayerModel.getData().getPicurlist()[5]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_seven_img,
                                oneLayerModel.getData().getPicurlist()[6]);

                break;
            // Eight pictures: only view nine is hidden, and the shared list holds array indexes 0
            // to 7.
            case 8:
                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.GONE);

                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[1]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[2]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[3]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[4]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[5]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[6]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[7]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_one_img,
                                oneLayerModel.getData().getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_two_img,
                                oneLayerModel.getData().getPicurlist()[1]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_three_img,
                                oneLayerModel.getData().getPicurlist()[2]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_four_img,
                                oneLayerModel.getData().getPicurlist()[3]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_five_img,
                                oneLayerModel.getData().getPicurlist()[4]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_six_img,
                                oneLayerModel.getData().getPicurlist()[5]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_seven_img,
                                oneLayerModel.getData().getPicurlist()[6]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_eight_img,
                                oneLayerModel.getData().getPicurlist()[7]);

                break;

            // Nine pictures, the most this grid shows: every view is visible and the shared list
            // holds all nine URLs.
            case 9:

                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[1]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[2]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[3]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[4]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[5]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[6]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[7]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getPicurlist()[8]);

                holder.listview_post_bar_subject_thread_layout_item_one_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_two_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_three_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_four_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_five_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_six_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_seven_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_eight_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_nine_img
                        .setVisibility(View.VISIBLE);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_one_img,
                                oneLayerModel.getData().getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_two_img,
                                oneLayerModel.getData().getPicurlist()[1]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_three_img,
                                oneLayerModel.getData().getPicurlist()[2]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_four_img,
                                oneLayerModel.getData().getPicurlist()[3]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_five_img,
                                oneLayerModel.getData().getPicurlist()[4]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_six_img,
                                oneLayerModel.getData().getPicurlist()[5]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_seven_img,
                                oneLayerModel.getData().getPicurlist()[6]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_eight_img,
                                oneLayerModel.getData().getPicurlist()[7]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_nine_img,
                                oneLayerModel.getData().getPicurlist()[8]);

                break;

            }

            // The click extras are the strings "0" to "8", each the index of its picture in the
            // shared image URL list, refilled with this post's pictures on each tap. Listeners are set on all nine views, but only
            // visible ones can be tapped.
            holder.listview_post_bar_subject_thread_layout_item_one_img
                    .setOnClickListener(new OnClickListener() {

                        // The picture array is read from the model when the tap happens, not when
                        // the row was bound, so the list handed to the detail screen reflects the
                        // model's current pictures.
                        @Override
                        public void onClick(View v) {
                            fillImageUrlList(oneLayerModel.getData().getPicurlist());
                            Intent intent = new Intent();
                            // Passed as a String extra, so the receiving activity has to read it
                            // as a string; "0" is the first entry of the list filled just above.
                            intent.putExtra("imagePosition", "0");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });
            // Same flow as the first picture with index "1"; refilling the list on each tap keeps
            // the index valid even if a reply row has since overwritten the shared list during
            // binding.
            holder.listview_post_bar_subject_thread_layout_item_two_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fillImageUrlList(oneLayerModel.getData().getPicurlist());
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "1");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });
            holder.listview_post_bar_subject_thread_layout_item_three_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fillImageUrlList(oneLayerModel.getData().getPicurlist());
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "2");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });

            // Index "3" lines up with the fourth URL because fillImageUrlList copies the array in
            // order.
            holder.listview_post_bar_subject_thread_layout_item_four_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fillImageUrlList(oneLayerModel.getData().getPicurlist());
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "3");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });

            holder.listview_post_bar_subject_thread_layout_item_five_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fillImageUrlList(oneLayerModel.getData().getPicurlist());
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "4");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });

            // Index "5": the sixth picture in the refilled list.
            holder.listview_post_bar_subject_thread_layout_item_six_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fillImageUrlList(oneLayerModel.getData().getPicurlist());
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "5");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });

            holder.listview_post_bar_subject_thread_layout_item_seven_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fillImageUrlList(oneLayerModel.getData().getPicurlist());
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "6");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });
            // Index "7": the eighth picture in the refilled list.
            holder.listview_post_bar_subject_thread_layout_item_eight_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fillImageUrlList(oneLayerModel.getData().getPicurlist());
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "7");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });
            // Index "8" is the last slot of the grid and the ninth URL in the refilled list.
            holder.listview_post_bar_subject_thread_layout_item_nine_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            fillImageUrlList(oneLayerModel.getData().getPicurlist());
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "8");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });
            // 赞
            if (!oneLayerModel.getData().getLikenumber().equals("0")
                    && Integer
                            .valueOf(oneLayerModel.getData().getLikenumber())
                            .intValue() > 9) {
                // A count such as "12" takes this branch and shows the liker names followed by the
                // count; the count string is parsed with Integer.valueOf, so a value that is not a
                // whole number throws NumberFormatException from getView, since this part is
                // outside the try block below.
                holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_Praise_TextView
                        .setText(oneLayerModel.getData().getLikelist() + "等"
                                + oneLayerModel.getData().getLikenumber()
                                + "人赞过");
                // The main post's like text and like area are handed to the application, so code
                // outside this adapter can update them; each bind of position 0 replaces the
                // stored references with the views of the row just bound.
                app.setListview_post_bar_subject_thread_layout_Praise_TextView(holder.listview_post_bar_subject_thread_layout_Praise_TextView);
                app.setListview_post_bar_subject_thread_layout_Praise_RelativeLayout(holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout);
            } else if (!oneLayerModel.getData().getLikenumber().equals("0")
                    && Integer
                            .valueOf(oneLayerModel.getData().getLikenumber())
                            .intValue() <= 9) {
                // Counts from 1 to 9 and negative values such as "-1" land here and produce the
                // same text and views as the branch above; "00" also lands here, because it
                // differs from the string "0" but parses to 0, so the like area is shown.
                holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_Praise_TextView
                        .setText(oneLayerModel.getData().getLikelist() + "等"
                                + oneLayerModel.getData().getLikenumber()
                                + "人赞过");
                app.setListview_post_bar_subject_thread_layout_Praise_TextView(holder.listview_post_bar_subject_thread_layout_Praise_TextView);
                app.setListview_post_bar_subject_thread_layout_Praise_RelativeLayout(holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout);
            } else {
                // Only the exact string "0" reaches this branch: the like area is hidden, yet its
                // text is still set to the not-yet-liked message and the views are still stored in
                // the application, so later updates find text already in place.
                holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_Praise_TextView
                        .setText("该帖子还没被赞过");
                app.setListview_post_bar_subject_thread_layout_Praise_TextView(holder.listview_post_bar_subject_thread_layout_Praise_TextView);
                app.setListview_post_bar_subject_thread_layout_Praise_RelativeLayout(holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout);

            }

            // Hands the reflected listener class name, the like button, the context and the post
            // id to SQDViewSetOnClickReflection; the new object is not kept, so only the work done
            // in its constructor takes effect.
            new SQDViewSetOnClickReflection(
                    "com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                    holder.listview_post_bar_subject_thread_layout_Praise_Button,
                    context, oneLayerModel.getData().getId());
            // Any exception while reading the delete flag or wiring the control is swallowed; for
            // example a null flag leaves the delete control at whatever visibility a previous bind
            // gave it.
            try {
                // Only the exact string "1" shows the delete control for the main post; any other
                // value hides it.
                if (oneLayerModel.getData().getIsdelete().equals("1")) {
                    holder.listview_post_bar_subject_thread_layout_item_delete_button
                            .setVisibility(View.VISIBLE);
                    holder.listview_post_bar_subject_thread_layout_item_delete_button
                            .setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // With a listener the delete request is sent through the
                                    // asynGet overload that takes it; without one the overload
                                    // taking only the contexts and the post id is used.
                                    if (mListener != null){
                                    	SQDHttpUtils.asynGet(context, context,
                                                oneLayerModel.getData().getId(), mListener);
                                    } else {
                                    	SQDHttpUtils.asynGet(context, context,
                                                oneLayerModel.getData().getId());
                                    }
                                    
                                    // Runs as soon as the asynGet call returns, whichever overload
                                    // was chosen, without looking at any result of the request.
                                    app.setPostingSuccess(1);
                                }
                            });
                } else {
                    // Hiding here matters for recycled rows where a delete-enabled post showed the
                    // control earlier.
                    holder.listview_post_bar_subject_thread_layout_item_delete_button
                            .setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

        } else {
        /**
         * 楼层展示
         */
        holder.listview_post_bar_subject_thread_layout_item_delete_button
                .setVisibility(View.GONE);
        // Reply branch with an empty reply list: everything except the no-reply notice is hidden.
        // getCount returns 1 for an empty list, so this only matters if the list is emptied after
        // the count was taken.
        if (oneLayerModel.getData().getLists().size() == 0) {
            holder.listview_post_bar_subject_thread_layout_item_title
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_item_desc_title
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_content_RelativeLayout
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_comment_RelativeLayout
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_img_LinearLayout
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_no_comment_RelativeLayout
                    .setVisibility(View.VISIBLE);
        } else {
            // Reply layout: the main-post sections and the nine-picture block are hidden and the
            // reply block shown, undoing what a recycled main-post row left visible.
            holder.listview_post_bar_subject_thread_layout_item_title
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_item_desc_title
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_Praise_RelativeLayout
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_content_RelativeLayout
                    .setVisibility(View.GONE);

            holder.listview_post_bar_subject_thread_layout_comment_RelativeLayout
                    .setVisibility(View.VISIBLE);
            holder.listview_post_bar_subject_thread_layout_img_LinearLayout
                    .setVisibility(View.GONE);
            holder.listview_post_bar_subject_thread_layout_no_comment_RelativeLayout
                    .setVisibility(View.GONE);
            // 用户姓名
            holder.listview_post_bar_subject_thread_layout_comment_name_TextView
                    .setText(oneLayerModel.getData().getLists()
                            .get(position - 1).getNickname());
            // Loads the reply author's avatar the same way as the main post's, from the reply at
            // index position - 1.
            SQDConstant.finalBitmap
                    .display(holder.listview_post_bar_subject_thread_layout_comment_head_ImageView,
                            oneLayerModel.getData().getLists()
                                    .get(position - 1).getPhoto());
            // 评论

            if (!oneLayerModel.getData().getLists().get(position - 1).getAt()
                    .equals("")) {
                // A reply addressed to someone is shown as the reply prefix, the @ sign, the
                // addressed name, a colon and the content; a reply with an empty addressee falls
                // to the plain-content branch.
                String replyText = "回复@"
                        + oneLayerModel.getData().getLists().get(position - 1)
                                .getAt()
                        + ":"
                        + oneLayerModel.getData().getLists().get(position - 1)
                                .getContent();
                // The first "@" is always at index 2 because the two-character prefix contains
                // none. For addressee "Tom", replyText is "回复@Tom:hi", bstart is 2 and bend is 2 +
                // 2 + 3 = 7, so the span covers indexes 2 to 6, "@Tom:", including the colon.
                int bstart = replyText.indexOf("@");
                int bend = bstart
                        + 2
                        + oneLayerModel.getData().getLists().get(position - 1)
                                .getAt().length();

                SpannableStringBuilder style = new SpannableStringBuilder(
                        replyText);
                // Exclusive-exclusive flags keep the orange colour from spreading to text inserted
                // at either edge of the span.
                style.setSpan(
                        new ForegroundColorSpan(Color.rgb(254, 176, 22)),
                        bstart, bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder.listview_post_bar_subject_thread_layout_comment_content_TextView
                        .setText(style);
            } else {
                // No addressee: the reply content is shown as plain text with no colour span.
                holder.listview_post_bar_subject_thread_layout_comment_content_TextView
                        .setText(oneLayerModel.getData().getLists()
                                .get(position - 1).getContent());
            }
            // 时间

            holder.listview_post_bar_subject_thread_layout_comment_time_TextView
                    .setText(oneLayerModel.getData().getLists()
                            .get(position - 1).getFloor()
                            + "  "
                            + oneLayerModel.getData().getLists()
                                    .get(position - 1).getCreatetime());
            // 位置
            if (!oneLayerModel.getData().getLists().get(position - 1)
                    .getLocation().equals("")) {
                // Replies use their own location row and text view, separate from the main post's;
                // an empty location hides the row.
                holder.listview_post_bar_subject_thread_layout_location_layout
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_location_layout_textView.setText(oneLayerModel
                        .getData().getLists().get(position - 1).getLocation());
            } else {
                holder.listview_post_bar_subject_thread_layout_location_layout
                        .setVisibility(View.GONE);
            }

            // 配图
            switch (oneLayerModel.getData().getLists().get(position - 1)
                    .getPicurlist().length) {
            // No reply pictures: the three views are hidden, but unlike the other cases the shared
            // URL list is left as it was. Above three pictures no case matches, so the views keep
            // their previous state.
            case 0:
                holder.listview_post_bar_subject_thread_layout_item_left_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_middle_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_right_img
                        .setVisibility(View.GONE);

                break;
            // One reply picture goes to the left view; the shared list is replaced with that
            // single URL during binding.
            case 1:
                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getLists().get(position - 1)
                                .getPicurlist()[0]);

                holder.listview_post_bar_subject_thread_layout_item_left_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_middle_img
                        .setVisibility(View.GONE);
                holder.listview_post_bar_subject_thread_layout_item_right_img
                        .setVisibility(View.GONE);

                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_left_img,
                                oneLayerModel.getData().getLists()
                                        .get(position - 1).getPicurlist()[0]);
                break;
            // Two reply pictures fill the left and middle views in array order and replace the
            // shared list with both URLs.
            case 2:
                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getLists().get(position - 1)
                                .getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getLists().get(position - 1)
                                .getPicurlist()[1]);

                holder.listview_post_bar_subject_thread_layout_item_left_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_middle_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_right_img
                        .setVisibility(View.GONE);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_left_img,
                                oneLayerModel.getData().getLists()
                                        .get(position - 1).getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_middle_img,
                                oneLayerModel.getData().getLists()
                                        .get(position - 1).getPicurlist()[1]);
                break;
            // Three reply pictures fill all three views; this is the most a reply row shows.
            case 3:

                app.getWebViewImageUrlList().clear();
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getLists().get(position - 1)
                                .getPicurlist()[0]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getLists().get(position - 1)
                                .getPicurlist()[1]);
                app.getWebViewImageUrlList().add(
                        oneLayerModel.getData().getLists().get(position - 1)
                                .getPicurlist()[2]);

                holder.listview_post_bar_subject_thread_layout_item_left_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_middle_img
                        .setVisibility(View.VISIBLE);
                holder.listview_post_bar_subject_thread_layout_item_right_img
                        .setVisibility(View.VISIBLE);

                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_left_img,
                                oneLayerModel.getData().getLists()
                                        .get(position - 1).getPicurlist()[0]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_middle_img,
                                oneLayerModel.getData().getLists()
                                        .get(position - 1).getPicurlist()[1]);
                SQDConstant.finalBitmap
                        .display(holder.listview_post_bar_subject_thread_layout_item_right_img,
                                oneLayerModel.getData().getLists()
                                        .get(position - 1).getPicurlist()[2]);

                break;

            }

            // The reply's picture array is captured at bind time, so a tap sends the pictures of
            // the reply this row showed when bound, even though the main-post listeners instead
            // read the model at tap time.
            final String[] replyPics = oneLayerModel.getData().getLists()
                    .get(position - 1).getPicurlist();
            holder.listview_post_bar_subject_thread_layout_item_left_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Refills the shared list from this reply's pictures so index "0"
                            // refers to the reply's first picture, whatever row was bound since.
                            fillImageUrlList(replyPics);
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "0");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });

            holder.listview_post_bar_subject_thread_layout_item_middle_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Index "1" is the middle picture, the second entry of the reply's
                            // array.
                            fillImageUrlList(replyPics);
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "1");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });

            holder.listview_post_bar_subject_thread_layout_item_right_img
                    .setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Index "2" is the right picture, the third entry of the reply's
                            // array.
                            fillImageUrlList(replyPics);
                            Intent intent = new Intent();
                            intent.putExtra("imagePosition", "2");
                            intent.setClass(context, SQDPicDetailActivity.class);
                            context.startActivity(intent);
                        }
                    });
        }
        }
        // The same convertView is returned whether it was inflated or recycled; its tag still
        // holds the holder for the next reuse.
        return convertView;
    }

    /**
     * Caches every child view looked up in getView for one row; each inflated row gets its own
     * instance, stored as the view's tag.
     */
    static class ViewHolder {
        /**
         * Text of the main post's location, inside the row toggled through the
         * location_RelativeLayout field.
         */
        TextView listview_post_bar_subject_thread_layout_locationt_textView;
        /**
         * Location row used by replies; its text goes into the location_layout_textView field.
         */
        RelativeLayout listview_post_bar_subject_thread_layout_location_layout;
        RelativeLayout listview_post_bar_subject_thread_layout_location_RelativeLayout;
        TextView listview_post_bar_subject_thread_layout_location_layout_textView;
        TextView listview_post_bar_subject_thread_layout_name_TextView;
        TextView listview_post_bar_subject_thread_layout_time_TextView;
        ImageView listview_post_bar_subject_thread_layout_head_ImageView;
        Button listview_post_bar_subject_thread_layout_Praise_Button;
        TextView listview_post_bar_subject_thread_layout_item_title;
        TextView listview_post_bar_subject_thread_layout_item_desc_title;
        /**
         * The left, middle and right views are the three picture slots of a reply row.
         */
        ImageView listview_post_bar_subject_thread_layout_item_left_img;
        ImageView listview_post_bar_subject_thread_layout_item_middle_img;
        ImageView listview_post_bar_subject_thread_layout_item_right_img;
        LinearLayout listview_post_bar_subject_thread_layout_img_LinearLayout;
        RelativeLayout listview_post_bar_subject_thread_layout_Praise_RelativeLayout;
        RelativeLayout listview_post_bar_subject_thread_layout_content_RelativeLayout;

        TextView listview_post_bar_subject_thread_layout_comment_name_TextView;
        TextView listview_post_bar_subject_thread_layout_comment_time_TextView;
        ImageView listview_post_bar_subject_thread_layout_comment_head_ImageView;
        TextView listview_post_bar_subject_thread_layout_comment_content_TextView;
        RelativeLayout listview_post_bar_subject_thread_layout_comment_RelativeLayout;
        TextView listview_post_bar_subject_thread_layout_Praise_TextView;
        /**
         * Declared as a LinearLayout to match the cast in getView; it holds the notice shown when
         * the post has no replies.
         */
        LinearLayout listview_post_bar_subject_thread_layout_no_comment_RelativeLayout;
        /**
         * A TextView acting as the main post's delete control; replies always hide it.
         */
        TextView listview_post_bar_subject_thread_layout_item_delete_button;
        /**
         * The one to nine views form the main post's picture grid, filled in array order by the
         * switch in getView.
         */
        ImageView listview_post_bar_subject_thread_layout_item_one_img;
        ImageView listview_post_bar_subject_thread_layout_item_two_img;
        ImageView listview_post_bar_subject_thread_layout_item_three_img;
        ImageView listview_post_bar_subject_thread_layout_item_four_img;
        ImageView listview_post_bar_subject_thread_layout_item_five_img;
        ImageView listview_post_bar_subject_thread_layout_item_six_img;
        ImageView listview_post_bar_subject_thread_layout_item_seven_img;
        ImageView listview_post_bar_subject_thread_layout_item_eight_img;
        ImageView listview_post_bar_subject_thread_layout_item_nine_img;

    }
}
