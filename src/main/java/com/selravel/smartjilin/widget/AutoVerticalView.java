/*
 * Vertically scrolling news ticker built on ViewFlipper: setViews inflates one two-slot page per
 * pair of list items, and the flipper slides pages upward every five seconds. Taps report the list
 * index of the tapped item through OnItemClickListener.
 */
package com.selravel.smartjilin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.moduletools.widget.MarqueeTextView;
import com.selravel.smartjilin.R;

import java.util.List;

public class AutoVerticalView extends ViewFlipper {
    /**
     * 是否动画
     */
    private boolean isSetAnimDuration = true;
    /**
     * 切换间隔
     */
    private int interval = 5000;
    /**
     * 动画时间
     */
    private int animDuration = 1000;
    /**
     * Used by setViews to inflate the page layout.
     */
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public AutoVerticalView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.mContext = context;
        // The flip interval and animations are set once here; later changes to interval or
        // animDuration have no effect on an existing view.
        this.setFlipInterval(this.interval);
        if (this.isSetAnimDuration) {
            this.setInAnimation(this.animIn());
            this.setOutAnimation(this.animOut());
        }
    }

    /**
     * 设置循环的views
     *
     * @param list
     */
    public void setViews(List<AutoVerticalViewData> list) {
        // A null or empty list returns at once, leaving any current pages and flipping state as
        // they are.
        if (list == null || list.size() == 0) return;
        this.removeAllViews();
        int size = list.size();

        // Steps two items at a time: 5 items give pages for i = 0, 2 and 4, and the last page
        // shows only its first slot.
        for (int i = 0; i < size; i += 2) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this.mContext).inflate(R.layout.scroll_up_down_news_two,null);
            final int position=i;
            layout.findViewById(R.id.rl).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null) {
                        // Reports the list index of the first slot, i.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            ((TextView) layout.findViewById(R.id.tv_tab1)).setText(list.get(i).getTabtext());
            ((MarqueeTextView) layout.findViewById(R.id.tv_title1)).setText(list.get(i).getTitle());
            int next = i + 1;
            if (next < size) {
                final int position1=i;
                layout.findViewById(R.id.rl2).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onItemClickListener != null) {
                            // Reports the list index of the second slot, i + 1.
                            onItemClickListener.onItemClick(position1+1);
                        }
                    }
                });
                ((TextView) layout.findViewById(R.id.tv_tab2)).setText(list.get(next).getTabtext());
                ((MarqueeTextView) layout.findViewById(R.id.tv_title2)).setText(list.get(next).getTitle());
                layout.findViewById(R.id.rl2).setVisibility(View.VISIBLE);
            } else {
                // Hides the second slot on the final page when the list length is odd.
                layout.findViewById(R.id.rl2).setVisibility(View.GONE);
            }

            this.addView(layout);
        }
        // Flipping starts only after every page has been added.
        startFlipping();
    }

    private Animation animIn() {
        // Type 2 is Animation.RELATIVE_TO_PARENT: the incoming page slides from one parent height
        // below up to its resting place in animDuration milliseconds.
        TranslateAnimation animation = new TranslateAnimation(2, 0.0F, 2, 0.0F, 2, 1.0F, 2, -0.0F);
        animation.setDuration((long) this.animDuration);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    private Animation animOut() {
        // The outgoing page slides from its resting place to one parent height above, matching
        // animIn so the two move together.
        TranslateAnimation animation = new TranslateAnimation(2, 0.0F, 2, 0.0F, 2, 0.0F, 2, -1.0F);
        animation.setDuration((long) this.animDuration);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
