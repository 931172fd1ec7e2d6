package unnamed;

class PendingAction implements Runnable {
    final GameAnimator animator;
    public boolean pending;
    public EventMessage card;
    public Enum state;

    public PendingAction(GameAnimator animator, Enum state) {
        this.animator = animator;
        this.pending = true;
        this.card = null;
        this.state = state;

        this.pending = true;
    }

    @Override
    public void run() {
        // A set card takes precedence over state, and pending false posts nothing. Both fields are
        // cleared afterwards, so a second run posts nothing.
        if (card != null && pending) {
            BanditBus.postMessage(card);
        } else
        if (state != null && pending) {
            BanditBus.post(state);
        }

        // reset to default state
        this.card = null;
        this.state = null;
    }
}
