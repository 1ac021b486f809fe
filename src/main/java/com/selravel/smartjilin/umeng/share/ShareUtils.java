/*
 * Shares one piece of content through the Umeng share board and reports each counted share to the
 * server. The constructor normalises the title, description, URL, image and numeric ID into
 * fields, and also sorts the URL into a wlh, live or news type. openShare opens a board whose
 * platforms depend on the mode string, and CustomBoardlistener sends each pick to a web-card,
 * Weibo, mini-program or poster-screen share. In "img" mode a pick instead downloads the image,
 * compresses it with Biscuit, decodes it into mBitmap and shares it to the platform held in
 * haibao_media. CustomShareListener then posts share records and restarts the welcome screen timer
 * when the host is that activity.
 */
package com.selravel.smartjilin.umeng.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.selravel.smartjilin.view.WelcomeMainActivity;
import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class ShareUtils {
    private String TAG = "ShareUtils";
    private final Activity mActivity;
    private String ShareTitle;
    private String ShareDescription;
    private String ShareUrl;
    /**
     * Thumbnail used by the link, video, music, Weibo and mini-program shares; in "img" mode its
     * URL form is also what DownloadFile fetches.
     */
    private UMImage ShareImg;
    private Dialog progressDialog;
    private TextView msg;

    private String newsTitle;
    private int newsID = 0;
    /**
     * Platform picked on the board in "img" mode, kept across the asynchronous download and
     * compression so the compressed image reaches the platform the user chose.
     */
    private SHARE_MEDIA haibao_media;
    /**
     * Written only by myCompressListener.onSuccess and read by the private shareImg overload, so
     * that overload must run after a successful decode.
     */
    private Bitmap mBitmap;
    /**
     * Copied from ShareContent.UMengType; the code tests for "haibao", "wxmin", "img" and "yqm",
     * and any other value gets the default board and web-card share.
     */
    private String currentMode = "";
    
    // URL匹配模式
    private static final Pattern WLH_PATTERN = Pattern.compile(".*/wap/wulahao/.*");
    private static final Pattern LIVE_PATTERN = Pattern.compile(".*/wap/live/.*");
    
    // 分享类型，用于服务器参数
    private String mShareType = "news"; // 默认为新闻类型
    private static final String TYPE_WLH = "wlh";
    private static final String TYPE_LIVE = "live";
    private static final String TYPE_NEWS = "news";

    /**
     * mActivity is assigned first because every setter below reads resources through it; the
     * setters do not read currentMode, so assigning it last is harmless.
     */
    public ShareUtils(Activity activity, ShareContent shareContent) {
        mActivity = activity;
        progressDialog = new Dialog(activity, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The message view is looked up once here and reused by showDialog.
        msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);

        setShareTitle(shareContent.UMengTitle);
        setShareDescription(shareContent.UMengContent);
        setShareUrl(shareContent.UmengURL);
        setShareImg(shareContent.UMengIMG);
        setShareNewsID(Integer.valueOf(shareContent.UMengNewsID));
        currentMode = shareContent.UMengType;
    }

    //分享
    public void openShare() {
        // Each board uses the same click listener; the custom button's keyword "share_haibao" is
        // what CustomBoardlistener checks when a click arrives with no SHARE_MEDIA.
        if (currentMode.equals("haibao")) {
            new ShareAction(mActivity).setDisplayList(
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.SINA)
                    .addButton("分享海报", "share_haibao", "umeng_socialize_haibao", "umeng_socialize_haibao")
                    .setShareboardclickCallback(new CustomBoardlistener()).open();
        } else if (currentMode.equals("wxmin")) {
            // Mini-program mode offers WeChat only, the one platform shareWXMin targets.
            new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.WEIXIN)
                    .setShareboardclickCallback(new CustomBoardlistener()).open();
        } else {
            new ShareAction(mActivity).setDisplayList(
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.SINA)
                    .setShareboardclickCallback(new CustomBoardlistener()).open();
        }

    }

    //分享图片
    public void shareImg(SHARE_MEDIA share_media, Bitmap shareBitMap) {
        MyLog.i(TAG, "海报准备发起分享");

        UMImage ThImage = new UMImage(mActivity, shareBitMap);//收藏按钮的图片
        ThImage.setThumb(new UMImage(mActivity, shareBitMap));//本地形式

        new ShareAction(mActivity)
                .withMedia(ThImage)
                .setPlatform(share_media)
                .setCallback(new CustomShareListener())
                .share();
    }
    
    //分享已压缩的海报图片
    private void shareImg(SHARE_MEDIA share_media) {
        UMImage ThImage = new UMImage(mActivity, mBitmap);//收藏按钮的图片
        ThImage.setThumb(new UMImage(mActivity, mBitmap));//本地形式
        new ShareAction(mActivity)
                .withMedia(ThImage)
                .setPlatform(share_media)
                .setCallback(new CustomShareListener())
                .share();
    }

    //分享链接
    private void shareUrl(SHARE_MEDIA share_media) {
        // Web card with title, description and thumbnail; the default for non-Sina platforms
        // outside "img" and "wxmin" modes.
        UMWeb web = new UMWeb(getShareUrl());
        web.setTitle(getShareTitle());
        web.setDescription(getShareDescription());
        web.setThumb(getShareImg());
        new ShareAction(mActivity).withMedia(web)
                .setPlatform(share_media)
                .setCallback(new CustomShareListener())
                .share();
    }

    //分享视频
    private void shareVideo(SHARE_MEDIA share_media) {
        // Wraps the share URL as a video with the same title, description and thumbnail as the web
        // card.
        UMVideo video = new UMVideo(getShareUrl());
        video.setThumb(getShareImg());
        video.setTitle(getShareTitle());
        video.setDescription(getShareDescription());
        new ShareAction(mActivity)
                .withMedia(video)
                .setPlatform(share_media)
                .setCallback(new CustomShareListener())
                .share();
    }

    //分享音乐
    private void shareMusic(SHARE_MEDIA share_media) {
        // The share URL serves both as the music source and as the target URL.
        UMusic music = new UMusic(getShareUrl());
        music.setTitle(getShareTitle());
        music.setThumb(getShareImg());
        music.setDescription(getShareDescription());
        music.setmTargetUrl(getShareUrl());
        new ShareAction(mActivity)
                .withMedia(music)
                .setPlatform(share_media)
                .setCallback(new CustomShareListener())
                .share();
    }

    //分享微博
    private void shareWB() {
        // Weibo gets the image plus plain text made of the title, two spaces and the URL, rather
        // than a web card.
        new ShareAction(mActivity).setPlatform(SHARE_MEDIA.SINA).setCallback(new CustomShareListener())
                .withMedia(getShareImg())
                .withText(getShareTitle() + "  " + getShareUrl())
                .share();
    }

    //分享至微信小程序
    private void shareWXMin(int ShareID) {
        // A zero ID opens the shop index; any other ID opens the detail page, e.g. ID 42 gives
        // "pages/商城/commentDetail?commodity_id=42".
        String path = "pages/商城/shopIndex";
        if (ShareID != 0) {
            //跳转至商品详情
            path = "pages/商城/commentDetail?commodity_id=" + ShareID;
        }
        // The UMMin constructor argument is the web page link kept for clients that cannot open
        // the mini-program.
        UMMin umMin = new UMMin("http://api.newsapp.example/WLCommodity/index.html");
        //兼容低版本的网页链接
        // 小程序消息封面图片
        umMin.setThumb(getShareImg());
        // 小程序消息title
        umMin.setTitle(getShareTitle());
        // 小程序消息描述
        umMin.setDescription(getShareDescription());
        //小程序页面路径
        umMin.setPath(path);
        //小程序原始id
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");

        new ShareAction(mActivity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(new CustomShareListener())
                .share();
    }


    // 设置/获取 分享Title
    private void setShareTitle(String title) {
        // The literal "undefined" and the empty string fall back to the app name.
        if (!("undefined".equals(title)) && !("".equals(title))) {
            ShareTitle = title;
        } else {
            ShareTitle = mActivity.getResources().getString(R.string.app_name);
        }
        MyLog.i(TAG, "设置Title:" + ShareTitle);
    }

    private String getShareTitle() {
        return ShareTitle;
    }

    // 设置/获取 分享Description
    private void setShareDescription(String value) {
        // Null, "undefined" or empty fall back to the app name.
        if (value == null || "undefined".equals(value) || "".equals(value)) {
            ShareDescription = mActivity.getResources().getString(R.string.app_name);
        } else {
            ShareDescription = value;
        }
        MyLog.i(TAG, "设置Description:" + ShareDescription);
    }

    private String getShareDescription() {
        return ShareDescription;
    }

    // 设置/获取 分享Url，并判定分享类型
    private void setShareUrl(String url) {
        // The fallback URL is typed news. Otherwise the wulahao pattern is tested before the live
        // pattern, so a URL containing both segments is typed wlh.
        if (url == null || "undefined".equals(url) || "".equals(url)) {
            ShareUrl = "http://www.media-home.example/";
            mShareType = TYPE_NEWS;
        } else {
            ShareUrl = url;
            
            // 判定URL类型
            if (WLH_PATTERN.matcher(url).matches()) {
                mShareType = TYPE_WLH;
            } else if (LIVE_PATTERN.matcher(url).matches()) {
                mShareType = TYPE_LIVE;
            } else {
                mShareType = TYPE_NEWS;
            }
        }
        MyLog.i(TAG, "设置url:" + ShareUrl + ", 类型:" + mShareType);
    }

    private String getShareUrl() {
        return ShareUrl;
    }
    /**
     * Only the four exact extensions below count as a URL image; e.g. "a/b.jpg" gives "jpg" and a
     * URL image, while "a/b.jpeg", "a/b.Png" or "a/b.png?x=1" (extension "png?x=1") fall back to
     * the launcher icon.
     */
    private void setShareImg(String imgPath) {
        try{
            if ("jpg".equals(getExtensionName(imgPath)) ||
                    "JPG".equals(getExtensionName(imgPath)) ||
                    "png".equals(getExtensionName(imgPath)) ||
                    "PNG".equals(getExtensionName(imgPath))) {
                ShareImg = new UMImage(mActivity, imgPath);
            } else {
                ShareImg = new UMImage(mActivity, R.mipmap.ic_launcher);
            }
            MyLog.i(TAG, "设置img:" + imgPath);
        }catch (Exception ex){
            ShareImg = new UMImage(mActivity, R.mipmap.ic_launcher);
        }
    }

    private UMImage getShareImg() {
        return ShareImg;
    }

    /**
     * An ID of 0 means "no ID": httpShare then sends title and URL, and shareWXMin opens the shop
     * index.
     */
    private void setShareNewsID(int value) {
        try {
            newsID = value;
            MyLog.i(TAG, "设置newsid:" + newsID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getShareNewsID() {
        return newsID;
    }
    /**
     * 下载分享图
     */
    private void DownloadFile(String url) {
        EasyHttp.downLoad(url)
                .savePath(PathUtils.getDirDownload(mActivity))
                .saveName("shareImg")
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        if (done) {
                            MyLog.i(TAG, "update：图片下载完成");
                        }
                    }

                    @Override
                    public void onStart() {
                        showDialog();
                    }

                    @Override
                    public void onComplete(String path) {
                        MyLog.i(TAG, "onComplete：图片下载完成" + path);
                        // Converts the saved file path into a file Uri and back into a real path
                        // before compression.
                        Biscuit(PathUtils.getRealFilePath(mActivity, Uri.fromFile(new File(path))));
                    }

                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                    }
                });

    }

    /**
     * 开始压缩
     */
    private void Biscuit(String path) {
        // Compression runs asynchronously, and its result or failure arrives in
        // myCompressListener, which dismisses the dialog and shares.
        Biscuit.with(mActivity)
                .path(path)
                .loggingEnabled(true)
                .listener(new myCompressListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(mActivity))
                .ignoreLessThan(1000)
                .build()
                .asyncCompress();
    }


    /**
     * The text is always the poster-generation message because the download start is the only
     * caller.
     */
    private void showDialog() {
        msg.setText("海报生成中，请等待！");
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }

    /**
     * 上传分享新闻 -用于统计用户分享行为
     */
    private void httpShare() {
        Map<String, String> form = new HashMap<>();
        form.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));
        if (getShareNewsID() == 0) {
            form.put("SHARE_TITLE", getShareTitle());
            form.put("SHARE_ADDRESS_S", getShareUrl());
        } else {
            form.put("NEWS_ID", String.valueOf(getShareNewsID()));
        }
        MyLog.i(TAG, "分享新闻ID:" + getShareNewsID());
        MyLog.i(TAG, "分享用户ID:" + ProjectApp.getInstance().getUserData().getMEMBER_ID());
        EasyHttp.post(URL.Api_DmShareLog_Add)
                .params(form)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmShareLog_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean messageBean) {
                        if (messageBean.isSuccess()) {
                            MyLog.i(TAG, "提交分享数据成功");
                        }
                    }
                }) {
                });

    }

    /**
     * 上传分享数据
     * 根据URL类型选择不同的API端点
     */
    private void httpShareNoId() {
        // Called on every counted success, logged in or not. Live URLs post DIRECT_ID to the live
        // endpoint; wlh and news URLs post NEWS_ID and SHARE_TYPE to the news endpoint. The ID is
        // 0 whenever extraction fails.
        Map<String, String> form = new HashMap<>();
        String apiUrl;
        
        if (TYPE_LIVE.equals(mShareType)) {
            // 直播分享上报
            form.put("DIRECT_ID", String.valueOf(extractIdFromUrl(getShareUrl())));
            form.put("DIRECT_TITLE", getShareTitle());
            form.put("SHARE_URL", getShareUrl());
            apiUrl = "http://new.newsapp.example/app/public/live/recordShare";

            MyLog.i(TAG, "----------直播分享上报----------");
            MyLog.i(TAG, "DIRECT_ID =" + String.valueOf(extractIdFromUrl(getShareUrl())));
            MyLog.i(TAG, "DIRECT_TITLE =" + getShareTitle());
            MyLog.i(TAG, "SHARE_URL =" + getShareUrl());
        } else {
            // 新闻或图文分享上报
            form.put("NEWS_ID", String.valueOf(extractIdFromUrl(getShareUrl())));
            form.put("SHARE_TITLE",getShareTitle());
            form.put("SHARE_URL", getShareUrl());
            form.put("SHARE_TYPE", mShareType);

            apiUrl = "http://new.newsapp.example/app/public/news/recordShare";

            MyLog.i(TAG, "----------新闻分享上报----------");
            MyLog.i(TAG, "NEWS_ID =" + String.valueOf(extractIdFromUrl(getShareUrl())));
            MyLog.i(TAG, "SHARE_TITLE =" + getShareTitle());
            MyLog.i(TAG, "SHARE_URL =" + getShareUrl());
            MyLog.i(TAG, "SHARE_TYPE =" + mShareType);
        }
        
        // 创建并执行请求
        EasyHttp.post(apiUrl)
                .params(form)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // apiUrl is assigned exactly once in either branch, so the anonymous
                        // callback can capture it.
                        LocalConfig.HttpLogErr(apiUrl, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        MyLog.i(TAG, "分享数据提交成功，数据返回:" + response);
                    }
                });
    }
    
    /**
     * 从URL中提取ID参数
     * @param url 分享的URL
     * @return 提取的ID，失败返回0
     */
    private int extractIdFromUrl(String url) {
        // Uses contains() rather than the class patterns. wulahao URLs read news_id, and the
        // listed wap pages read id. E.g. ".../wap/show.html?id=123" gives 123, "id=abc" ends in
        // NumberFormatException and 0, and a missing parameter or an unlisted URL such as the
        // fallback also gives 0.
        try {
            MyLog.i(TAG, "开始提取URL中的ID: " + url);
            Uri uri = Uri.parse(url);
            // Android throws UnsupportedOperationException here for opaque URIs; the general catch
            // below turns that into 0.
            Set<String> paramNames = uri.getQueryParameterNames();
            MyLog.i(TAG, "URL中的查询参数: " + paramNames.toString());
            
            // 根据不同的URL模式提取ID
            if (url.contains("/wap/wulahao/")) {
                // news_id参数
                String newsIdStr = uri.getQueryParameter("news_id");
                MyLog.i(TAG, "提取news_id参数值: " + newsIdStr);
                return newsIdStr != null ? Integer.parseInt(newsIdStr) : 0;
            }
            else if (url.contains("/wap/live/") || url.contains("/wap/show.html") || 
                    url.contains("/wap/images.html") || url.contains("/wap/video.html") ||
                    url.contains("/wap/shortVideo.html")) {
                // id参数
                String idStr = uri.getQueryParameter("id");
                MyLog.i(TAG, "提取id参数值: " + idStr);
                return idStr != null ? Integer.parseInt(idStr) : 0;
            }
            
            MyLog.i(TAG, "URL不匹配任何已知模式，返回ID为0");
            return 0;
        } catch (NumberFormatException e) {
            MyLog.e(TAG, "参数值不是有效的数字: " + e.getMessage());
            return 0;
        } catch (Exception e) {
            MyLog.e(TAG, "提取ID失败: " + e.getMessage());
            return 0;
        }
    }

    /**
     * Final step of the "img" path: decodes the compressed file into mBitmap and shares it to
     * haibao_media. A failed open or decode only logs and dismisses the dialog.
     */
    class myCompressListener implements CompressListener {
        @Override
        public void onSuccess(final String path) {
            MyLog.i(TAG, "压缩完成路径=" + path + "\n");
            try {
                mBitmap = BitmapFactory.decodeStream(new FileInputStream(path));
                //取消dialog,分享
                cancelDialog();
                shareImg(haibao_media);
            } catch (Exception ex) {
                MyLog.i(TAG, "图片生成bitmap异常" + ex);
                cancelDialog();
            }

        }

        @Override
        public void onError(CompressException e) {
            MyLog.e(TAG, "图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
            cancelDialog();
        }
    }

    //分享平台监听
    private class CustomBoardlistener implements ShareBoardlistener {

        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // "img" mode is checked first, so every platform, Sina included, takes the
            // download-and-compress path there.
            if (currentMode.equals("img")){
                //分享图片
                haibao_media = share_media;
                DownloadFile(getShareImg().asUrlImage());
            }else {

                // Outside "img" mode Sina always gets shareWB, even before the "wxmin" check.
                if (share_media == SHARE_MEDIA.SINA) {
                    shareWB();
                } else if (currentMode.equals("wxmin")) {
                    MyLog.i(TAG, "调起小程序分享");
                    MyLog.i(TAG, "携带ID：" + getShareNewsID());
                    shareWXMin(getShareNewsID());
                } else {
                    // A null SHARE_MEDIA means a custom board button was clicked, identified by
                    // its keyword.
                    if (share_media == null) {
                        MyLog.i(TAG, "snsPlatform:" + snsPlatform.mKeyword);
                        // 海报分享
                        if (snsPlatform.mKeyword.equals("share_haibao")) {
                            MyLog.i(TAG, "点击分享海报");
                            // HaiBaoActivity receives the page URL, title and image URL under the
                            // keys NewsUrl, NewsTitle and NewsImg.
                            Bundle bundle = new Bundle();
                            bundle.putString("NewsUrl", getShareUrl());
                            bundle.putString("NewsTitle", getShareTitle());
                            bundle.putString("NewsImg", getShareImg().asUrlImage());
                            ActivityUtil.startActivity(mActivity, HaiBaoActivity.class, bundle, false);
                        }
                        // This keyword only logs; no action follows it.
                        if (snsPlatform.mKeyword.equals("share_size")) {
                            MyLog.i(TAG, "点击调整字号");
                        }
                    } else {
                        shareUrl(share_media);
                    }
                }
            }
        }
    }

    //分享状态回调
    private class CustomShareListener implements UMShareListener {
        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // A WeChat favourite gets its own toast and is neither reported nor given the success
            // toast.
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity, "收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // Platforms in this list get no toast and no reporting. For the rest, httpShare
                // runs only when the user is logged in and the mode is neither "img" nor "yqm",
                // while httpShareNoId runs regardless.
                if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                        && share_media != SHARE_MEDIA.EMAIL
                        && share_media != SHARE_MEDIA.FLICKR
                        && share_media != SHARE_MEDIA.FOURSQUARE
                        && share_media != SHARE_MEDIA.TUMBLR
                        && share_media != SHARE_MEDIA.POCKET
                        && share_media != SHARE_MEDIA.PINTEREST
                        && share_media != SHARE_MEDIA.INSTAGRAM
                        && share_media != SHARE_MEDIA.YNOTE
                        && share_media != SHARE_MEDIA.EVERNOTE) {

                    if (LocalConfig.isLogin()) {
                        if (!currentMode.equals("img") && !currentMode.equals("yqm")) {
                            httpShare();
                        }
                    }
                    httpShareNoId();
                    Toast.makeText(mActivity, "分享成功啦", Toast.LENGTH_SHORT).show();
                }

            }

            // The comparison uses the exact class name, so a subclass of WelcomeMainActivity would
            // not restart the timer. onResult, onError and onCancel all run this check, so the
            // timer resumes however the share ends.
            if ("com.selravel.smartjilin.view.WelcomeMainActivity".equals(mActivity.getClass().getName())) {
                // 启动页分享结束后恢复计时
                MyLog.i(TAG, "启动图分享:" + mActivity.getClass().getName());
                ((WelcomeMainActivity) mActivity).startTimer();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Same excluded-platform list as onResult; failures show a toast but are never
            // reported to the server.
            if (share_media != SHARE_MEDIA.MORE && share_media != SHARE_MEDIA.SMS
                    && share_media != SHARE_MEDIA.EMAIL
                    && share_media != SHARE_MEDIA.FLICKR
                    && share_media != SHARE_MEDIA.FOURSQUARE
                    && share_media != SHARE_MEDIA.TUMBLR
                    && share_media != SHARE_MEDIA.POCKET
                    && share_media != SHARE_MEDIA.PINTEREST
                    && share_media != SHARE_MEDIA.INSTAGRAM
                    && share_media != SHARE_MEDIA.YNOTE
                    && share_media != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity, "分享失败啦", Toast.LENGTH_SHORT).show();
            }
            if (mActivity.getClass().getName().equals("com.selravel.smartjilin.view.WelcomeMainActivity")) {
                MyLog.i(TAG, "启动图分享:" + mActivity.getClass().getName());
                ((WelcomeMainActivity) mActivity).startTimer();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (mActivity.getClass().getName().equals("com.selravel.smartjilin.view.WelcomeMainActivity")) {
                MyLog.i(TAG, "启动图分享:" + mActivity.getClass().getName());
                ((WelcomeMainActivity) mActivity).startTimer();
            }
            // Shown for every platform, after the timer check.
            Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    }
    /**
     * 根据文件名取文件扩展类型
     * @param filename 文件名
     * @return 扩展名，无扩展名时返回原文件名
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

}
