/*
 * When an animation on LLPayCheckPatternLock finishes, puts the ll_pattern_setting text back in
 * lockTopMsg, then returns the pattern view to Correct mode and clears it. This matches
 * PayCheckPatternSettingAnimListener step for step.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.animation.Animation;

import com.zenbevio.secure.customize.tc58.widget.LLLockPatternView;

final class PayCheckPatternSettingRetryAnimListener implements Animation.AnimationListener {

    final LLPayCheckPatternLock host;

    PayCheckPatternSettingRetryAnimListener(LLPayCheckPatternLock host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.lockTopMsg.setText(host.getResources().getString(host.getStringId("ll_pattern_setting")));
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
