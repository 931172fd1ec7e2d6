/*
 * Wraps a fragment so that running this object, for example from a Handler or thread, calls
 * runAction() on that fragment.
 */
package unnamed;

class ActionRunnable implements Runnable {

    final BaseGameFragment owner;

    ActionRunnable(BaseGameFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        owner.runAction();
    }

}
