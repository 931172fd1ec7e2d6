/*
 * Implements Parcelable.ClassLoaderCreator by forwarding every call to
 * ParcelableCompatCreatorCallbacks, so one callbacks object serves both creator forms.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * A Parcelable creator that passes each call to its callbacks, with the class loader when given.
 */
class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    final ParcelableCompatCreatorCallbacks callbacks;

    ParcelableCreator(ParcelableCompatCreatorCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Without a loader, the callbacks receive null as the loader and must handle that case.
        return callbacks.createFromParcel(in, null);
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        return callbacks.createFromParcel(in, loader);
    }

    @Override
    public Object[] newArray(int size) {
        // Array creation also goes to the callbacks, which choose the array's element type.
        return callbacks.newArray(size);
    }
}
