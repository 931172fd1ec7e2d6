package unnamed;

import android.os.Parcelable;

class ParcelCreators {
    /**
     * Wraps the given factory in a new ParcelableCreator on every call.
     */
    static Parcelable.Creator creatorFor(ParcelFactory factory) {
        return new ParcelableCreator(factory);
    }
}
