/*
 * Shows a search screen for posts and users: on open it lists saved search keywords from shared
 * preferences and asks a background task for a list of hot posts, then hosts two result fragments
 * in a ViewPager with a sliding cursor image under the two tabs. Pressing Enter in the search box
 * saves the typed text as a keyword and runs the search, and tapping a saved keyword runs it too.
 * A search hides the history and hot panel and passes the keyword to both fragments. onCreate must
 * call initview, initdata and initlistener in that order: initdata needs the looked-up views, and
 * it sets the cursor offset that the page listener reads when it is built.
 */
package com.selravel.smartjilin;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.adapters.SQDViewPagerAdapter;
import com.selravel.smartjilin.fragments.SQDPostSearchResPostFragment;
import com.selravel.smartjilin.fragments.SQDPostSearchResUserFragment;
import com.selravel.smartjilin.listeners.SQDActivityBackOnClickListener;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.models.GetPostBarResultModel;
import com.selravel.smartjilin.models.PostBarListItemModel;
import com.selravel.smartjilin.models.SearchHisKeywordModel;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.tasks.GetWarmPostListPageTask;
import com.selravel.smartjilin.tasks.GetWarmPostListPageTask.WarmInterface;
import com.selravel.smartjilin.utils.CommonUtils;
import com.selravel.smartjilin.utils.SharedPrefernecesUtil;
import com.umeng.socialize.utils.Log;

public class SQDPostBarSearchActivity extends FragmentActivity {

	/**
	 * Left inset in pixels of the tab cursor inside its half of the screen, set by initcursorloc.
	 */
	private int offset = 0;
	/**
	 * Index of the page last selected in the ViewPager.
	 */
	private int tabindex = 0;
	/**
	 * Pixel width of the detail_line drawable, measured in initcursorloc.
	 */
	private int curimgwidth = 0;
	ViewPager activity_post_search_viewpager;
	TextView post_search_tab_one;
	TextView post_search_tab_two;

	ImageView post_search_red_img_cursor;

	RelativeLayout activity_title_layout_search_box;
	ImageView search_box_input_close_icon;
	EditText activity_search_title_etxt;
	Button activity_search_cancel_btn;

	LinearLayout post_bar_search_his_hot_panel;

	ImageView activity_title_layout_backimg;

	TextView his_tag_name;
	View div_1;
	LinearLayout his_list;

	LinearLayout hot_list;

	/**
	 * Fetches the hot post list; its callbacks either fill hot_list or show the error message.
	 */
	GetWarmPostListPageTask task;

