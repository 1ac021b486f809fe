/*
 * Collects the network addresses of the app's backend as public static strings, plus a few other
 * hosts and one display label. Most addresses are built by joining the root host to a path. These
 * initializers run once, in textual order, when the class is first loaded, so root must be
 * declared above every field that uses it. Assigning a new value to root later changes none of the
 * strings already built from it. Many addresses end in '?', '=' or '&...=' so a value can be
 * appended. Paged lists are split into parts: SQDHeadLineOneInterface + SQDHeadLineTwoInterface +
 * "3" + SQDHeadLinetThreeInterface gives root + "/article/articlelists?pageindex=3&pagesize=20".
 */
package com.selravel.smartjilin.constant;

/**
 * Holds only static fields and no methods. Most fields are not final, so any class can overwrite
 * one at run time, and every later reader in the process then sees the new value.
 */
public class SQDInterFaceConstant {
	
	/**
	 * Unlike most fields here, this is a final compile-time constant, so its value is copied into
	 * the classes that use it when they are compiled; changing it means recompiling those classes
	 * too.
	 */
	public static final String SPFAV = "spfav";	
	
	// 网站主Url
	public static String root = "http://api.cityapp.example";
	
	//微信分享图片路径
	public static String shareWebImgForWeiXin = "http://api.cityapp.example/img/weixin.png";
	
	//web首页
	public static String wwwRoot = "http://www.cityapp.example";

	/**
	 * A second backend host, separate from root; in this class only SQDTaoBangBan is built on it.
	 */
	public static String service = "http://service1.carservice.example";

	// 1.首页google布局
	public static String SQDHomePageLayoutPosition = root + "/home/getinfo";

	// 2.首页额新闻Interface新闻
	public static String SQDHomePageNewsInterFaceUrl = root + "/home/getinfo";

	// 3.社区服务Url
	public static String SQDServiceInterFaceUrl = root + "/service/getcolumn";

	// 4.用户登录接口url
	public static String SQDLoginInterFaceUrl = root + "/member/login";

	// 4a.第三方登陆
	public static String SQDThirdPartyLoginInterFaceUrl = root + "/member/thirdlogin";

	// 6.验证码Url
	public static String SQDVerificationCodeUrlString = root + "/member/sms?";

	// 7.注册Inteface
	public static String SQDRegistrationInterface = root + "/member/reg";

	// 8.验证 验证码是否正确Interface
	public static String SQDVerificationCodeTrueOrFalseInterface = root
			+ "/member/confirm?";

	// 9.修改密码保存数据Interface
	public static String SQDVerificationCodeSaveInterface = root
			+ "/member/editpass?";

	// 10.积分列表Interface
	public static String SQDIntegralListInterface = root + "/member/getscorelist";

	// 11.邀请注册好友列表
	public static String SQDIntegralFriendInterface = root
			+ "/member/getinvestfriend";

	// 12.邀请码绑定接口
	public static String SQDBindingInvitationInterface = root
			+ "/member/putinvitcode";

	// 12.我的收藏
	public static String SQDMyCollectionInterface = root
			+ "/member/collectionlist?";

	// 12.完善用户信息
	public static String SQDImproveUserInformationInterface = root
			+ "/member/putmemberinfo";

	// 13.获取用户信息
	public static String SQDAccessUserInformationInterface = root
			+ "/member/getmemberinfo?";

	// 14.收货地址领取
	public static String SQDGetUserAddressInterface = root
			+ "/member/getaddress?";

	// 15.删除地址
	public static String SQDDeleteUserAddressInterface = root
			+ "/member/deleteaddress";

	// 16.意见反馈
	public static String SQDFeedBackInterface = root
			+ "/member/putsuggest";

	// 17.签到
	public static String SQDSignInterface = root
			+ "/member/putsign?";

	// 18.退出登录
	public static String SQDExitLoginInterface = root
			+ "/member/logout?";
	
	// 18.删除我的收藏
	public static String SQDDeleteMyCollectitonInterface = root
			+ "/member/deletecollection";
	
	// 19.编辑新增收货地址
	public static String SQDNewAddressInterface = root
			+ "/member/putaddress";
	
	// 19.设置默认收货地址
	public static String SQDSetUpDefaultAddressInterface = root
			+ "/member/putDefaultAddress";
	
	// 1.头条新闻列表第一部
	public static String SQDHeadLineOneInterface = root
			+ "/article/articlelists?";

	// 2.头条新闻列表第二部
	public static String SQDHeadLineTwoInterface = "pageindex=";

