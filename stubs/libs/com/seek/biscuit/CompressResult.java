/** Stand-in for Biscuit (com.seek.biscuit): the outcome of one batch. */
package com.seek.biscuit;

import java.util.ArrayList;

public class CompressResult {

    /** Paths of the compressed (or skipped, hence original) files, in completion order. */
    public final ArrayList<String> mSuccessPaths = new ArrayList<>();

    /** Original paths that could not be compressed. */
    public final ArrayList<String> mExceptionPaths = new ArrayList<>();
}
