package com.selravel.smartjilin.models;

/**
 * Notice pinned on top of the post bar list.
 */
public class GongGaoModel {
}
