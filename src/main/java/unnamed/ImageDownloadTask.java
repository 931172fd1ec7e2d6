/*
 * Downloads profile pictures on an AsyncTask worker thread, decodes each one into the PlayerInfo's
 * avatar field, then posts the given event on BanditBus from onPostExecute. One constructor sets a
 * single profile and the other an array of seats. doInBackground uses the profile if it is set,
 * otherwise the seats, skipping seats with no player.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Image download task.
 */
public final class ImageDownloadTask extends AsyncTask<Void, Void, Void> {

    private PlayerInfo profile;
    private Seat[] seats;
    private Enum event = null;

    /**
     * Constructor that downloads single profile image.
     * @param profile The profile.
     */
    public ImageDownloadTask(final PlayerInfo profile,final Enum event) {
        this.profile = profile;
        this.event = event;
    }

    /**
     * Constructor that downloads an array of profile images.
     * @param seats The seats of the game.
     */
    public ImageDownloadTask(final Seat[] seats,final Enum event) {
        this.seats = seats;
        this.event = event;
    }

    @Override
    protected Void doInBackground(final Void... params) {
        if (profile != null) {
            downloadAvatar(profile);
        } else if (seats != null) {
            for (Seat seat : seats) {
                if (seat.player != null) {
                    downloadAvatar(seat.player);
                }
            }
        }
        return null;
    }

    private void downloadAvatar(final PlayerInfo profile) {
        // Profiles without a URL are skipped. Try-with-resources closes the stream. An IOException
        // is logged and leaves avatar unchanged, while an image that cannot be decoded makes
        // decodeStream return null into avatar.
        if (profile.profileUrl != null) {
            URL profileImageUrl;
            try {
                profileImageUrl = new URL(profile.profileUrl);
                try (InputStream stream = profileImageUrl.openStream()) {
                    profile.avatar = BitmapFactory.decodeStream(stream);
                }
            } catch (IOException e) {
                log(e.getMessage());
            }
        }
    }

    /**
     * Posted whether or not any download succeeded; a task cancelled through cancelImageTask goes
     * to onCancelled instead and posts nothing.
     */
    @Override
    protected void onPostExecute(final Void result) {
		BanditBus.post(event);
    }

    private void log(final String msg) {
        Logger.verbose("ImageDownloader", msg);
    }
}
