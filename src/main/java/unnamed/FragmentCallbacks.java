package unnamed;

/**
 * The activity hosting GameBaseFragment must implement this, because onAttach casts it.
 */
public interface FragmentCallbacks {
    void onFragmentStarted();
    void onFragmentStopped();
}
