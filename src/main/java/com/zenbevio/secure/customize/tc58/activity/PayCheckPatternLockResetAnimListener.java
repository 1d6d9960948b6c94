/*
 * Runs when an animation on LLPayCheckPatternLock ends: it puts the lock pattern view back into
 * Correct display mode and clears the drawn pattern so a new attempt can start. The start and
 * repeat callbacks do nothing.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.animation.Animation;

import com.zenbevio.secure.customize.tc58.widget.LLLockPatternView;

//动画监听
final class PayCheckPatternLockResetAnimListener implements Animation.AnimationListener {

    final LLPayCheckPatternLock host;

    PayCheckPatternLockResetAnimListener(LLPayCheckPatternLock host) {
        this.host = host;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        host.lockPatternView.setDisplayMode(LLLockPatternView.DisplayMode.Correct);
        host.lockPatternView.clearPattern();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