	// 3.头条新闻列表第三部
	public static String SQDHeadLinetThreeInterface = "&pagesize=20";

	// 4.日赚惠列表第一部
	public static String SQDDailyBenefitOneInterface = root
			+ "/product/productlists?";

	// 5.日赚惠列表第二部
	public static String SQDDailyBenefitTwoInterface = "pageindex=";

	// 6.日赚惠列表第三部
	public static String SQDDailyBenefitThreeInterface = "&pagesize=20";

	// 7.添加收藏
	public static String SQDAddCollectInterface = root + "/member/addcollection";

	// 1.帖子吧列表第一部 生产互动
	public static String SQDPostBarListOneInterface = root
			+ "/post/getPostListPage?pagesize=20&pageindex=";

	// 2.帖子吧列表第二部
	public static String SQDPostBarListTwoInterface = "&token=";

	// 3.帖子吧列表第一部 生产互动
	public static String SQDPostBarReplyListOneInterface = root
			+ "/post/getpostdetail?pagesize=20&pageindex=";

	// 4.帖子吧列表第二部
	public static String SQDPostBarReplyListTwoInterface = "&id=";
	
	// 5.帖子吧列表第三部
	public static String SQDPostBarReplyListThreeInterface = "&token=";

	// 6.添加帖子
	public static String SQDAddAPostInterface = root + "/post/addpost";

	// 7.点击赞
	public static String SQDOnClickPraise = root
			+ "/post/like?";

	// 8.回复帖子
	public static String SQDReplyPostBarInterface = root
			+ "/post/reply";

	// 1.日惠详情
	public static String sQDDailyBenefitDetailsInterface = root
			+ "/product/show/?id=";

	// 2.判断用户是否有收藏
	public static String SQDIsCollectInterface = root
			+ "/member/iscollection";

	// 3.删除用户收藏
	public static String SQDdeleteCollectInterface = root
			+ "/member/deletecollection?";

	// 1.判断用户是否签到
	public static String SQDIssignInterface = root
			+ "/member/issign?";

	// 1.获取我的帖子列表
	public static String SQDMyPostInterface = root
			+ "/member/mypostlist?";

	// 1.删除我的帖子
	public static String SQDDeleteMyPostInterface = root
			+ "/post/delpost?id=";

	// 1.违章查询
	public static String SQDWeiZhangSearchInterface = root
			+ "/service/peccancy";

	// 1.我的新闻收藏
	public static String SQDNewsCollectInterface = root
			+ "/member/articlecollectionlist?";

	// 2.我的日惠收藏
	public static String SQDDailyBenefitCollectInterface = root
			+ "/member/productcollectionlist?";

	// 1.删除收藏的新闻
	public static String SQDDeleteCollectNewsInterface = root
			+ "/member/deletecollection";

	// 1.我发表的评论
	public static String SQDSendCommentInterface = root
			+ "/member/myreplylist?";

	// 1.删除我发表的评论
	public static String SQDSendCommentDeleteInterface = root
			+ "/member/myreplydel?";

	// 1.我收到的评论
	public static String SQDReceivedCommentInterface = root
			+ "//member/replymelist?";

	// 1.绑定手机号
	public static String SQDBindingPhoneInterface = root
			+ "/member/putphone?";
	
	/**
	 * Ends with "size=" and no value, so the full address needs a size appended after it; the type
	 * parameter is fixed to android.
	 */
	public static String WelcomeImageInterface = root  
			+ "/client/getstart/?type=android&size=";

	// /1.搜索首页热门标签或热词
	public static String SQDMainSearchCloudTipInterface = root
			+ "/search/hotlist";

	// /2.搜索在头条新闻中的结果
	public static String SQDMainSearchTopNewsInterface = root
			+ "/search/articlelist";

	// /3.搜索在日赚惠中的结果
	public static String SQDMainSearchdayBenefitInterface = root
			+ "/search/productlist";

	// 1.选取所在城市
	public static String SQDWeatherGetCitiesInterface =root 
			+ "/weather/weatherarea";

	// 2.根据所在城市获取天气情况
	public static String SQDWeatherGetWeatherInterface = root 
			+ "/weather/weatherindex";

	// 1 查找线路
	public static String SQDRealBusSearchInterface =root 
			+ "/bus/getbus";

	// 2 获取线路的详细信息
	public static String SQDRealBusGetRouteInterface = root 
			+ "/bus/getRoute";

	// 3 添加收藏
	public static String SQDRealBusAddCollection = root
			+ "/bus/addbuscollection";

