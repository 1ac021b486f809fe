/** Stand-in for Biscuit (com.seek.biscuit): why one image could not be compressed. */
package com.seek.biscuit;

public class CompressException extends Exception {

    /** The path that was given to the compressor. */
    public final String originalPath;

    public CompressException(String message, String originalPath) {
        super(message);
        this.originalPath = originalPath;
    }

    public CompressException(String message, String originalPath, Throwable cause) {
        super(message, cause);
        this.originalPath = originalPath;
    }
}
