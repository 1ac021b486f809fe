/*
 * Collects the settings of the older screens through chained setters, and each setter marks the
 * banner dirty. start() rebuilds the adapter, page transformer, click bridge and indicator only
 * when something has changed and images are present; it then starts the library's loop. The dots
 * come from a CircleIndicator. The page number and title live in a strip added at the bottom,
 * which a page-change listener refreshes on every page.
 */
package com.selravel.smartjilin.wlq.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图 of the older screens. They set it up in one go — style, image loader, titles, images,
 * animation, indicator place, scale type, click listener — and then call {@link #start()}, which
 * builds the pages, the indicator and the title strip from those settings on the youth Banner
 * (2.x) this extends.
 * <p>
 * Styles: 0 no indicator, 1 dots, 2 page number, 3 page number + title, 4 title + dots at the
 * right, 5 dots inside the title strip. Indicator places: 5 left, 6 centre, 7 right. Scale types
 * are the ImageView.ScaleType order (6 = FIT_XY).
 */
public class Banner extends com.youth.banner.Banner<Object, BannerImageAdapter<Object>> {
    /**
     * Style codes for setBannerStyle; 0 means no indicator at all.
     */
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
    /**
     * LEFT shares the value 5 with CIRCLE_INDICATOR_TITLE_INSIDE. The two are read by different
     * setters, so they do not clash.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /**
     * Order matters: setScaleType(int) picks by index, so 1 gives CENTER_CROP and 6 gives FIT_XY.
     */
    private static final ImageView.ScaleType[] SCALE_TYPES = {
            ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE, ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END, ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_XY, ImageView.ScaleType.MATRIX};

    // No initialisers: the super constructor may already call setIndicatorGravity.
    private int mBannerStyle;
    /**
     * Tells "never set" apart from style 0. Unset falls back to dots, while 0 means no indicator.
     */
    private boolean mStyleSet;
    private GlideImageLoader mImageLoader;
    private List<String> mTitles;
    private List<Object> mImages;
    private Class<? extends ViewPager2.PageTransformer> mTransformer;
    /**
     * Holds an IndicatorConfig.Direction value, not the 5/6/7 codes.
     */
    private int mIndicatorDirection;
    private boolean mGravitySet;
    private ImageView.ScaleType mScaleType;
    private OnBannerListener mBannerListener;
    /** Settings changed since the last start(): the pages must be built again. */
    private boolean mDirty;

    private LinearLayout mTitleBar;
    private TextView mTitleView;
    private TextView mNumView;
    private CircleIndicator mIndicator;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        mStyleSet = true;
        mDirty = true;
        return this;
    }

    public Banner setImageLoader(GlideImageLoader imageLoader) {
        mImageLoader = imageLoader;
        mDirty = true;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        mDirty = true;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        // Copies the list, so later changes to the caller's list do not reach the pages. A null
        // argument throws NullPointerException.
        mImages = new ArrayList<Object>(imageUrls);
        mDirty = true;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager2.PageTransformer> transformer) {
        mTransformer = transformer;
        mDirty = true;
        return this;
    }

    /** Takes the places 5/6/7 (left/centre/right); 0..2 are taken as the youth Banner's own. */
    @Override
    public Banner setIndicatorGravity(int gravity) {
        // Maps 5/6/7 to the library's directions; any other value, such as 0, is passed on
        // unchanged.
        switch (gravity) {
            case LEFT:
                mIndicatorDirection = IndicatorConfig.Direction.LEFT;
                break;
            case RIGHT:
                mIndicatorDirection = IndicatorConfig.Direction.RIGHT;
                break;
            case CENTER:
                mIndicatorDirection = IndicatorConfig.Direction.CENTER;
                break;
            default:
                mIndicatorDirection = gravity;
                break;
        }
        mGravitySet = true;
        // Applied at once, but start() sets the gravity again and places the dots at the right
        // when a title strip is shown.
        super.setIndicatorGravity(mIndicatorDirection);
        mDirty = true;
        return this;
    }

    public Banner setScaleType(int type) {
        // An index out of range keeps the earlier scale type, yet still marks the banner for
        // rebuilding.
        if (type >= 0 && type < SCALE_TYPES.length) {
            mScaleType = SCALE_TYPES[type];
        }
        mDirty = true;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mBannerListener = listener;
        mDirty = true;
        return this;
    }

    /** Builds the pages from the settings made since the last call, then starts the loop. */
    @Override
    public Banner start() {
        // Without images nothing is built and mDirty stays true, so a later start() with images
        // builds the pages. A start() with no changes only restarts the loop.
        if (mDirty && mImages != null) {
            mDirty = false;
            setUp();
        }
        super.start();
        return this;
    }

    private void setUp() {
        // Defaults are FIT_XY and a new GlideImageLoader.
        final ImageView.ScaleType scaleType = mScaleType != null ? mScaleType : ImageView.ScaleType.FIT_XY;
        final GlideImageLoader loader = mImageLoader != null ? mImageLoader : new GlideImageLoader();
        // Each rebuild installs a new adapter over mImages.
        setAdapter(new BannerImageAdapter<Object>(mImages) {
            @Override
            public void onBindView(BannerImageHolder holder, Object data, int position, int size) {
                holder.imageView.setScaleType(scaleType);
                loader.displayImage(holder.itemView.getContext(), data, holder.imageView);
            }
        });
        if (mTransformer != null) {
            try {
                // newInstance needs a public no-argument constructor; any failure is rethrown as
                // IllegalArgumentException.
                setPageTransformer(mTransformer.newInstance());
            } catch (Exception e) {
                throw new IllegalArgumentException("page transformer " + mTransformer, e);
            }
        }
        // The listener is captured now, so a later setOnBannerListener takes effect only at the
        // next start(). Only the position is passed on; the data item is dropped.
        final OnBannerListener listener = mBannerListener;
        setOnBannerListener(new com.youth.banner.listener.OnBannerListener<Object>() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            }
        });
        setUpIndicator();
    }

    /** The dots, the page number and the title strip the style asks for. */
    private void setUpIndicator() {
        // An unset style falls back to dots.
        int style = mStyleSet ? mBannerStyle : CIRCLE_INDICATOR;
        boolean dots = style == CIRCLE_INDICATOR || style == CIRCLE_INDICATOR_TITLE
                || style == CIRCLE_INDICATOR_TITLE_INSIDE;
        boolean number = style == NUM_INDICATOR || style == NUM_INDICATOR_TITLE;
        // A title needs style 3, 4 or 5 and a non-empty title list. For example, style 4 with null
        // titles shows only the dots, at the chosen place or centred.
        boolean title = (style == NUM_INDICATOR_TITLE || style == CIRCLE_INDICATOR_TITLE
                || style == CIRCLE_INDICATOR_TITLE_INSIDE) && mTitles != null && !mTitles.isEmpty();

        if (dots) {
            if (mIndicator == null) {
                mIndicator = new CircleIndicator(getContext());
            }
            setIndicator(mIndicator);
            // With a title strip the dots sit at its right end.
            super.setIndicatorGravity(title ? IndicatorConfig.Direction.RIGHT
                    : mGravitySet ? mIndicatorDirection : IndicatorConfig.Direction.CENTER);
        } else {
            removeIndicator();
        }
        // The strip is built once and reused on later rebuilds.
        if (mTitleBar == null) {
            createTitleBar();
        }
        mTitleView.setVisibility(title ? View.VISIBLE : View.GONE);
        mNumView.setVisibility(number ? View.VISIBLE : View.GONE);
        mTitleBar.setVisibility(title || number ? View.VISIBLE : View.GONE);
        // The translucent background is used only behind a title; a page number alone sits on a
        // transparent strip.
        mTitleBar.setBackgroundColor(title ? Color.parseColor("#44000000") : Color.TRANSPARENT);
        // Shows the first page's title and "1/n" before any page is selected.
        showPage(0);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void createTitleBar() {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        mTitleBar = new LinearLayout(getContext());
        mTitleBar.setOrientation(LinearLayout.HORIZONTAL);
        mTitleBar.setGravity(Gravity.CENTER_VERTICAL);
        mTitleBar.setPadding(pad, pad / 2, pad, pad / 2);
        mTitleView = new TextView(getContext());
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        // Leaves room at the right for the dots.
        mTitleView.setPadding(0, 0, pad * 6, 0);
        mTitleBar.addView(mTitleView, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mNumView = new TextView(getContext());
        mNumView.setTextColor(Color.WHITE);
        mNumView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitleBar.addView(mNumView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Added on top of the pages and pinned to the bottom edge.
        addView(mTitleBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void showPage(int position) {
        int count = mImages != null ? mImages.size() : 0;
        // A position with no title keeps the previous text: with 5 images and 3 titles, page 4
        // still shows the third title.
        if (mTitles != null && position >= 0 && position < mTitles.size()) {
            mTitleView.setText(mTitles.get(position));
        }
        // Numbers from 1: position 0 of 4 images reads "1/4". An empty image list shows nothing.
        mNumView.setText(count == 0 ? "" : (position + 1) + "/" + count);
    }
}
