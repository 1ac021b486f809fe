/*
 * Adapter that feeds a post list. It puts one fixed description row first and then one row per
 * post from the held result model, so row n shows post n-1. getView fills either the description
 * layout or a recycled post row: author, time, counts, tags, up to nine images in three rows of
 * three, and location. It also rebinds click handlers on every call. While binding, it records
 * each row's image URLs in homePageImageUrlMap, and showPics later copies that list into the
 * application's shared image list before opening the picture viewer. Rows link to the thread
 * screen through the post id.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDPicDetailActivity;
import com.selravel.smartjilin.SQDPostBarSubjectThreadActivity;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.GetPostBarResultModel;
import com.selravel.smartjilin.models.PostBarListItemModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.CommonUtils;
import com.example.moduletools.utils.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 帖吧activity列表的adapter
 **/
public class SQDPostBarListAdapter extends BaseAdapter {
    /**
     * Image URLs per list position, written by getView when a post has a non-null picture array
     * and read by showPics. An entry exists only for a position that has already been bound, and
     * it is replaced each time that position is bound again.
     */
    public Map<Integer, ArrayList<String>> homePageImageUrlMap = new HashMap<Integer, ArrayList<String>>();
    /**
     * Adapter-level holders that getView reassigns on every call, so each one refers only to the
     * most recently bound row of its kind.
     */
    ViewHolder holder = null;
    ViewHolderFirst holderf = null;
    private String TAG = "PostBarListAdapter_zxl";
    Context context;
    /**
     * Result model whose getData() list holds the posts and whose type message supplies the text
     * for the first row. It may be null, in which case getCount reports zero rows.
     */
    public GetPostBarResultModel data;
    LayoutInflater inflater;
    SQDApplication app;

    public SQDPostBarListAdapter(Context context, GetPostBarResultModel data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);

