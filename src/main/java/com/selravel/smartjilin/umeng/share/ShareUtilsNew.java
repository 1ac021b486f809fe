/*
 * Builds and shows a social share panel for one piece of content, sends the platform the user
 * picks a matching media object, and reports successful shares to backend logging endpoints. The
 * constructor normalises the ShareContent fields into title, description, URL, image and news id,
 * falling back to the app name, a default home URL or the launcher icon, and derives mShareType
 * from the URL. openShare picks a panel by currentMode. CustomBoardlistener then routes each click
 * to a Weibo text share, a mini program share, the poster activity, a download-compress-share
 * chain for images, or a web link share. CustomShareListener receives the outcome, shows a toast,
 * posts statistics through httpShare and httpShareNoId, and restarts the welcome screen timer when
 * the host is WelcomeMainActivity.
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
import com.selravel.smartjilin.widget.IntegralUtil;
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

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 分享工具类
 * 处理友盟分享功能，包括普通分享、海报分享和小程序分享
 */
public class ShareUtilsNew {

    // 常量定义
    private static final String TAG = "ShareUtils";
    /**
     * Share types are stored in mShareType by setShareUrl. httpShareNoId uses the type to choose
     * its endpoint and sends it as SHARE_TYPE on non-live reports.
     */
    private static final String TYPE_NEWS = "news";
    private static final String TYPE_WLH = "wlh";
    private static final String TYPE_LIVE = "live";

    // 分享模式
    private static final String MODE_NORMAL = "";
    /**
     * These values are compared with currentMode, which comes straight from content.UMengType. In
     * openShare only "haibao" and "wxmin" get their own panel, and "img" changes behaviour only
     * when a platform is clicked.
     */
    private static final String MODE_POSTER = "haibao";
    private static final String MODE_MINIAPP = "wxmin";
    private static final String MODE_IMAGE = "img";

    // URL类型检测模式
    private static final Pattern WLH_PATTERN = Pattern.compile(".*/wap/wulahao/.*");
    /**
     * matches() must cover the whole URL, hence the leading and trailing ".*". A URL containing
     * both segments is typed wlh because WLH_PATTERN is tested first.
     */
    private static final Pattern LIVE_PATTERN = Pattern.compile(".*/wap/live/.*");

    // 成员变量
    private final Activity mActivity;
    /**
     * mBitmap is written by MyCompressListener after compression and read by shareImg(media).
     * haibao_media keeps the platform clicked in image mode so the asynchronous download and
     * compress chain can share to it later.
     */
    private Bitmap mBitmap;
    private SHARE_MEDIA haibao_media;

    // 分享内容属性
    private String ShareTitle;
    private String ShareDescription;
    private String ShareUrl;
    private UMImage ShareImg;
    /**
     * A newsID of 0 means no news id. httpShare then sends the title and URL instead and adds no
     * integral, and shareWXMin opens the shop index page.
     */
    private int newsID = 0;

    // 状态管理
    private String currentMode = MODE_NORMAL;
    /**
     * The progress dialog and its msg text view are created once in the constructor. They are
     * reused by showDialog and cancelDialog during image downloads.
     */
    private Dialog progressDialog;
    private TextView msg;
    private String mShareType = TYPE_NEWS;

    /**
     * 构造函数
     * @param activity 当前Activity
     * @param content 分享内容
     */
    public ShareUtilsNew(Activity activity, ShareContent content) {
        this.mActivity = activity;
        // mActivity must be assigned before these calls, because both the dialog and the setters'
        // fallback strings read from it.
        initProgressDialog();
        initShareContent(content);
    }

