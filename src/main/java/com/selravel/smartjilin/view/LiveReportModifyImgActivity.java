/*
 * Turns a live report into an image-text report: the user edits the text and picks photos in a
 * sortable nine-grid, then saves from the title bar. Saving validates the input, shows a progress
 * dialog, and compresses the grid's photos asynchronously. Each compressed path is added to the
 * shared list. When compression completes, getImgUrl Base64-encodes those files and uploads them
 * in one request. The returned picture value is passed to httpSubmit, which posts the report with
 * type "1". The dialog stays up across all three stages and is dismissed on upload failure or on
 * the final response.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveReportModifyImgActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    private static final String TAG = "LiveReportModifyImgActivity";
    /**
     * Kept distinct from RC_CHOOSE_PHOTO (1) so onActivityResult can tell a preview result from a
     * picker result.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;
    private String reportContent;
    private String reportid;

    //动态图片选择
    private final static int RC_CHOOSE_PHOTO = 1;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    private static final int PRC_PHOTO_PICKER = 1;

    private Dialog progressDialog; // 加载进度
    private TextView msg;
    private final boolean TakePhotoCb=true;
    /**
     * Paths of compressed files for the current save. myCompressListener fills it, getImgUrl reads
     * it, and each save starts a new one.
     */
    ArrayList<String> list = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_live_bd_modify_img;
    }

    @Override
    public void init() {
        reportid=getIntent().getExtras().getString("reportid");
        reportContent=getIntent().getExtras().getString("reportContent");
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                //返回关闭
                ActivityUtil.finishActivity(getAct());
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                if (!Infocheck())
                    return;
                // A fresh list keeps paths from an earlier attempt out of the upload. For example,
                // if a first save of 3 photos fails and is retried, the upload would otherwise
                // hold 6 encodings.
                list = new ArrayList<String>();
                Biscuit(mPhotosSnpl.getData());
            }
        });
        et_n_nr.setContentText(reportContent);

        mPhotosSnpl.setDelegate(this);

        // The dialog and msg are built once here. showDialog, cancelDialog and httpSubmit all use
        // them, so none of them may run before init.
        progressDialog = new Dialog(getAct(), R.style.progress_dialog); // 创建自定义样式的Dialog
        progressDialog.setContentView(R.layout.dialog_updata); // 设置布局
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
    }

    private void showDialog() {
        // httpSubmit later swaps this text for the data-upload message while the same dialog stays
        // open.
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }


    /**
     * Same text checks as the type-change screen, plus a rule that at least one photo is in the
     * grid. The first failing check shows its toast and stops the save.
     */
    private boolean Infocheck() {

        if (et_n_nr.getContentText().isEmpty()) {
            Toast.makeText(getCtx(), "请输入内容!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmojiToString.containsEmoji(et_n_nr.getContentText())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mPhotosSnpl.getItemCount() == 0) {
            Toast.makeText(getCtx(), "请上传现场照片!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * IMGAdd is the picture value returned by the image upload. REPORT_TYPE is fixed at "1", the
     * image-text code.
     */
    private void httpSubmit(String IMGAdd) {
        msg.setText("数据上传中，请等待!");
        String beat = ProjectApp.getInstance().getUserData().getMEMBER_DEPARTMENT();
        if (StringUtils.isEmpty(beat)){
            beat="";
        }
        EasyHttp.post(URL.Api_DirectReport_Modify)
                .params("REPORT_ID", reportid)
                .params("REPORT_IMG", IMGAdd)
                .params("REPORT_SOURCE", beat)
                .params("REPORT_CONTENT", et_n_nr.getContentText())
                .params("REPORT_TYPE", "1")
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(),URL.Api_DirectReport_Modify,e.getCode(), e.getMessage());
                        if(e.getCode()==2000){
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean response) {
                        cancelDialog();
                        // The toast depends on response.isSuccess(), but the screen closes either
                        // way once the success callback runs.
                        if (response.isSuccess()){
                            Toast.makeText(getCtx(), "修改成功 ", Toast.LENGTH_SHORT).show();
                        }
                        ActivityUtil.finishActivity(getAct());
                    }
                }) {
                });
    }

    /**
     * Decodes each compressed file to a Bitmap and converts it to a string with BitmapBase64. The
     * list is joined by ArrayList.toString, so two images give "[s1, s2]" as base64Str. An
     * exception ends the loop, and only the images encoded before it are uploaded.
     */
    private void getImgUrl() {
        ArrayList bqls=new ArrayList<String >();
        BitmapBase64 bitmapBase64 = new BitmapBase64();
        try {
            for (int i = 0; i < list.size(); i++) {
                Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(list.get(i)));
                bqls.add(bitmapBase64.bitmaptoString(bitmap));
            }
        } catch (Exception e) {
            MyLog.i(TAG,"图片生成bitmap异常");
        }
        HashMap<String, String> params = new HashMap<>();
        String encoded = bqls.toString();
        params.put("base64Str", encoded);
        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(params)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                        Toast.makeText(getCtx(), "图片上传失败!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(MessageBean response) {
                        // Chains straight into the report update, so the dialog stays open until
                        // that request finishes.
                        httpSubmit(response.getPicture());
                    }
                }) {
                });
    }


    /**
     * Called once for each image. A failed image is only logged, so it is missing from the list
     * and from the upload.
     */
    class myCompressListener implements CompressListener {
        @Override
        public void onSuccess(String s) {
            // 记录压缩后的图片路径
            list.add(s);
        }

        @Override
        public void onError(CompressException e) {
            MyLog.e(TAG, "图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
        }
    }

    /**
     * Starts the upload once compression of the batch completes, using whatever paths the list
     * holds by then.
     */
    class myOnCompressCompletedListener implements OnCompressCompletedListener {
        @Override
        public void onCompressCompleted(CompressResult result) {
            getImgUrl();
        }
    }

    private void Biscuit(List<String> pathList) {
        // The dialog is shown before compression starts and stays up until the upload chain ends.
        showDialog();
        Biscuit.with(this)
                .path(pathList)
                .loggingEnabled(false)
                .listener(new myCompressListener())
                .listener(new myOnCompressCompletedListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                .ignoreLessThan(100)
                .build()
                .asyncCompress();
    }




    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Tapping the add cell opens the picker, guarded by the camera permission request.
        choicePhotoWrapper(view);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo at the tapped position, which lowers the count that Infocheck and the
        // picker limit read.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The grid's full list is passed as both the previewed and the selected photos, and the
        // result is handled under RC_PHOTO_PREVIEW.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false)
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    private void choicePhotoWrapper(View view) {
        // If permission is denied, nothing happens and the grid is left unchanged.
        PermissionHelper.requestCamera(getAct(), (hasPermission, permissions) -> {
            if (hasPermission){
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
        // Only a successful picker result is handled here, and its photos are appended to those
        // already in the grid.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview's selection replaces the grid's whole list, so photos deselected in the
            // preview are dropped.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

}