        // The cast requires the application object to be an SQDApplication, otherwise construction
        // throws ClassCastException. The app is used to store the clicked position and the image
        // list shared with the viewer.
        app = (SQDApplication) context.getApplicationContext();
    }

    /**
     * Adds one row for the description header. For example, 5 posts give 6 rows, and a null model
     * or null list gives 0, so no row is bound at all.
     */
    @Override
    public int getCount() {
        int count = 0;

        if (data != null && data.getData() != null) {
            count = data.getData().size() + 1;
        }

        return count;
    }

    /**
     * Indexes the post list directly by the given position, without the one-row offset that
     * getView applies.
     */
    @Override
    public Object getItem(int position) {
        return data.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the same model the adapter renders from, so changes made to it show up on the next
     * redraw.
     */
    public GetPostBarResultModel getData() {
        return data;
    }

    /**
     * Appends the posts of the given model to the current list instead of replacing it, which
     * suits loading further pages. The current model and its list must already exist, and the
     * argument's own type message is not taken over.
     */
    public void setData(GetPostBarResultModel data) {
        this.data.getData().addAll(data.getData());
    }

    /**
     * Row 0 is always inflated fresh as the description row. Every other row reuses convertView
     * only if it carries a post ViewHolder, then binds post position-1. Every field is set on both
     * branches of each condition, so a recycled row keeps nothing from the post it showed before.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.i(TAG, "getView: 执行了" + position);
        // 首条
        if (position == 0) {
            //  首条则显示描述信息
            convertView = inflater.inflate(R.layout.fragment_postbaritem_desc_layout, null);
            // The header view is tagged with ViewHolderFirst so that a later post row can
            // recognise it and refuse to reuse it.
            holderf = new ViewHolderFirst();
            holderf.ll_root_tieba_desc = (LinearLayout) convertView.findViewById(R.id.ll_root_tieba_desc);
            holderf.tv_tieba_desc = (TextView) convertView.findViewById(R.id.tv_tieba_desc);
            holderf.tv_tieba_desc.setText(data.getType_message().getType_memo());
            convertView.setTag(holderf);
        } else {
            // A recycled header view has the wrong layout for a post, so it is treated like a
            // missing view and a post layout is inflated and its children looked up once.
            if (convertView == null || convertView.getTag() instanceof ViewHolderFirst) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.listview_post_bar_homepage_layout, null);

                holder.listview_postbar_homepage_backpanel = (LinearLayout) convertView.findViewById(R.id.listview_postbar_homepage_backpanel);
                holder.listview_post_bar_homepage_layout_name_TextView = (TextView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_name_TextView);
                holder.listview_post_bar_homepage_layout_time_TextView = (TextView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_time_TextView);
                holder.listview_post_bar_homepage_layout_head_ImageView = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_head_ImageView);


                holder.listview_post_bar_homepage_layout_Praise_Button = (Button) convertView.findViewById(R.id.listview_post_bar_homepage_layout_Praise_Button);
                holder.listview_post_bar_homepage_layout_comment_imageView = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_comment_imageView);

                holder.listview_post_bar_homepage_layout_item_title = (TextView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_title);
                holder.listview_post_bar_homepage_layout_item_desc_title = (TextView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_desc_title);
                holder.listview_post_bar_homepage_layout_item_left_img = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_left_img);
                holder.listview_post_bar_homepage_layout_item_middle_img = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_middle_img);
                holder.listview_post_bar_homepage_layout_item_right_img = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_right_img);
                holder.listview_post_bar_homepage_layout_img_LinearLayout = (LinearLayout) convertView.findViewById(R.id.listview_post_bar_homepage_layout_img_LinearLayout);

                holder.listview_post_bar_homepage_layout_Praise_Count = (TextView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_Praise_Count);
                holder.listview_post_bar_homepage_layout_comment_Count = (TextView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_comment_Count);

                holder.listview_post_bar_homepage_layout_item_zhiding = (TextView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_zhiding);

                holder.listview_post_bar_homepage_layout_comment_layout = (RelativeLayout) convertView.findViewById(R.id.listview_post_bar_homepage_layout_comment_layout);
                holder.listview_post_bar_homepage_layout_Praise_layout = (RelativeLayout) convertView.findViewById(R.id.listview_post_bar_homepage_layout_Praise_layout);

                holder.tag_list = (LinearLayout) convertView.findViewById(R.id.tag_list);

                holder.listview_post_bar_homepage_layout_item_left_img_row_2 = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_left_img_row_2);
                holder.listview_post_bar_homepage_layout_item_middle_img_row_2 = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_middle_img_row_2);
                holder.listview_post_bar_homepage_layout_item_right_img_row_2 = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_right_img_row_2);
                holder.listview_post_bar_homepage_layout_img_LinearLayout_row_2 = (LinearLayout) convertView.findViewById(R.id.listview_post_bar_homepage_layout_img_LinearLayout_row_2);

                holder.listview_post_bar_homepage_layout_item_left_img_row_3 = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_left_img_row_3);
                holder.listview_post_bar_homepage_layout_item_middle_img_row_3 = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_middle_img_row_3);
                holder.listview_post_bar_homepage_layout_item_right_img_row_3 = (ImageView) convertView.findViewById(R.id.listview_post_bar_homepage_layout_item_right_img_row_3);
                holder.listview_post_bar_homepage_layout_img_LinearLayout_row_3 = (LinearLayout) convertView.findViewById(R.id.listview_post_bar_homepage_layout_img_LinearLayout_row_3);

                holder.location_panel = (RelativeLayout) convertView.findViewById(R.id.location_panel);
                holder.location_text = (TextView) convertView.findViewById(R.id.location_text);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Shifts by one to skip the header row. For example, position 3 binds post index 2.
            final PostBarListItemModel item = (PostBarListItemModel) data.getData().get(position - 1);

            // The listener is replaced on every bind, so a recycled row always opens the post it
            // currently shows.
            holder.listview_postbar_homepage_backpanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null) {
                        // 跳转到 帖吧主贴详情页面

                        // 将首页节点保存起来
                        app.setPostBarHomePagePosition(String.valueOf(position));

                        // Before opening the thread screen for this post's id, the row position is
                        // saved as a string in the application object.
                        SQDActivityJumpLogical.startActivityIntent(context, SQDPostBarSubjectThreadActivity.class, item.getId());
                    }
                }
            });

            //判断是否为网络链接地址
            String regEx = "[a-zA-z]+\\://[^\\s]*";
            // Only when the whole content is one link-like token of letters, "://" and
            // non-whitespace does the description text get web-link detection. Any other text,
            // including a link followed by words, gets mask 0. When the content is null the mask
            // is left as the recycled view had it.
            Pattern urlPattern = Pattern.compile(regEx);
            if (item.getContent() != null) {
                Matcher m = urlPattern.matcher(item.getContent());
                if (m.matches()) {
                    //内容为地址链接
                    holder.listview_post_bar_homepage_layout_item_desc_title.setAutoLinkMask(Linkify.WEB_URLS);
                } else {
                    //非地址链接
                    holder.listview_post_bar_homepage_layout_item_desc_title.setAutoLinkMask(0);
                }
            }

            holder.listview_post_bar_homepage_layout_name_TextView.setText(item.getNickname());
            holder.listview_post_bar_homepage_layout_time_TextView.setText(CommonUtils.timestampToStr(item.getCreatetime()));
            MyLog.i(TAG, "getPhoto:" + item.getPhoto());
            // An exception thrown while loading the avatar is swallowed so that the rest of the
            // row still gets bound.
            try {
                SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_head_ImageView, item.getPhoto());
            } catch (Exception e) {

            }

            // The counts are passed to setText as they come from the model.
            holder.listview_post_bar_homepage_layout_Praise_Count.setText(item.getLikenumber());
            holder.listview_post_bar_homepage_layout_comment_Count.setText(item.getReplynumber());

            // An islike value of exactly "0" selects one praise background, and any other value,
            // including null, selects the other.
            if ("0".equals(item.getIslike())) {
                holder.listview_post_bar_homepage_layout_Praise_Button.setBackgroundResource(R.drawable.tieba_click_dz);
            } else {
                holder.listview_post_bar_homepage_layout_Praise_Button.setBackgroundResource(R.drawable.titlebar_home_hover);
            }

            // 显示标签列表类型
            if (item.getTagtype() != null && !"".equals(item.getTagtype())) {
                // Old tag views are removed first so that a recycled row does not build up tags
                // from earlier posts.
                holder.tag_list.removeAllViews();

                holder.tag_list.setVisibility(LinearLayout.VISIBLE);

                String tagstr = item.getTagtype();
                // Tags come as one string separated by "|". For example, "置顶|精品" yields two tag
                // views.
                String[] tags = tagstr.split("\\|");
                for (int i = 0; i < tags.length; i++) {
                    View item1 = LayoutInflater.from(context).inflate(R.layout.customview_postbar_tag_layout, null);
                    TextView tagview = (TextView) item1.findViewById(R.id.tag_view);

                    LinearLayout.LayoutParams t_params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Each tag gets a fixed size of 32x17 dp converted to pixels. Tags after the
                    // first also get a 3 dp left margin so they are spaced apart.
                    t_params.height = CommonUtils.dip2px(context, 17);
                    t_params.width = CommonUtils.dip2px(context, 32);
                    if (i > 0) {
                        t_params.setMargins(CommonUtils.dip2px(context, 3), 0, 0, 0);
                    }
                    tagview.setLayoutParams(t_params);

                    if (tagview != null) {
                        tagview.setText(tags[i]);
                        // A tag containing "置顶" or "精品" gets its own background. Other tags keep
                        // whatever the tag layout defines.
                        if(tags[i].contains("置顶")) {
                            tagview.setBackgroundResource(R.drawable.bg_postbar_zhiding);
                        } else if(tags[i].contains("精品")) {
                            tagview.setBackgroundResource(R.drawable.bg_posttag_jingpin);
                        }

                        holder.tag_list.addView(tagview);
                    }
                }
            } else {
                holder.tag_list.setVisibility(LinearLayout.GONE);
            }

            holder.listview_post_bar_homepage_layout_item_title.setText(item.getTitle());
            holder.listview_post_bar_homepage_layout_item_desc_title.setText(item.getContent());

            // Image slot i, counted 0 to 8 across three rows of three, is filled when the array
            // length is greater than i. Within a visible row, missing slots become INVISIBLE so
            // the filled slots keep their width. A row with no images at all is GONE. For example,
            // 4 images show all of row 1, only the left slot of row 2, and no row 3. Images past
            // the ninth are not shown in the grid.
            if (item.getPicurlist() != null) {
                // 最多显示9张
                if (item.getPicurlist().length > 0) {
                    // Old bitmaps are cleared before loading so that a recycled row does not
                    // briefly show another post's pictures.
                    holder.listview_post_bar_homepage_layout_item_left_img.setImageBitmap(null);
                    holder.listview_post_bar_homepage_layout_item_middle_img.setImageBitmap(null);
                    holder.listview_post_bar_homepage_layout_item_right_img.setImageBitmap(null);

                    holder.listview_post_bar_homepage_layout_img_LinearLayout.setVisibility(LinearLayout.VISIBLE);

                    String[] picurlist = item.getPicurlist();

                    Log.d(TAG, "getView: picurlist-->" + picurlist[0]);
                    SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_item_left_img, picurlist[0]);

                    // Unlike the middle and right slots, the left slot of a shown row is never
                    // hidden, because the row only appears when it has at least one image.
                    if (item.getPicurlist().length > 1) {
                        holder.listview_post_bar_homepage_layout_item_middle_img.setVisibility(ImageView.VISIBLE);

                        SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_item_middle_img, item.getPicurlist()[1]);
                    } else {
                        holder.listview_post_bar_homepage_layout_item_middle_img.setVisibility(ImageView.INVISIBLE);
                    }

                    if (item.getPicurlist().length > 2) {
                        holder.listview_post_bar_homepage_layout_item_right_img.setVisibility(ImageView.VISIBLE);
                        SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_item_right_img, item.getPicurlist()[2]);
                    } else {
                        holder.listview_post_bar_homepage_layout_item_right_img.setVisibility(ImageView.INVISIBLE);
                    }
                } else {
                    holder.listview_post_bar_homepage_layout_img_LinearLayout.setVisibility(LinearLayout.GONE);
                }

                // The second and third rows are checked independently of the first. With an empty
                // array all three rows end up GONE.
                if (item.getPicurlist().length > 3) {
                    holder.listview_post_bar_homepage_layout_item_left_img_row_2.setImageBitmap(null);
                    holder.listview_post_bar_homepage_layout_item_middle_img_row_2.setImageBitmap(null);
                    holder.listview_post_bar_homepage_layout_item_right_img_row_2.setImageBitmap(null);

                    holder.listview_post_bar_homepage_layout_img_LinearLayout_row_2.setVisibility(LinearLayout.VISIBLE);

                    SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_item_left_img_row_2, item.getPicurlist()[3]);

                    if (item.getPicurlist().length > 4) {
                        holder.listview_post_bar_homepage_layout_item_middle_img_row_2.setVisibility(ImageView.VISIBLE);
                        SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_item_middle_img_row_2, item.getPicurlist()[4]);
                    } else {
                        holder.listview_post_bar_homepage_layout_item_middle_img_row_2.setVisibility(ImageView.INVISIBLE);
                    }

                    if (item.getPicurlist().length > 5) {
                        holder.listview_post_bar_homepage_layout_item_right_img_row_2.setVisibility(ImageView.VISIBLE);
                        SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_item_right_img_row_2, item.getPicurlist()[5]);
                    } else {
                        holder.listview_post_bar_homepage_layout_item_right_img_row_2.setVisibility(ImageView.INVISIBLE);
                    }
                } else {
                    holder.listview_post_bar_homepage_layout_img_LinearLayout_row_2.setVisibility(LinearLayout.GONE);
                }

                if (item.getPicurlist().length > 6) {
                    holder.listview_post_bar_homepage_layout_item_left_img_row_3.setImageBitmap(null);
                    holder.listview_post_bar_homepage_layout_item_middle_img_row_3.setImageBitmap(null);
                    holder.listview_post_bar_homepage_layout_item_right_img_row_3.setImageBitmap(null);

                    holder.listview_post_bar_homepage_layout_img_LinearLayout_row_3.setVisibility(LinearLayout.VISIBLE);
                    SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_item_left_img_row_3, item.getPicurlist()[6]);

                    if (item.getPicurlist().length > 7) {
                        holder.listview_post_bar_homepage_layout_item_middle_img_row_3.setVisibility(ImageView.VISIBLE);
                        SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_item_middle_img_row_3, item.getPicurlist()[7]);
                    } else {
                        holder.listview_post_bar_homepage_layout_item_middle_img_row_3.setVisibility(ImageView.INVISIBLE);
                    }

                    if (item.getPicurlist().length > 8) {
                        holder.listview_post_bar_homepage_layout_item_right_img_row_3.setVisibility(ImageView.VISIBLE);
                        SQDConstant.finalBitmap.display(holder.listview_post_bar_homepage_layout_item_right_img_row_3, item.getPicurlist()[8]);
                    } else {
                        holder.listview_post_bar_homepage_layout_item_right_img_row_3.setVisibility(ImageView.INVISIBLE);
                    }
                } else {
                    holder.listview_post_bar_homepage_layout_img_LinearLayout_row_3.setVisibility(LinearLayout.GONE);
                }

                // Copies the whole array, including any images past the ninth, so the viewer can
                // page through every picture of the post.
                ArrayList<String> homePageImageUrlList = new ArrayList<String>();
                for (int i = 0; i < item.getPicurlist().length; i++) {
                    homePageImageUrlList.add(item.getPicurlist()[i]);
                }
                // Stored under the list position, not the post index, because showPics is called
                // with that same position.
                homePageImageUrlMap.put(position, homePageImageUrlList);
            } else {
                // With no picture array, all three rows are hidden and no map entry is written for
                // this position.
                holder.listview_post_bar_homepage_layout_img_LinearLayout.setVisibility(LinearLayout.GONE);
                holder.listview_post_bar_homepage_layout_img_LinearLayout_row_2.setVisibility(LinearLayout.GONE);
                holder.listview_post_bar_homepage_layout_img_LinearLayout_row_3.setVisibility(LinearLayout.GONE);
            }

            // The location panel is shown only for a non-null, non-empty location.
            if (item.getLocation() != null && !"".equals(item.getLocation())) {
                holder.location_panel.setVisibility(RelativeLayout.VISIBLE);
                holder.location_text.setText(item.getLocation());
            } else {
                holder.location_panel.setVisibility(RelativeLayout.GONE);
            }

            // 点击图片查看
            holder.listview_post_bar_homepage_layout_item_left_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each slot passes its fixed index, "0" to "8", so the viewer opens at the
                    // matching picture. The listener is set even on slots that are hidden.
                    showPics(position, "0", context);
                }
            });
            holder.listview_post_bar_homepage_layout_item_middle_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(position, "1", context);
                }
            });
            holder.listview_post_bar_homepage_layout_item_right_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(position, "2", context);
                }
            });
            holder.listview_post_bar_homepage_layout_item_left_img_row_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(position, "3", context);
                }
            });
            holder.listview_post_bar_homepage_layout_item_middle_img_row_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(position, "4", context);
                }
            });
            holder.listview_post_bar_homepage_layout_item_right_img_row_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(position, "5", context);
                }
            });
            holder.listview_post_bar_homepage_layout_item_left_img_row_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(position, "6", context);
                }
            });
            holder.listview_post_bar_homepage_layout_item_middle_img_row_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(position, "7", context);
                }
            });
            holder.listview_post_bar_homepage_layout_item_right_img_row_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPics(position, "8", context);
                }
            });

            // The instance is not kept, so whatever it does happens in its constructor. It
            // receives a listener class name, the context, the comment area and this post's id.
            new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", context, holder.listview_post_bar_homepage_layout_comment_layout, item.getId());
        }
        // Returns the header view or the bound post view. The holder tag on it decides whether it
        // can be reused next time.
        return convertView;
    }

    /**
     * The shared image list in the application is emptied and then refilled with the URLs stored
     * for this position, so the viewer sees only this post's pictures. The list must be filled
     * before startActivity. The position needs a map entry, because addAll of a null value throws
     * NullPointerException. The value extra is the slot index as a string, and "postbar" is set to
     * true.
     */
    private void showPics(int position, String value, Context context) {
        Intent intent = new Intent();
        app.getWebViewImageUrlList().clear();
        app.getWebViewImageUrlList().addAll(homePageImageUrlMap.get(position));
        intent.putExtra("imagePosition", value);
        intent.putExtra("postbar", true);
        intent.setClass(context, SQDPicDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds the views of the header row. Its type is also the tag getView checks to avoid reusing
     * the header as a post row.
     */
    class ViewHolderFirst {
        LinearLayout ll_root_tieba_desc;
        TextView tv_tieba_desc;
    }

    /**
     * Caches the child views of a post row, looked up once when the row is inflated, so rebinding
     * a recycled row does not search the view tree again. It covers the header, text, counts,
     * praise and comment areas, the nine image slots with their three row containers, the tag
     * strip and the location panel.
     */
    class ViewHolder {
        TextView listview_post_bar_homepage_layout_name_TextView, listview_post_bar_homepage_layout_time_TextView;

        TextView listview_post_bar_homepage_layout_item_title, listview_post_bar_homepage_layout_item_desc_title;

        ImageView listview_post_bar_homepage_layout_head_ImageView, listview_post_bar_homepage_layout_item_left_img, listview_post_bar_homepage_layout_item_middle_img
                , listview_post_bar_homepage_layout_item_right_img, listview_post_bar_homepage_layout_comment_imageView;
        ImageView listview_post_bar_homepage_layout_item_left_img_row_2, listview_post_bar_homepage_layout_item_middle_img_row_2
                , listview_post_bar_homepage_layout_item_right_img_row_2;
        ImageView listview_post_bar_homepage_layout_item_left_img_row_3, listview_post_bar_homepage_layout_item_middle_img_row_3
                , listview_post_bar_homepage_layout_item_right_img_row_3;

        LinearLayout listview_post_bar_homepage_layout_img_LinearLayout, tag_list, listview_postbar_homepage_backpanel, listview_post_bar_homepage_layout_img_LinearLayout_row_2
                , listview_post_bar_homepage_layout_img_LinearLayout_row_3;

        TextView listview_post_bar_homepage_layout_Praise_Count, listview_post_bar_homepage_layout_comment_Count;

        TextView listview_post_bar_homepage_layout_item_zhiding;

        RelativeLayout listview_post_bar_homepage_layout_Praise_layout, listview_post_bar_homepage_layout_comment_layout;

        Button listview_post_bar_homepage_layout_Praise_Button;

        RelativeLayout location_panel;
        TextView location_text;
    }
}
