/** Stand-in for Biscuit (com.seek.biscuit): called once on the main thread after every image was handled. */
package com.seek.biscuit;

public interface OnCompressCompletedListener {

    void onCompressCompleted(CompressResult result);
}
