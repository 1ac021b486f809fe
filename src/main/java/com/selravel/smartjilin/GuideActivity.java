/*
 * Fills a ViewPager with one inflated page per drawable in PAGES, in array order. Only the last
 * page shows its button, which opens SQDTabHostActivity through SQDActivityJumpLogical.
 */
package com.selravel.smartjilin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.utils.SQDActivityManager;

/**
 * Guide shown once, on the first start after install (the welcome screen decides): a few pages
 * to swipe through; the last one's button opens the main tabs.
 */
public class GuideActivity extends SQDBaseActivity {
	/**
	 * The array order is the page order, and the last entry gets the button.
	 */
	private static final int[] PAGES = {R.drawable.guide_page_one, R.drawable.guide_page_two,
			R.drawable.guide_page_three};
	ViewPager activity_guide_layout_viewpager;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_guide_layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQDActivityManager.getInstance().addActivity(this);
		activity_guide_layout_viewpager = (ViewPager) findViewById(R.id.activity_guide_layout_viewpager);
		activity_guide_layout_viewpager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
				// instantiateItem returns the page view itself as the key, so identity is the
				// match.
				return view == object;
			}

			@NonNull
			@Override
			public Object instantiateItem(@NonNull ViewGroup container, int position) {
				// Inflating with attachToRoot false takes layout params from the container; the
				// page is added below.
				View page = LayoutInflater.from(GuideActivity.this)
						.inflate(R.layout.item_guide_page_layout, container, false);
				ImageView image = (ImageView) page.findViewById(R.id.item_guide_page_layout_image);
				Button go = (Button) page.findViewById(R.id.item_guide_page_layout_go_button);
				image.setImageResource(PAGES[position]);
				if (position == PAGES.length - 1) {
					go.setVisibility(View.VISIBLE);
					go.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SQDActivityJumpLogical.startActivity(GuideActivity.this, SQDTabHostActivity.class);
						}
					});
				} else {
					// Other pages hide the button with GONE, so it takes no space.
					go.setVisibility(View.GONE);
				}
				// A PagerAdapter adds the page to the container itself, and destroyItem removes it
				// again when the pager drops it.
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
				container.removeView((View) object);
			}
		});
	}
}