    /**
     * 初始化进度对话框
     */
    private void initProgressDialog() {
        progressDialog = new Dialog(mActivity, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        // The transparent window background leaves only the dialog_updata layout visible.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
    }

    /**
     * 初始化分享内容
     * @param content 分享内容对象
     */
    private void initShareContent(ShareContent content) {
        setShareTitle(content.UMengTitle);
        setShareDescription(content.UMengContent);
        setShareUrl(content.UmengURL);
        setShareImg(content.UMengIMG);
        // UMengNewsID must be a decimal integer string, because Integer.valueOf parses it before
        // it is unboxed to int.
        setShareNewsID(Integer.valueOf(content.UMengNewsID));
        // The mode is assigned last and is not read by any setter, so it only affects openShare
        // and the click routing.
        currentMode = content.UMengType;
    }

    /**
     * 打开分享面板
     */
    public void openShare() {
        // For example, "haibao" adds the poster button, "wxmin" lists only WeChat, and "", "img"
        // or "yqm" all open the five-platform panel.
        switch (currentMode) {
            case MODE_POSTER:
                openPosterSharePanel();
                break;
            case MODE_MINIAPP:
                openMiniAppSharePanel();
                break;
            default:
                openNormalSharePanel();
                break;
        }
    }

    /**
     * 打开普通分享面板
     */
    private void openNormalSharePanel() {
        new ShareAction(mActivity)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SINA
                )
                .setShareboardclickCallback(new CustomBoardlistener())
                .open();
    }

