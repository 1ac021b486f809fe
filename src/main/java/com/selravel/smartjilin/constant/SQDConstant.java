/*
 * Holds app-wide values in static fields that any class can read and, except for the final ones,
 * overwrite. Five members are final: the photo request codes 0, 1 and 2 for camera, album and
 * crop, the settings store name SETTING_INFOS and the CACHEPATH directory. Everything else is
 * mutable shared state. Login status, share texts and links, push values, screen size, device and
 * image paths start at the literal or empty defaults shown, and nothing here updates them. The
 * adapter, list view, popup, image and model fields start null, so code that reads them gets null
 * until something elsewhere assigns them.
 */
package com.selravel.smartjilin.constant;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selravel.smartjilin.adapters.CollectNewsListAdapter;
import com.selravel.smartjilin.adapters.SQDCollectDailyBenefitAdapter;
import com.selravel.smartjilin.adapters.SQDCollectNewsAdapter;
import com.selravel.smartjilin.adapters.SQDDailyBenefitAdapter;
import com.selravel.smartjilin.adapters.SQDHeadLineAdapter;
import com.selravel.smartjilin.adapters.SQDMainSearchDayBenefitAdapter;
import com.selravel.smartjilin.adapters.SQDMainSearchResAdapter;
import com.selravel.smartjilin.adapters.SQDMainSearchTopNewsAdapter;
import com.selravel.smartjilin.adapters.SQDMyCommentAdapter;
import com.selravel.smartjilin.adapters.SQDMyPostAdapter;
import com.selravel.smartjilin.adapters.SQDPostBarHomePageAdapter;
import com.selravel.smartjilin.adapters.SQDPostBarSubjectThreadAdapter;
import com.selravel.smartjilin.adapters.SQDRealTimeBusCollectionAdapter;
import com.selravel.smartjilin.adapters.SQDRealTimeBusTransferAdapter;
import com.selravel.smartjilin.adapters.SQDReceivedCommentAdapter;
import com.selravel.smartjilin.adapters.SQDSendCommentAdapter;
import com.selravel.smartjilin.adapters.SQDSubscribeAdapter;
import com.selravel.smartjilin.models.ChannelRoot;
import com.selravel.smartjilin.models.SQDServiceAllModel;
import com.selravel.smartjilin.utils.SQDLocalMemory;
import com.qdxwModel.afinal.bitmap.FinalBitmap;
import com.qdxwView.listView.WalkCloudsRefreshListView;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field is static, so one copy exists per process and no instance is needed. Apart from
 * strings, arrays and the Boolean flag, only ViewPagerCountMap and localMemory get an object when
 * the class loads; each other object field starts null. ViewPagerCountMap is a plain HashMap, so
 * writers on several threads need their own locking. LoginBoolean is a String, so checks must
 * compare text, as in "true".equals(LoginBoolean). Java names are case-sensitive, so Version and
 * VERSION are separate fields, and so are SaveFile and saveFile. Where a field has its type's
 * name, such as SQDDailyBenefitAdapter, an unqualified use of that name in an expression means the
 * field.
 */
public class SQDConstant {
	/**
	 * 拍照
	 */
	public static final int TAKE_PICTURE = 0;
	/**
	 * 相册
	 */
	public static final int CHOOSE_PICTURE = 1;
	/**
	 * 裁剪
	 */
	public static final int CHOOSE_PICTURE_CROP = 2;
	
	/**
	 * 设置信息
	 */
	public static final String SETTING_INFOS = "sqd_info";
	
