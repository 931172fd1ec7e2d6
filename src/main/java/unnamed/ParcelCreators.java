/*
 * Builds a Parcelable.Creator by wrapping the given compat creator callbacks in a
 * ParcelableCreator.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

class ParcelCreators {
    static Parcelable.Creator creatorFor(ParcelableCompatCreatorCallbacks factory) {
        return new ParcelableCreator(factory);
    }
}
