/*
 * Sends onCreateView to createView so subclasses build their view there; the base createView
 * returns null, leaving the fragment without a view unless a subclass overrides it.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the activity's screens: the view is made by createView.
 */
public class BaseAdFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle save) {
        return null;
    }
}
