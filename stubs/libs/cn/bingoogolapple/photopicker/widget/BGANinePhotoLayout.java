/**
 * Stand-in for BGA photopicker (cn.bingoogolapple.photopicker.widget): shows up to nine photo
 * thumbnails (Glide) in a grid and reports taps to its Delegate. One photo is drawn larger. With
 * more than nine photos the ninth cell reports onClickExpand instead.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends PhotoGridLayout {

    private static final int MAX_SHOWN = 9;

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    private final ArrayList<String> mData = new ArrayList<>();
    private Delegate mDelegate;
    private int mCurrentClickItemPosition = -1;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int singleChildSpan() {
        return 2;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Shows these photos (paths or URLs); an empty list hides the layout. */
    public void setData(List<String> photos) {
        mData.clear();
        if (photos != null) {
            mData.addAll(photos);
        }
        mCurrentClickItemPosition = -1;
        removeAllViews();
        if (mData.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int shown = Math.min(mData.size(), MAX_SHOWN);
        for (int i = 0; i < shown; i++) {
            final int position = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFEEEEEE);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentClickItemPosition = position;
                    if (mDelegate == null) {
                        return;
                    }
                    if (position == MAX_SHOWN - 1 && mData.size() > MAX_SHOWN) {
                        mDelegate.onClickExpand(BGANinePhotoLayout.this, v, position, mData.get(position), mData);
                    } else {
                        mDelegate.onClickNinePhotoItem(BGANinePhotoLayout.this, v, position, mData.get(position), mData);
                    }
                }
            });
            addView(image);
            Glide.with(getContext()).load(mData.get(i)).centerCrop().into(image);
        }
    }

    public ArrayList<String> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData.size();
    }

    /** The photo tapped last, or null before any tap. */
    public String getCurrentClickItem() {
        return mCurrentClickItemPosition >= 0 && mCurrentClickItemPosition < mData.size()
                ? mData.get(mCurrentClickItemPosition) : null;
    }

    public int getCurrentClickItemPosition() {
        return mCurrentClickItemPosition;
    }
}
