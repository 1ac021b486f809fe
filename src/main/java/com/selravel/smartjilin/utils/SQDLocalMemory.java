package com.selravel.smartjilin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures kept on the device between runs (the welcome image), as files under
 * &lt;app files&gt;/&lt;dir&gt;/&lt;name&gt;.
 */
public class SQDLocalMemory {

    /**
     * @return the stored picture, or null when there is none
     */
    public BitmapDrawable getDrawable(Context context, String fileName, String dir) {
        if (fileName == null || fileName.length() == 0) {
            return null;
        }
        File file = new File(new File(context.getFilesDir(), dir), fileName);
        if (!file.isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Stores the encoded picture data under dir/fileName, replacing an older copy.
     */
    public void savePicture(Context context, byte[] data, String fileName, String dir) {
        if (data == null || fileName == null || fileName.length() == 0) {
            return;
        }
        File folder = new File(context.getFilesDir(), dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, fileName));
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
