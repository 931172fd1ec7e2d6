/*
 * Starts background music once a player is prepared, looping it at half volume on both channels.
 */
package unnamed;

import android.media.MediaPlayer;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    final SoundManager manager;

    MusicPreparedListener(SoundManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Callbacks from a player that is no longer manager.musicPlayer are ignored.
        if (mp == manager.musicPlayer) {
            manager.musicPlayer.setLooping(true);
            manager.musicPlayer.setVolume(0.5f, 0.5f);
            manager.musicPlayer.start();
        }
    }
}
