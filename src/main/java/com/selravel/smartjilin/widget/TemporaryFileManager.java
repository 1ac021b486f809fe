package com.selravel.smartjilin.widget;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 上传前的临时文件管理：把待上传文件复制到缓存目录，上传成功后删除副本。
 * The copy keeps the original file name's extension, so the server sees the same file type.
 */
public class TemporaryFileManager {
    private final File mDir;

    /**
     * @param dirPath directory for the copies; it is created when missing
     */
    public TemporaryFileManager(String dirPath) {
        this.mDir = new File(dirPath);
    }

    /**
     * Copies the file at sourcePath into the directory under a new unique name.
     *
     * @return the copy
     * @throws IOException when the source can't be read or the copy can't be written
     */
    public File createTempFile(String sourcePath) throws IOException {
        File source = new File(sourcePath);
        if (!source.isFile()) {
            throw new IOException("文件不存在:" + sourcePath);
        }
        if (!mDir.exists() && !mDir.mkdirs()) {
            throw new IOException("无法创建目录:" + mDir.getPath());
        }
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        String suffix = dot >= 0 ? name.substring(dot) : ".tmp";
        File target = File.createTempFile("upload_", suffix, mDir);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            // A half-written copy is not left behind.
            closeQuietly(out);
            out = null;
            target.delete();
            throw e;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        return target;
    }

    /**
     * Deletes a copy made by createTempFile.
     */
    public void deleteTempFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
