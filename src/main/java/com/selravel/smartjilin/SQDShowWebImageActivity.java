package com.selravel.smartjilin;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.selravel.smartjilin.base.SQDBaseActivity;
import com.selravel.smartjilin.logical.SQDActivityJumpLogical;
import com.selravel.smartjilin.views.SQDZoomableImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows the image whose URL arrives in the "image" extra in a zoomable view.
 */
public class SQDShowWebImageActivity extends SQDBaseActivity {
	
	private String imagePath = null;
	private SQDZoomableImageView imageView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imagePath = getIntent().getStringExtra("image");
		imageView = (SQDZoomableImageView) findViewById(R.id.show_webimage_imageview);
		// The image is read on a worker thread (the main thread may not touch the network) and
		// shown on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Only IOException is caught. A stream that cannot be decoded leaves a null drawable,
					// and an animated image one that is no BitmapDrawable; then nothing is shown.
					final Drawable drawable = loadImageFromUrl(imagePath);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (drawable instanceof BitmapDrawable) {
								imageView.setImageBitmap(((BitmapDrawable)drawable).getBitmap());
							}
						}
					});
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_show_webimage;
	}
    
	/**
	 * Opens and reads the URL on the calling thread and blocks until it finishes. createFromStream
	 * returns null when the data is not a decodable image.
	 */
	public static Drawable loadImageFromUrl(String url) throws IOException {  
		URL m = new URL(url);  
		InputStream i = (InputStream) m.getContent();  
		Drawable d = Drawable.createFromStream(i, "src");  
		return d;  
	}  
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {//当系属于安全内存管理被回收后重启时判断要跳转哪个activity
		// Any failure of the jump is swallowed so the restore still finishes.
		super.onRestoreInstanceState(savedInstanceState);
		try{
			SQDActivityJumpLogical.welcomeDoAcivity(this, SQDWelcomeActivity.class);
		}catch(Exception e){

		}
	}
}
