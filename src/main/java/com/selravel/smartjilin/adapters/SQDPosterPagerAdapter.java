/*
 * Builds the pages of a looping banner: getCount reports a hundred times the poster count and each
 * page shows poster position % count, so paging either way keeps wrapping through the same images.
 * Each page is a new ImageView, loaded by the given ImageLoader when it is initialised and by
 * Glide otherwise, and removed from the container when destroyed. A tap goes to onPosterClick,
 * which prefers the ad model's entry for that poster and otherwise uses the poster lists. openLink
 * then writes the share fields in SQDConstant before opening the web screen.
 */
package com.selravel.smartjilin.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.SQDWebViewServiceColumnActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.SQDHomePageADOneModel;
import com.selravel.smartjilin.models.SQDHomePageSpecialTwoModel;

import java.util.List;

/**
 * 轮播图 pages: the posters go round without end (the pager starts in the middle of a long run of
 * pages, each showing poster position % count). A tap opens the poster's link in the web screen
 * with the poster as the share content; an ad banner opens its ad entry.
 */
public class SQDPosterPagerAdapter extends PagerAdapter {
    protected final Context context;
    protected final List<String> posterImage;
    protected final List<String> posterLink;
    protected final int count;
    private final ImageLoader imageLoader;
    protected final String[] textTitleSet;
    private final SQDHomePageADOneModel adOneModel;

    public SQDPosterPagerAdapter(Context context, List<String> posterImage, List<String> posterLink, int count,
                                 ImageLoader imageLoader, String[] textTitleSet, SQDHomePageADOneModel adOneModel) {
        this.context = context;
        this.posterImage = posterImage;
        this.posterLink = posterLink;
        this.count = count;
        this.imageLoader = imageLoader;
        this.textTitleSet = textTitleSet;
        this.adOneModel = adOneModel;
    }

    @Override
    public int getCount() {
        // One poster doesn't go round.
        return count > 1 ? count * 100 : count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object instantiateItem returns for a page is the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // For example, count 4 and page 202 give poster 2; it is final so the click listener
        // captures it.
        final int real = position % count;
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Placeholder background shown while the image loads.
        imageView.setBackgroundResource(R.drawable.icon_loading_def);
        // A poster index beyond the image list loads a null url instead of throwing.
        String url = real < posterImage.size() ? posterImage.get(real) : null;
        if (imageLoader != null && imageLoader.isInited()) {
            imageLoader.displayImage(url, imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPosterClick(real);
            }
        });
        // The adapter adds the page to the container itself, and destroyItem removes that same
        // view.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Opens poster {@code real} (its index in the poster lists). */
    protected void onPosterClick(int real) {
        // An ad entry at this index wins, and its url, title, description and picture fill the
        // share fields.
        if (adOneModel != null && adOneModel.getLists() != null && real < adOneModel.getLists().size()) {
            SQDHomePageSpecialTwoModel ad = adOneModel.getLists().get(real);
            openLink(ad.getUrl(), ad.getTitle(), ad.getDescription(), ad.getPicurl());
            return;
        }
        if (real < posterLink.size()) {
            String title = textTitleSet != null && real < textTitleSet.length ? textTitleSet[real] : "";
            // Otherwise the poster's title serves as both title and content, and a missing title
            // or image becomes "".
            openLink(posterLink.get(real), title, title, real < posterImage.size() ? posterImage.get(real) : "");
        }
    }

    /** Opens a poster's link in the web screen, with the poster as the share content. */
    protected void openLink(String url, String title, String content, String imageUrl) {
        // A null or empty link does nothing and leaves the share fields unchanged.
        if (url == null || url.equals("")) {
            return;
        }
        // The static share fields are written before the web screen starts, and each later tap
        // overwrites them.
        SQDConstant.ShareImageUrl = imageUrl;
        SQDConstant.ShareTitleString = title;
        SQDConstant.ShareContent = content;
        SQDConstant.ShareLinkUrl = url;
        // Opens SQDWebViewServiceColumnActivity through SQDActivityJumpLogical with the url and
        // the "fromAd" marker.
        SQDActivityJumpLogical.startActivityIntent(context, SQDWebViewServiceColumnActivity.class, url, "fromAd");
    }
}