    /**
     * 打开海报分享面板
     */
    private void openPosterSharePanel() {
        // The extra button uses the keyword "share_haibao". Clicking it reaches
        // CustomBoardlistener.onclick with a null share_media, and handleCustomButtonClick
        // recognises it by that keyword.
        new ShareAction(mActivity)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.SINA
                )
                .addButton("分享海报", "share_haibao", "umeng_socialize_haibao", "umeng_socialize_haibao")
                .setShareboardclickCallback(new CustomBoardlistener())
                .open();
    }

    /**
     * 打开小程序分享面板
     */
    private void openMiniAppSharePanel() {
        // Only WeChat is listed because shareWXMin always targets SHARE_MEDIA.WEIXIN.
        new ShareAction(mActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setShareboardclickCallback(new CustomBoardlistener())
                .open();
    }

    /**
     * 分享图片(指定媒体类型)
     * @param media 分享媒体类型
     * @param bitmap 图片位图
     */
    public void shareImg(SHARE_MEDIA media, Bitmap bitmap) {
        // The same bitmap serves as both the full image and its thumbnail.
        UMImage image = new UMImage(mActivity, bitmap);
        image.setThumb(new UMImage(mActivity, bitmap));
        executeShareAction(media, image);
    }

    /**
     * 分享图片(使用预设位图)
     * @param media 分享媒体类型
     */
    private void shareImg(SHARE_MEDIA media) {
        // This depends on mBitmap and haibao_media having been set. It is called from
        // MyCompressListener.onSuccess once the downloaded image has been decoded.
        UMImage image = new UMImage(mActivity, mBitmap);
        image.setThumb(new UMImage(mActivity, mBitmap));
        executeShareAction(media, image);
    }

    /**
     * 分享URL
     * @param media 分享媒体类型
     */
    private void shareUrl(SHARE_MEDIA media) {
        // This is a link card. Its thumbnail is ShareImg, which the constructor always sets, at
        // worst to the launcher icon.
        UMWeb web = new UMWeb(getShareUrl());
        web.setTitle(getShareTitle());
        web.setDescription(getShareDescription());
        web.setThumb(getShareImg());
        executeShareAction(media, web);
    }

    /**
     * 分享视频
     * @param media 分享媒体类型
     */
    private void shareVideo(SHARE_MEDIA media) {
        // The share URL is used as the video address, with the same title, description and
        // thumbnail as the link card.
        UMVideo video = new UMVideo(getShareUrl());
        video.setThumb(getShareImg());
        video.setTitle(getShareTitle());
        video.setDescription(getShareDescription());
        executeShareAction(media, video);
    }

    /**
     * 分享音乐
     * @param media 分享媒体类型
     */
    private void shareMusic(SHARE_MEDIA media) {
        // The share URL serves both as the music address and as the target URL the card opens.
        UMusic music = new UMusic(getShareUrl());
        music.setTitle(getShareTitle());
        music.setThumb(getShareImg());
        music.setDescription(getShareDescription());
        music.setmTargetUrl(getShareUrl());
        executeShareAction(media, music);
    }

    /**
     * 分享到微博
     */
    private void shareWB() {
        // Weibo gets the image plus plain text instead of a link card. For example, title "Foo"
        // and URL u give the text "Foo  u", with two spaces between them.
        new ShareAction(mActivity)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(new CustomShareListener())
                .withMedia(getShareImg())
                .withText(getShareTitle() + "  " + getShareUrl())
                .share();
    }

    /**
     * 分享小程序
     * @param commodityId 商品ID
     */
    private void shareWXMin(int commodityId) {
        // 构建小程序路径
        String path = (commodityId == 0)
                ? "pages/商城/shopIndex"
                : "pages/商城/commentDetail?commodity_id=" + commodityId;

        // 创建小程序分享对象
        UMMin min = new UMMin("http://api.newsportal.example/WLCommodity/index.html");
        // The path chosen above gives the shop index for id 0. For id 42 it gives
        // "pages/商城/commentDetail?commodity_id=42". The caller passes the news id as the commodity
        // id.
        min.setThumb(getShareImg());
        min.setTitle(getShareTitle());
        min.setDescription(getShareDescription());
        min.setPath(path);
        min.setUserName("YOUR_MINI_PROGRAM_ID"); // 微信小程序原始ID

        // 执行分享
        executeShareAction(SHARE_MEDIA.WEIXIN, min);
    }

    /**
     * 执行分享操作
     * @param media 分享媒体类型
     * @param shareObj 分享对象
     */
    private void executeShareAction(SHARE_MEDIA media, Object shareObj) {
        // Each share gets a new CustomShareListener, so every outcome reaches the toast and
        // statistics handling.
        ShareAction action = new ShareAction(mActivity)
                .setPlatform(media)
                .setCallback(new CustomShareListener());

        // withMedia is overloaded per media class and resolved at compile time, so each concrete
        // type needs its own cast. An object of any other type adds no media before share().
        if (shareObj instanceof UMImage) {
            action.withMedia((UMImage) shareObj);
        } else if (shareObj instanceof UMWeb) {
            action.withMedia((UMWeb) shareObj);
        } else if (shareObj instanceof UMVideo) {
            action.withMedia((UMVideo) shareObj);
        } else if (shareObj instanceof UMusic) {
            action.withMedia((UMusic) shareObj);
        } else if (shareObj instanceof UMMin) {
            action.withMedia((UMMin) shareObj);
        }

        action.share();
    }

    //region Getter/Setter方法

    private void setShareTitle(String title) {
        // null, the empty string and the literal "undefined" all count as missing, and the app
        // name is used instead.
        if (title != null && !"undefined".equals(title) && !"".equals(title)) {
            ShareTitle = title;
        } else {
            ShareTitle = mActivity.getResources().getString(R.string.app_name);
        }
        MyLog.i(TAG, "设置Title:" + ShareTitle);
    }

    private String getShareTitle() {
        return ShareTitle;
    }

    private void setShareDescription(String description) {
        // This uses the same missing-value rule as the title, written with inverted conditions.
        // The fallback is also the app name.
        if (description == null || "undefined".equals(description) || "".equals(description)) {
            ShareDescription = mActivity.getResources().getString(R.string.app_name);
        } else {
            ShareDescription = description;
        }
        MyLog.i(TAG, "设置Description:" + ShareDescription);
    }

    private String getShareDescription() {
        return ShareDescription;
    }

    private void setShareUrl(String url) {
        // The type is derived only from a supplied URL. The fallback home URL is always typed as
        // news.
        if (url != null && !"undefined".equals(url) && !"".equals(url)) {
            ShareUrl = url;
            mShareType = detectShareType(url);
        } else {
            ShareUrl = "http://www.homepage.example/";
            mShareType = TYPE_NEWS;
        }
        MyLog.i(TAG, "设置url:" + ShareUrl + ", 类型:" + mShareType);
    }

    private String detectShareType(String url) {
        // For example, ".../wap/live/room?id=7" matches only LIVE_PATTERN and yields "live". A URL
        // matching neither pattern yields "news".
        if (WLH_PATTERN.matcher(url).matches()) {
            return TYPE_WLH;
        }
        if (LIVE_PATTERN.matcher(url).matches()) {
            return TYPE_LIVE;
        }
        return TYPE_NEWS;
    }

    private String getShareUrl() {
        return ShareUrl;
    }

    private void setShareImg(String imgUrl) {
        try {
            // The check uses only the extension. "a/b.JPG" gives "jpg" and is accepted, while
            // "b.webp" or "x.jpg?s=1" (extension "jpg?s=1") fall back to the launcher icon. A null
            // URL makes getExtensionName return null, toLowerCase throws, and the catch also picks
            // the icon.
            if (isImageFile(imgUrl)) {
                ShareImg = new UMImage(mActivity, imgUrl);
            } else {
                ShareImg = new UMImage(mActivity, R.mipmap.ic_launcher);
            }
            MyLog.i(TAG, "设置img:" + imgUrl);
        } catch (Exception e) {
            ShareImg = new UMImage(mActivity, R.mipmap.ic_launcher);
        }
    }

    private boolean isImageFile(String fileName) {
        String ext = getExtensionName(fileName).toLowerCase();
        return "jpg".equals(ext) || "png".equals(ext) || "jpeg".equals(ext) || "gif".equals(ext);
    }

    private UMImage getShareImg() {
        return ShareImg;
    }

    /**
     * The id has already been unboxed by the caller, so this only stores and logs it.
     */
    private void setShareNewsID(int id) {
        try {
            this.newsID = id;
            MyLog.i(TAG, "设置newsid:" + this.newsID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getShareNewsID() {
        return this.newsID;
    }

    //endregion

    /**
     * 下载文件
     * @param url 文件URL
     */
    private void DownloadFile(String url) {
        // The file is saved in the app download directory as "shareImg". onStart shows the dialog,
        // and onComplete hands the path to compression, keeping the dialog up. Only onError here,
        // or MyCompressListener later, dismisses it.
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
                        startImageCompression(path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                    }
                });
    }

    /**
     * 开始图片压缩
     * @param path 图片路径
     */
    private void startImageCompression(String path) {
        // The downloaded path is turned into a file Uri and resolved back to a real path before
        // Biscuit reads it.
        String realPath = PathUtils.getRealFilePath(mActivity, Uri.fromFile(new File(path)));
        // Biscuit writes the result under a generated name in its own directory and leaves files
        // below the 1000 threshold uncompressed. asyncCompress reports the result to
        // MyCompressListener.
        Biscuit.with(mActivity)
                .path(realPath)
                .loggingEnabled(true)
                .listener(new MyCompressListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(mActivity))
                .ignoreLessThan(1000)
                .build()
                .asyncCompress();
    }

    /**
     * 显示进度对话框
     */
    private void showDialog() {
        // The message is always the poster text, because downloads only happen for image-mode
        // shares.
        msg.setText("海报生成中，请等待！");
        progressDialog.show();
    }

    /**
     * 取消进度对话框
     */
    private void cancelDialog() {
        progressDialog.dismiss();
    }

    /**
     * 上报分享日志
     */
    private void httpShare() {
        // MEMBER_ID is always sent. With newsID 0 the report carries SHARE_TITLE and
        // SHARE_ADDRESS_S; otherwise it carries only NEWS_ID.
        HashMap<String, String> params = new HashMap<>();
        params.put("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()));

        if (getShareNewsID() == 0) {
            params.put("SHARE_TITLE", getShareTitle());
            params.put("SHARE_ADDRESS_S", getShareUrl());
        } else {
            params.put("NEWS_ID", String.valueOf(getShareNewsID()));
        }

        MyLog.i(TAG, "分享新闻ID:" + getShareNewsID());
        MyLog.i(TAG, "分享用户ID:" + ProjectApp.getInstance().getUserData().getMEMBER_ID());

        // CallBackProxy unwraps the BaseAPI response into MessageBean. The trailing {} creates an
        // anonymous subclass, so its generic type arguments are recorded at runtime.
        EasyHttp.post(URL.Api_DmShareLog_Add).params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(URL.Api_DmShareLog_Add, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean t) {
                        if (t.isSuccess()) {
                            MyLog.i(TAG, "提交分享数据成功");
                        }
                    }
                }) {});

        // 如果有新闻ID，添加分享积分
        if (getShareNewsID() != 0) {
            // The integral is requested right after the log request starts, whatever that
            // request's outcome.
            IntegralUtil.addShareArticleIntegral(getShareNewsID());
        }
    }

    /**
     * 无ID分享上报
     */
    private void httpShareNoId() {
        // apiUrl is assigned exactly once on each branch. That makes it effectively final, so the
        // anonymous callback below can capture it.
        String apiUrl;
        HashMap<String, String> requestParams = new HashMap<>();

        // Live shares go to the live endpoint with DIRECT_ID. Every other type, wlh included, goes
        // to the news endpoint with NEWS_ID and SHARE_TYPE. The id is parsed from the URL and is 0
        // when none is found.
        if (TYPE_LIVE.equals(mShareType)) {
            // 直播分享参数
            requestParams.put("DIRECT_ID", String.valueOf(extractIdFromUrl(getShareUrl())));
            requestParams.put("DIRECT_TITLE", getShareTitle());
            requestParams.put("SHARE_URL", getShareUrl());

            logShareInfo("直播分享上报", requestParams);
            apiUrl = "http://new.newsportal.example/app/public/live/recordShare";
        } else {
            // 新闻分享参数
            requestParams.put("NEWS_ID", String.valueOf(extractIdFromUrl(getShareUrl())));
            requestParams.put("SHARE_TITLE", getShareTitle());
            requestParams.put("SHARE_URL", getShareUrl());
            requestParams.put("SHARE_TYPE", mShareType);

            logShareInfo("新闻分享上报", requestParams);
            apiUrl = "http://new.newsportal.example/app/public/news/recordShare";
        }

        EasyHttp.post(apiUrl).params(requestParams)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(apiUrl, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        MyLog.i(TAG, "分享数据提交成功，数据返回:" + response);
                    }
                });
    }

    /**
     * 记录分享信息日志
     * @param title 日志标题
     * @param params 参数信息
     */
    private void logShareInfo(String title, HashMap<String, String> params) {
        MyLog.i(TAG, "----------" + title + "----------");
        // HashMap iteration order is unspecified, so the parameters may be logged in any order.
        for (String key : params.keySet()) {
            MyLog.i(TAG, key + " =" + params.get(key));
        }
    }

    /**
     * 从URL中提取ID
     * @param url 链接URL
     * @return 提取的ID值
     */
    private int extractIdFromUrl(String url) {
        // For example, ".../wap/wulahao/p?news_id=15" gives 15 and ".../wap/show.html?id=8" gives
        // 8. "?id=abc" causes a NumberFormatException, and a URL with no known segment matches no
        // branch; both give 0. Unlike detectShareType, this uses contains(), and the wulahao check
        // comes first.
        try {
            MyLog.i(TAG, "开始提取URL中的ID: " + url);
            Uri uri = Uri.parse(url);
            MyLog.i(TAG, "URL中的查询参数: " + uri.getQueryParameterNames().toString());

            // 处理wulahao类型URL
            if (url.contains("/wap/wulahao/")) {
                String newsIdStr = uri.getQueryParameter("news_id");
                MyLog.i(TAG, "提取news_id参数值: " + newsIdStr);
                return newsIdStr != null ? Integer.parseInt(newsIdStr) : 0;
            }

            // 处理直播和其他类型URL
            else if (url.contains("/wap/live/") || url.contains("/wap/show.html")
                    || url.contains("/wap/images.html") || url.contains("/wap/video.html")
                    || url.contains("/wap/shortVideo.html")) {
                String idStr = uri.getQueryParameter("id");
                MyLog.i(TAG, "提取id参数值: " + idStr);
                return idStr != null ? Integer.parseInt(idStr) : 0;
            } else {
                MyLog.i(TAG, "URL不匹配任何已知模式，返回ID为0");
                return 0;
            }
        } catch (NumberFormatException e) {
            MyLog.e(TAG, "参数值不是有效的数字: " + e.getMessage());
            return 0;
        } catch (Exception e) {
            MyLog.e(TAG, "提取ID失败: " + e.getMessage());
            return 0;
        }
    }

    /**
     * 获取文件扩展名
     * @param fileName 文件名
     * @return 扩展名
     */
    public static String getExtensionName(String fileName) {
        // For example, "photo.png" gives "png". "archive.", "noext", "" and null are returned
        // unchanged, so a bare name like "jpg" also passes isImageFile.
        if ((fileName != null) && (fileName.length() > 0)) {
            int idx = fileName.lastIndexOf('.');
            if ((idx > -1) && (idx < fileName.length() - 1)) {
                return fileName.substring(idx + 1);
            }
        }
        return fileName;
    }

    /**
     * 自定义分享面板监听器
     */
    private class CustomBoardlistener implements ShareBoardlistener {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // The order matters. Image mode captures every platform, Weibo wins over mini program
            // mode, and the custom poster button arrives with a null share_media.
            if (MODE_IMAGE.equals(currentMode)) {
                handleImageShare(share_media);
            } else if (share_media == SHARE_MEDIA.SINA) {
                shareWB();
            } else if (MODE_MINIAPP.equals(currentMode)) {
                shareWXMin(getShareNewsID());
            } else if (share_media == null) {
                handleCustomButtonClick(snsPlatform);
            } else {
                shareUrl(share_media);
            }
        }

        /**
         * 处理图片分享
         * @param share_media 分享媒体类型
         */
        private void handleImageShare(SHARE_MEDIA share_media) {
            // The platform is stored because the share happens later, in the compression callback,
            // after the asynchronous download.
            haibao_media = share_media;
            // The download uses the URL of the image chosen by setShareImg.
            DownloadFile(getShareImg().asUrlImage());
        }

        /**
         * 处理自定义按钮点击
         * @param snsPlatform 自定义平台
         */
        private void handleCustomButtonClick(SnsPlatform snsPlatform) {
            if ("share_haibao".equals(snsPlatform.mKeyword)) {
                openPosterActivity();
            }
        }

        /**
         * 打开海报Activity
         */
        private void openPosterActivity() {
            // The Bundle keys "NewsUrl", "NewsTitle" and "NewsImg" must match the ones
            // HaiBaoActivity reads.
            Bundle extras = new Bundle();
            extras.putString("NewsUrl", getShareUrl());
            extras.putString("NewsTitle", getShareTitle());
            extras.putString("NewsImg", getShareImg().asUrlImage());
            ActivityUtil.startActivity(mActivity, HaiBaoActivity.class, extras, false);
        }
    }

    /**
     * 自定义分享监听器
     */
    private class CustomShareListener implements UMShareListener {
        /**
         * Nothing is done when a share starts. Only the result, error and cancel callbacks act.
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            handleShareSuccess(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            handleShareError(platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            handleShareCancel();
        }

        /**
         * 处理分享成功
         * @param platform 分享平台
         */
        private void handleShareSuccess(SHARE_MEDIA platform) {
            // A WeChat favourite only toasts and sends no statistics. Platforms excluded by
            // isValidPlatform get neither a toast nor statistics. The welcome timer check runs in
            // every case.
            if (isValidPlatform(platform)) {
                if (platform == SHARE_MEDIA.WEIXIN_FAVORITE) {
                    Toast.makeText(mActivity, "收藏成功啦", Toast.LENGTH_SHORT).show();
                } else {
                    submitShareStatistics();
                    Toast.makeText(mActivity, "分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
            checkWelcomeActivity();
        }

        /**
         * 处理分享错误
         * @param platform 分享平台
         */
        private void handleShareError(SHARE_MEDIA platform) {
            // A failed share sends no statistics, and the toast is shown only for platforms that
            // pass isValidPlatform.
            if (isValidPlatform(platform)) {
                Toast.makeText(mActivity, "分享失败啦", Toast.LENGTH_SHORT).show();
            }
            checkWelcomeActivity();
        }

        /**
         * 处理分享取消
         */
        private void handleShareCancel() {
            // Cancelling always toasts, whatever the platform.
            Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
            checkWelcomeActivity();
        }

        /**
         * 检查是否为有效的分享平台
         * @param platform 分享平台
         * @return 是否有效
         */
        private boolean isValidPlatform(SHARE_MEDIA platform) {
            // The check returns true for every platform except the eleven listed here, so the
            // WeChat, QQ, QZone and Weibo platforms shown on the panels all pass.
            return platform != SHARE_MEDIA.MORE &&
                    platform != SHARE_MEDIA.SMS &&
                    platform != SHARE_MEDIA.EMAIL &&
                    platform != SHARE_MEDIA.FLICKR &&
                    platform != SHARE_MEDIA.FOURSQUARE &&
                    platform != SHARE_MEDIA.TUMBLR &&
                    platform != SHARE_MEDIA.POCKET &&
                    platform != SHARE_MEDIA.PINTEREST &&
                    platform != SHARE_MEDIA.INSTAGRAM &&
                    platform != SHARE_MEDIA.YNOTE &&
                    platform != SHARE_MEDIA.EVERNOTE;
        }

        /**
         * 提交分享统计
         */
        private void submitShareStatistics() {
            // httpShare runs only for a logged-in user when the mode is neither "img" nor "yqm".
            // httpShareNoId always runs, so a logged-in normal share sends two reports.
            if (LocalConfig.isLogin() &&
                    !MODE_IMAGE.equals(currentMode) &&
                    !"yqm".equals(currentMode)) {
                httpShare();
            }
            httpShareNoId();
        }

        /**
         * 检查并重启欢迎页计时器
         */
        private void checkWelcomeActivity() {
            // The check compares the exact class name, so the cast below only runs when the host
            // really is WelcomeMainActivity.
            if ("com.selravel.smartjilin.view.WelcomeMainActivity".equals(
                    mActivity.getClass().getName())) {
                ((WelcomeMainActivity) mActivity).startTimer();
            }
        }
    }

    /**
     * 压缩监听器
     */
    private class MyCompressListener implements CompressListener {
        @Override
        public void onSuccess(String s) {
            MyLog.i(TAG, "压缩完成路径=" + s);
            try {
                // The compressed file is decoded into mBitmap, and the dialog is closed before the
                // share board opens for haibao_media.
                mBitmap = BitmapFactory.decodeStream(new FileInputStream(s));
                cancelDialog();
                shareImg(haibao_media);
            } catch (Exception e) {
                MyLog.i(TAG, "图片生成bitmap异常" + e);
                cancelDialog();
            }
        }

        @Override
        public void onError(CompressException e) {
            // When compression fails, the error is logged and the dialog dismissed, and no share
            // is sent.
            MyLog.e(TAG, "图片压缩异常: " + e.getMessage() + " original Path: " + e.originalPath);
            cancelDialog();
        }
    }
}
