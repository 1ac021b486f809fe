/** Stand-in for Biscuit (com.seek.biscuit): per-image result, called on the main thread. */
package com.seek.biscuit;

public interface CompressListener {

    /** One image is done; {@code compressedPath} is the file to use (the original when it was skipped). */
    void onSuccess(String compressedPath);

    void onError(CompressException e);
}
