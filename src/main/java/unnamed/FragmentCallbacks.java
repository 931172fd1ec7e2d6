/*
 * Sign-in outcome callbacks. GameBaseFragment implements them and forwards each call to its host
 * activity, which must also implement them.
 */
package unnamed;

public interface FragmentCallbacks {
    void onSignInFailed();
    void onSignInSucceeded();
}
