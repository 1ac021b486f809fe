/*
 * Collects a name, phone number, problem description and optional photos, then posts them as a new
 * question addressed to the member whose id arrives in the launch extras. The title bar's right
 * button starts submission. Input is validated first. With no photos the question is posted at
 * once with an empty image value. Otherwise the photos are compressed asynchronously into a shared
 * list, Base64-encoded and uploaded when compression completes, and the picture value the server
 * returns is posted with the question.
 */
package com.selravel.smartjilin.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

/*
 *   记者问政  发表问题
 */

public class ReporterAddUserActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    private static final String TAG = "ReporterAddUserActivity";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reporter_add_user;
    }

    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";


    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the picker result
     * from the preview result by these values.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;


    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.et_n_name)
    EditText et_n_name;

    @BindView(R.id.et_n_tel)
    EditText et_n_tel;

    @BindView(R.id.et_n_nr)
    LinesEditView et_n_nr;


    private Dialog progressDialog;
    private TextView msg;


    private String member_id_jz;//被记者ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The launching intent must carry extras, because getExtras() is dereferenced directly;
        // the id is stored here and sent later as MEMBER_ID_JZ.
        member_id_jz = getIntent().getExtras().getString("member_id_jz");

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
                // Submission stops at the first failing field. An empty photo layout skips
                // compression and upload and posts the question directly with an empty picture
                // string.
                if (InfoCheck()) {
                    if (mPhotosSnpl.getItemCount() == 0) {
                        httpSubmit("");
                    } else {
                        Biscuit(mPhotosSnpl.getData());
                    }
                }
            }
        });


        mPhotosSnpl.setDelegate(this);

        // One dialog is built here and reused: showDialog sets the image-upload text and shows it,
        // httpSubmit swaps the text, and the callbacks that end the flow dismiss it.
        progressDialog = new Dialog(getAct(), R.style.progress_dialog);
        progressDialog.setContentView(R.layout.dialog_updata);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
    }

    /**
     * Checks fields in a fixed order (name empty, name emoji, phone empty, description empty,
     * description emoji), toasts the first failure and returns false; the phone is only checked
     * for emptiness.
     */
    private boolean InfoCheck() {
        if ("".equals(et_n_name.getText().toString())) {
            Toast.makeText(getCtx(), "请输入您的姓名", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (EmojiToString.containsEmoji(et_n_name.getText().toString())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if ("".equals(et_n_tel.getText().toString())) {
            Toast.makeText(getCtx(), "请输入您的联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ("".equals(et_n_nr.getContentText())) {
            Toast.makeText(getCtx(), "请描述您遇到的问题", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (EmojiToString.containsEmoji(et_n_nr.getContentText())) {
            Toast.makeText(getCtx(), "请不要输入特殊字符!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    private void showDialog() {
        msg.setText("图片上传中，请等待!");
        progressDialog.show();
    }

    private void cancelDialog() {
        progressDialog.dismiss();
    }

    /**
     * Posts the question with the current member id, the target id, the form text and the picture
     * value, which is empty when no photos were chosen and otherwise is the value returned by the
     * image upload.
     */
    private void httpSubmit(String picture) {

        msg.setText("数据上传中，请等待!");

        EasyHttp.post(URL.Api_ReporterQuestion_Add)
                .params("MEMBER_ID", String.valueOf(ProjectApp.getInstance().getUserData().getMEMBER_ID()))
                .params("MEMBER_ID_JZ", member_id_jz)
                .params("QUESTION_CONTENT", et_n_nr.getContentText())
                .params("QUESTION_IMG", picture)
                .params("QUESTION_NAME", et_n_name.getText().toString())
                .params("QUESTION_TEL", et_n_tel.getText().toString())
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        cancelDialog();
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_ReporterQuestion_Add, e.getCode(), e.getMessage());
                        // Every error is logged, but only code 2000 shows its server message to
                        // the user.
                        if (e.getCode() == 2000) {
                            Toast.makeText(getCtx(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(MessageBean data) {
                        cancelDialog();

                        // The activity finishes after any successful response; the confirmation
                        // toast appears only when the result reports success.
                        if (data.isSuccess()) {
                            Toast.makeText(getCtx(), "您的问题已提交，请等待记者回复", Toast.LENGTH_SHORT).show();
                        }

                        ActivityUtil.finishActivity(getAct());
                    }
                }) {
                });
    }


    /**
     * Runs after compression completes. It decodes each compressed file in list to a bitmap,
     * converts it to a Base64 string and sends all strings in one request. The returned picture
     * value is handed to httpSubmit, while an upload error dismisses the dialog and asks the user
     * to retry.
     */
    private void getImgUrl() {
        List<String> mList = new ArrayList<>();

        BitmapBase64 bitmapBase64 = new BitmapBase64();

        try {
            for (int i = 0; i < list.size(); i++) {
                mList.add(bitmapBase64.bitmaptoString(BitmapFactory.decodeStream(new FileInputStream(list.get(i).getImageShowPickerUrl()))));
            }
        } catch (Exception e) {
            // A decoding or file error ends the loop and is only logged; strings already collected
            // are still sent.
            MyLog.i(TAG, "图片生成bitmap异常");
        }

        Map<String, String> map = new HashMap<>();
        // The strings are sent as List.toString() output, so two images become "[s1, s2]", one
        // bracketed text with comma-space separators.
        map.put("base64Str", mList.toString());

        EasyHttp.post(URL.Api_Member_UploadPictureA)
                .params(map)
                .execute(new CallBackProxy<BaseAPI<MessageBean>, MessageBean>(new SimpleCallBack<MessageBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LocalConfig.HttpLogErr(getCtx(), URL.Api_Member_UploadPictureA, e.getCode(), e.getMessage());
                        cancelDialog();
                        Toast.makeText(getCtx(), "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(MessageBean data) {
                        // Chains the second request: the question is only posted once the images
                        // are stored and their picture value is known.
                        httpSubmit(data.getPicture());
                    }
                }) {
                });
    }


    private final boolean TakePhotoCb = true;

    /**
     * Shows the progress dialog and clears earlier results from list. It then compresses the given
     * paths into the app's compress directory asynchronously; each success is added to list
     * through myCompressListener, and myOnCompressCompletedListener starts the upload.
     */
    private void Biscuit(List<String> uris) {
        showDialog();
        // list lives as long as the activity, so without clearing, a second attempt would upload
        // the first attempt's images again.
        list.clear();

        Biscuit.with(this)
                .path(uris)
                .loggingEnabled(false)
                .listener(new myCompressListener())
                .listener(new myOnCompressCompletedListener())
                .originalName(false)
                .targetDir(PathUtils.getBiscuitDir(getCtx()))
                .ignoreLessThan(100)
                .build()
                .asyncCompress();
    }

    /**
     * Compressed image paths, filled by the compression listener and read by getImgUrl; only files
     * that compressed successfully end up here.
     */
    List<ImageBean> list = new ArrayList<>();

    class myCompressListener implements CompressListener {
        @Override
        public void onSuccess(String uri) {
            list.add(new ImageBean(uri));
        }

        @Override
        public void onError(CompressException err) {
            // A file that fails to compress is logged and left out of list, so it is not uploaded.
            MyLog.e(TAG, "图片压缩异常 : " + err.getMessage() + " original Path : " + err.originalPath);
        }
    }

    class myOnCompressCompletedListener implements OnCompressCompletedListener {
        @Override
        public void onCompressCompleted(CompressResult result) {
            getImgUrl();
        }
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper(view);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only the layout's data changes; photos are taken from getData() at submit time.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the tapped photo with all current photos preselected; its result
        // replaces the layout data in onActivityResult.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }


    /**
     * Asks for camera permission and opens the picker only if it is granted. The picker limit is
     * the layout's maximum minus photos already added; for example, a maximum of 9 with 3 present
     * allows 6 more.
     */
    private void choicePhotoWrapper(View view) {
        PermissionHelper.requestCamera(getAct(), (granted, perms) -> {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picker result is appended only when the user confirmed; a preview result replaces the
        // whole list, so photos deselected in the preview are dropped.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

}
