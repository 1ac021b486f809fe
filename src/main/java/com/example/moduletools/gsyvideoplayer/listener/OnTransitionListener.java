package com.example.moduletools.gsyvideoplayer.listener;

import android.transition.Transition;

/**
 * 共享元素动画监听
 * Transition.TransitionListener with empty bodies, so a caller overrides only the moments it
 * needs (usually onTransitionEnd, to start playback once the shared element has arrived).
 */
public class OnTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
