package com.selravel.smartjilin.wlq.audio;

import com.selravel.smartjilin.wlq.pageview.PagingScrollHelper;

/**
 * 懒加载 Fragment of the audio pages: the app's lazy-loading fragment, plus the pager state the
 * audio page and its player controls share.
 */
public abstract class FragmentLazyLoad extends com.selravel.smartjilin.base.FragmentLazyLoad {
    /** Moves the list one track at a time; its page is the track being played. */
    protected PagingScrollHelper scrollHelper;
    /** The player was paused by the play button (so the next press resumes the same track). */
    protected boolean isPause = false;
}
