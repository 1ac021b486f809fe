package evan.wang.util;

import android.content.Context;
import android.net.Uri;

import com.example.moduletools.utils.PathUtils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 检查文件夹是否存在，不存在则创建
     * Creates the directory (and its parents) when missing and returns the path unchanged, so it
     * can be used inline: new File(checkDirPath(dir), name).
     */
    public static String checkDirPath(String dirPath) {
        if (dirPath == null || dirPath.length() == 0) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * 根据Uri获取图片的绝对路径
     * file:// Uris give their path; content:// Uris the media file's path, or the path of a copy
     * in the app's image cache when the provider does not expose one. Null when it cannot be read.
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        return PathUtils.getRealFilePath(context, uri);
    }
}
