/*
 * Shrinks photos for upload: resizeImage copies files under 100 KB unchanged, and otherwise
 * decodes a subsampled bitmap sized against the camera resolution and passes it to compressImage.
 * compressImage lowers JPEG quality until the encoded bytes fit under about 100 KB, decodes them
 * back and has saveImage write the result at quality 30. copyFile copies the raw bytes in
 * fixed-size chunks.
 */
package com.selravel.smartjilin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil
{
	/**
	 * 压缩图片方法，上传专用
	 * 
	 * @param savePath
	 *            保存路径
	 */
	public static Bitmap compressImage(Bitmap image, String savePath)
	{

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 gives the starting size used for the loop test.
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		Log.i("wan", "图片初始大小是" + baos.toByteArray().length / 1024);

		int options = 80;
		// KB is integer division, so the loop runs while the data is at least 101 KB. Example: 350
		// KB at 100, 150 at 80, 90 at 70 stops the loop with options at 60; quality 0 is the last
		// one tried.
		while (baos.toByteArray().length / 1024 > 100 && options >= 0)
		{
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			// After the loop options is 10 below the quality last used, which is the value logged
			// as quality.
			options -= 10;
		}
		Log.i("wan",
				"图片大小大于100kb,进行压缩---现在大小为" + (baos.toByteArray().length / 1024) + "画质是" + options);
		Log.i("wan", "压缩后大小是----" + baos.toByteArray().length / 1024 + "kb");

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Log.i("wan", "isBm的大小是" + isBm.available());
		// Decoding the compressed bytes gives a bitmap carrying the JPEG quality loss.
		Bitmap bitmap = BitmapFactory.decodeStream(isBm);
		Log.i("wan", "压缩完后 bitmap大小是" + bitmap.getByteCount());

		// The file is re-encoded at quality 30 by saveImage, so its size differs from the bytes
		// measured above.
		saveImage(bitmap, savePath);
		Log.i("wan", "保存图片的路径是" + savePath);
		return bitmap;
	}

	/**
	 * 等比例缩小图片到指定大小
	 * 
	 * @param originPath
	 *            原始存储路径
	 * @param savePath
	 *            保存路径
	 * @return 图片对象
	 */
	public static Bitmap resizeImage(String originPath, String savePath, int camera_res_w,
			int camera_res_h)
	{
		Bitmap afterResize = null;
		Bitmap finalBitmap = null;
		File startFile = new File(originPath);
		Log.i("wan", "传入的文件大小是" + startFile.length() / 1024);

		// Files under 100 KB, fewer than 102400 bytes, are copied as they are and decoded at full
		// size.
		if (startFile.length() / 1024 < 100)
		{
			Log.i("wan", "小于100kb不进行压缩");
			copyFile(originPath, savePath);

			finalBitmap = BitmapFactory.decodeFile(originPath);
		} else
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Bounds-only decode fills outWidth and outHeight without allocating pixels.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(originPath, options);
			int outWidth = options.outWidth;
			int outHeight = options.outHeight;

			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inSampleSize = 1;

			// Landscape images compare width with camera_res_h and height with camera_res_w;
			// square images or any zero dimension keep a sample size of 1.
			if (outWidth > outHeight && outWidth != 0 && outHeight != 0 && camera_res_w != 0
					&& camera_res_h != 0)
			{
				// Example: 4000x3000 with camera_res_w 1080 and camera_res_h 1920 gives (4000/1920
				// + 3000/1080)/2 = (2 + 2)/2 = 2; a result of 0 is treated by BitmapFactory as 1.
				int sampleSize = (outWidth / camera_res_h + outHeight / camera_res_w) / 2;
				Log.d("wan", "sampleSize = " + sampleSize);
				options.inSampleSize = sampleSize;
			} else if (outWidth < outHeight && outWidth != 0 && outHeight != 0 && camera_res_w != 0
					&& camera_res_h != 0)
			{
				// Portrait example: 3000x4000 with the same resolution gives (3000/1080 +
				// 4000/1920)/2 = 2.
				int sampleSize = (outWidth / camera_res_w + outHeight / camera_res_h) / 2;
				Log.d("wan", "sampleSize = " + sampleSize);
				options.inSampleSize = sampleSize;
			}

			// Must be reset, or the second decode would again return only bounds and no bitmap.
			options.inJustDecodeBounds = false;
			afterResize = BitmapFactory.decodeFile(originPath, options);

			finalBitmap = compressImage(afterResize, savePath);
		}

		return finalBitmap;
	}

	/**
	 * 保存图片可到指定地址
	 * 
	 * @param saveBitmap
	 *            保存的bitmap
	 * @param savepath
	 *            保存路径
	 */
	public static void saveImage(Bitmap saveBitmap, String savepath)
	{
		File f = new File(savepath);
		// An existing file is deleted first so the new JPEG replaces it.
		if (f.exists())
		{
			f.delete();
		}
		try
		{
			FileOutputStream out = new FileOutputStream(f);

			try
			{
				// An exception from compress is swallowed, so the stream is still flushed and
				// closed.
				saveBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
				Log.i("wan", "最后生成的文件大小是" + f.length() / 1024);
			} catch (Exception e)
			{
			}
			out.flush();
			out.close();
			Log.i("wan", "已经保存");
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 复制文件 用于应付特殊情况的压缩,且起始文件小于100KB的 如果出现不能压缩到100KB以下的，就直接复制图片
	 * 
	 * @param oldPath
	 *            起始目录
	 * @param newPath
	 *            新目录
	 */
	public static void copyFile(String oldPath, String newPath)
	{
		int bytesum = 0;
		int byteread = 0;
		File oldfile = null;
		try
		{
			oldfile = new File(oldPath);
			// A missing source file copies nothing, yet the success message below is still logged.
			if (oldfile.exists())
			{ // 文件存在时
				InputStream inStream = new FileInputStream(oldPath); // 读入原文件
				FileOutputStream fs = new FileOutputStream(newPath);
				// The source is read in 1444-byte chunks and each chunk is written as read.
				byte[] buffer = new byte[1444];
				while ((byteread = inStream.read(buffer)) != -1)
				{
					bytesum += byteread; // 字节数 文件大小
					fs.write(buffer, 0, byteread);
				}
				inStream.close();
			}
			Log.i("wan", "复制成功");

		} catch (Exception e)
		{
			e.printStackTrace();
			Log.i("wan", "复制失败" + e.getMessage());
		}
	}
}