	/**
	 * 用户ID
	 */
	public static String LoginUserID = "";
	/**
	 * 用户是否登录
	 */
	public static String LoginBoolean = "false";
	/**
	 * 图片加载
	 */
	public static FinalBitmap finalBitmap;
	/**
	 * 判断当前页面位置
	 */
	public static int currentIndex = 0;
	/**
	 * 首页搜索结果列表
	 */
	public static SQDMainSearchResAdapter sqdMainSearchResAdapter;
	/**
	 * 首页搜索优惠列表
	 */
	public static SQDMainSearchDayBenefitAdapter sqdMainSearchDayBenefitAdapter;
	/**
	 * 首页搜索头条列表
	 */
	public static SQDMainSearchTopNewsAdapter sqdMainSearchTopNewsAdapter;
	/**
	 * 我的列表头部定义
	 */
	public static String[] SQDMyListMessageItem = { "积分商城", "积分明细", "推荐给好友", "我的邀请码", "邀请的好友", "我的邀请人", "我的收藏", "扫一扫" };
	/**
	 * 完善资料列表头部定义
	 */
	public static String[] SQDListPerfectDataItem = { "昵称", "性别", "生日", "所在地", "收货地址", "绑定账号" };
	/**
	 * 系统设置列表头部定义
	 */
	public static String[] SQDListSetUpItem = { "推送设置", "清除缓存", "关于我们", "意见反馈" };
	/**
	 * 分享图片地址
	 */
	public static String ShareImageUrl = "";
	/**
	 * 分享标题
	 */
	public static String ShareTitleString = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
	/**
	 * 分享内容
	 */
	public static String ShareContent = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
	/**
	 * 分享链接地址
	 */
	public static String ShareLinkUrl = "http://www.sample-site.example/";
	/**
	 * 分享截屏
	 */
	public static Bitmap ShareCutscreen = null;
	
	/**
	 * 分享图片地址（听一听）
	 */
	public static String ShareImageUrlAudio = "";
	/**
	 * 分享标题（听一听）
	 */
	public static String ShareTitleStringAudio = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
	/**
	 * 分享内容（听一听）
	 */
	public static String ShareContentAudio = "给高品质生活的你，推荐下『吉林乌拉圈』这个APP，第一时间贴身为您服务";
	/**
	 * 分享链接地址（听一听）
	 */
	public static String ShareLinkUrlAudio = "http://www.sample-site.example/";
	/**
	 * 分享截屏（听一听）
	 */
	public static Bitmap ShareCutscreenAudio = null;
	/**
	 * 设备ID
	 */
	public static String DEVICE_ID = "";
	/**
	 * 保存文件
	 */
	public static String SaveFile = "";
	/**
	 * 版本
	 */
	public static String Version = "4.0.0";
	/**
	 * APP版本号
	 */
	public static String VERSION = "";
	/**
	 * 屏幕宽度
	 */
	public static int ScreenWidth = 0;
	/**
	 * 屏幕高度
	 */
	public static int ScreenHeight = 0;
	/**
	 * headerview,QuestionsOptionsQuestions item layout 大小
	 */
	public static int POQItemWidth = 0;
	/**
	 * 欢迎页面定义
	 */
	public static String[] WelcomeImageMessage = { "320_320", };
	/**
	 * 相册／拍照定义
	 */
	public static String[] SQDUserPerfePopupwindow = { "相册", "拍照", "取消" };
	/**
	 * 图片存储路径
	 */
	public static final String CACHEPATH = "/Android/data/smzdm/cache/";
	/**
	 * 图片地址
	 */
	public static String IMG_URl = "";
	/**
	 * 图片地址
	 */
	public static String IMG_SAVE = "";
	/**
	 * 反馈用户图片地址
	 */
	public static String FEEDIMG_URl = "";
	/**
	 * 获取用户头像地址
	 */
	public static String IMGHEAD_URl = "";

	/**
	 * 是否有头像地址
	 */
	public static String IF_HAVE_IMGHEAD_URl = "";


	/**
	 * POP窗口--->完善资料
	 */
	public static LinearLayout Listview_user_perfectdata_layout_popup_layout;

	/**
	 * POP窗口---->推荐好友
	 */
	public static LinearLayout recommend_friends_layout_layout;

	/**
	 * POP窗口
	 */
	public static PopupWindow popuwindows;
	/**
	 * 推荐好友
	 */
	public static PopupWindow recommend_friends_popuwindows;

