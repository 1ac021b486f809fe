/**
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr). No video transcoder is served, so
 * compressVideo does not re-encode: it copies the video unchanged into the target folder and
 * returns the copy's path (width, height and bitrate are not applied).
 */
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SiliCompressor {

    private SiliCompressor() {
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor();
    }

    /**
     * Blocking: call it off the main thread. Returns the path of the file written into
     * {@code destinationDir}, named "VIDEO_&lt;time&gt;" with the source's ending.
     */
    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws IOException {
        File source = new File(videoFilePath);
        File dir = new File(destinationDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String sourceName = source.getName();
        int dot = sourceName.lastIndexOf('.');
        String ending = dot >= 0 ? sourceName.substring(dot) : ".mp4";
        File target = new File(dir, "VIDEO_" + System.currentTimeMillis() + ending);
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target.getAbsolutePath();
    }
}
