/*
 * Holds the child views of one post row and fills them from a post model, so the home-page list
 * and the post search results bind the same layout the same way. The constructor looks up every
 * view once, while bind runs on each display. Bind resets the image rows, tag list, zhiding and
 * location panel, so a recycled row keeps none of its previous post's state. It also builds the
 * reply and like handlers through SQDViewSetOnClickReflection with the post's id.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.models.PostBarListItemModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.CommonUtils;

/**
 * 帖子行 (R.layout.listview_post_bar_homepage_layout) of the post lists: author, time, title,
 * text, place, like and reply counts. Tapping the reply area opens the post, the like button likes
 * it (both through SQDViewSetOnClickListener, as in the post bar's own list).
 */
class SQDPostBarRowHolder {
    TextView name;
    TextView time;
    ImageView head;
    TextView title;
    TextView desc;
    Button praiseButton;
    TextView praiseCount;
    TextView commentCount;
    RelativeLayout praiseLayout;
    RelativeLayout commentLayout;
    LinearLayout imgRow1;
    LinearLayout imgRow2;
    LinearLayout imgRow3;
    LinearLayout tagList;
    TextView zhiding;
    RelativeLayout locationPanel;
    TextView locationText;

    SQDPostBarRowHolder(View view) {
        name = (TextView) view.findViewById(R.id.listview_post_bar_homepage_layout_name_TextView);
        time = (TextView) view.findViewById(R.id.listview_post_bar_homepage_layout_time_TextView);
        head = (ImageView) view.findViewById(R.id.listview_post_bar_homepage_layout_head_ImageView);
        title = (TextView) view.findViewById(R.id.listview_post_bar_homepage_layout_item_title);
        desc = (TextView) view.findViewById(R.id.listview_post_bar_homepage_layout_item_desc_title);
        praiseButton = (Button) view.findViewById(R.id.listview_post_bar_homepage_layout_Praise_Button);
        praiseCount = (TextView) view.findViewById(R.id.listview_post_bar_homepage_layout_Praise_Count);
        commentCount = (TextView) view.findViewById(R.id.listview_post_bar_homepage_layout_comment_Count);
        praiseLayout = (RelativeLayout) view.findViewById(R.id.listview_post_bar_homepage_layout_Praise_layout);
        commentLayout = (RelativeLayout) view.findViewById(R.id.listview_post_bar_homepage_layout_comment_layout);
        imgRow1 = (LinearLayout) view.findViewById(R.id.listview_post_bar_homepage_layout_img_LinearLayout);
        imgRow2 = (LinearLayout) view.findViewById(R.id.listview_post_bar_homepage_layout_img_LinearLayout_row_2);
        imgRow3 = (LinearLayout) view.findViewById(R.id.listview_post_bar_homepage_layout_img_LinearLayout_row_3);
        tagList = (LinearLayout) view.findViewById(R.id.tag_list);
        zhiding = (TextView) view.findViewById(R.id.listview_post_bar_homepage_layout_item_zhiding);
        locationPanel = (RelativeLayout) view.findViewById(R.id.location_panel);
        locationText = (TextView) view.findViewById(R.id.location_text);
    }

    void bind(Context context, PostBarListItemModel item) {
        name.setText(item.getNickname());
        // Creation time is shown through CommonUtils.timestampToStr.
        time.setText(CommonUtils.timestampToStr(item.getCreatetime()));
        // Glide loads the author picture, and on a recycled row it replaces the earlier request
        // made for this view.
        Glide.with(context).load(item.getPhoto()).into(head);
        title.setText(item.getTitle());
        desc.setText(item.getContent());
        praiseCount.setText(item.getLikenumber());
        commentCount.setText(item.getReplynumber());
        // "0": not liked yet
        praiseButton.setBackgroundResource("0".equals(item.getIslike())
                ? R.drawable.tieba_click_dz : R.drawable.titlebar_home_hover);
        // The three image rows, the tag list and zhiding are hidden for every post; bind fills
        // none of them.
        imgRow1.setVisibility(View.GONE);
        imgRow2.setVisibility(View.GONE);
        imgRow3.setVisibility(View.GONE);
        tagList.setVisibility(View.GONE);
        zhiding.setVisibility(View.GONE);
        // A null or empty location hides the panel. Visibility is set in both branches because the
        // view may be recycled from a post that had a place.
        if (item.getLocation() != null && !item.getLocation().equals("")) {
            locationPanel.setVisibility(View.VISIBLE);
            locationText.setText(item.getLocation());
        } else {
            locationPanel.setVisibility(View.GONE);
        }
        // For the reply area, the builder gets the listener class name, context, reply layout and
        // post id, in a different argument order from the like call below.
        new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                context, commentLayout, item.getId());
        // For the like button, the builder also gets the two count views and the like layout
        // alongside the post id.
        new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",
                praiseButton, context, item.getId(), praiseCount, commentCount, praiseLayout);
    }
}
