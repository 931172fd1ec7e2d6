/*
 * Stores the PlayManager as the PlayManagerCallback through which subclasses reach the
 * GameFragment and report game over.
 */
package unnamed;

public abstract class PlayManagerBase {

    protected final PlayManagerCallback callback;

    public PlayManagerBase(PlayManager pm) {
        logInfo("Constructor");
        try {
            callback = pm;
        } catch (ClassCastException e) {
            throw new ClassCastException(pm.toString()
                    + " must implement PlayManagerCallback");
        }
    }

    private void logInfo(String s) {
        Logger.verbose("PlayManagerAbstract", s);
    }
}
