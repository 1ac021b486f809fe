/*
 * Holds the backend's addresses as string constants. A single root is computed once, when the
 * class first initializes, from a system property with a trailing slash forced on it. A few
 * absolute page and data addresses are built by prefixing that root, and the relative API paths
 * carry no host at all. The relative paths are plain literals, so they are compile-time constants
 * that javac copies into every class that reads them. The root-based addresses are computed at run
 * time and are read from this class. Nothing here can change after initialization, so every value
 * can be read from any thread.
 */
package com.example.moduleeasyhttp;

/**
 * 接口地址 (the backend's addresses).
 * <p>
 * {@link #root} is the backend's address, from the system property {@code smartjilin.root}
 * (default {@code http://localhost:8080/}); it ends with "/" and is EasyHttp's base URL
 * (ProjectApp.httpInit) and the prefix of relative file/image paths.
 * <p>
 * Every {@code Api_*} constant follows one rule: drop the {@code Api_} prefix, each "_" becomes
 * "/", and prefix "api/" ({@code Api_News_AppList} = "api/News/AppList"). They are paths
 * relative to {@link #root}: every one of them is requested through EasyHttp, which resolves
 * them against the base URL. The H5 pages opened in a WebView ({@link #url_xy_1} ...
 * {@link #url_xy_7}, {@link #Api_JFSC}) and {@link #ARData} are absolute.
 */
public class URL {

    /** 服务器根地址, ends with "/". */
    public static final String root = withSlash(System.getProperty("smartjilin.root", "http://localhost:8080/"));

    private static String withSlash(String s) {
        // Only one slash is added and none is removed, so a property value ending in two slashes
        // keeps both, and every address built on it carries a doubled slash.
        return s.endsWith("/") ? s : s + "/";
    }

    //region 协议页面 (H5 agreement pages, absolute: opened in a WebView)
    public static final String url_xy_1 = root + "xy/1.html";
    public static final String url_xy_2 = root + "xy/2.html";
    public static final String url_xy_3 = root + "xy/3.html";
    public static final String url_xy_4 = root + "xy/4.html";
    public static final String url_xy_5 = root + "xy/5.html";
    public static final String url_xy_6 = root + "xy/6.html";
    /**
     * Unlike the Api_ paths, these values are fixed at class initialization. The system property
     * has to be set before anything first touches URL; setting it later changes none of them.
     */
    public static final String url_xy_7 = root + "xy/7.html";
    //endregion

    /** 积分商城 (points-mall H5 page, absolute: opened in WebActivity). */
    public static final String Api_JFSC = root + "h5/jfsc.html";

    /** AR 数据 (raw-body endpoint {status, rows}). */
    public static final String ARData = root + "api/ARData";

