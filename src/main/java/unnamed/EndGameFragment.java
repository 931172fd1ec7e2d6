/*
 * Inflates the end-game layout and wires the rematch button to this fragment. The host is taken as
 * its listener on attach and dropped on detach. showEndGame fills the title from GameStateManager
 * before fading in, and hideEndGame fades out; both post the given enum on BanditBus once the
 * screen has reached its final alpha.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravan.bandit.R;
import com.miravan.bandit.buttons.ButtonFlat;

/**
 * End game screen: shows the result of the finished game and offers a rematch
 */
public class EndGameFragment extends BaseAdFragment implements View.OnClickListener {

    private LinearLayout rootView;
    private TextView titleText;
    private EndGameListener listener;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle save) {
        rootView = (LinearLayout) inflater.inflate(R.layout.end_game, container, false);
        titleText = (TextView) rootView.findViewById(R.id.endGameTitle);
        ((ButtonFlat) rootView.findViewById(R.id.rematchButton)).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host activity does not implement
        // EndGameListener.
        this.listener = (EndGameListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playSound(SoundEffect.BUTTON_CLICK);
        listener.rematch();
    }

    /**
     * Shows the result of the game, fading in unless immediate; e is posted when shown
     */
    public final void showEndGame(boolean immediate, final Enum e) {
        titleText.setText(GameStateManager.getInstance().getResultTitle());
        fade(immediate, 0.0f, 1.0f, e);
    }

    /**
     * Hides the screen, fading out unless immediate; e is posted when hidden
     */
    public final void hideEndGame(boolean immediate, final Enum e) {
        fade(immediate, 1.0f, 0.0f, e);
    }

    private void fade(boolean immediate, float from, float to, final Enum e) {
        if (immediate) {
            // Jumps straight to the final alpha and posts synchronously, before this method
            // returns.
            rootView.setAlpha(to);
            BanditBus.post(e);
        } else {
            ObjectAnimator animator = AnimatorFactory.fade(rootView, from, to, 100, 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Animator calls onAnimationEnd after a cancel as well, so the event is posted
                    // even when the fade is cut short.
                    BanditBus.post(e);
                }
            });
            animator.start();
        }
    }
}