	/**
	 * 头像上传
	 */
	public static ImageView BidImageView;
	/**
	 * 头像上传
	 */
	public static Bitmap BidBitmap;

	/**
	 * 推送开关
	 */
	public static String SlideSwitchPushValueString = "";

	/**
	 * 推送
	 */
	public static String UmengPushValue = "";
	/**
	 * 推送链接地址
	 */
	public static String UmengPushUrlValue = "";
	/**
	 * 推送标题
	 */
	public static String UmengPushTitleValue = "";
	/**
	 * 推送直播ID
	 */
	public static String UmengLivePushValue = "";
	/**
	 * 保存文件
	 */
	public static String saveFile = "";




	/**
	 * Static TextView slot with no initializer, so it is null until some code assigns a view. Each
	 * assignment replaces the view that every other reader sees.
	 */
	public static TextView SQDBufferTextView;
	/**
	 * 首页新闻更新控制
	 */
	public static Boolean AsyncTaskRefresh=false;

	/**
	 * 新闻，听一听，我的订阅总数
	 */
	public static Map<String,Integer> ViewPagerCountMap=new HashMap<String, Integer>();

	/**
	 * 用户绑定的手机号码
	 */
	public static String SQDBindingPhoneNum="";

	/**
	 * 实时巴士线路换乘
	 */
	public static SQDRealTimeBusTransferAdapter SQDRealTimeBusTransferAdapter;

	/**
	 * 实时巴士周边线路
	 */
	public static SQDRealTimeBusCollectionAdapter SQDRealTimeBusSurroundListAdapter;

	/**
	 * 实时巴士线路收藏
	 */
	public static SQDRealTimeBusCollectionAdapter SQDRealTimeBusCollectionAdapter;

	/**
	 * 优惠信息
	 */
	public static SQDDailyBenefitAdapter SQDDailyBenefitAdapter;

	/**
	 * 内存相关
	 */
	public static SQDLocalMemory localMemory = new SQDLocalMemory();

	/**
	 * 我的收藏--相关头条内容
	 */
	public static SQDCollectNewsAdapter SQDCollectNewsAdapter;

	/**
	 * 我的收藏--相关头条内容
	 */
	public static WalkCloudsRefreshListView SQDCollectNewsListView;

	/**
	 * 我的收藏--优惠信息
	 */
	public static  SQDCollectDailyBenefitAdapter SQDCollectDailyBenefitAdapter;

	/**
	 * 我的收藏--优惠信息
	 */
	public static WalkCloudsRefreshListView SQDCollectDailyBenefitListView;

	/**
	 * 我的收藏--头条
	 */
	public static CollectNewsListAdapter sCollectNewsListAdapter;

	/**
	 * 订阅
	 */
	public static SQDSubscribeAdapter SQDSubscribeAdapter;

	/**
	 * 头条栏目
	 */
	public static SQDHeadLineAdapter  SQDHeaDLineadapter;

	/**
	 * 系统栏目头条
	 */
	public static ChannelRoot AllNewsChannel=null;

	/**
	 * 系统服务
	 */
	public static SQDServiceAllModel sServiceAllModel=null;

	/**
	 * 个人信息-我的帖子
	 */
	public static SQDMyPostAdapter SQDMyPostdapter;

	/**
	 * 个人信息-收到的评论
	 */
	public static SQDReceivedCommentAdapter SQDReceivedCommentAdapter;

	/**
	 * 个人信息-我的评论
	 */
	public static SQDMyCommentAdapter SQDMyCommentAdapter;

	/**
	 * 个人信息-发出的评论
	 */
	public static SQDSendCommentAdapter SQDSendCommentAdapter;

	/**
	 * 帖子主题
	 */
	public static SQDPostBarSubjectThreadAdapter SQDPostBarSubjectThreadAdapter;

	/**
	 * 论坛主页
	 */
	public static SQDPostBarHomePageAdapter SQDPostBarHomePageAdapter;
}
