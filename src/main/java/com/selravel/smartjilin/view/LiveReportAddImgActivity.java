/*
 * Lets the user write a text report with photos for the live broadcast whose id arrives as
 * "directid", then posts it. The title bar's right button validates the input and compresses the
 * photos in the grid with Biscuit. Each compressed path is collected in list; when compression
 * completes, getImgUrl Base64-encodes the files and uploads them in one request. The picture value
 * returned by that upload goes to httpSubmit, which posts the report. Photos are picked through
 * the BGA photo picker after the camera permission is granted, and the picker's results come back
 * in onActivityResult.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.classichu.lineseditview.LinesEditView;
import com.example.moduleeasyhttp.URL;
import com.example.moduletools.utils.ActivityUtil;
import com.example.moduletools.utils.BitmapBase64;
import com.example.moduletools.utils.EmojiToString;
import com.example.moduletools.utils.MyLog;
import com.example.moduletools.utils.PathUtils;
import com.example.moduletools.utils.StringUtils;
import com.example.moduletools.xxutils.PermissionHelper;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.selravel.smartjilin.R;
import com.selravel.smartjilin.base.BaseActivity;
import com.selravel.smartjilin.base.ProjectApp;
import com.selravel.smartjilin.model.BaseAPI;
import com.selravel.smartjilin.model.LocalConfig;
import com.selravel.smartjilin.model.MessageBean;
import com.seek.biscuit.Biscuit;
import com.seek.biscuit.CompressException;
import com.seek.biscuit.CompressListener;
import com.seek.biscuit.CompressResult;
import com.seek.biscuit.OnCompressCompletedListener;
import com.yzs.imageshowpickerview.ImageBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveReportAddImgActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "LiveReportImgActivity";
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";



    /**
     * Request codes for the picker screens. RC_CHOOSE_PHOTO and PRC_PHOTO_PICKER share the value
     * 1, and only the RC_ codes are compared in onActivityResult.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;
    private final boolean TakePhotoCb = true;

    private String directid;
    private Dialog progressDialog;
    private TextView msg;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;

    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Compressed file paths collected by myCompressListener. The list is replaced on every submit,
     * so images from an earlier attempt are not sent again.
     */
    List<ImageBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        Bundle bundle = getIntent().getExtras();
        // Assumes the starting intent carries extras; a missing bundle fails here.
        directid = bundle.getString("directid");
        MyLog.i(TAG,"图文报道-直播id"+directid);

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // Submitting runs only when Infocheck passes. It reads the grid's current paths,
                // so any reordering or deletion made before the tap is respected.
                if (Infocheck()){
                    list = new ArrayList<>();
                    Biscuit(mPhotosSnpl.getData());
                }
            }
        });

        mPhotosSnpl.setDelegate(this);

        // The dialog and its message view are created once here. showDialog and httpSubmit only
        // change its text, so both rely on init having run.
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);

    }


    private void showDialog() {
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }



    private boolean Infocheck(){
        // The checks run in order and stop at the first failure with a toast: empty text, then
        // emoji in the text, then no photos. For example, empty text with no photos shows only the
        // first message.
        if (et_n_nr.getContentText().isEmpty()){
            Toast.makeText(getCtx(),"请输入内容!",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (EmojiToString.containsEmoji(et_n_nr.getContentText())){
            Toast.makeText(getCtx(), "请不要输入特殊字符!",Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mPhotosSnpl.getItemCount()==0){
            Toast.makeText(getCtx(),"请上传现场照片!",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 提交直播信息
     * POST
     */
    private void httpSubmit(String imgarray){
        // The dialog is already showing from the compression step; only its text changes for this
        // second request.
        msg.setText("数据上传中，请等待!");


        String departid = ProjectApp.getInstance().getUserData().getMEMBER_DEPARTMENT();
        // When StringUtils.isEmpty reports the department as empty, an empty string is sent as
        // REPORT_SOURCE.
        String department = StringUtils.isEmpty(departid)?"":departid;
        // REPORT_IMG carries the picture value returned by the upload in getImgUrl, so this
        // request is only made after that upload succeeds.
        PostRequest request = EasyHttp.post(URL.Api_DirectReport_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("REPORT_IMG", imgarray)
                .params("REPORT_SOURCE", department)
                .params("REPORT_CONTENT", et_n_nr.getContentText())
                .params("DIRECT_ID",directid)
                .params("REPORT_TYPE","1");

        request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                cancelDialog();
                // The screen closes only when the bean reports success. Otherwise a toast is
                // shown and the entered report stays.
                if (bean.isSuccess()){
                    Toast.makeText(getCtx(),"发布成功", Toast.LENGTH_SHORT).show();
                    ActivityUtil.finishActivity(getAct());
                } else {
                    Toast.makeText(getCtx(),"发布失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(ApiException e) {
                cancelDialog();
                LocalConfig.HttpLogErr(getCtx(), URL.Api_DirectReport_Add, e.getCode(), e.getMessage());
                // Only errors with code 2000 show the server's message; other codes are logged and
                // give the user no toast.
                if (e.getCode()==2000){
                    Toast.makeText(getCtx(),e.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        }) { });
    }

    /**
     * Each compressed file is decoded into a Bitmap and turned into a Base64 string. All of them
     * are sent as a single "base64Str" value built with List.toString, so two images s1 and s2 are
     * sent as "[s1, s2]".
     */
    private void getImgUrl(){
        List<String> imglist = new ArrayList<>();
        BitmapBase64 base = new BitmapBase64();
        try {
            for (int i=0;i<list.size();i++){
                String img = base.bitmaptoString(BitmapFactory.decodeStream(new FileInputStream(list.get(i).getImageShowPickerUrl())));
                imglist.add(img);
            }
        }catch (Exception e){
            MyLog.i(TAG,"图片生成bitmap异常");
        }
        Map<String, String> map = new HashMap<>();
        map.put("base64Str", imglist.toString());
        PostRequest request = EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(map);
        request.execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                // The dialog stays open across this chained request; httpSubmit dismisses it when
                // the report reply arrives.
                httpSubmit(bean.getPicture());
            }

            @Override
            public void onError(ApiException e) {
                // On upload failure the dialog is dismissed and the report is not sent, so the
                // user can tap submit again.
                cancelDialog();
                LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                Toast.makeText(getCtx(),"图片上传失败", Toast.LENGTH_SHORT).show();
            }
        }) { });
    }

    /**
     * 图片压缩
     */
    private void Biscuit(List<String> data){
        // Compression runs in the background. The completion callback, not each per-image success,
        // triggers the upload, so list must hold every successful path by then.
        showDialog();
        Biscuit.with(this)
                .path(data) // 压缩原图
                .loggingEnabled(false)  // 关闭打印LOG
                .listener(new myCompressListener()) // 单张压缩回调
                .listener(new myOnCompressCompletedListener()) // 压缩完成回调
                .originalName(false) // 是否保持原图片名
                .targetDir(PathUtils.getBiscuitDir(getCtx())) // 压缩成功后的路径
                .ignoreLessThan(100) // 忽略多少kb图片
                .build()
                .asyncCompress(); // 异步压缩
    }


    class myCompressListener implements CompressListener{
        @Override
        public void onSuccess(String compressPath) {
            // Each successfully compressed image adds its path to list.
            list.add(new ImageBean(compressPath));
        }

        @Override
        public void onError(CompressException e) {
            // A failed image is only logged and left out of list, so it is not uploaded.
            MyLog.e(TAG,"图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
        }
    }

    class myOnCompressCompletedListener implements OnCompressCompletedListener{
        @Override
        public void onCompressCompleted(CompressResult result) {
            // This runs even if every image failed; getImgUrl then uploads an empty list, encoded
            // as "[]".
            getImgUrl();
        }
    }

    /**
     * Reordering needs no handling here, because the grid's own data is read when submitting.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * 添加图片
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper(view);
    }

    /**
     * 删除某一项图片
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing the item from the grid is enough, since list is rebuilt from the grid on each
        // submit.
        mPhotosSnpl.removeItem(position);
    }

    /**
     * 预览某一项图片
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The current paths are passed as both previewed and selected. onActivityResult then
        // writes the selection the preview returns back into the grid with setData.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);

    }

    /**
     * 跳转相册
     */
    private void choicePhotoWrapper(View view) {
        // The picker opens only when the camera permission is granted; on denial nothing happens.
        PermissionHelper.requestCamera(getAct(), (isGranted, deniedPerms) -> {
            if(isGranted){
                // Photos taken with the camera are stored in a BGAPhotoPickerTakePhoto folder
                // under the image cache directory.
                File takePhotoDir = new File(PathUtils.getCacheImg(getCtx()),  "BGAPhotoPickerTakePhoto");

                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getCtx())
                        .cameraFileDir(takePhotoDir) // 拍照后照片的存储路径
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                        .selectedPhotos(null) // 当前已选中的图片路径集合
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build(), RC_CHOOSE_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only when the result is OK. A preview result replaces the
        // whole grid whatever its resultCode is.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
    @Override
    public int getContentViewResId() {
        // The layout must provide titleBar, et_n_nr and snpl_moment_add_photos for the generated
        // binding.
        return R.layout.activity_live_bd_add_img;
    }



}
