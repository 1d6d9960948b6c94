/*
 * Resets LLPayPatternLock after an animation ends. lockTopMsg shows the ll_pattern_setting prompt
 * while step is 0 and the ll_reset_pattern_setting prompt for any other step. The pattern view
 * then returns to Correct mode and is cleared.
 */
package com.zenbevio.secure.customize.tc58.activity;

import android.view.animation.Animation;

import com.zenbevio.secure.customize.tc58.widget.LLLockPatternView;

//动画监听
final class PayPatternLockAnimListener implements Animation.AnimationListener {

    final LLPayPatternLock host;

    PayPatternLockAnimListener(LLPayPatternLock host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Any step other than 0, not only 1, selects the reset prompt.
        if (host.step == 0) {
            host.lockTopMsg.setText(host.getResources().getString(host.getStringId("ll_pattern_setting")));
        } else {
            host.lockTopMsg.setText(host.getResources().getString(host.getStringId("ll_reset_pattern_setting")));
        }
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
