/** Stand-in for Biscuit (com.seek.biscuit): the outcome of one batch. */
package com.seek.biscuit;

public class CompressResult {
}
