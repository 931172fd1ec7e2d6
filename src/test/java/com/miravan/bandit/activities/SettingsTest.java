/*
 * Robolectric test that the settings switches take effect at once and persist. All three switches
 * start on. Turning music off stops the player, and with sound off a switch tap plays no click.
 * After a stop and a fresh start all three read off, and switching music on plays again.
 */
package com.miravan.bandit.activities;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.miravan.bandit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

import unnamed.SoundManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@After
	public void tearDown() {
		ShellTestApp.stop();
	}

	/**
	 * Starts the app and goes straight to settings through BaseActivity.openSettingsFrom, skipping
	 * the menu dialog.
	 */
	private static BaseActivity openSettings() throws Exception {
		BaseActivity a = ShellTestApp.start();
		BaseActivity.openSettingsFrom(a);
		ShellTestApp.waitFor(a, "SettingsFragment");
		return a;
	}

	private static boolean checked(BaseActivity a, int id) {
		return ((SwitchCompat) a.findViewById(id)).isChecked();
	}

	@Test
	public void switchesTakeEffectAndAreKeptAcrossStarts() throws Exception {
		BaseActivity a = openSettings();
		assertTrue(checked(a, R.id.soundSwitch) && checked(a, R.id.musicSwitch) && checked(a, R.id.vibrationSwitch));
		// SoundManager's private musicPlayer and soundPool fields are read through
		// ShellTestApp.state.
		MediaPlayer music = (MediaPlayer) ShellTestApp.state(SoundManager.getInstance(), "musicPlayer");
		assertTrue(music.isPlaying());
		SoundPool pool = (SoundPool) ShellTestApp.state(SoundManager.getInstance(), "soundPool");
		ShadowSoundPool sounds = shadowOf(pool);
		// Reports fx_button as loaded to the pool before any switch is clicked, so a later play
		// call can be recorded.
		sounds.notifyResourceLoaded(R.raw.fx_button, true);

		ShellTestApp.click(a, R.id.musicSwitch);
		assertFalse(music.isPlaying());
		// The music switch tap still played the click sound, because sound was on at that moment.
		assertTrue(sounds.wasResourcePlayed(R.raw.fx_button));
		ShellTestApp.click(a, R.id.soundSwitch);
		// The played record is cleared after sound is switched off, so the vibration tap must
		// record nothing.
		sounds.clearPlayed();
		ShellTestApp.click(a, R.id.vibrationSwitch);
		assertFalse(sounds.wasResourcePlayed(R.raw.fx_button));
		a.onBackPressed();
		ShellTestApp.waitFor(a, "MainMenuFragment");
		// Back in the main menu, the decor view's system UI flags are exactly
		// SYSTEM_UI_FLAG_LAYOUT_STABLE.
		assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, a.getWindow().getDecorView().getSystemUiVisibility());

		// Stopping and then opening settings starts the app anew, and all three switches must read
		// back as off.
		ShellTestApp.stop();
		a = openSettings();
		assertFalse(checked(a, R.id.soundSwitch) || checked(a, R.id.musicSwitch) || checked(a, R.id.vibrationSwitch));
		music = (MediaPlayer) ShellTestApp.state(SoundManager.getInstance(), "musicPlayer");
		// With music off the player may never have been created, so null is accepted.
		assertTrue(music == null || !music.isPlaying());
		ShellTestApp.click(a, R.id.musicSwitch);
		// The player is fetched again after the switch because the field may now hold a different
		// instance.
		music = (MediaPlayer) ShellTestApp.state(SoundManager.getInstance(), "musicPlayer");
		assertTrue(music.isPlaying());
	}
}