	// 4 删除收藏
	public static String SQDCollectRealBusDeleteInterface = root
			+ "/bus/delbuscollection";

	// 5 取消收藏
	public static String SQDCollectRealBusCancelInterface =root 
			+ "/bus/cancelcollection";

	// 6 列表
	public static String SQDCollectRealBusListInterface=root 
			+ "/bus/listbuscollection";
	// 8 查询周边地点
	public static String SQDRealBusSurroundInterface=root
			+"/bus/getAmbitus";
	
	//积分商城分类接口（包含积分，条款 ，任务列表，商品列表（第一页）
	public static String SQDIntegralMallInterface=root
			+"/integralmall/integralShopIndex";
	
	//积分明细列表
	public static String SQDIntegralDetailInterface=root
			+"/integralmall/showMemberScoreInfo?token=";
	
	//赶海数据
	public static String SQDTideInfoInterface =root+"/tide/getBeachWave";
	
	//用户登录后获取登录信息Token
	public static String SQDTokenInterface=root+ "/client/postClientParameters";

	//获取套餐
	public static String SQDGetPhoneDataUsageList=root+ "/dataUsage/getDataUsageList";
	
	//流量充值
	public static String SQDPhoneTrafficRecharge=root +"/datausage/recharge";
	
	//用户登录后获取支付信息
	public static String SQDGetPayCommonInfo=root+"/order/create";
	
	
	//获取消息中心未读消息数量
	public static String SQDGetMsgCountInfo=root +"/menu/msgcount";
	
	//获取消息中心消息列表
	public static String SQDGetMsgCenterListInfo=root +"/Message/getList";
	
	//获取吉林指数
	public static String SQDGetWeatherInfoV2=root +"/weather/GetWeatherInfo";
	

	//获取@我的帖子列表
	public static String SQDGetAboutMeBulletinList=root +"/post/aboutmebulletinlist";
	
	
	//领取流量
	public static String SQDGetdatausageacitvityUrl=root +"/datausage/acitvity";
	
	//点击吉林天气分享时生成的链接
	public static String SQDWeatherShareUrlV2 =root + "/weather/showWeatherIndex";
	
	/**
	 * Built on service rather than root, and the joined string is fixed when the class loads, so
	 * assigning a new value to service later does not reach this field.
	 */
	public static String SQDTaoBangBan =service  + "/car/tao";

	//分享加积分
	public static String SQDShareAddScore =root +"/Score/share";
	
	//手机号跳转微信支付
	public static String SQDNotifyWXOrder=root +"/charge/notifyWxOrder";
	
	//获取城市空气质量
	public static String SQDGetCityAQIInfo=root +"/Weather/getAirData";
	
	//查看官方服务（添加积分项）
	public static String SQDAddScoreForService=root +"/Score/browseColumn";
	
	//帖子盟列表接口（暖心帖 关爱 明星帖 普通帖）
	public static String SQDgetNormalPostListPage = root + "/post/getNormalPostListPage";
	// /获取明星贴子
	public static String SQDgetPrimePostListPage = root + "/post/getPrimePostListPage";
	// /获取个人贴子
	public static String SQDgetPersonPostListPage =root + "/post/getPersonPostListPage";
	// /获取暖心帖子列表
	public static String SQDgetWarmPostListPage =root + "/post/getWarmPostListPage";
	// /获取关爱帖子列表
	public static String SQDgetKeyListPage =root + "/post/getKeyListPage";
	
	//认证会员列表
	public static String SQDgetMemberList   = root + "/post/getMemberList";
		
	//浏览 头条新闻 加积分
	public static String SQDAddScoreBroweActicle = root  + "/Score/browseArticle";
	
	//评论 头条新闻 加积分
	public static String SQDAddScoreNieComment = root  + "/Score/newsComments";

	/**
	 * 电视直播URL接口
	 */
	public static String WAP_LIVE_URL = root + "/home/getliveurl";
	/**
	 * 直播地址
	 */
	public static String WAP_LIVE_URL_WQHG = root + "/home/getliveurl";

	// 新闻分类
	public static final String NewsCategroyUrl = root
			+ "/Article/ArticleTypes";
	
	// 新闻接口前缀
	public static final String NewsUrl = root + "/Article/";

	/**
	 * Not an address: a public, non-final string shared across the whole process, which any class
	 * can read or replace; nothing in this class depends on it.
	 */
	public static String postBarDeleteId = "";
	
	/**
	 * Has no trailing '?' or query part, unlike many addresses here, so a first appended parameter
	 * would need its own leading '?'.
	 */
	public static String addReadNum = root + "/article/clickCount";
	
