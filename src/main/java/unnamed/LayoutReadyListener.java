package unnamed;

import android.view.ViewTreeObserver;

//Waits for the next layout pass of the board, then posts the callback
class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Used only to reach boardFrame when removing this listener.
     */
    final GameFragment owner;
    final Enum callback;

    LayoutReadyListener(GameFragment owner, Enum callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before posting so the callback fires once, although global layout runs on every
        // pass.
        LayoutUtils.removeGlobalLayoutListener(owner.boardView.boardFrame, this);
        BanditBus.post(callback);
    }
}
