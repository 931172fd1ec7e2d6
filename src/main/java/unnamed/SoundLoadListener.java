/*
 * Marks the manager's sound pool as ready on any load completion, whatever sampleId or status it
 * reports.
 */
package unnamed;

import android.media.SoundPool;

//Helper class for the sound pool
class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final SoundManager manager;

    SoundLoadListener(SoundManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        manager.soundPoolLoaded = true;
    }
}
