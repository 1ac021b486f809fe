/**
 * Stand-in for BGA photopicker (cn.bingoogolapple.photopicker.widget): the editable photo grid of
 * the upload screens. Each photo (Glide thumbnail) has a delete mark; a "+" cell follows while fewer
 * than getMaxItemCount() (9) photos are held. Taps go to the Delegate. Photos are not reordered by
 * dragging here, so onNinePhotoItemExchanged is never called.
 */
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BGASortableNinePhotoLayout extends PhotoGridLayout {

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private final ArrayList<String> mData = new ArrayList<>();
    /**
     * The maximum is fixed at 9 in this stub and has no setter, unlike the library, where the
     * maximum item count can be set.
     */
    private final int mMaxItemCount = 9;
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rebuild();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** Replaces the photos (file paths or URLs). */
    public void setData(List<String> photos) {
        mData.clear();
        if (photos != null) {
            mData.addAll(photos);
        }
        rebuild();
    }

    /** Appends photos, stopping at getMaxItemCount(). */
    public void addMoreData(List<String> photos) {
        if (photos != null) {
            for (String photo : photos) {
                if (mData.size() >= mMaxItemCount) {
                    break;
                }
                mData.add(photo);
            }
        }
        rebuild();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            rebuild();
        }
    }

    public ArrayList<String> getData() {
        return mData;
    }

    /** Number of photos held (the "+" cell not counted). */
    public int getItemCount() {
        return mData.size();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            addView(photoCell(i));
        }
        if (mData.size() < mMaxItemCount) {
            addView(plusCell());
        }
    }

    private View photoCell(final int position) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFEEEEEE);
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null && position < mData.size()) {
                    mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, mData.get(position), mData);
                }
            }
        });

        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(0xFFFFFFFF);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        delete.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0x99000000);
        delete.setBackground(round);
        int size = dp(20);
        cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null && position < mData.size()) {
                    mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, position, mData.get(position), mData);
                }
            }
        });

        Glide.with(getContext()).load(mData.get(position)).centerCrop().into(image);
        return cell;
    }

    private View plusCell() {
        TextView plus = new TextView(getContext());
        plus.setText("+");
        plus.setTextColor(0xFF999999);
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        plus.setGravity(Gravity.CENTER);
        GradientDrawable border = new GradientDrawable();
        border.setColor(0xFFF5F5F5);
        border.setStroke(Math.max(1, dp(1)), 0xFFDDDDDD);
        plus.setBackground(border);
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDelegate != null) {
                    mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, mData.size(), mData);
                }
            }
        });
        return plus;
    }
}
