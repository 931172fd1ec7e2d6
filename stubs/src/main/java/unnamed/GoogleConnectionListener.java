// Stand-in for Google Play Games services (GoogleApiClient.ConnectionCallbacks): told when the
// stand-in GoogleApiClient has signed its player in.
package unnamed;

import android.os.Bundle;

public interface GoogleConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
