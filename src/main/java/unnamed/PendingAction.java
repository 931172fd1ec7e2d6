package unnamed;

class PendingAction implements Runnable {
    final GameAnimator animator;
    public boolean pending;
    public EventMessage message;
    public Enum state;

    public PendingAction(GameAnimator animator, Enum state) {
        this.animator = animator;
        this.pending = true;
        this.message = null;
        this.state = state;

        this.pending = true;
    }

    @Override
    public void run() {
        // A set message takes precedence over state, and pending false posts nothing. Both fields are
        // cleared afterwards, so a second run posts nothing.
        if (message != null && pending) {
            BanditBus.postMessage(message);
        } else
        if (state != null && pending) {
            BanditBus.post(state);
        }

        // reset to default state
        this.message = null;
        this.state = null;
    }
}
