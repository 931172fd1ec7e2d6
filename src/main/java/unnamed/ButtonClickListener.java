/*
 * Each click plays the button click sound and then posts nextState to BanditBus, so repeated
 * clicks post it again each time.
 */
package unnamed;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final GameAnimator animator;
    final Enum nextState;

    ButtonClickListener(GameAnimator animator, Enum nextState) {
        this.animator = animator;
        this.nextState = nextState;
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playSound(SoundEffect.BUTTON_CLICK);
        BanditBus.post(nextState);
    }
}
