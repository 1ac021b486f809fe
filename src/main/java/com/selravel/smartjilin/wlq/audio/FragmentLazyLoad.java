package com.selravel.smartjilin.wlq.audio;

/**
 * 懒加载 Fragment of the audio pages: the app's lazy-loading fragment.
 */
public abstract class FragmentLazyLoad extends com.selravel.smartjilin.base.FragmentLazyLoad {
}
