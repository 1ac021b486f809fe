/*
 * Lists the posts of the user whose id arrives in the "userid" extra, under a sticky header whose
 * nickname slides up as the list scrolls. Pages come from GetPostBarListTask: the first request
 * runs in onCreate, and each later one runs when scrolling stops on the last row. The loading flag
 * allows one request at a time. On success pagenum is incremented before uptlist, so the first
 * page arrives with pagenum 2 and builds the adapter and header, while later pages are appended.
 */
package com.selravel.smartjilin;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selravel.smartjilin.adapters.SQDUserPostListAdapter;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.constant.SQDConstant;
import com.selravel.smartjilin.listeners.SQDActivityBackOnClickListener;
import com.selravel.smartjilin.models.GetPostBarResultModel;
import com.selravel.smartjilin.models.PostBarListItemModel;
import com.selravel.smartjilin.tasks.GetPostBarListTask;
import com.selravel.smartjilin.utils.CommonUtils;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwView.imageView.RoundedImageView.CircleImageView;
import com.qdxwView.stikkyheader.StikkyHeaderBuilder;
import com.qdxwView.stikkyheader.StikkyHeaderListView;
import com.qdxwView.stikkyheader.animator.AnimatorBuilder;
import com.qdxwView.stikkyheader.animator.HeaderStikkyAnimator;

public class SQDUserPostListActivity extends SQDBaseActivity{

	@ViewInject(id=R.id.activity_user_post_list)
	ListView activity_user_post_list;//帖子列表
	@ViewInject(id=R.id.user_postlist_back)
	ImageView user_postlist_back;//返回
	@ViewInject(id=R.id.user_postlist_nickname)
	TextView user_postlist_nickname;
	@ViewInject(id=R.id.user_postlist_head_ImageView)
	CircleImageView user_postlist_head_ImageView;//头像
	SQDUserPostListAdapter adapter;
	GetPostBarResultModel datalist=null;
	GetPostBarListTask task;
	String userid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userid=getIntent().getStringExtra("userid");
		// The header view is looked up by id inside the first child of the content root; it
		// collapses no lower than 50dp and is animated by nicknameAnimater.
		StikkyHeaderListView slHeaderListView = (StikkyHeaderListView) StikkyHeaderBuilder.stickTo(activity_user_post_list)
				.setHeader(R.id.header, (ViewGroup) ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0) )
				.minHeightHeader(CommonUtils.dip2px(this, 50))
				.animator( new nicknameAnimater())
				.build();
		slHeaderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(scrollState==SCROLL_STATE_IDLE)
				{
					// Fetches the next page only when scrolling is idle, no request is in flight
					// and the last row is visible; with 15 rows loaded, that means last visible
					// position 14.
					if (!loading && activity_user_post_list.getLastVisiblePosition() == activity_user_post_list.getCount() - 1) {
						loading=true;
						task.excute("", pagenum, pagesize,userid,3,"");
					}
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		
		
		task=new GetPostBarListTask(this, new GetPostBarListTask.PostbarlistInterface() {
			
			@Override
			public void onsucess(GetPostBarResultModel data) {
				loading=false;
				// Trace: pagenum starts at 1, becomes 2 when the first page arrives and 3 with the
				// second, while each request was sent with the value before the increment.
				pagenum++;
				uptlist(data);
				// preid keeps the id of the last post in the latest non-empty page.
				if(data.getData()!=null&&data.getData().size()>0)
					preid=((PostBarListItemModel) data.getData().get(data.getData().size()-1)).getId();
				
			}
			
			@Override
			public void onfault(String code, String msg) {
				// pagenum is left unchanged on failure, so the next idle scroll at the end
				// requests the same page again.
				loading=false;
				Toast.makeText(SQDUserPostListActivity.this, msg, Toast.LENGTH_SHORT).show();
				
			}
		});
		// Set before the first request so that reaching the end of the list cannot start a second
		// request meanwhile.
		loading=true;
		task.excute("", pagenum, pagesize,userid,3,"");
		
		user_postlist_back.setOnClickListener(new SQDActivityBackOnClickListener(this, activity_user_post_list));
	}
	@Override
	protected int getLayoutResId() {
		return R.layout.activity_user_post_list_layout;
	}
	private void uptlist(GetPostBarResultModel data) {
		 if(data.getData()!=null)
		 {
			// pagenum 2 marks the first page, which also fills the header nickname and photo.
			if (2==pagenum) {
				user_postlist_nickname.setText(data.getNickname());
				SQDConstant.finalBitmap.display(user_postlist_head_ImageView,data.getPhoto());
				 datalist=data;
				 adapter=new SQDUserPostListAdapter(this, data.getData());
				activity_user_post_list.setAdapter(adapter);
			} else if(pagenum>2){
				// Later pages extend the list held by datalist, the one passed to the adapter; if
				// no first page was stored, this page builds the adapter instead.
				if (datalist!=null) {
					datalist.getData().addAll(data.getData());
				}
				else {
					datalist=data;
					adapter=new SQDUserPostListAdapter(this, data.getData());
					activity_user_post_list.setAdapter(adapter);
				}
				adapter.notifyDataSetChanged();
			}
		} 
	}
	/**
	 * Fades the header's red background view.
	 */
	class redbgAnimater extends HeaderStikkyAnimator
	{
		@Override
		public AnimatorBuilder getAnimatorBuilder() {		
			   View viewToAnimate = getHeader().findViewById(R.id.userinfo_red_bg);
			    AnimatorBuilder animatorBuilder = AnimatorBuilder.create()
			    		.applyFade(viewToAnimate,1);
			    
			    return animatorBuilder;
		}
	}
	/**
	 * Moves the nickname up by 127dp converted to pixels and fades the red background as the
	 * header collapses.
	 */
	class nicknameAnimater extends HeaderStikkyAnimator
	{

		@Override
		public AnimatorBuilder getAnimatorBuilder() {
			View viewToAnimate = getHeader().findViewById(R.id.user_postlist_nickname);
			View viewToFade=getHeader().findViewById(R.id.userinfo_red_bg);
			Point point=new Point(50, 100);
			AnimatorBuilder animatorBuilder = AnimatorBuilder.create()
					.applyTranslation(viewToAnimate, 0, CommonUtils.dip2px(SQDUserPostListActivity.this, -127))
					.applyFade(viewToFade,1);
			return animatorBuilder;
		}
		
	}
 	/**
 	 * Next page number to request, starting at 1, with 15 rows asked for per request.
 	 */
 	int pagenum=1;
	int pagesize=15;
	boolean loading=false;
	String preid="";
	
}