    //region 接口 (API paths relative to root)
    public static final String Api_AppAdvert_AppGetList = "api/AppAdvert/AppGetList";
    /**
     * The literals below are sent exactly as written, including case and spelling, so a constant
     * can be renamed freely but its string has to keep matching the backend's route. None starts
     * with a slash; under relative resolution a leading slash would drop any path in root and
     * resolve against the host alone.
     */
    public static final String Api_AppAdvert_AppGetListCommunity = "api/AppAdvert/AppGetListCommunity";
    public static final String Api_AppGuide_AppGetList = "api/AppGuide/AppGetList";
    public static final String Api_AppStartUp_AppGetList = "api/AppStartUp/AppGetList";
    public static final String Api_BusinessCommodityZb_AppList = "api/BusinessCommodityZb/AppList";
    public static final String Api_CommunityComplanit_Reg = "api/CommunityComplanit/Reg";
    public static final String Api_CommunityNeed_Reg = "api/CommunityNeed/Reg";
    public static final String Api_CommunityService_AppGetList = "api/CommunityService/AppGetList";
    /**
     * AppGetList and AppGetListH are separate routes. The trailing H stays inside the last segment
     * because the rule splits only at underscores.
     */
    public static final String Api_CommunityService_AppGetListH = "api/CommunityService/AppGetListH";
    public static final String Api_CoreCollectService_Add = "api/CoreCollectService/Add";
    public static final String Api_CoreCollectService_Info = "api/CoreCollectService/Info";
    public static final String Api_CoreCollectWl_Add = "api/CoreCollectWl/Add";
    public static final String Api_CoreCollectWl_GetMyList = "api/CoreCollectWl/GetMyList";
    public static final String Api_CoreCollectWl_Info = "api/CoreCollectWl/Info";
    public static final String Api_CoreCollect_Add = "api/CoreCollect/Add";
    public static final String Api_CoreCollect_GetMyList = "api/CoreCollect/GetMyList";
    public static final String Api_CoreCollect_Info = "api/CoreCollect/Info";
    public static final String Api_CoreMessage_AppGetList = "api/CoreMessage/AppGetList";
    public static final String Api_CoreMessage_MessageIs = "api/CoreMessage/MessageIs";
    public static final String Api_CoreSearch_Add = "api/CoreSearch/Add";
    public static final String Api_CoreSearch_AppList = "api/CoreSearch/AppList";
    public static final String Api_CoreSearch_AppMyList = "api/CoreSearch/AppMyList";
    public static final String Api_CoreSearch_Delete = "api/CoreSearch/Delete";
    /**
     * Delete and DeleteAll are separate routes under CoreSearch. Delete sorts first because a name
     * sorts before any longer name that begins with it.
     */
    public static final String Api_CoreSearch_DeleteAll = "api/CoreSearch/DeleteAll";
    public static final String Api_CoreService_AppGetList = "api/CoreService/AppGetList";
    public static final String Api_CoreService_AppGetRecList = "api/CoreService/AppGetRecList";
    public static final String Api_CoreSupportJz_Add = "api/CoreSupportJz/Add";
    public static final String Api_CoreSupportJz_Info = "api/CoreSupportJz/Info";
    public static final String Api_CoreSupportService_Add = "api/CoreSupportService/Add";
    public static final String Api_CoreSupportService_Info = "api/CoreSupportService/Info";
    public static final String Api_CoreSupportWl_Add = "api/CoreSupportWl/Add";
    public static final String Api_CoreSupportWl_GetMyList = "api/CoreSupportWl/GetMyList";
    public static final String Api_CoreSupportWl_Info = "api/CoreSupportWl/Info";
    public static final String Api_CoreSupport_Add = "api/CoreSupport/Add";
    public static final String Api_CoreSupport_GetMyList = "api/CoreSupport/GetMyList";
    public static final String Api_CoreSupport_Info = "api/CoreSupport/Info";
    /**
     * A name with more than two underscores follows the same rule and yields more segments:
     * Different_GetList_ShopImg becomes api/Different/GetList/ShopImg, three levels below api.
     */
    public static final String Api_Different_GetList_ShopImg = "api/Different/GetList/ShopImg";
    public static final String Api_DirectComment_Add = "api/DirectComment/Add";
    public static final String Api_DirectComment_AppList = "api/DirectComment/AppList";
    public static final String Api_DirectReport_Add = "api/DirectReport/Add";
    public static final String Api_DirectReport_AppList = "api/DirectReport/AppList";
    public static final String Api_DirectReport_Delete = "api/DirectReport/Delete";
    public static final String Api_DirectReport_Modify = "api/DirectReport/Modify";
    public static final String Api_DirectSupport_Add = "api/DirectSupport/Add";
    public static final String Api_DirectSupport_AppList = "api/DirectSupport/AppList";
    public static final String Api_DirectSupport_Info = "api/DirectSupport/Info";
    public static final String Api_DmCommunity_GetAppList = "api/DmCommunity/GetAppList";
    public static final String Api_DmEdition_ExitUpdate = "api/DmEdition/ExitUpdate";
    public static final String Api_DmExamineWl_AddExamineMember = "api/DmExamineWl/AddExamineMember";
    public static final String Api_DmExamineWl_GetList = "api/DmExamineWl/GetList";
    public static final String Api_DmExamine_AddExamineMember = "api/DmExamine/AddExamineMember";
    public static final String Api_DmExamine_GetList = "api/DmExamine/GetList";
    public static final String Api_DmExamine_OverExamineMember = "api/DmExamine/OverExamineMember";
    public static final String Api_DmLookLog_Add = "api/DmLookLog/Add";
    public static final String Api_DmLookLog_AppGetDmLookLog = "api/DmLookLog/AppGetDmLookLog";
    public static final String Api_DmLookLog_Delete = "api/DmLookLog/Delete";
    public static final String Api_DmNoLikeAdvert_Add = "api/DmNoLikeAdvert/Add";
    public static final String Api_DmNoLikeNews_Add = "api/DmNoLikeNews/Add";
    public static final String Api_DmRegionArea_GetList = "api/DmRegionArea/GetList";
    public static final String Api_DmRegion_GetNameInfo = "api/DmRegion/GetNameInfo";
    public static final String Api_DmShareLog_Add = "api/DmShareLog/Add";
    public static final String Api_DmShareLog_AppGetDmShareLog = "api/DmShareLog/AppGetDmShareLog";
    public static final String Api_DmShareLog_Delete = "api/DmShareLog/Delete";
    public static final String Api_DmWlPack_AllList = "api/DmWlPack/AllList";
    /**
     * Get here is a path segment, not the HTTP method. The rule only maps the name to api/Get/Fase
     * and says nothing about how the request is sent.
     */
    public static final String Api_Get_Fase = "api/Get/Fase";
    public static final String Api_Get_Matrix = "api/Get/Matrix";
    public static final String Api_Get_Message_Add = "api/Get/Message/Add";
    /**
     * Four segments follow api here: Get_Message_All_List gives api/Get/Message/All/List. Related
     * routes such as Message/Add and Message/Query therefore share a common prefix in the name,
     * just as in the path.
     */
    public static final String Api_Get_Message_All_List = "api/Get/Message/All/List";
    public static final String Api_Get_Message_NotType_Add = "api/Get/Message/NotType/Add";
    public static final String Api_Get_Message_Query = "api/Get/Message/Query";
    public static final String Api_Get_Message_Query_PL = "api/Get/Message/Query/PL";
    public static final String Api_Get_Message_Region = "api/Get/Message/Region";
    public static final String Api_InfoLbNine_AppGetList = "api/InfoLbNine/AppGetList";
    public static final String Api_InfoLbNine_AppGetListFacility = "api/InfoLbNine/AppGetListFacility";
    public static final String Api_InfoLbNine_AppGetListMin = "api/InfoLbNine/AppGetListMin";
    public static final String Api_InfoLb_AppGetList = "api/InfoLb/AppGetList";
    public static final String Api_InfoLb_AppGetListCommunity = "api/InfoLb/AppGetListCommunity";
    public static final String Api_InfoLb_AppGetListSp = "api/InfoLb/AppGetListSp";
    public static final String Api_InfoLb_AppGetListWlBd = "api/InfoLb/AppGetListWlBd";
    public static final String Api_InfoLb_AppGetListWlJz = "api/InfoLb/AppGetListWlJz";
    public static final String Api_InfoLb_AppGetListWlList = "api/InfoLb/AppGetListWlList";
    public static final String Api_InfoNewsWl_AppList = "api/InfoNewsWl/AppList";
    public static final String Api_InfoNewsWl_GeHotList = "api/InfoNewsWl/GeHotList";
    public static final String Api_InfoNewsWl_GeRankList = "api/InfoNewsWl/GeRankList";
    public static final String Api_InfoNewsWl_GeYearMonthRankList = "api/InfoNewsWl/GeYearMonthRankList";
    public static final String Api_InfoNewsWl_GeYearMontuList = "api/InfoNewsWl/GeYearMontuList";
    public static final String Api_InfoNewsWl_GetList = "api/InfoNewsWl/GetList";
    public static final String Api_InfoNewsWl_GetMyList = "api/InfoNewsWl/GetMyList";
    public static final String Api_IntegralLog_AppGetList = "api/IntegralLog/AppGetList";
    public static final String Api_MemberCompany_AppGetList = "api/MemberCompany/AppGetList";
    public static final String Api_MemberComplanit_Add = "api/MemberComplanit/Add";
    public static final String Api_MemberDepartment_AppGetList = "api/MemberDepartment/AppGetList";
    public static final String Api_MemberFeedBack_Add = "api/MemberFeedBack/Add";
    public static final String Api_Member_AppGetMemberListWl = "api/Member/AppGetMemberListWl";
    public static final String Api_Member_AppGetMemberListWlFirst = "api/Member/AppGetMemberListWlFirst";
    public static final String Api_Member_AppGetReporterList = "api/Member/AppGetReporterList";
    public static final String Api_Member_BindingQQ = "api/Member/BindingQQ";
    public static final String Api_Member_BindingWx = "api/Member/BindingWx";
    public static final String Api_Member_ChangePassword = "api/Member/ChangePassword";
    public static final String Api_Member_CheckLogin = "api/Member/CheckLogin";
    public static final String Api_Member_CheckLoginWX = "api/Member/CheckLoginWX";
    public static final String Api_Member_CheckOpenid = "api/Member/CheckOpenid";
    public static final String Api_Member_ExistTel = "api/Member/ExistTel";
    public static final String Api_Member_GetOnlineList = "api/Member/GetOnlineList";
    public static final String Api_Member_GetOnlineZt = "api/Member/GetOnlineZt";
    public static final String Api_Member_MemberCreateCheck = "api/Member/MemberCreateCheck";
    public static final String Api_Member_MemberFrozen = "api/Member/MemberFrozen";
    public static final String Api_Member_MemberReQQBinding = "api/Member/MemberReQQBinding";
    public static final String Api_Member_MemberReWxBinding = "api/Member/MemberReWxBinding";
    public static final String Api_Member_MemberReporterCheck = "api/Member/MemberReporterCheck";
    public static final String Api_Member_MemberSfzCheck = "api/Member/MemberSfzCheck";
    /**
     * This route sits one level under api/Member/MemberSfzCheck, the constant just above. The
     * longer name maps to the deeper path by the same underscore rule.
     */
    public static final String Api_Member_MemberSfzCheck_Face = "api/Member/MemberSfzCheck/Face";
    public static final String Api_Member_MemberSignIn = "api/Member/MemberSignIn";
    public static final String Api_Member_MemberWlCheck = "api/Member/MemberWlCheck";
    public static final String Api_Member_MemberWorkCheck = "api/Member/MemberWorkCheck";
    public static final String Api_Member_ModifyMyInfo = "api/Member/ModifyMyInfo";
    public static final String Api_Member_ModifyOnline = "api/Member/ModifyOnline";
    public static final String Api_Member_Reg = "api/Member/Reg";
    public static final String Api_Member_RegWX = "api/Member/RegWX";
    public static final String Api_Member_ResetPwd = "api/Member/ResetPwd";
    public static final String Api_Member_UploadPictureA = "api/Member/UploadPictureA";
    public static final String Api_Member_UploadPictureVideoA = "api/Member/UploadPictureVideoA";
    public static final String Api_NewsComment_Add = "api/NewsComment/Add";
    public static final String Api_NewsPackWl_AllList = "api/NewsPackWl/AllList";
    public static final String Api_NewsPack_AllList = "api/NewsPack/AllList";
    public static final String Api_NewsSpecial_AppGetSpecialList = "api/NewsSpecial/AppGetSpecialList";
    public static final String Api_News_AddNewsVideoMember = "api/News/AddNewsVideoMember";
    public static final String Api_News_AppGetListAll = "api/News/AppGetListAll";
    public static final String Api_News_AppGetSpecialList = "api/News/AppGetSpecialList";
    public static final String Api_News_AppGetVideoList = "api/News/AppGetVideoList";
    public static final String Api_News_AppGetVideoTotal = "api/News/AppGetVideoTotal";
    public static final String Api_News_AppList = "api/News/AppList";
    public static final String Api_News_Delete = "api/News/Delete";
    public static final String Api_News_GetList = "api/News/GetList";
    public static final String Api_News_GetVideoList = "api/News/GetVideoList";
    public static final String Api_News_GetVideoListFirst = "api/News/GetVideoListFirst";
    public static final String Api_News_Info = "api/News/Info";
    public static final String Api_News_IntegralAdd = "api/News/IntegralAdd";
    public static final String Api_NursingFacilityNews_AppGetList = "api/NursingFacilityNews/AppGetList";
    public static final String Api_NursingFacility_AppGetList = "api/NursingFacility/AppGetList";
    public static final String Api_ReportSupport_Add = "api/ReportSupport/Add";
    public static final String Api_ReporterAnswer_Add = "api/ReporterAnswer/Add";
    public static final String Api_ReporterQuestion_Add = "api/ReporterQuestion/Add";
    /**
     * ReporterQuestion has five routes here: Add, GetReporterPage, GetReporterQuestion,
     * GetReporterQuestionJz and Info. The Jz variant adds a suffix inside the last segment, so it
     * is not nested under GetReporterQuestion the way MemberSfzCheck/Face is nested under
     * MemberSfzCheck.
     */
    public static final String Api_ReporterQuestion_GetReporterPage = "api/ReporterQuestion/GetReporterPage";
    public static final String Api_ReporterQuestion_GetReporterQuestion = "api/ReporterQuestion/GetReporterQuestion";
    public static final String Api_ReporterQuestion_GetReporterQuestionJz = "api/ReporterQuestion/GetReporterQuestionJz";
    public static final String Api_ReporterQuestion_Info = "api/ReporterQuestion/Info";
    /**
     * Upper-case names map to upper-case paths unchanged, giving api/SERVERLB/APPGETLIST. The rule
     * replaces underscores only and cannot tell this path from one spelled ServerLb, so the
     * literal is what decides.
     */
    public static final String Api_SERVERLB_APPGETLIST = "api/SERVERLB/APPGETLIST";
    public static final String Api_SERVER_HOME_ALL = "api/SERVER/HOME/ALL";
    public static final String Api_SERVER_HOME_LOG = "api/SERVER/HOME/LOG";
    public static final String Api_SERVER_HOME_SH = "api/SERVER/HOME/SH";
    public static final String Api_SERVER_HOME_YL = "api/SERVER/HOME/YL";
    public static final String Api_SERVER_HOME_ZW = "api/SERVER/HOME/ZW";
    public static final String Api_SERVER_SHOP_IMG = "api/SERVER/SHOP/IMG";
    public static final String Api_SYSTEM_AI = "api/SYSTEM/AI";
    public static final String Api_SYSTEM_SKIN = "api/SYSTEM/SKIN";
    public static final String Api_SYSTEM_TV = "api/SYSTEM/TV";
    public static final String Api_SYSTEM_YQM = "api/SYSTEM/YQM";
    public static final String Api_ServiceContent_AppGetList = "api/ServiceContent/AppGetList";
    public static final String Api_ServiceGuide_AppGetList = "api/ServiceGuide/AppGetList";
    public static final String Api_ServiceGuide_AppGetRecList = "api/ServiceGuide/AppGetRecList";
    public static final String Api_ServiceLevel1_AddViewNum = "api/ServiceLevel1/AddViewNum";
    public static final String Api_ServiceLevel1_AppGetList = "api/ServiceLevel1/AppGetList";
    public static final String Api_ServiceLevel2_AppGetList = "api/ServiceLevel2/AppGetList";
    public static final String Api_ServiceNews_AppGetList = "api/ServiceNews/AppGetList";
    public static final String Api_SubscribeWl_Add = "api/SubscribeWl/Add";
    public static final String Api_SubscribeWl_AppGetList = "api/SubscribeWl/AppGetList";
    public static final String Api_SubscribeWl_Frozen = "api/SubscribeWl/Frozen";
    public static final String Api_SubscribeWl_SubscribeIs = "api/SubscribeWl/SubscribeIs";
    /**
     * With no underscore after the prefix, the path is a single segment, api/TOPAD1, directly
     * under api.
     */
    public static final String Api_TOPAD1 = "api/TOPAD1";
    public static final String Api_TOPAD2 = "api/TOPAD2";
    public static final String Api_VideoType_AppGetList = "api/VideoType/AppGetList";
    /**
     * This maps to api/WISH/ORDER/FLG, three upper-case segments, while the WishOrder_ constants
     * just below map to api/WishOrder/. Case and the underscore rule keep these two unrelated
     * paths.
     */
    public static final String Api_WISH_ORDER_FLG = "api/WISH/ORDER/FLG";
    public static final String Api_WishOrder_Add = "api/WishOrder/Add";
    public static final String Api_WishOrder_AppGetList = "api/WishOrder/AppGetList";
    public static final String Api_WishOrder_Claim = "api/WishOrder/Claim";
    /**
     * The four AppGetDirect constants differ only in their last one-letter segment (T, W, Y, Z).
     * Each one is a separate route, not a parameter appended to a shared path.
     */
    public static final String Api_ZbDirect_AppGetDirect_T = "api/ZbDirect/AppGetDirect/T";
    public static final String Api_ZbDirect_AppGetDirect_W = "api/ZbDirect/AppGetDirect/W";
    public static final String Api_ZbDirect_AppGetDirect_Y = "api/ZbDirect/AppGetDirect/Y";
    public static final String Api_ZbDirect_AppGetDirect_Z = "api/ZbDirect/AppGetDirect/Z";
    public static final String Api_ZbDirect_Info = "api/ZbDirect/Info";
    /**
     * The constants are kept in ASCII order of their names, which puts upper-case starts before
     * lower-case ones: ZbDirect comes above, and invitationCode and redPacket come here at the
     * end. Keeping that order shows where a new path belongs and makes a duplicate easy to spot.
     */
    public static final String Api_invitationCode_Bind = "api/invitationCode/Bind";
    public static final String Api_invitationCode_Get = "api/invitationCode/Get";
    public static final String Api_invitationCode_List = "api/invitationCode/List";
    /**
     * This is the last entry of the sorted list; the group below stands apart from that ordering.
     */
    public static final String Api_redPacket_Open = "api/redPacket/Open";
    //endregion

    //region 接口 used by LocalConfig (profile refresh, SMS code)
    public static final String Api_Member_GetInfo = "api/Member/GetInfo";
    public static final String Api_Member_GetInfoWX = "api/Member/GetInfoWX";
    public static final String Api_Sms_Send = "api/Sms/Send";
    //endregion
}
