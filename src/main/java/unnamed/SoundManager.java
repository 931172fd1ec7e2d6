/*
 * Singleton that owns one MediaPlayer for music and one SoundPool for effects, each gated by its
 * StatsSettings switch. Each is created on first enabled start and resumed afterwards; pausing or
 * disabling keeps the object, so re-enabling reuses it. soundPoolLoaded decides whether playSound
 * plays anything. Only releaseMusic frees the music player.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;

import com.miravan.bandit.R;
import com.miravan.bandit.application.ApplicationTop;

/**
 * Sound and Music Manager
 */
public class SoundManager {

    /**
     * Built eagerly in the static initializer; the private constructor leaves getInstance as the
     * only way to reach it.
     */
    private static final SoundManager instance;

    static {
        instance = new SoundManager();
    }

    public static SoundManager getInstance() {
        return instance;
    }

    private SoundManager() {}

    /**
     * Package-visible so MusicPreparedListener can compare and start it; null until music first
     * starts and again after releaseMusic.
     */
    MediaPlayer musicPlayer = null;
    private SoundPool soundPool = null;
    /**
     * Starts false; SoundLoadListener or a resume sets it, and pauseSoundEffects clears it.
     */
    boolean soundPoolLoaded = false;

    public final void resumeAudio() {
        startMusic();
        loadSoundEffects();
    }

    public final void pauseAudio() {
        pauseMusic();
        pauseSoundEffects();
    }

    /**
     * Play a sound effect if the sound pool is loaded and the effect has a sound id
     *
     * @param effect The sound effect to play
     */
    public final void playSound(SoundEffect effect) {
        // Each effect plays at its own volume on both channels, priority 1, no loop (0) and normal
        // rate (1.0); ids still at -1 are skipped.
        if (soundPool != null && soundPoolLoaded && effect.getSoundId() != -1) {
            soundPool.play(effect.getSoundId(), effect.getVolume(), effect.getVolume(), 1, 0, 1.0f);
        }
    }

    /**
     * Refresh sound effect muting
     */
    public final void refreshSoundEffects() {
        if (StatsSettings.isSoundEffectsEnabled()) {
            loadSoundEffects();
        } else {
            pauseSoundEffects();
        }
    }

    private void loadSoundEffects() {
        // The pool is built only once, on the first call with effects enabled; later calls with a
        // pool present take the resume branch instead.
        if (StatsSettings.isSoundEffectsEnabled() && soundPool == null) {
            // AudioAttributes and SoundPool.Builder exist from Lollipop on; older devices use the
            // stream-type constructor, with the same limit of 10 streams.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                soundPool = new SoundPool.Builder()
                        .setAudioAttributes(audioAttributes)
                        .setMaxStreams(10)
                        .build();
            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
            }

            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
            SoundEffect.BUTTON_CLICK.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_button, 1));
            SoundEffect.CARD_SELECT.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_card_select, 1));
            SoundEffect.CARD_HIDE.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_card_hide, 1));
            // CARD_SHOW loads the same resource as CARD_HIDE, and BANDIT_END the same as
            // BANDIT_SLIDE; each load still returns its own sound id.
            SoundEffect.CARD_SHOW.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_card_hide, 1));
            SoundEffect.CARD_PLAY_START.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_card_begin, 1));
            SoundEffect.CARD_PLAY_END.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_card_end, 1));
            SoundEffect.CELL_PLAY_START.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_powerup_begin, 1));
            SoundEffect.CELL_PLAY_END.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_powerup_end, 1));
            SoundEffect.CELL_TOUCH.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_powerup_press, 1));
            SoundEffect.CELL_RELEASE.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_powerup_release, 1));
            SoundEffect.BANDIT_SNAP.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_bandit_snap, 1));
            SoundEffect.BANDIT_SLIDE.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_bandit_slide, 1));
            SoundEffect.BANDIT_START.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_bandit_start, 1));
            SoundEffect.BANDIT_END.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_bandit_slide, 1));
            SoundEffect.WIN.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_win, 1));
            SoundEffect.LOSS.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_lose, 1));
            SoundEffect.BOARD_EXPLODE.setSoundId(soundPool.load(ApplicationTop.getContext(), R.raw.fx_board_explode, 1));
        } else if (StatsSettings.isSoundEffectsEnabled()) {
            // autoResume restarts streams paused by autoPause, and the flag is set directly
            // because no new load completion follows.
            soundPool.autoResume();
            soundPoolLoaded = true;
        }
    }

    private void pauseSoundEffects() {
        if (soundPool != null) {
            soundPool.autoPause();
            soundPoolLoaded = false;
        }
    }

    /**
     * Refresh music mute
     */
    public final void refreshMusic() {
        if (StatsSettings.isMusicEnabled()) {
            startMusic();
        } else {
            pauseMusic();
        }
    }

    private void startMusic() {
        // The first enabled start creates the player and relies on MusicPreparedListener to loop
        // and start it; a later start resumes the existing player.
        if (StatsSettings.isMusicEnabled() && musicPlayer == null) {
            musicPlayer = MediaPlayer.create(ApplicationTop.getContext(), R.raw.music);
            musicPlayer.setOnPreparedListener(new MusicPreparedListener(this));
        } else if (StatsSettings.isMusicEnabled()) {
            musicPlayer.start();
        }
    }

    private void pauseMusic() {
        // Only a playing player is paused, so a null or already paused player is left alone.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /**
     * Release music
     */
    public final void releaseMusic() {
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
            }
            // Reset before release; nulling the field lets the next startMusic create a fresh
            // player.
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }
    }

}
