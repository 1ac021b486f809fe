/*
 * Shows the replies of one forum thread and a bottom composer for posting a comment or a reply,
 * with up to three photos and an optional address. onCreate reads the thread id from the starting
 * intent, builds the reply-list URL and stores it and several views on the application object. It
 * then starts the first load and wires the list, share and photo-grid handlers. A global-layout
 * listener on the root view infers from the view heights whether the soft keyboard is up and
 * switches between the collapsed comment bar and the expanded send layout. Camera and gallery
 * results add photos to imgsList and imgsFileList at index addTag, and CompressedPhoto turns those
 * files into the re-encoded fileList that the send call uploads together with locationAddress.
 */
package com.selravel.smartjilin;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.selravel.smartjilin.adapters.SQDLocalPicSelectedAdapter;
import com.selravel.smartjilin.application.SQDApplication;
import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.callback.DeletePostBarItemListener;
import com.selravel.smartjilin.constant.SQDInterFaceConstant;
import com.selravel.smartjilin.listeners.SQDListViewSetOnRefreshListener;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.logical.SQDUmengShareLogical;
import com.selravel.smartjilin.reflect.SQDListViewSetOnItemClickReflection;
import com.selravel.smartjilin.reflect.SQDViewSetOnClickReflection;
import com.selravel.smartjilin.utils.SQDActivityManager;
import com.selravel.smartjilin.utils.SQDHttpUtils;
import com.qdxwModel.afinal.annotation.view.ViewInject;
import com.qdxwView.listView.WalkCloudsRefreshListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives address updates through AMapLocationListener for attaching to comments; as a
 * DeletePostBarItemListener, hasDeleted shows the deleted id and finishes this screen.
 */