	/**
	 * Holds the two result pages, index 0 the post fragment and index 1 the user fragment;
	 * updateSearchdata casts by these indexes.
	 */
	SQDViewPagerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_post_bar_search_layout);

		initview();
		initdata();
		initlistener();

	}

	private void initview() {
		activity_title_layout_search_box=(RelativeLayout)findViewById(R.id.activity_title_layout_search_box);
		search_box_input_close_icon=(ImageView)findViewById(R.id.search_box_input_close_icon);
		activity_search_title_etxt=(EditText)findViewById(R.id.activity_search_title_etxt);
		activity_search_cancel_btn=(Button)findViewById(R.id.activity_search_cancel_btn);
		post_bar_search_his_hot_panel=(LinearLayout)findViewById(R.id.post_bar_search_his_hot_panel);
		
		his_tag_name=(TextView)findViewById(R.id.his_tag_name);
		div_1=findViewById(R.id.div_1);

		his_list=(LinearLayout)findViewById(R.id.his_list);
		hot_list=(LinearLayout)findViewById(R.id.hot_list);
		
		activity_title_layout_backimg=(ImageView)findViewById(R.id.activity_title_layout_backimg);
		
		post_search_tab_one = (TextView) findViewById(R.id.post_search_tab_one);// 帖子
		post_search_tab_two = (TextView) findViewById(R.id.post_search_tab_two);// 用户
		post_search_red_img_cursor = (ImageView) findViewById(R.id.post_search_red_img_cursor);
		activity_post_search_viewpager=(ViewPager)findViewById(R.id.activity_post_search_viewpager);
		
		// The search box and cancel button start visible; tapping the text field later swaps the
		// cancel button for the back image.
		activity_title_layout_search_box.setVisibility(View.VISIBLE);
		activity_search_cancel_btn.setVisibility(View.VISIBLE);

	}

	private void initdata() {
		// The history header, divider and list appear only when at least one saved keyword exists.
		final SearchHisKeywordModel hisdata= SharedPrefernecesUtil.getPostBarSearchKeyword(this);
		if(hisdata.getData()!=null&&hisdata.getData().size()!=0){
			his_tag_name.setVisibility(View.VISIBLE);
			div_1.setVisibility(View.VISIBLE);
			his_list.setVisibility(View.VISIBLE);

			// Each keyword becomes a 47dp-high, 600dp-wide single-line row followed by a 1px
			// divider View, so his_list gets two children per keyword.
			for (int i = 0; i < hisdata.getData().size(); i++) {
				
				TextView tv=new TextView(this);
				LinearLayout.LayoutParams	t_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				t_params.height=CommonUtils.dip2px(this,47);
				t_params.width=CommonUtils.dip2px(this,600);
				tv.setLayoutParams(t_params);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv.setPadding(CommonUtils.dip2px(this, 15), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
				tv.setTextColor(Color.parseColor("#000000"));
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setSingleLine(true);
				tv.setText(hisdata.getData().get(i));
				View vd=new View(this);
				
				LinearLayout.LayoutParams d_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				d_params.height=1;
				vd.setLayoutParams(d_params);
				vd.setBackgroundColor(getResources().getColor(R.color.listview_line_bg));
				// Copied per iteration so each row searches its own keyword; a history tap
				// searches without saving the keyword again.
				final String keyword=hisdata.getData().get(i);
				tv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dosearch(keyword);
					}
				});
				his_list.addView(tv);
				his_list.addView(vd);
			}
		}else{
			his_tag_name.setVisibility(View.GONE);
			div_1.setVisibility(View.GONE);
			his_list.setVisibility(View.GONE);
		}
		
		// Results come back through WarmInterface: success rebuilds hot_list, failure shows the
		// returned message in a toast.
		task=new GetWarmPostListPageTask(this, new WarmInterface() {
			
			@Override
			public void onsucess(GetPostBarResultModel data) {
				showWarmList(data);
			}
			
			@Override
			public void onfault(String code, String msg) {
				Toast.makeText(SQDPostBarSearchActivity.this, msg, Toast.LENGTH_SHORT).show();
			}
		});
		// An exception from starting the task is only printed, and the pages below are still set
		// up.
		try {
			task.excute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		adapter = new SQDViewPagerAdapter(getSupportFragmentManager(), this,true);
		
		Bundle bundle1 = new Bundle();
		// Both tabs start with empty argument bundles; the keyword reaches them later through
		// updatedata.
		adapter.addTab(SQDPostSearchResPostFragment.class, bundle1);
		Bundle bundle2 = new Bundle();
		adapter.addTab(SQDPostSearchResUserFragment.class, bundle2);

		activity_post_search_viewpager.setAdapter(adapter);

		
		// Sets offset and curimgwidth, which initlistener reads next, so this must run before the
		// page listener is built.
		initcursorloc();
	}

	
	private void initlistener() {
		
		activity_post_search_viewpager.setOnPageChangeListener(new OnPageChangeListener() {
			// Distance the cursor slides between tabs, fixed when the listener is created.
			// Example: a 1080px screen and a 200px image give offset (540 - 200) / 2 = 170 and
			// offone 170 * 2 + 200 = 540, half the screen width.
			int offone = offset * 2 + curimgwidth;
            /*
             *  ViewPager.SCROLL_STATE_IDLE:0
             *  ViewPager.SCROLL_STATE_DRAGGING:1
             *  ViewPager.SCROLL_STATE_SETTLING:2
             */
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageSelected(int position) {
                Animation animation = null;
                // Page 0 slides the cursor from offone back to 0 and page 1 slides it from 0 to
                // offone, so each animation starts at the other tab's spot.
                switch (position) {
                case 0:
                    animation = new TranslateAnimation(offone, 0, 0, 0);
                    break;
                case 1:
                    animation = new TranslateAnimation(0, offone, 0, 0);
                    break;
                }
                // FillAfter keeps the cursor at the end point after the 300 ms slide, since a
                // TranslateAnimation does not move the view's real position.
                animation.setFillAfter(true);
                animation.setDuration(300L);
                post_search_red_img_cursor.startAnimation(animation);
                tabindex = position;
            }
        });
		
		// Tab clicks only change the page; the cursor then moves through onPageSelected.
		post_search_tab_one.setOnClickListener(new clicklistener(0));
        post_search_tab_two.setOnClickListener(new clicklistener(1));
		
		activity_search_cancel_btn.setOnClickListener(new SQDActivityBackOnClickListener(this, null));
		activity_search_title_etxt.setOnKeyListener(new OnKeyListener() { 
            @Override 
            public boolean onKey(View v, int keyCode, KeyEvent event) { 
                    // 如果是回车键去掉键盘 并且保存搜索记录
            		
                  if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) { 
                	  
                	// On release of Enter the soft keyboard is hidden, the typed text is stored as
                	// a keyword, and the same text is searched.
                	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   
          		    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
                        Log.v("SHANG-HISTORY", "SAVE OK");
                        
                  	SharedPrefernecesUtil.addPostBarSearchKeyword(SQDPostBarSearchActivity.this, activity_search_title_etxt.getText().toString());
                  	dosearch(activity_search_title_etxt.getText().toString());
                  } 
              // Returning false leaves the key event unconsumed, so the field still gets its
              // default handling.
              return false; 
          }
		}); 
		
		activity_search_title_etxt.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				 
					// The clear icon is shown and given its click handler the first time the text
					// becomes non-empty; no branch here hides it again.
					if(search_box_input_close_icon.getVisibility()==View.GONE){
						if(s.length()>0){
							search_box_input_close_icon.setVisibility(View.VISIBLE);
							search_box_input_close_icon.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									activity_search_title_etxt.setText("");
								}
							});
						}
					}
				
			}
			
	 
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		activity_search_title_etxt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the field swaps the cancel button for the back image and gives the
				// search box margins of 60dp left, 5dp top, 10dp right and 5dp bottom.
				activity_title_layout_backimg.setVisibility(View.VISIBLE);
				activity_search_cancel_btn.setVisibility(View.GONE);
				RelativeLayout.LayoutParams rlparam=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				rlparam.leftMargin=CommonUtils.dip2px(SQDPostBarSearchActivity.this, 60);
				rlparam.rightMargin=CommonUtils.dip2px(SQDPostBarSearchActivity.this, 10);
				rlparam.setMargins(CommonUtils.dip2px(SQDPostBarSearchActivity.this, 60), CommonUtils.dip2px(SQDPostBarSearchActivity.this, 5), CommonUtils.dip2px(SQDPostBarSearchActivity.this, 10), CommonUtils.dip2px(SQDPostBarSearchActivity.this, 5));
				// These new params carry no RelativeLayout rules, so any alignment rules the box
				// had from the layout file are replaced.
				activity_title_layout_search_box.setLayoutParams(rlparam);
			}
		});
		
		// The listener class is passed as a fully qualified name string, so the compiler does not
		// check that this name exists.
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener",activity_title_layout_backimg, this);
	}
	
	
	/**
	 * Hides the history and hot panel before passing the keyword on; nothing in this class shows
	 * the panel again.
	 */
	private void dosearch(String keyword){
		post_bar_search_his_hot_panel.setVisibility(View.GONE);
		updateSearchdata(keyword);
	}


	private void updateSearchdata(String keyword) {
		// Indexes 0 and 1 match the order the tabs were added in initdata; a page the adapter
		// returns as null is skipped.
		SQDPostSearchResPostFragment f1=(SQDPostSearchResPostFragment) adapter.getItem(0);
		if(f1!=null){
			f1.updatedata(keyword);
		}
		SQDPostSearchResUserFragment f2=(SQDPostSearchResUserFragment) adapter.getItem(1);
		if(f2!=null){
			Log.v("SHANG", "ooooo-----f2");
			f2.updatedata(keyword);
		}
	}

	private void showWarmList(GetPostBarResultModel data){
		// Old rows are removed first so each callback rebuilds the list instead of appending to
		// it.
		hot_list.removeAllViews();
		if(data.getData()!=null){
			for (int i = 0; i < data.getData().size(); i++) {
				// Each item is cast to PostBarListItemModel; its row shows the title cut with an
				// ellipsis at the end and opens the subject thread screen with the item's id.
				String title=((PostBarListItemModel) data.getData().get(i)).getTitle();
				
				TextView tv=new TextView(this);
				LinearLayout.LayoutParams	t_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				t_params.height=CommonUtils.dip2px(this,47);
				t_params.width=CommonUtils.dip2px(this,600);
				tv.setLayoutParams(t_params);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv.setPadding(CommonUtils.dip2px(this, 15), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
				tv.setTextColor(Color.parseColor("#000000"));
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				tv.setText(title);
				View vd=new View(this);
				
				LinearLayout.LayoutParams d_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				d_params.height=1;
				vd.setLayoutParams(d_params);
				vd.setBackgroundColor(getResources().getColor(R.color.listview_line_bg));
				final String id=((PostBarListItemModel) data.getData().get(i)).getId();
				
				tv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						SQDActivityJumpLogical.startActivityIntent(SQDPostBarSearchActivity.this,SQDPostBarSubjectThreadActivity.class, id);
					}
				});
				hot_list.addView(tv);
				hot_list.addView(vd);
			}
		}
		
		
	}
	
	
	private void initcursorloc() {
		// The width comes from decoding the drawable itself, so it is in pixels after density
		// scaling.
		curimgwidth = BitmapFactory.decodeResource(getResources(),
				R.drawable.detail_line).getWidth();
		DisplayMetrics dm = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;// 获取分辨率宽度
		// Centres the cursor in the left half of the screen. Example: a 720px screen and a 120px
		// image give (360 - 120) / 2 = 120.
		offset = (screenW / 2 - curimgwidth) / 2;
		Matrix matrix = new Matrix();
		// Sets the cursor's start position through its image matrix; the page animations then
		// translate the view from there.
		matrix.postTranslate(offset, 0);
		post_search_red_img_cursor.setImageMatrix(matrix);// 设置动画初始位置
	}
	
	/**
	 * Switches the ViewPager to the page index given at construction.
	 */
	class clicklistener implements OnClickListener {
		int type = 0;

		public clicklistener(int type) {
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			activity_post_search_viewpager.setCurrentItem(type);
		}
	};

}
