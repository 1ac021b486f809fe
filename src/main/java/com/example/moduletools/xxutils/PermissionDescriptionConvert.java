/*
 * Turns a list of permission strings into readable text, one line per name. PermissionNameConvert
 * maps the permissions to display names, and permissionsToDescription pairs each name with a fixed
 * description. The description lookup keys on those display names, so the two methods only agree
 * while the names match the switch labels exactly.
 */
package com.example.moduletools.xxutils;

import android.content.Context;

import com.example.moduletools.R;

import java.util.List;

public final class PermissionDescriptionConvert {

    public static String getPermissionDescription(Context context, List<String> permissions) {
        List<String> permissionName = PermissionNameConvert.permissionsToNames(context, permissions);
        StringBuilder builder = new StringBuilder();
        for (String name : permissionName) {
            // Each line is the name, then the colon string resource, then the description, so two
            // names give two lines joined by a newline.
            builder.append(name)
                    .append(context.getString(R.string.common_permission_colon))
                    .append(permissionsToDescription(context, name))
                    .append("\n");
        }
        // trim drops the newline after the last line; an empty name list gives an empty string.
        return builder.toString().trim();
    }

    /**
     * Matching is exact string equality. A name missing from the cases, spelled differently or in
     * another language gets the generic default text, and a null name makes the switch throw
     * NullPointerException.
     */
    public static String permissionsToDescription(Context context, String name) {
        switch(name) {
            case "相机权限":
                return "用于拍摄照片和视频，例如自拍头像、扫码等功能。";
            case "身体传感器权限":
                return "用于获取您的步数、心率等健康数据，以支持健身或健康监测功能。";
            case "后台身体传感器权限":
                return "即使应用在后台运行，也能访问身体传感器数据，以持续监测健康状态。";
            // Two names fall through to one shared description.
            case "身体活动权限":
            case "健身运动权限":
                return "用于检测您的运动状态，例如步行、跑步、骑行等，以提供运动分析服务。";
            case "日历权限":
                return "用于管理您的日程安排，如创建、编辑和删除日历事件。";
            case "通话记录权限":
                return "用于读取通话记录，便于管理通话信息或进行相关分析。";
            case "通讯录权限":
                return "用于读取和管理联系人信息，例如同步联系人或共享信息。";
            case "定位权限":
                return "用于获取您的当前位置，以提供地图导航、天气、打车等服务。";
            case "后台定位权限":
                return "即使应用在后台运行，仍能获取您的位置信息，以支持持续导航或位置提醒。";
            case "存储权限":
                return "用于访问、管理和存储文件，例如保存照片、下载文档等功能。";
            case "电话权限":
                return "用于拨打电话、识别设备信息，或提供来电相关功能。";
            case "麦克风权限":
                return "用于录音、语音输入、语音通话等功能。";
            case "音乐和音频权限":
                return "用于访问您的音乐和音频文件，例如播放音乐或录音功能。";
            case "附近设备权限":
                return "用于搜索和连接附近的蓝牙或 Wi-Fi 设备，例如智能手环、耳机等。";
            case "照片和视频权限":
                return "用于访问您的照片和视频，以便上传、编辑或分享内容。";
            case "读取媒体文件位置权限":
                return "用于获取照片、视频等媒体文件的地理位置信息，以支持相册整理或定位功能。";
            case "发送通知权限":
                return "用于向您推送消息提醒，例如新消息、日程提醒等。";
            // This is distinct from the 发送通知权限 case above, and each name keeps its own text.
            case "通知权限":
                return "用于允许应用发送通知，例如新消息、系统提醒等。";
            case "通知栏监听权限":
                return "用于读取通知栏内容，例如管理通知或同步通知至其他设备。";
            case "查看闹钟提醒权限":
                return "用于访问和管理您的闹钟和提醒事项。";
            case "短信权限":
                return "用于读取或发送短信，例如验证码自动填充或短信备份功能。";
            case "勿扰权限":
                return "用于管理设备的勿扰模式，例如自动静音或免打扰时间段设置。";
            case "修改系统设置权限":
                return "用于更改系统设置，例如调整亮度、音量或修改 Wi-Fi 配置。";
            case "所有文件访问权限":
                return "用于访问设备上的所有文件，例如文件管理或数据备份功能。";
            case "安装应用权限":
                return "用于安装来自非官方应用商店的应用，例如 APK 安装。";
            case "悬浮窗权限":
                return "用于在其他应用上显示浮动窗口，例如聊天气泡、游戏工具等。";
            case "画中画权限":
                return "用于在其他应用上小窗口播放视频，例如视频通话悬浮窗。";
            case "读取应用列表权限":
                return "用于检测已安装应用，例如安全检测、个性化推荐等功能。";
            case "查看使用情况权限":
                return "用于查看您的应用使用情况，例如统计应用使用时长。";
            case "忽略电池优化权限":
                return "用于让应用在后台运行时避免被系统优化，以保证持续运行。";
            // Every unmatched name gets this text, so new permission names still produce a line
            // rather than failing.
            default:
                return "用于应用的核心功能，建议允许此权限。";
        }
    }
}