	public static String imgRootUrl = "http://img.cityapp.example/";

	/**
	 * A display label rather than an address, kept beside the URLs; since it is not final,
	 * reassigning it changes the text for every later reader.
	 */
	public static String headLineName = "新闻24小时";
	
	//新闻图片轮播的详情（多张图片，服务器不分页，展示全部）
	public static final String NEWSPIC_DETAIL = root + "/article/imgshow/";

	/**
	 * Points at a different host from root and is a complete literal, so it never follows changes
	 * to root; it already carries an op parameter, so any further parameter is joined with '&'.
	 */
	public static String RedPacketData = "http://hd.mediaevents.example/api.php?op=alipay_redpacketInfoById";

	/**
	 * Same events host as RedPacketData, but a direct script path with no query string, so a first
	 * parameter would start with '?'.
	 */
	public static String RedPacketDGET = "http://hd.mediaevents.example/Alipay/get_redPacket.php";

	/**
	 * Already fixes both op and catid, so the list it names cannot change category without editing
	 * this literal.
	 */
	public static String ARData = "http://hd.mediaevents.example/api.php?op=getlist_vr&catid=92";
	
	//新版接口
	public static String BannerData = "http://api.cityapp.example/home/GetSlideNews?osType=1&version=2.3.6";
	
	/**
	 * Like BannerData above, this spells out the root host in full instead of joining it to root,
	 * so reassigning root leaves this and the other home-page addresses around it unchanged.
	 */
	public static String NoticeData = "http://api.cityapp.example/home/GetNotice?osType=1&version=2.3.6";
	
	/**
	 * The query string is already complete with osType and version, so an extra parameter would be
	 * joined with '&'.
	 */
	public static String HotNewsData = "http://api.cityapp.example/home/GetTuiJian?osType=1&version=2.3.6";
	
	/**
	 * Follows the same pattern as the rest of this group; only the action name after /home/
	 * differs, so the group shares one fixed osType and version.
	 */
	public static String ADData = "http://api.cityapp.example/home/GetTongLanAd?osType=1&version=2.3.6";
	
	/**
	 * Another full literal on the root host with the same fixed osType and version as its
	 * neighbours.
	 */
	public static String Hot24NewsData = "http://api.cityapp.example/home/GetRandomNews?osType=1&version=2.3.6";
	
	/**
	 * Last of the six fixed home-page addresses; if the root host moves, each of these literals
	 * has to be edited by hand.
	 */
	public static String ADSData = "http://api.cityapp.example/home/GetWaterfallAd?osType=1&version=2.3.6";
	
	/**
	 * Carries a fixed typeid, so it names a single news type; unlike NewsLocalData below, it
	 * already has a query string, so further parameters join with '&'.
	 */
	public static String NewsData = "http://api.cityapp.example/article/Newslists?typeid=2";
	//本地新闻
	public static String NewsLocalData = "http://api.cityapp.example/Article/Articlelists";
	

	/**
	 * Every address in this group uses the events host rather than root, and each selects its
	 * action through the op parameter.
	 */
	public static String API_PERSON_IS_AUDIT = "http://hd.mediaevents.example/api.php?op=get_checker";
	/**
	 * Fixes check=0 in the literal, as the next line does; the two differ only in their op value.
	 */
	public static String API_PERSON_AUDIT_WLQ = "http://hd.mediaevents.example/api.php?op=get_wlq_checklist&check=0";
	public static String API_PERSON_AUDIT_LOCAL = "http://hd.mediaevents.example/api.php?op=get_xianqu_checklist&check=0";
	public static String API_PERSON_AUDIT = "http://hd.mediaevents.example/api.php?op=get_wlq_checkchange";
	/**
	 * This one and the next two each fix a catid in the literal, so each always names the same
	 * category.
	 */
	public static String API_H5_LIST = "http://hd.mediaevents.example/api.php?op=getlist_catid_app&catid=59";
	public static String API_VIDEO_LIST = "http://hd.mediaevents.example/api.php?op=getlist_catid_app&catid=61";
	public static String API_Audio_Type_LIST = "http://hd.mediaevents.example/api.php?op=getsubcat_app&catid=65";
	/**
	 * Uses the same op as API_H5_LIST and API_VIDEO_LIST but fixes no catid, so no category is
	 * chosen here; appending "&catid=" plus a value is what would set one.
	 */
	public static String API_Audio_LIST = "http://hd.mediaevents.example/api.php?op=getlist_catid_app";

}
