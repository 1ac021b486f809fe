/*
 * Single no-argument callback, fired to report that an image was touched.
 */
package com.selravel.smartjilin.Interface;

public interface SQDOnImageTouchedListener {
	public void onImageTouched();
}
