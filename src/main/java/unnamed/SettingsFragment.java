/*
 * Settings fragment: createView inflates three switches, fills them from StatsSettings and only
 * then registers this fragment as their change listener. Each toggle writes its setting back, and
 * sound and music also refresh SoundManager. showAnimated and hideAnimated fade the root view and
 * post a given Enum on BanditBus when they finish.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.miravan.bandit.R;

/**
 * Shows the sound, music and immersive mode switches and writes each change straight to StatsSettings.
 */
public class SettingsFragment extends BaseAdFragment implements CompoundButton.OnCheckedChangeListener {

    private LinearLayout rootView;
    private SwitchCompat soundSwitch;
    private SwitchCompat musicSwitch;
    private SwitchCompat immersiveSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle save) {
        rootView = (LinearLayout) inflater.inflate(R.layout.settings_layout, container, false);
        soundSwitch = (SwitchCompat)rootView.findViewById(R.id.soundSwitch);
        musicSwitch = (SwitchCompat)rootView.findViewById(R.id.musicSwitch);
        immersiveSwitch = (SwitchCompat)rootView.findViewById(R.id.vibrationSwitch);

        // The settings load before the listeners are attached, so setting the initial checked
        // states does not run onCheckedChanged, which would play a click and write the values
        // back.
        loadSettings();

        soundSwitch.setOnCheckedChangeListener(this);
        musicSwitch.setOnCheckedChangeListener(this);
        immersiveSwitch.setOnCheckedChangeListener(this);

        return rootView;
    }

    public final void showAnimated(boolean immediate, Enum until) {
        // Posts until at once when immediate. Otherwise SettingsShowListener posts it when the
        // fade-in from alpha 0 ends, so until is posted on both paths.
        if (immediate) {
            rootView.setAlpha(1.0f);
            BanditBus.post(until);
        } else {
            ObjectAnimator animator = AnimatorFactory.fade(rootView, 0.0f, 1.0f, 75, 0);
            animator.addListener(new SettingsShowListener(this, until));
            animator.start();
        }
    }

    public final void hideAnimated(boolean immediate, Enum until) {
        // Fade-out counterpart of showAnimated; it posts until directly or from
        // SettingsHideListener.
        if (immediate) {
            rootView.setAlpha(0.0f);
            BanditBus.post(until);
        } else {
            ObjectAnimator animator = AnimatorFactory.fade(rootView, 1.0f, 0.0f, 75, 0);
            animator.addListener(new SettingsHideListener(this, until));
            animator.start();
        }
    }

    private void loadSettings() {
        soundSwitch.setChecked(StatsSettings.isSoundEffectsEnabled());
        musicSwitch.setChecked(StatsSettings.isMusicEnabled());
        // The switch with the vibrationSwitch id reads and writes the immersive setting in StatsSettings.
        immersiveSwitch.setChecked(StatsSettings.isImmersiveEnabled());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The click sound plays for every switch change, before the new value is stored.
        SoundManager.getInstance().playSound(SoundEffect.BUTTON_CLICK);
        switch (buttonView.getId()) {
            case R.id.soundSwitch:
                // Sound and music store the setting first and then ask SoundManager to refresh, so
                // the refresh comes after the new value is written.
                StatsSettings.setSoundEffectsEnabled(soundSwitch.isChecked());
                SoundManager.getInstance().refreshSoundEffects();
                break;
            case R.id.musicSwitch:
                StatsSettings.setMusicEnabled(musicSwitch.isChecked());
                SoundManager.getInstance().refreshMusic();
                break;
            case R.id.vibrationSwitch:
                // Immersive mode is only stored here; this fragment triggers no refresh for it.
                StatsSettings.setImmersiveEnabled(immersiveSwitch.isChecked());
                break;
        }
    }

}
