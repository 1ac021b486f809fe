/*
 * Activity whose private methods each open one sample dialog through DialogHelper, passing the
 * activity itself as the host and lambdas as callbacks. Most callbacks are empty; the others lead
 * to a toast or to a follow-up success or error message. Pressing back goes through an exit
 * confirmation instead of finishing the activity directly.
 */
package com.example.moduletools.dialog;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

// 测试Activity
public class DialogTestActivity extends Activity {
    private void showBasicConfirm() {
        DialogHelper.showConfirm(this, "确定要删除吗？",
                () -> DialogHelper.showQuickSuccess(this, "删除成功"));
    }


    // 完整的确认对话框
    private void showFullConfirm() {
        DialogHelper.showConfirm(this,
                "重要操作",
                "此操作将永久删除数据，且无法恢复",
                () -> Toast.makeText(this, "操作已取消", Toast.LENGTH_SHORT).show(),
                () -> DialogHelper.showSuccess(this, "删除成功")
        );
    }

    // 输入对话框
    private void showInputDialog() {
        DialogHelper.showInput(this, "修改昵称", "请输入新昵称",
                input -> {
                    // TextUtils.isEmpty treats both null and "" as empty, so either case takes the
                    // error branch.
                    if (!TextUtils.isEmpty(input)) {
                        DialogHelper.showQuickSuccess(this, "昵称修改成功");
                    } else {
                        DialogHelper.showQuickError(this, "昵称不能为空");
                    }
                });
    }

    // 列表对话框（点击选中）
    private void showListDialog() {
        String[] options = {"拍照", "从相册选择", "取消"};
        DialogHelper.showListDialog(this, "选择图片", options,position->{});
    }

    // 一键选择图片
    private void showImagePicker() {
        DialogHelper.showImagePicker(this, position->{});
    }

    // 文件操作对话框
    private void showFileOptions() {
        DialogHelper.showFileOptions(this, "重要文档.pdf",position->{});
    }

    // 网络错误提示
    private void showNetworkError() {
        DialogHelper.showNetworkError(this, () -> {
        });
    }

    // 权限申请
    private void showPermissionRequest() {
        DialogHelper.showPermissionRequest(this, "相机权限", "拍照和扫描二维码", () -> {
        });
    }

    // 版本更新对话框
    private void showUpdateDialog() {
        String updateLog = "1. 新增暗色模式\n2. 优化性能体验\n3. 修复已知问题";
        DialogHelper.showUpdateDialog(this, "v2.0.0", updateLog,
                () -> {
                }, () -> {
                });
    }

    // 链式调用
    private void showChainedDialog() {
        DialogHelper.builder(this)
                .setType(DialogType.INPUT)
                .setTitle("用户反馈")
                .setMessage("请输入您的反馈意见")
                .setOnConfirmListener(() -> {
                })
                .show();
    }

    // 加载进度对话框
    private void showLoadingDialog() {
        // The returned SmartDialog is kept so that the delayed task below can close it.
        SmartDialog dialog = DialogHelper.showLoading(this, "正在提交数据...");

        // 模拟网络请求
        new Handler().postDelayed(() -> {
            // Runs about 2000 ms after posting, on the thread whose looper the no-argument Handler
            // picked up. The loading dialog closes before the success message opens, and dismiss
            // does nothing if that dialog is no longer showing.
            dialog.dismiss();
            DialogHelper.showQuickSuccess(this, "提交成功");
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity ends only if the helper invokes the
        // this::finish callback.
        DialogHelper.showExitConfirm(this, "确认要退出应用吗？", this::finish);
    }
}
