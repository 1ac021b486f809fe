/*
 * Collects a written description and a set of photos as proof of a member's creative ability, then
 * submits them in two network steps. Tapping OK validates the form and compresses the chosen
 * photos in the background, and each successful compression adds its output path to the shared
 * list field. When the batch completes, those files are Base64-encoded and posted to an upload
 * endpoint. The picture value it returns is then sent with the member id and the description to a
 * check endpoint. A progress dialog opened before compression stays up across both requests and is
 * dismissed by their callbacks.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人认证 - 从事专业和才能证明
 */

public class PersonRZCZNLRZActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate{


    private static final String TAG = "PersonRZCZNLRZActivity";

    /**
     * Built in init(); its msg text is rewritten as the flow moves from image upload to data
     * submission.
     */
    private Dialog progressDialog;
    private TextView msg;

    private final boolean TakePhotoCb = true;


    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";


    private static final int PRC_PHOTO_PICKER = 1;

    /**
     * Request codes that onActivityResult uses to tell a picker result from a preview result.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;

    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;



    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_rz_cznlzm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets up the views bound by the view-binding class; showDialog, cancelDialog and httpSubmit
     * depend on the dialog and msg created here.
     */
    @Override
    public void init() {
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
            public void onClick(View v) {
                // Compression and upload start only when validation passes, using the grid's
                // current paths.
                boolean flag = Infocheck();
                if (flag) {
                    Biscuit(mPhotosSnpl.getData());
                }
            }
        });

        mPhotosSnpl.setDelegate(this);
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        // Cancelable, so the user can close the dialog early; nothing here stops the requests, and
        // their callbacks still call dismiss.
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

    /**
     * Checks in order: non-empty description, no emoji in it, at least one photo; the first
     * failing check shows its own toast and returns false.
     */
    private boolean Infocheck() {
        if (et_n_nr.getContentText().isEmpty()) {
            Toast.makeText(getCtx(), "请描述您的个人创作能力!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (EmojiToString.containsEmoji(et_n_nr.getContentText())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (mPhotosSnpl.getItemCount() == 0) {
            Toast.makeText(getCtx(), "请上传证明您能力的照片!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    /**
     * Second request, reached only from the upload success callback, so the dialog is still
     * showing; sends the member id, the raw description text and the picture value from the upload
     * response.
     */
    private void httpSubmit(String img) {
        msg.setText("数据上传中，请等待!");
        EasyHttp.post(URL.Api_Member_MemberCreateCheck)
                .params("MEMBER_ID", String.valueOf( ProjectApp.getInstance().getUserData().getMEMBER_ID()) )
                .params("MEMBER_CREATE_MS", et_n_nr.getContentText())
                .params("MEMBER_CREATE_IMG", img)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onSuccess(MessageBean baseData) {
                        cancelDialog();

                        // The screen closes only when the server reports success; otherwise its
                        // reason is shown and the form stays open.
                        if (baseData.isSuccess()) {
                            Toast.makeText(getCtx(), "证明信息已提交，等待审核", Toast.LENGTH_SHORT).show();
                            ActivityUtil.finishActivity(getAct());
                        } else {
                            Toast.makeText(getCtx(), baseData.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        // Every failure is logged, but only code 2000 shows its message to the
                        // user; other errors just close the dialog.
                        LocalConfig.HttpLogErr(getCtx(), com.example.moduleeasyhttp.URL.Api_Member_MemberCreateCheck, e.getCode(), e.getMessage());
                        if( e.getCode() == 2000 ) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }) {
                });
    }


    /**
     * Compressed image paths, cleared at the start of each submission and filled by
     * myCompressListener; getImgUrl reads it once compression completes.
     */
    List<ImageBean> list = new ArrayList<>();

    /**
     * Decodes each compressed file to a bitmap and converts it to a Base64 string, keeping list
     * order. The strings go out as one parameter built with List.toString(), so two images s1 and
     * s2 are sent as "[s1, s2]".
     */
    private void getImgUrl() {
        List<String> base64List = new ArrayList<>();
        Bitmap bitmap ;
        BitmapBase64 base64 = new BitmapBase64();
        try {
            for (int i = 0; i < list.size(); i++) {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(list.get(i).getImageShowPickerUrl()));
                base64List.add(base64.bitmaptoString(bitmap));
            }
        } catch (Exception ex) {
            MyLog.i(TAG, "图片生成bitmap异常");
        }

        Map<String, String> map = new HashMap<>();
        map.put("base64Str", base64List.toString());

        EasyHttp.post(URL.Api_Member_UploadPictureA).params(map).execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
            @Override
            public void onSuccess(MessageBean baseData) {
                // The returned picture value is forwarded unchanged as MEMBER_CREATE_IMG, and the
                // dialog stays open for the second request.
                String demo = baseData.getPicture();
                httpSubmit(demo);
            }

            @Override
            public void onError(ApiException e) {
                // An upload failure ends the flow here: the dialog closes and httpSubmit is never
                // reached.
                cancelDialog();
                LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
            }
        }) {
        });
    }



    /**
     * Starts the chain: shows the dialog and empties list so paths from an earlier attempt are not
     * resent. It then compresses paths asynchronously into the cache directory with generated file
     * names. One listener collects per-image results and the other fires when the batch ends.
     */
    private void Biscuit(List<String> paths) {
        showDialog();
        list.clear();
        Biscuit.with(this)
                .path(paths)
                .loggingEnabled(false)
                .listener(new myCompressListener())
                .listener(new myOnCompressCompletedListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))    //缓冲文件目录
                .ignoreLessThan(100) //小于100k不压缩
                .build()
                .asyncCompress(); // 开始压缩
    }

    //压缩图片结束
    class myOnCompressCompletedListener implements OnCompressCompletedListener {

        /**
         * Runs after the whole batch and uploads whatever paths reached list.
         */
        @Override
        public void onCompressCompleted(CompressResult results) {
            getImgUrl();
        }

    }

    //压缩图片过程中
    class myCompressListener implements CompressListener {


        @Override
        public void onSuccess(String path) {
            // Images that fail go to onError instead and never enter list, so they are not
            // uploaded.
            list.add(new ImageBean(path));
        }

        @Override
        public void onError(CompressException e) {
            MyLog.e(TAG, "图片压缩异常 : " + e.getMessage() + " original Path : " + e.originalPath);
        }
    }




    /**
     * 点击加号上传图片按钮
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Adding a photo goes through the camera permission request first.
        choicePhotoWrapper(view);

    }

    /**
     * 点击删除上传图片按钮
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
    }

    /**
     * 点击已上传图片
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview opens with the grid's paths as both the previewed and the selected set; its
        // result replaces the grid's data in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);

    }

    /**
     * 多张图片顺序调整
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }


    /**
     * Opens the picker only after camera permission is granted; a denial does nothing.
     * maxChooseCount is the remaining capacity: with a maximum of 9 and 3 photos present, 6 more
     * can be chosen.
     */
    private void choicePhotoWrapper(View view) {
        PermissionHelper.requestCamera(getAct(), (granted, deniedPermissions) -> {
            if (granted) {
                File takePhotoDir = new File(PathUtils.getCacheImg(getCtx()), "BGAPhotoPickerTakePhoto");
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(getCtx())
                        .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                        .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                        .selectedPhotos(null) // 当前已选中的图片路径集合
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build(), RC_CHOOSE_PHOTO);
            }
        });
    }

    /**
     * Picker results are appended only on RESULT_OK, while preview results replace the whole grid
     * whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }


}
