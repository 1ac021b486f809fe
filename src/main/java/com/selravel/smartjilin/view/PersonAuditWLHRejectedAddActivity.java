/*
 * A form for filing a rejection reason, with optional photos, against the news item and check code
 * read from the intent extras. Pressing OK validates the text; with no photos it posts at once,
 * otherwise it compresses the photos, base64-encodes the compressed files, uploads them and then
 * posts the reason with the returned picture address. The list field carries compressed paths from
 * the compression listener to getImgUrl, and the dialog and message view built in init are reused
 * by every step. Picking and previewing photos go through startActivityForResult, and
 * onActivityResult either adds to or replaces the grid's contents.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonAuditWLHRejectedAddActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;

    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    @BindView(R.id.btn_ok)
    Button btn_ok;


    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    /**
     * Request codes that onActivityResult uses to tell the picker result from the preview result.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int PRC_PHOTO_PICKER = 1;
    private static final String TAG = "PersonAuditWLHRejectedAddActivity";

    private String NEWS_ID;
    private String NEWS_CHECK;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_audit_wlh_rejected_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Both extras are passed unchanged to the submit request as NEWS_ID and NEWS_CHECK.
        NEWS_ID = getIntent().getExtras().getString("NEWS_ID");
        NEWS_CHECK = getIntent().getExtras().getString("NEWS_CHECK");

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
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless validation passes; an empty grid skips compression and
                // upload entirely.
                if (Infocheck()){
                    if (mPhotosSnpl.getData().size() > 0){
                        Biscuit(mPhotosSnpl.getData());
                    }else {
                        httpSubmit("");
                    }
                }
            }
        });

        mPhotosSnpl.setDelegate(this);
        // showDialog, cancelDialog and httpSubmit all use this dialog and msg, so init has to run
        // before any of them.
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
    }

    /**
     * 显示进度对话框
     */
    private void showDialog() {
        // Called only from Biscuit, so the dialog is visible only on the photo path.
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }

    /**
     * 取消dialog
     */
    private void cancelDialog() {
        progressDialog.dismiss();
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false: empty text
     * first, then emoji.
     */
    private boolean Infocheck(){
        if (et_n_nr.getContentText().isEmpty()){
            Toast.makeText(getCtx(), "请输入驳回原因!", Toast.LENGTH_SHORT).show();
            return false;
        }else if (EmojiToString.containsEmoji(et_n_nr.getContentText())){
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * 提交驳回信息
     */
    private void httpSubmit(String IMG){
        // On the no-photo path the dialog was never shown, so only its text changes here.
        msg.setText("数据上传中，请等待!");

        // EXAMINE_IMG carries whatever the caller passed: the uploaded picture address on the
        // photo path.
        EasyHttp.post(URL.Api_DmExamineWl_AddExamineMember)
                .params("NEWS_ID", NEWS_ID)
                .params("NEWS_CHECK", NEWS_CHECK)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("EXAMINE_BZ", et_n_nr.getContentText())
                .params("EXAMINE_IMG",IMG)
                .params("EXAMINE_MODEL","android")
                .execute(new CallBackProxy
                        <BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a network or API error the dialog closes and the form stays open for
                        // another try.
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(),URL.Api_DmExamineWl_AddExamineMember,e.getCode(),e.getMessage());

                    }

                    @Override
                    public void onSuccess(MessageBean t) {
                        cancelDialog();
                        // The screen closes only when isSuccess is true. Otherwise a toast is
                        // shown and the form stays open.
                        if (t.isSuccess()){
                            Toast.makeText(getCtx(), "操作成功", Toast.LENGTH_SHORT).show();
                            ActivityUtil.finishActivity(getAct());
                        } else {
                            Toast.makeText(getCtx(), "操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                });
    }


    private final boolean TakePhotoCb = true;
    /**
     * Decodes each compressed file in list into a bitmap, base64-encodes it and uploads the joined
     * result. The strings are sent as ArrayList.toString(), so two images A and B go out as "[A,
     * B]". If any file fails to decode or read, the loop stops, the failure is logged and only the
     * strings collected so far are uploaded.
     */
    private void getImgUrl() {
        ArrayList<String> base64List = new ArrayList<>();
        BitmapBase64 bitmapToBase64 = new BitmapBase64();
        try {
            for (int i = 0; i< list.size();i++){
                base64List.add(bitmapToBase64.bitmaptoString(BitmapFactory.decodeStream(
                        new FileInputStream(list.get(i).getImageShowPickerUrl()))));
            }
        } catch (Exception e) {
            MyLog.i(TAG, "图片生成bitmap异常");
        }
        Map<String, String> params = new HashMap<>();
        params.put("base64Str", base64List.toString());
        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(params)
                .execute(new CallBackProxy
                        <BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed upload closes the dialog and skips the submit, so the reason is
                        // not posted.
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(MessageBean t) {
                        // 用上传后返回的图片地址提交
                        httpSubmit(t.getPicture());
                    }

                }) {
                });
    }

    /**
     * Clears list first so paths from an earlier attempt are not uploaded again. Compression runs
     * asynchronously and reports each file to myCompressListener, then calls
     * myOnCompressCompletedListener once when all are done.
     */
    private void Biscuit(List<String> imgPathList) {
        showDialog();
        list.clear();
        Biscuit.with(this)
                /*图片路径*/
                .path(imgPathList)
                /*是否打印日志*/
                .loggingEnabled(false)
                /*压缩监听*/
                .listener(new myCompressListener())
                /*压缩完成监听*/
                .listener(new myOnCompressCompletedListener())
                /*是否用原图名字*/
                .originalName(false)
                /*缓存目录*/
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                /*最低压缩阈值*/
                .ignoreLessThan(100)
                .build()
                .asyncCompress(); // 开始异步压缩
    }

    /*
     *压缩完成回调
     */
    class myOnCompressCompletedListener implements OnCompressCompletedListener {
        @Override
        public void onCompressCompleted(CompressResult result) {
            // The upload starts only after compression finishes, with whatever paths made it into
            // list; images that failed to compress are left out.
            getImgUrl();
        }
    }

    /**
     * Written by myCompressListener.onSuccess, read by getImgUrl and cleared by Biscuit before
     * each run.
     */
    List<ImageBean> list = new ArrayList<>();
    /*
     *压缩监听类
     */
    class myCompressListener implements CompressListener {
        @Override
        public void onSuccess(String imgFile) {
            list.add(new ImageBean(imgFile));

        }

        @Override
        public void onError(CompressException e) {
            // A failed image is only logged and never added to list, so the rest still get
            // uploaded.
            MyLog.e(TAG, "图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
        }
    }

    private Dialog progressDialog;
    private TextView msg;

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper(view);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview screen may return a changed selection, which onActivityResult applies under
        // RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }



    private void choicePhotoWrapper(View view) {
        PermissionHelper.requestCamera(getAct(), (isGranted, deniedPermissions) -> {
            if (isGranted) {
                // 拍照后照片的存放目录
                File takePhotoDir = new File(PathUtils.getCacheImg(getCtx()), "BGAPhotoPickerTakePhoto");

                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getCtx())
                        .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                        .selectedPhotos(null) // 当前已选中的图片路径集合
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build();
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only when the picker returns RESULT_OK; a preview result
        // replaces the whole grid with the selection it returns.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

    }

}