@SuppressLint("NewApi")
public class SQDPostBarSubjectThreadActivity extends SQDBaseActivity implements AMapLocationListener,DeletePostBarItemListener{

	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_List_layout)
	LinearLayout activity_post_bar_subject_thread_layout_List_layout;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_pic_grid)
	GridView activity_post_bar_subject_thread_layout_pic_grid;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_pic_local)
	ImageButton activity_post_bar_subject_thread_layout_pic_local;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_camera)
	ImageButton activity_post_bar_subject_thread_layout_camera;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_comment_EditText)
	EditText activity_post_bar_subject_thread_layout_comment_EditText;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_send_comment_button)
	Button activity_post_bar_subject_thread_layout_send_comment_button;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_cancel_comment_button)
	Button activity_post_bar_subject_thread_layout_cancel_comment_button;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_dingwei)
	ImageButton activity_post_bar_subject_thread_layout_dingwei;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_location_layout_textView)
	TextView activity_post_bar_subject_thread_layout_location_layout_textView;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_send_comment_layout)
	RelativeLayout activity_post_bar_subject_thread_layout_send_comment_layout;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_my_comment_layout)
	LinearLayout activity_post_bar_subject_thread_layout_my_comment_layout;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_top_mask_TextView)
	TextView activity_post_bar_subject_thread_layout_top_mask_TextView;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_bottom_layout)
	RelativeLayout activity_post_bar_subject_thread_layout_bottom_layout;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_my_comment_EditText)
	EditText activity_post_bar_subject_thread_layout_my_comment_EditText;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_location_layout)
	RelativeLayout activity_post_bar_subject_thread_layout_location_layout;
	@ViewInject(id=R.id.activity_post_bar_subject_thread_layout_location_layout_close)
	ImageView activity_post_bar_subject_thread_layout_location_layout_close;
	@ViewInject(id=R.id.activity_title_layout_more_share)
	ImageView activity_title_layout_more_share;
	/**
	 * These three views are not injected; onCreate looks them up with findViewById before passing
	 * them to the load and refresh helpers.
	 */
	WalkCloudsRefreshListView activity_post_bar_subject_thread_layout_refresh_list;
	RelativeLayout activity_title_layout_default_process;
	Button layout_failure_Button;       //加载失败重新请求按钮
	SQDApplication app;

	/**
	 * Held so the location request stays registered; updates arrive in
	 * onLocationChanged(AMapLocation).
	 */
	private LocationManagerProxy mLocationManagerProxy;
    
	private ContentResolver resolver;
	/**
	 * Adapter over imgsList; each photo result replaces it with a new instance, while a grid tap
	 * only refreshes the existing one.
	 */
	private SQDLocalPicSelectedAdapter mLocalPicSelectedAdapter;
	/**
	 * Camera output file created by openCamera and read back under request code 2; the gallery
	 * branch also reassigns it to each picked file.
	 */
	private File mFile;
	/**
	 * Re-encoded copies built by CompressedPhoto and handed to asynPost; set to null after a send,
	 * cancel or mask tap until CompressedPhoto builds it again.
	 */
	List<File> fileList;
	/**
	 * Last address from a successful location fix; empty until the first one, and that empty text
	 * is what the location panel shows.
	 */
	String locationAddress = "";
	String InterfaceUrlString = "";
	/**
	 * Number of photos chosen, from 0 to 3, and while below 3 also the index of the placeholder
	 * tile in imgsList; with two photos imgsList is [p1, p2, "add_more_picture"] and addTag is 2.
	 */
	private int addTag;
	private String saveDir;
	/**
	 * 0 means the login prompt has not yet been shown since the last onResume; set to 1 once the
	 * prompt opens or the composer expands for a logged-in user.
	 */
	int count = 0;
	/**
	 * Reply prefix last put into the comment box; the send handler requires the text to be longer
	 * than it.
	 */
	String string = "";
	/**
	 * Thread id from the "urlValue" extra; being static, it is shared across instances and the
	 * newest onCreate overwrites it.
	 */
	public static String ID;
	private long mExitTime;
	/**为true时使用较高的图片压缩质量**/
	private boolean checkState;
	String name;
	/**
	 * Original photo files, kept in step with the first addTag entries of imgsList.
	 */
	private List<File> imgsFileList;
	/**
	 * Grid data: the chosen photo paths followed by the "add_more_picture" placeholder while fewer
	 * than three are chosen.
	 */
	private List<String> imgsList;
	/**
	 * Request code for the image picker; the camera uses request code 2.
	 */
	private static final int SELECT_IMAGE = 5;
	/**
	 * Set to 1 by the cancel button so the next layout pass with the keyboard hidden collapses the
	 * composer even while the picture panel is visible; that pass resets it to 0.
	 */
	int cancleButtonCount = 0;
	/**
	 * Page number put in the page map and in the reply-list URL; this class only uses 1.
	 */
	public int pager = 1;

    /**
     * The starting intent must carry extras, since getExtras() is used without a null check. Its
     * "name" extra, when present, makes the composer open at once.
     */
    @SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// External storage root, used both for camera captures and for the compressed copies.
		saveDir = Environment.getExternalStorageDirectory().toString();
		SQDActivityManager.getInstance().addActivity(this);
		activity_title_layout_titlename.setText("主题帖子");
		Intent intent= getIntent();
		Bundle bundle = intent.getExtras();
		ID = bundle.getString("urlValue");
		imgsList = new ArrayList<String>();
		imgsFileList = new ArrayList<File>();
		activity_title_layout_more_share.setVisibility(View.VISIBLE);
		activity_title_layout_more_share.setBackgroundResource(R.drawable.btn_share);
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		app = (SQDApplication) getApplicationContext();
		//让当前的界面页数存在全局变量中，用于自动更换刷新
		app.getPageHashMap().put(5, pager);
		app.setActivity_post_bar_subject_thread_layout_List_layout(activity_post_bar_subject_thread_layout_List_layout);
		
		app.setActivity_post_bar_subject_thread_layout_location_layout(activity_post_bar_subject_thread_layout_location_layout);
		app.setActivity_post_bar_subject_thread_layout_pic_grid(activity_post_bar_subject_thread_layout_pic_grid);
		//拼接回复列表接口地址
		if (app.getSQDLoginOneModel()!=null) {
			//用户请求
			InterfaceUrlString = SQDInterFaceConstant.SQDPostBarReplyListOneInterface+pager
					+SQDInterFaceConstant.SQDPostBarReplyListTwoInterface+ID
					+SQDInterFaceConstant.SQDPostBarReplyListThreeInterface+app.getSQDLoginOneModel().getToken()+"&squuid="+app.getSQDUUID(this);
		}else{
			// Without a login the URL omits the token; e.g. the logged-in form is One + 1 + Two +
			// ID + Three + token + "&squuid=" + uuid.
			InterfaceUrlString = SQDInterFaceConstant.SQDPostBarReplyListOneInterface+pager
					+SQDInterFaceConstant.SQDPostBarReplyListTwoInterface+ID+"&squuid="+app.getSQDUUID(this);
		}
		
		activity_post_bar_subject_thread_layout_refresh_list = (WalkCloudsRefreshListView) this.findViewById(R.id.activity_post_bar_subject_thread_layout_refresh_list);
		activity_title_layout_default_process = (RelativeLayout) this.findViewById(R.id.activity_title_layout_default_process);
		layout_failure_Button = (Button) this.findViewById(R.id.activity_live_layout_default_Button);
		//将接口地址储存到全局变量中
		app.setInterfaceUrlString(InterfaceUrlString);
		app.setPostBarActivity_title_layout_default_process(activity_title_layout_default_process);
		app.setPostBarLayout_failure_Button(layout_failure_Button);
		
		app.setActivity_post_bar_subject_thread_layout_top_mask_TextView(activity_post_bar_subject_thread_layout_top_mask_TextView);
		app.setActivity_post_bar_subject_thread_layout_send_comment_button(activity_post_bar_subject_thread_layout_send_comment_button);
		app.setActivity_post_bar_subject_thread_layout_refresh_list(activity_post_bar_subject_thread_layout_refresh_list);
		// First load of the reply list; the same list, progress layout and retry button go to the
		// refresh listener constructed next.
		SQDHttpUtils.asynGet(this, InterfaceUrlString, 5, activity_post_bar_subject_thread_layout_refresh_list, 
		  activity_title_layout_default_process, layout_failure_Button,this);
		
		//初始化ListView设置界面刷新事件
		new SQDListViewSetOnRefreshListener(this, activity_post_bar_subject_thread_layout_refresh_list, 5, activity_title_layout_default_process, layout_failure_Button);
		//反射设置点击事件
		new SQDViewSetOnClickReflection("com.selravel.smartjilin.listeners.SQDViewSetOnClickListener", activity_title_layout_backimg, this);
		// Must be assigned before the item-click reflection receives it and before DisplayRootView
		// registers on it.
		activityRootView = findViewById(R.id.activityRoot); 
		//反射设置ListView的点击事件
		new SQDListViewSetOnItemClickReflection("com.selravel.smartjilin.listeners.SQDListViewSetOnItemClickListener", this, activity_post_bar_subject_thread_layout_refresh_list, 7, activityRootView);
		//清除之前保存在app中的回复对象
		app.setSQDPostBarDetailsListThreeModel(null);
		name = bundle.getString("name");
		if(name!=null){
			// "1" makes onGlobalLayout use a fixed heightDiff of 200, so the composer opens as if
			// the keyboard were up; send, cancel and mask tap set it back to "0".
			app.setmPostBarHomePageComment("1");
		}
		// umeng more share
		activity_title_layout_more_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
			   // A new share object is built on each tap; nothing keeps a reference to it.
			   new SQDUmengShareLogical(SQDPostBarSubjectThreadActivity.this,20);

			}
		});
		DisplayRootView();
		initAmapSDK();
		// The placeholder tile starts at index 0, matching addTag = 0.
		imgsList.add("add_more_picture");
		mLocalPicSelectedAdapter= new SQDLocalPicSelectedAdapter(this, imgsList, getWindowManager().getDefaultDisplay());
		activity_post_bar_subject_thread_layout_pic_grid.setAdapter(mLocalPicSelectedAdapter);
		//图片点击事件
		activity_post_bar_subject_thread_layout_pic_grid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the placeholder opens the picker with the remaining slots, e.g. addTag 1
				// passes haveImageNum 2.
				if (position==addTag) {
					Intent imageSelectIntent=new Intent(SQDPostBarSubjectThreadActivity.this, SQDImageSelectActivity.class);
					imageSelectIntent.putExtra("haveImageNum", 3-addTag);
					startActivityForResult(imageSelectIntent, SELECT_IMAGE);
				}else {
					//判断点击图片是否小于当前所选文件个数，如果小于说明点击某个文件并进行文件移除
					if (position<addTag) {
						//如果文件中已经三个文件，说明去掉一个文件之后应该向文件列表集合中添加一个默认文件
						if(addTag==3){
							// With three photos the placeholder was removed, so it is re-inserted
							// at index 3 first; e.g. tapping position 1 of [a, b, c] gives [a, b,
							// c, add], then [a, c, add] with addTag 2.
							imgsList.add(addTag,"add_more_picture");
						}
						addTag--;
						//移除文件   更新显示数据
						imgsFileList.remove(position);
						imgsList.remove(position);
						// Rebuilding fileList from the remaining files keeps the removed photo out
						// of the next upload.
						CompressedPhoto();
					}
				}
				// Runs for every tap, including positions past the placeholder, which change
				// nothing.
				mLocalPicSelectedAdapter.setImgsList(imgsList);
				mLocalPicSelectedAdapter.notifyDataSetChanged();
			}
		});
		
	}


	@Override
	protected int getLayoutResId() {
		return R.layout.activity_post_bar_subject_thread_layout;
	}

    private void initAmapSDK() {

		// Requests updates from the "lbs" provider and then turns GPS off; only
		// onLocationChanged(AMapLocation) stores results.
		mLocationManagerProxy = LocationManagerProxy.getInstance(this);
		mLocationManagerProxy.requestLocationData(
				"lbs", -1, 15, this);
		
		mLocationManagerProxy.setGpsEnable(false);
		

           
    }

    @Override
	protected void onResume() {
		super.onResume();
		// Resetting count lets the login prompt appear again when the user comes back without
		// having logged in.
		count = 0;
	}

	View activityRootView;
	/**
	 * The listener fires on every layout pass of the root view, so each branch reassigns the click
	 * handlers and visibilities again on each pass rather than once.
	 */
	public void DisplayRootView(){
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The height difference is the space the soft keyboard takes from the activity
				// root, e.g. root 1920 and activity 1920 give 0 (hidden), while activity 1100
				// gives 820 (shown).
				int heightDiff;
				if (app.getmPostBarHomePageComment()!=null) {
					if(app.getmPostBarHomePageComment().equals("1")){
						heightDiff = 200; 
					}else{
						heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight(); 
					}
				}else{
					heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight(); 
				}
				// Up to 100 counts as keyboard hidden, except that 75 to 100 counts as shown while
				// a reply target is set; the fixed 200 above always takes the shown branch.
				if(heightDiff <=100 && (heightDiff<75||app.getSQDPostBarDetailsListThreeModel()==null)){
					  // With the keyboard hidden, the composer stays open only while the picture
					  // panel is visible and cancel was not pressed; otherwise it collapses to the
					  // comment bar.
					  if(activity_post_bar_subject_thread_layout_List_layout.getVisibility() == View.VISIBLE && cancleButtonCount==0){
						  activity_post_bar_subject_thread_layout_my_comment_layout.setVisibility(View.GONE);
						  activity_post_bar_subject_thread_layout_send_comment_layout.setVisibility(View.VISIBLE);
						  activity_post_bar_subject_thread_layout_top_mask_TextView.setVisibility(View.VISIBLE);
					  }else{
						  activity_post_bar_subject_thread_layout_my_comment_layout.setVisibility(View.VISIBLE);
						  activity_post_bar_subject_thread_layout_send_comment_layout.setVisibility(View.GONE);
						  activity_post_bar_subject_thread_layout_my_comment_layout.requestFocus();
						  activity_post_bar_subject_thread_layout_my_comment_layout.requestFocusFromTouch();
						  activity_post_bar_subject_thread_layout_top_mask_TextView.setVisibility(View.GONE);
							cancleButtonCount = 0;
					  }
				}else{
					// The first keyboard-shown pass without a login opens the login screen; count
					// = 1 stops later layout passes from reopening it until onResume.
					if(app.getSQDLoginOneModel()==null&&count==0){   //第一次监听，弹出登录界面
						SQDActivityJumpLogical.doActivity(SQDPostBarSubjectThreadActivity.this, SQDLoginActivity.class);
					     Toast.makeText(SQDPostBarSubjectThreadActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
					     count = 1;
					}else if (app.getSQDLoginOneModel() != null) {  //已经登录
						count = 1;
						activity_post_bar_subject_thread_layout_my_comment_layout.setVisibility(View.GONE);
						activity_post_bar_subject_thread_layout_send_comment_layout.setVisibility(View.VISIBLE);
						activity_post_bar_subject_thread_layout_top_mask_TextView.setVisibility(View.VISIBLE);
						activity_post_bar_subject_thread_layout_comment_EditText.requestFocus();
						activity_post_bar_subject_thread_layout_comment_EditText.requestFocusFromTouch(); 
						// Tapping the comment box hides the picture panel so the keyboard has
						// room.
						activity_post_bar_subject_thread_layout_comment_EditText.setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								//隐藏评论图片 GridView 界面
								activity_post_bar_subject_thread_layout_List_layout.setVisibility(View.GONE);
							}
						});
						//回复某人时，在输入框中预填高亮的回复前缀
						if(app.getSQDPostBarDetailsListThreeModel()!=null){
			        		// The span covers "@nickname:"; for nickname "abc" the text is
			        		// "回复@abc:", bstart 2 and bend 2 + 3 + 2 = 7, the end of the string.
			        		string = "回复@"+app.getSQDPostBarDetailsListThreeModel().getNickname()+":";
			        		int bstart = string.indexOf("@");
				        	int bend = bstart+app.getSQDPostBarDetailsListThreeModel().getNickname().length()+2;
				        	SpannableStringBuilder style = new SpannableStringBuilder(string);
				        	style.setSpan(new ForegroundColorSpan(Color.rgb(254,176,22)), bstart, bend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				        	activity_post_bar_subject_thread_layout_comment_EditText.setText(style);
				        	activity_post_bar_subject_thread_layout_comment_EditText.setSelection(style.length());
						}
						activity_post_bar_subject_thread_layout_send_comment_button.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Disabled to block repeated sends; this handler re-enables it
								// only when validation fails.
								activity_post_bar_subject_thread_layout_send_comment_button.setClickable(false);
								// More than 4 characters means at least 5, as the toast says.
								if (activity_post_bar_subject_thread_layout_comment_EditText.getText().toString().length()>4) {
									//不带回复作者的评论发送请求
									if(app.getSQDPostBarDetailsListThreeModel() == null){
									// Type "1" is a plain comment with empty member id and prefix;
									// fileList and locationAddress are passed as they are at tap
									// time, before the fields below are cleared.
									SQDHttpUtils.asynPost(SQDPostBarSubjectThreadActivity.this, app.getSQDLoginOneModel().getToken(), ID, "1", "",
										activity_post_bar_subject_thread_layout_comment_EditText, InterfaceUrlString, 5, activity_post_bar_subject_thread_layout_refresh_list, activity_title_layout_default_process,layout_failure_Button,"",
										activity_post_bar_subject_thread_layout_my_comment_layout,activity_post_bar_subject_thread_layout_send_comment_layout,activity_post_bar_subject_thread_layout_top_mask_TextView,
										fileList,locationAddress);
									app.setmPostBarHomePageComment("0");
									//发送评论之后，将所有数据全部清零
									addTag = 0;
									imgsList.clear();
									imgsFileList.clear();
									imgsList.add("add_more_picture");
									fileList = null;
									}else if ((app.getSQDPostBarDetailsListThreeModel() != null)&&(activity_post_bar_subject_thread_layout_comment_EditText.getText().toString().length()>string.length())) {
						        		//发送请求回复作者的评论
										String ReplyAuthorCommentHash = "回复@"+app.getSQDPostBarDetailsListThreeModel().getNickname()+":";
						        		//带回复作者的评论发送请求
										SQDHttpUtils.asynPost(SQDPostBarSubjectThreadActivity.this, app.getSQDLoginOneModel().getToken(), ID, "2", app.getSQDPostBarDetailsListThreeModel().getMemberid(),
											activity_post_bar_subject_thread_layout_comment_EditText, InterfaceUrlString, 5, activity_post_bar_subject_thread_layout_refresh_list, activity_title_layout_default_process,layout_failure_Button,ReplyAuthorCommentHash,
											activity_post_bar_subject_thread_layout_my_comment_layout,activity_post_bar_subject_thread_layout_send_comment_layout,activity_post_bar_subject_thread_layout_top_mask_TextView ,
											fileList,locationAddress);
										app.setmPostBarHomePageComment("0");
										//发送评论之后，将所有数据全部清零
										addTag = 0;
										imgsList.clear();
										imgsFileList.clear();
										imgsList.add("add_more_picture");
										fileList = null;
									}else {
										// Reached when a reply target is set but nothing was typed
										// after the prefix.
										Toast.makeText(SQDPostBarSubjectThreadActivity.this, "评论的内容不能为空", Toast.LENGTH_SHORT).show();
										activity_post_bar_subject_thread_layout_send_comment_button.setClickable(true);
									}
								}else {
									Toast.makeText(SQDPostBarSubjectThreadActivity.this, "评论的内容不能小于5个字", Toast.LENGTH_SHORT).show();
									activity_post_bar_subject_thread_layout_send_comment_button.setClickable(true);
								}
								
							}

						});
					    activity_post_bar_subject_thread_layout_cancel_comment_button.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								// cancleButtonCount = 1 forces the next hidden-keyboard pass into
								// the collapse branch; clearing the reply target stops the prefix
								// from being filled in again.
								cancleButtonCount = 1;
				        		app.setSQDPostBarDetailsListThreeModel(null);
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
								imm.hideSoftInputFromWindow(activity_post_bar_subject_thread_layout_comment_EditText.getWindowToken(), 0);
								activity_post_bar_subject_thread_layout_my_comment_layout.setVisibility(View.VISIBLE);
					    		activity_post_bar_subject_thread_layout_send_comment_layout.setVisibility(View.GONE);
					    		activity_post_bar_subject_thread_layout_top_mask_TextView.setVisibility(View.GONE);
					    		activity_post_bar_subject_thread_layout_my_comment_layout.requestFocus();
					    		activity_post_bar_subject_thread_layout_my_comment_layout.requestFocusFromTouch();
					    		activity_post_bar_subject_thread_layout_comment_EditText.setText("");
					    		activity_post_bar_subject_thread_layout_location_layout.setVisibility(View.GONE);
					    		activity_post_bar_subject_thread_layout_List_layout.setVisibility(View.GONE);
								app.setmPostBarHomePageComment("0");
								//取消评论后，将所有数据全部清零
								fileList = null;
								addTag = 0;
								imgsList.clear();
								imgsFileList.clear();
								imgsList.add("add_more_picture");
							}
					    	
					    });
					}
				}
				//点击图片选择按钮
				activity_post_bar_subject_thread_layout_pic_local.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only reveals the picture panel; the grid's placeholder tile then opens
						// the picker.
						showSelLocalPic();
					}
				});
				//点击打开相机
				activity_post_bar_subject_thread_layout_camera.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Three photos is the cap shared with the grid and the picker's
						// haveImageNum.
						if (addTag>=3) {
							Toast.makeText(SQDPostBarSubjectThreadActivity.this, "最多只能上传三张图片", Toast.LENGTH_SHORT).show();
						}else {
							openCamera();
						}
					}
				});
				activity_post_bar_subject_thread_layout_dingwei.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						activity_post_bar_subject_thread_layout_location_layout.setVisibility(View.VISIBLE);
						// Shows the latest stored address, which is empty if no fix has succeeded
						// yet.
						activity_post_bar_subject_thread_layout_location_layout_textView.setText(locationAddress);
					}
				});
				activity_post_bar_subject_thread_layout_location_layout_close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						activity_post_bar_subject_thread_layout_location_layout.setVisibility(View.GONE);
					}
				});
			}
		});
		// Same reset as cancel, except the reply target and cancleButtonCount are left unchanged.
		activity_post_bar_subject_thread_layout_top_mask_TextView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(activity_post_bar_subject_thread_layout_comment_EditText.getWindowToken(), 0);
				activity_post_bar_subject_thread_layout_my_comment_layout.setVisibility(View.VISIBLE);
	    		activity_post_bar_subject_thread_layout_send_comment_layout.setVisibility(View.GONE);
	    		activity_post_bar_subject_thread_layout_top_mask_TextView.setVisibility(View.GONE);
	    		activity_post_bar_subject_thread_layout_my_comment_layout.requestFocus();
	    		activity_post_bar_subject_thread_layout_my_comment_layout.requestFocusFromTouch();
	    		activity_post_bar_subject_thread_layout_comment_EditText.setText("");
	    		activity_post_bar_subject_thread_layout_location_layout.setVisibility(View.GONE);
	    		activity_post_bar_subject_thread_layout_List_layout.setVisibility(View.GONE);
				app.setmPostBarHomePageComment("0");
				//关闭评论框后，将所有数据全部清零
				fileList = null;
				addTag = 0;
				imgsList.clear();
				imgsFileList.clear();
				imgsList.add("add_more_picture");
			}
		});
	}
	
	@Override
	public void onLocationChanged(Location location) {
		
	}
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	@Override
	public void onProviderEnabled(String provider) {
		
	}
	@Override
	public void onProviderDisabled(String provider) {
		
	}
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// Error code 0 marks a successful fix; failed fixes keep the previous address.
		if (amapLocation != null
				&& amapLocation.getAMapException().getErrorCode() == 0) {
			
			//location original data
			locationAddress = amapLocation.getAddress();
			
		} 
		
	}
	//处理拍照和选择图片的返回结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Stored for getRealPathFromURI in the picker branch.
		resolver = getContentResolver();
		
		// Cancelled results change nothing.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case 2:
				if(null!=mFile){
					if(mFile.exists()){
						// Opens the picture panel so the new thumbnail is visible.
						showSelLocalPic();
						try {
							BitmapFactory.Options options = new BitmapFactory.Options();
							options.inJustDecodeBounds = true;
				            BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
				            // Integer math on the bounds, e.g. a 4000 by 3000 photo gives be 67
				            // and inSampleSize 44.
				            int be = options.outHeight *90/ options.outWidth;
				            options.inSampleSize = options.outWidth / 90;
				            options.outWidth=90;
				            options.outHeight=be;
				            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
				            options.inJustDecodeBounds = false;
				            BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
				            // Inserting at addTag pushes the placeholder one slot right; the file
				            // list gets the same index.
				            imgsList.add(addTag,mFile.getAbsolutePath());
				            String imagePath = mFile.getAbsolutePath();
				            imgsFileList.add(addTag,new File(imagePath));
				            addTag ++ ;
						} catch (Exception e) {
							e.printStackTrace();
						}
						// At three photos the placeholder sits at index 3 and is dropped, so the
						// grid shows no add tile.
						if (addTag==3) {
							imgsList.remove(3);
						}
						mLocalPicSelectedAdapter= new SQDLocalPicSelectedAdapter(this, imgsList, getWindowManager().getDefaultDisplay());
						activity_post_bar_subject_thread_layout_pic_grid.setAdapter(mLocalPicSelectedAdapter);
						// Rebuilds fileList so the new photo is included in the next send.
						CompressedPhoto();
					}
				}
				break;
			case SELECT_IMAGE:
				// The picker returns content URI strings under "images"; each is resolved to a
				// file path through MediaStore, and null entries are skipped.
				String []images=(String[])data.getStringArrayExtra("images");
				for (String string : images) {
					if (null!=string) {
						String imagePath = getRealPathFromURI(Uri.parse(string), resolver);
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inJustDecodeBounds = true;
						BitmapFactory.decodeFile(imagePath, options);
						int be = options.outHeight *90/ options.outWidth;
						options.inSampleSize = options.outWidth / 90;
						options.outWidth=90;
						options.outHeight=be;
						options.inPreferredConfig = Bitmap.Config.ARGB_4444;
						options.inJustDecodeBounds = false;
						BitmapFactory.decodeFile(imagePath, options);
						mFile = new File(imagePath);
						imgsList.add(addTag,mFile.getAbsolutePath());
						imgsFileList.add(addTag,mFile);
						addTag ++ ;
					}
				}
				// When the slots are full the placeholder is removed; a failed removal is only
				// logged.
				if (addTag==3) {
					try {
						imgsList.remove(3);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				mLocalPicSelectedAdapter= new SQDLocalPicSelectedAdapter(this, imgsList, getWindowManager().getDefaultDisplay());
				activity_post_bar_subject_thread_layout_pic_grid.setAdapter(mLocalPicSelectedAdapter);
				CompressedPhoto();
				break;
			default:
				break;
		}

			}
	}
	
    private void openCamera() {
        // SD卡是否就位 
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File vFile = new File(saveDir);
                if(!vFile.exists()) {
                    vFile.mkdirs();
                }
                // The capture is named after the current time in milliseconds and written to the
                // storage root.
                String sName = System.currentTimeMillis()+".jpg";    // 文件名称
                mFile = new File(saveDir,sName);
                if(!mFile.exists()) {
                    try {
                        mFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(SQDPostBarSubjectThreadActivity.this, "照片创建失败!", Toast.LENGTH_LONG).show();
                        return ;
                    }
                }
                Intent vIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera app writes the full-size image into mFile, and the result comes back
                // under request code 2.
                vIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
                vIntent.putExtra("android.intent.extra.screenOrientation", false);
                startActivityForResult(vIntent, 2);
            }else{
                Toast.makeText(SQDPostBarSubjectThreadActivity.this, "未找到储存卡", Toast.LENGTH_LONG).show();
                return;
            }
        }
    
    /**
     * Rebuilds fileList from scratch; an image that fails to decode is skipped, so fileList can be
     * shorter than imgsFileList.
     */
    private void CompressedPhoto() {
    	fileList = new ArrayList<File>();
        for(File photoFile:imgsFileList){
        	FileOutputStream fos = null;
        	BitmapFactory.Options op = new BitmapFactory.Options();
			// 先只读取图片尺寸
			op.inJustDecodeBounds = true;
    		BitmapFactory.decodeFile(photoFile.getAbsolutePath(), op);
    		int mWidth = op.outWidth;
    		// 缩放
			int be = 1;
	        if (mWidth > 1024) {
	            // Subsamples by the rounded width ratio, e.g. 4000 pixels wide gives round(3.906)
	            // = 4 and about 1000 pixels decoded.
	            be = Math.round(mWidth / (float) 1024);
	        }
	        op.inSampleSize = be;
	        op.inJustDecodeBounds = false;
    		 //重新读入图片
    		Bitmap poto= BitmapFactory.decodeFile(photoFile.getAbsolutePath(),op);  
    		if (poto == null) {
    			continue;
    		}
    		Matrix matrix = new Matrix();
    		mWidth = op.outWidth;
    		// 等比缩放到宽度1024
            matrix.postScale(1024/(float)poto.getWidth(), 1024/(float)poto.getWidth());
            poto = Bitmap.createBitmap(poto, 0, 0, poto.getWidth(), poto.getHeight(), matrix, true);  //这里生成一个新的压缩bitmap
    		ByteArrayOutputStream baos = null;
            int options = 0;
            // JPEG quality is 50 when checkState is set and 30 otherwise.
            if (checkState) {
            	options = 50;
			}else {
				options = 30;
			}
            baos = new ByteArrayOutputStream();
            poto.compress(Bitmap.CompressFormat.JPEG, options, baos);
            poto.recycle();
            byte[] photoBytes = baos.toByteArray();
    		String saveDir = this.saveDir;
    		File dir = new File(saveDir);
			if(!dir.exists()){
				dir.mkdir();
			}
			// The copy keeps the source name inside saveDir, so for a camera shot it replaces the
			// original file at the same path.
			File vFile = new File(saveDir,photoFile.getName());
			if(vFile.exists()){
				vFile.delete();
			}
			try{
				vFile.createNewFile();
				fos=new FileOutputStream(vFile);
				fos.write(photoBytes);
				fileList.add(vFile);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if(baos!=null){
						baos.close();
					}
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
        }
	}
    /**  
     * 根据Uri获取图片的绝对路径  
     */   
     private String getRealPathFromURI(Uri contentUri,ContentResolver resolver){//将Uri转化过为绝对路径   
         // Returns the DATA column of the first row; the URI must resolve to a row that has that
         // column, or getColumnIndexOrThrow throws.
         String[] proj = { MediaStore.Images.Media.DATA };     
         Cursor cursor = resolver.query(contentUri, proj, null, null, null);   //返回一个游标
         int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);     
         cursor.moveToFirst();     
         String path = cursor.getString(column_index);
         cursor.close();
         return path;     
   }  
    /**
	 * 显示选择本地图片区域.
	 * 隐藏软键盘
	 */
	private void showSelLocalPic(){
		// Hides the keyboard before showing the panel, which also drives the layout listener into
		// its keyboard-hidden branch.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
		imm.hideSoftInputFromWindow(activity_post_bar_subject_thread_layout_pic_local.getWindowToken(), 0);
		activity_post_bar_subject_thread_layout_List_layout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void hasDeleted(String id) {
		// Shows the deleted id, then closes this screen.
		Toast.makeText(SQDPostBarSubjectThreadActivity.this, "删除了"+id, Toast.LENGTH_SHORT).show();
		finish();
	}
    
}
