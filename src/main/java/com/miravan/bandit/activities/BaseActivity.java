package com.miravan.bandit.activities;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.common.SignInButton;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.miravan.bandit.R;
import com.miravan.bandit.application.ApplicationTop;
import com.miravan.bandit.buttons.IconRightButtonFlat;

import java.util.ArrayList;

import unnamed.AcceptInvitationListener;
import unnamed.AutoMatchCriteria;
import unnamed.BanditBus;
import unnamed.BaseState;
import unnamed.DeclineInvitationListener;
import unnamed.EndGameFragment;
import unnamed.EndGameListener;
import unnamed.ErrorOkListener;
import unnamed.EventSubscriber;
import unnamed.FragmentCallbacks;
import unnamed.GameBaseFragment;
import unnamed.GameCallback;
import unnamed.GameEvent;
import unnamed.SnapshotSaveManager;
import unnamed.GameFragment;
import unnamed.GameStateManager;
import unnamed.GameStep;
import unnamed.GoogleConnectionListener;
import unnamed.HelpFragment;
import unnamed.HideToolbarAnimatorListener;
import unnamed.IconCache;
import unnamed.IgnoreInvitationListener;
import unnamed.ImageDownloadTask;
import unnamed.Difficulty;
import unnamed.Logger;
import unnamed.MainMenuFragment;
import unnamed.MainMenuListener;
import unnamed.MatchConfig;
import unnamed.MenuDialogListener;
import unnamed.Multiplier;
import unnamed.NavigationClickListener;
import unnamed.Games;
import unnamed.GoogleApiClient;
import unnamed.PlayManager;
import unnamed.PlayManagerInterface;
import unnamed.Page;
import unnamed.PlayerInfo;
import unnamed.PlayNowNoListener;
import unnamed.PlayNowYesListener;
import unnamed.ResourceHelper;
import unnamed.SettingsFragment;
import unnamed.ShowToolbarAnimatorListener;
import unnamed.SignInClickListener;
import unnamed.SoundEffect;
import unnamed.SoundManager;
import unnamed.SplashAnimatorListener;
import unnamed.StatsSettings;
import unnamed.StringKey;
import unnamed.ToolbarAltMenuListener;
import unnamed.ToolbarMenuListener;
import unnamed.TransitionState;
import unnamed.TurnBasedMatchUpdateListener;
import unnamed.AnimatorFactory;

public final class BaseActivity extends AppCompatActivity implements GoogleConnectionListener, TurnBasedMatchUpdateListener, OnInvitationReceivedListener, EndGameListener, FragmentCallbacks, MainMenuListener, GameCallback, PlayManagerInterface {
	PlayManager playManager;                               //Drives the turns of the game on screen
	private IconCache iconGenerator;                        //The unit that generates icons for the players / cards
	private ResourceHelper connectivityMonitor;                          //The unit that monitors the connectivity
	private SnapshotSaveManager snapshotManager;                        //The manager that handles all persistent gameState functions (load, save, load screenshot, screenshot)
	private GameStateManager matchManager;                           //The unit that manages all matches for online and sets up the gameState for local.
	AlertDialog alertDialog;                          //The active alert dialog if there is one
	private BaseState baseState;                              //The BaseState of this class
	private BaseState previousBaseState;                      //The previous BaseState pushed before moving to the new state (usually after a transition)
	private TransitionState transitionState;                  //Set to non none when transitioning into or out of a child fragment
	private ProgressBar progressBar;                          //The top level progress bar
	private ImageView splashImage;                            //The splash screen image
	private SignInButton signInButton;                        //The sign in to google play button element
	private Toolbar toolbar;                                  //The toolbar
	private boolean sessionStarted;                           //Did we get to the point where the app images were loaded

	/**
	 * Default Constructor
	 */
	public BaseActivity() {
		// These singletons are shared by every instance of this activity, so state held in them
		// outlives a rotation.
		iconGenerator = IconCache.getInstance();                    //Grab icon manager instance
		connectivityMonitor = ResourceHelper.getInstance();                      //Grab connectivity monitor instance
		snapshotManager = SnapshotSaveManager.getInstance();                        //Grab the snapshot manager instance
		matchManager = GameStateManager.getInstance();                       //Grab the match manager instance
		baseState = BaseState.NONE;                                 //Set our base state to none baseState
		previousBaseState = BaseState.NONE;                         //Set the previous pushed state to none baseState
		transitionState = TransitionState.NONE;                     //Set our transition state to none
		sessionStarted = false;
	}

	/**
	 * Used for a cross activity call to open up the settings view
	 *
	 * @param baseActivity The activity you are requesting this from
	 */
	public static void openSettingsFrom(BaseActivity baseActivity) {
		// These static methods let other classes reach this activity's private members.
		baseActivity.openSettings();
	}

	/**
	 * Used for a cross activity call to open up the help view
	 *
	 * @param baseActivity The activity you are requesting this from
	 */
	public static void openHelpFrom(BaseActivity baseActivity) {
		baseActivity.openHelp();
	}

	/**
	 * Getter for the Toolbar from another activity
	 *
	 * @param baseActivity The activity to grab a return Toolbar from
	 * @return the Toolbar
	 */
	public static Toolbar getToolbarOf(BaseActivity baseActivity) {
		return baseActivity.toolbar;
	}

	/**
	 * Getter for the SplashImageView from another activity
	 *
	 * @param baseActivity The activity to grab a return SplashImageView from
	 * @return The SplashImageView
	 */
	public static ImageView getSplashImageOf(BaseActivity baseActivity) {
		return baseActivity.splashImage;
	}

	/**
	 * Setup call to add GooglePlayServices connection
	 *
	 * @param baseActivity The activity to setup Google Play on
	 */
	public static void enableGooglePlayOf(BaseActivity baseActivity) {
		baseActivity.enableGooglePlay();
	}

	/**
	 * Hide the sign in button call from another activity
	 *
	 * @param baseActivity The activity to hide the button on
	 */
	public static void hideSignInOf(BaseActivity baseActivity) {
		baseActivity.hideSignInButton();
	}

	/**
	 * Cancel invitation action called from another activity
	 *
	 * @param baseActivity The activity that cancel was pushed from
	 */
	public static void declineInvitationOf(BaseActivity baseActivity) {
		baseActivity.declineInvitation();
	}

	/**
	 * Ignore invitation action called from another activity
	 *
	 * @param baseActivity The activity that ignore was pushed from
	 */
	public static void ignoreInvitationOf(BaseActivity baseActivity) {
		baseActivity.ignoreInvitation();
	}

	/**
	 * Accept invitation action called from another activity
	 *
	 * @param baseActivity The activity that accept was pushed from
	 */
	public static void acceptInvitationOf(BaseActivity baseActivity) {
		baseActivity.acceptInvitation();
	}

	/**
	 * Cancel match action called from another activity
	 *
	 * @param baseActivity The activity that cancel was pushed from
	 */
	public static void cancelMatchOf(BaseActivity baseActivity) {
		baseActivity.cancelMatch();
	}

	/**
	 * Accept match action called from another activity
	 *
	 * @param baseActivity The activity that accept was pushed from
	 */
	public static void acceptMatchOf(BaseActivity baseActivity) {
		baseActivity.acceptMatch();
	}

	/**
	 * Changes the current base state and sets the old base state to the previous one
	 *
	 * @param nextBaseState The new base state to apply
	 */
	private void pushBaseState(final BaseState nextBaseState) {
		// Only one level of history is kept, and each push overwrites the previous state.
		previousBaseState = baseState;
		baseState = nextBaseState;
	}

	/*
	ACTIVITY LIFE CYCLE METHODS START
	 */

	/**
	 * On Creation we initialize the base activity
	 *
	 * @param savedInstanceState Retained instance if any of this activity
	 */
	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		logInfo("Activity Creation Started");
		setContentView(R.layout.base_layout);
		//Setup progressBar
		progressBar = (ProgressBar) findViewById(R.id.progressBar);                  //Sets the top level progress bar
		splashImage = (ImageView) findViewById(R.id.splashImage);
		signInButton = (SignInButton) findViewById(R.id.signInButton);
		toolbar = (Toolbar) findViewById(R.id.toolbar);

		// The button is hidden from the start and shown only by onSignedOut.
		hideSignInButton();
		//Setup the initial gameState
		restoreState(savedInstanceState);
		//Setup the match manager
		matchManager.attach(this);                    //Init the match manager

		//Check if we have already generated icons, if not create the splash screen to display while we do it
		if (!iconGenerator.isIconsGenerated()) {
			showSplash();
		}
	}

	/**
	 * On Start we register for events and reconnect google play
	 */
	@Override
	protected final void onStart() {
		logInfo("Start: baseState: " + baseState);
		BanditBus.register(this);
		// sessionStarted is only true after initAfterIcons, so audio is not resumed before the
		// first session has loaded.
		if (sessionStarted) {
			SoundManager.getInstance().resumeAudio();
		}
		// playManager is recreated on every start, and onResume and onPause rely on it being set
		// here.
		playManager = new PlayManager(this);
		super.onStart();
		connectPlayOnStart();
	}

	private void connectPlayOnStart() {
		// Reattach only a helper added earlier that is no longer connected.
		if (isGameHelperAdded() && !isGooglePlayConnected()) {    //If we added the helper earlier and it is not currently connected attach it again
			getGameHelper().attachToActivity(this);
		}
		getApiClient().registerConnectionCallbacks(this);
		registerPlayCallbacks();
	}

	/**
	 * On Resume we resume the music
	 */
	@Override
	protected final void onResume() {
		logInfo("Resume");
		playManager.onResume();
		// The timer runs only while the activity is paused.
		matchManager.resumeStatsTracker();
		super.onResume();
	}

	/**
	 * On Pause we pause the music and save the game
	 */
	@Override
	protected final void onPause() {
		logInfo("Pause");
		playManager.onPause();
		matchManager.pauseStatsTracker();
		// saveGame does nothing outside a local game in GAME.
		saveGame(null);
		super.onPause();
	}

	/**
	 * On Stop we pause the audio, unregister callbacks and when closing save and disconnect
	 */
	@Override
	protected final void onStop() {
		logInfo("Stop");
		if (sessionStarted) {
			SoundManager.getInstance().pauseAudio();
		}
		// The listener is registered again in onStart and in onConnected.
		getApiClient().unregisterConnectionCallbacks(this);
		unregisterPlayCallbacks();
		super.onStop();
		logInfo("Has Window Focus " + hasWindowFocus());
		// Losing window focus in onStop is taken as the app closing, so pending state is flushed
		// and the game helper stopped.
		if (!hasWindowFocus()) {
			logInfo("App is closing save and disconnect google services");
			snapshotManager.waitForLocks();
			getGameHelper().stopPresenter();
		}
		BanditBus.unregister(this);
		logInfo("onStop Complete");
	}

	/**
	 * On Destroy we release the music, save the state and detach the match manager
	 */
	@Override
	protected final void onDestroy() {
		logInfo("Destroy");
		SoundManager.getInstance().releaseMusic();
		snapshotManager.waitForLocks();     //Save the state
		matchManager.detach();         //Detach the match manager
		super.onDestroy();
	}

	/**
	 * Restore the gameState on reconstruct
	 *
	 * @param savedInstanceState The retained gameState or null
	 */
	private void restoreState(final Bundle savedInstanceState) {
		logInfo("Restore State");
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("baseState")) {
				// States are stored as enum ordinals, so reordering or removing BaseState or
				// TransitionState constants changes what a saved bundle restores to. An ordinal
				// past the end throws ArrayIndexOutOfBoundsException.
				baseState = BaseState.values()[savedInstanceState.getInt("baseState")];
			}
			if (savedInstanceState.containsKey("previousBaseState")) {
				previousBaseState = BaseState.values()[savedInstanceState.getInt("previousBaseState")];
			}
			if (savedInstanceState.containsKey("transitionState")) {
				transitionState = TransitionState.values()[savedInstanceState.getInt("transitionState")];
			}
		}
	}

	/**
	 * Called when the app is being killed or rotated to save the gameState
	 *
	 * @param outState The state object to place the gameState in
	 */
	@Override
	public final void onSaveInstanceState(final Bundle outState) {
		logInfo("Save State");
		// Keep in step with restoreState, which reads the same keys as ordinals.
		outState.putInt("baseState", baseState.ordinal());                       //Save the activity level gameState
		outState.putInt("previousBaseState", previousBaseState.ordinal());       //Save the last pushed base activity level gameState
		outState.putInt("transitionState", transitionState.ordinal());           //Save if we are in a transition and where we are in it
		super.onSaveInstanceState(outState);                      //Let parent handle the remaining state
	}

	/*
	ACTIVITY LIFE CYCLE METHODS END
	 */

	/**
	 * Called when the window gains or loses focus.
	 * Used to apply the system ui flags (immersive mode) when focus is gained.
	 *
	 * @param hasFocus The activity has gained (true) or lost(false) focus
	 */
	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Flags are reapplied on each focus gain, since dialogs and other activities can reset the
		// system UI flags. Nothing changes on focus loss.
		applySystemUiVisibility(hasFocus);
	}

	/**
	 * On fullscreen enable immersive mode
	 */
	private void applySystemUiVisibility(final boolean hasFocus) {
		if (StatsSettings.isImmersiveEnabled()) {
			if (hasFocus) {
				int flags = 0;
				// Flags build up by API level. Level 14 hides navigation, 16 adds the layout and
				// fullscreen flags, and 19 makes immersive sticky. Below 14 no flag is set.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
					flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| View.SYSTEM_UI_FLAG_FULLSCREEN;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
					flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				getWindow().getDecorView().setSystemUiVisibility(flags);
			}
		} else {
			if (hasFocus) {
				int flags = 0;
				// Without immersive mode, only LAYOUT_STABLE is kept on 16 and above. Below that,
				// 0 clears all flags.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
					flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
				getWindow().getDecorView().setSystemUiVisibility(flags);
			}
		}
	}

	/*
	TRANSITIONS
	 */

	/**
	 * Executed on the back button press. Takes the current base activity base state and based on settings
	 * interloops a BACK command if allowed and if not does something else. Meant to imitate most users
	 * expectations of the back button functionality.
	 */
	@Override
	public final void onBackPressed() {
		logInfo("BackPressed");
		SoundManager.getInstance().playSound(SoundEffect.BUTTON_CLICK);
		if (baseState == BaseState.LOCAL_NEW || baseState == BaseState.ONLINE_NEW) {
			startTransition(BaseState.MAIN);
		} else if (baseState == BaseState.GAME) { //from game
			// Save before leaving, because hiding the game screen clears the game.
			saveGame(null);
			startTransition(BaseState.MAIN);
		} else if (baseState == BaseState.END_GAME) {
			startTransition(BaseState.MAIN);
		} else if (baseState == BaseState.HELP) {
			if (getHelpFragment().isOnSubPage()) {
				getHelpFragment().showMainPage();
			} else {
				startTransition(BaseState.MAIN);
			}
		} else if (baseState == BaseState.SETTINGS) {
			// Reapply before leaving settings so a changed immersive setting takes effect.
			applySystemUiVisibility(true);
			startTransition(BaseState.MAIN);
		} else if (baseState == BaseState.ONLINE_START) {
			// Only the state is reverted, because the new online menu is what shows behind the
			// opponent picker.
			pushBaseState(BaseState.ONLINE_NEW);
		} else if (baseState == BaseState.ONLINE_LOAD || baseState == BaseState.LOCAL_LOAD ||
				baseState == BaseState.ACHIEVEMENTS || baseState == BaseState.LEADERBOARDS) {
			// These states sit behind an external Play screen. The state is set to MAIN before the
			// default back handling.
			pushBaseState(BaseState.MAIN);
			super.onBackPressed();
		} else {
			// Back from MAIN or NONE leaves the activity, so pending state is flushed first.
			snapshotManager.waitForLocks();
			super.onBackPressed();
		}
	}

	@Override
	protected final void onActivityResult(final int request, final int response, final Intent data) {
		logInfo("On Activity Result");
		// The helper is re-enabled before the cases, since some of them call onSignedOut, which
		// disables it again.
		getGameHelper().setConnectOnStart(true);
		if (data != null) {

			switch (request) {
				case 10000: //Select opponents
					if (response != RESULT_OK) {
						resetAfterActivity();
						return;
					}
					final ArrayList<String> invitees = data.getStringArrayListExtra("players");
					final int minAutoPlayers = data.getIntExtra("min_automatch_players", 0);
					final int maxAutoPlayers = data.getIntExtra("max_automatch_players", 0);

					Bundle autoMatchCriteria = null;

					// Without a positive minimum of automatch players, no automatch criteria are
					// set.
					if (minAutoPlayers > 0) {
						autoMatchCriteria = AutoMatchCriteria.create(minAutoPlayers, maxAutoPlayers, 0L);
					}
					// A quick game maps to 2, otherwise 1. Keep this in step with the == 2
					// comparisons that derive quickGame in the inbox result and in
					// acceptInvitation.
					final int variant = BaseState.ONLINE_START.quickGame ? 2 : 1;
					final MatchConfig matchConfig = MatchConfig.builder()
							.setVariant(variant)
							.addPlayers(invitees)
							.setCriteria(autoMatchCriteria)
							.build();

					snapshotManager.startMatch(getApiClient(), matchConfig, BaseState.ONLINE_START.multiplier, BaseState.ONLINE_START.quickGame);
					showProgressBar();
					break;
				case 15: //Load saved game
					if (data.hasExtra("com.google.android.gms.games.SNAPSHOT_METADATA")) {
						//Start transition
						showProgressBar();
						// This must run before beginTransition. It restores baseState to the state
						// from before the picker, and it resets transitionState, which would
						// otherwise wipe SNAPSHOT_LOAD. onSnapshotLoaded only proceeds when
						// baseState is MAIN.
						resetAfterActivity();
						// Stage 1 of 2 from MAIN sets SNAPSHOT_LOAD. onSnapshotLoaded later starts
						// the one-stage transition to GAME or END_GAME.
						beginTransition(BaseState.GAME, 2, 1);
						//Load snapshot
						SnapshotMetadata snapshotMetadata = data.getParcelableExtra("com.google.android.gms.games.SNAPSHOT_METADATA");
						try {
							snapshotManager.loadSnapshot(getApiClient(), snapshotMetadata.getUniqueName());
						} catch (Exception e) {
							logError("ERROR: Load Game Failed " + e.getMessage());
							resetAfterActivity();
						}
					} else {
						resetAfterActivity();
					}
					break;

				case 10001: //Turn based inbox
					if (response != RESULT_OK) {
						resetAfterActivity();
						return;
					}
					TurnBasedMatch tbm = data.getParcelableExtra("turn_based_match");
					if (tbm != null) {
						if (tbm.getData() == null) {
							// For example, a sum of 2 gives TWO, and a sum of 3 or 4 gives FOUR.
							final Multiplier multiplier = (tbm.getParticipants().size() + tbm.getAvailableAutoMatchSlots()) == 2 ? Multiplier.TWO : Multiplier.FOUR;
							final boolean quickGame = tbm.getVariant() == 2;
							matchManager.sendMatchUpdate(tbm, multiplier, quickGame);
						} else {
							matchManager.handleMatchStatus(tbm, false);
						}
					}
					break;
				default:
					break;
			}
		} else {
			// Without data, every request code this activity starts returns to the state from
			// before the launch.
			switch (request) {
				case 10000: //Select opponents
					resetAfterActivity();
					break;
				case 15: //Load saved game
					resetAfterActivity();
					break;
				case 10001: //Turn based inbox
					resetAfterActivity();
					break;
				case 5: //Achievements
					resetAfterActivity();
					break;
				case 6: //Leaderboards
					resetAfterActivity();
					break;
				case 7:
					resetAfterActivity();
					break;
				case 8:
					resetAfterActivity();
					break;
				default:
					logInfo("Unknown activity return");
					break;
			}
		}
		super.onActivityResult(request, response, data);
		getGameHelper().onActivityResult(request, response, data);
	}

	/**
	 * Returns to the state from before the external activity was started
	 */
	private void resetAfterActivity() {
		// This is assigned directly rather than pushed, so previousBaseState is kept. For example,
		// MAIN to ONLINE_LOAD pushed MAIN as previous, so closing the inbox returns to MAIN.
		// Opening the opponent picker from ONLINE_NEW returns to ONLINE_NEW.
		baseState = previousBaseState;
		transitionState = TransitionState.NONE;
		if (!ensureSignedIn()) {
			onSignedOut();
		} else {
			onSteadyState();
		}
	}

	/**
	 * When an event comes in from the event bus run the appropriate action to control the UI or gameState or what have you
	 *
	 * @param gameEvent The event that just got produced
	 */
	@EventSubscriber
	public final void onEventBaseActivity(final GameEvent gameEvent) {
		logInfo("onEventBaseActivity START FUNCTION: " + gameEvent.toString() + " CurrentState: " + baseState);
		//Start Processing
		if (gameEvent == GameEvent.PLAYER_INFO_DOWNLOADED) {
			// The event is re-posted instead of handled here, so the icons path runs from its own
			// event. Returning skips the steady-state check at the end.
			BanditBus.post(GameEvent.SHARED_PREF_DOWNLOADED);
			return;
		} else if (gameEvent == GameEvent.ONLINE_MATCH_UPDATED) {
			onTurnBasedMatchReceived(matchManager.getMatchHolder().getMatch());
		} else if (gameEvent == GameEvent.SHARED_PREF_DOWNLOADED || gameEvent == GameEvent.ICONS_GENERATED) {
			onIconsReady();
			return;
		} else if (gameEvent == GameEvent.LOAD_SNAPSHOT_COMPLETE) {
			logInfo("snapshotLoadGame");
			onSnapshotLoaded();
		} else if (gameEvent == GameEvent.LOAD_SNAPSHOT_FAILED) {
			// A failed load ends where it began, idle on the main menu.
			if (baseState == BaseState.MAIN && transitionState == TransitionState.SNAPSHOT_LOAD) {
				hideProgressBar();
				transitionState = TransitionState.NONE;
			}
		} else if (gameEvent == GameEvent.ON_GAME_CREATED) {
			startTransition(BaseState.GAME);
		} else if (gameEvent == GameEvent.GAME_BOARD_EXPLODE) {
			logInfo("On Game Board Explode");
			startTransition(BaseState.END_GAME);
		} else if (gameEvent == GameEvent.TRANSITION_SHOW_COMPLETE) {
			//We have finished showing an animated transition now
			finishTransition();
			startGameAnimated();
			// finishTransition runs first so the state check sees the new baseState.
			hideProgressBar();
		} else if (gameEvent == GameEvent.TRANSITION_HIDE_COMPLETE) {
			//We have finished hiding an animated transition now to complete and show our new state
			showTransitionFragment();
		} else if (gameEvent == GameEvent.INSTANT_SHOW_COMPLETE) {
			startGameImmediately();
			hideProgressBar();
		} else if (gameEvent == GameEvent.INSTANT_HIDE_COMPLETE) {
			//Nothing to do
		} else if (gameEvent == GameEvent.ONLINE_MATCH_STARTED) {
			playManager.onResume();
			if (baseState == BaseState.GAME) {
				startGameImmediately();
			} else {
				startTransition(BaseState.GAME);
			}
		} else if (gameEvent == GameEvent.ONLINE_MATCH_COMPLETE_CLEANUP) {
			// The phase is set before entering GAME so it is in place when the game screen shows.
			matchManager.setPhase(GameStep.GAME_OVER_CLEANUP);
			if (baseState == BaseState.GAME) {
				startGameImmediately();
			} else {
				startTransition(BaseState.GAME);
			}
		} else if (gameEvent == GameEvent.ONLINE_MATCH_COMPLETE) {
			startTransition(BaseState.END_GAME);
		} else if (gameEvent == GameEvent.INVALID_MATCH) {
			goToState(BaseState.MAIN);
		} else if (gameEvent == GameEvent.GOOGLE_PLAY_ENABLED) {
			enableGooglePlay();
		} else if (gameEvent == GameEvent.GOOGLE_PLAY_DISABLED) {
			disableGooglePlay();
		}

		logInfo("onEventBaseActivity END FUNCTION: " + gameEvent.toString() + " CurrentState: " + baseState);

		// Pending overrides and the signed-out check run after each event, but only when idle in
		// one of these states. That way they never cut into a transition or an external screen.
		if (isIdleInMenus()) {
			onSteadyState();
		}
	}

	private void startGameAnimated() {
		switch (baseState) {
			case GAME:
				playManager.startGame(false);
				break;
			default:
				break;
		}
	}

	private void startGameImmediately() {
		switch (baseState) {
			case GAME:
				playManager.startGame(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Called from the GameFragment when the end game condition has been reached.
	 * Starts an explosion of the game grid and then transitions us into the end game screen.
	 */
	@Override
	public final void showGameOver(final boolean abandonFlag) {
		logInfo("Game Over");
		// An abandoned game skips the explosion and switches without animation. Otherwise the game
		// is saved, and the explosion's GAME_BOARD_EXPLODE starts the transition to END_GAME.
		if (abandonFlag) {
			//Move to the end game menu with no explosion
			goToState(BaseState.END_GAME);
		} else {
			saveGame(null);
			//Start an explosion (on completion moves to the end game menu)
			getGameFragment().explode(GameEvent.GAME_BOARD_EXPLODE);
		}
	}

	/*
	FORWARD ACTIONS
	 */

	/*
	Icons Ready
	 */

	/**
	 * Action that triggers on the generation of the icons.
	 * Firstly triggers an icon generation on first startup.
	 * It then triggers a start app on resume if the app restarts you at the main menu but was already logged in.
	 * If the app was already going on the app it triggers a reapply of the same view.
	 */
	private void onIconsReady() {
		showFullscreen();
		// The first call only starts icon generation; this method runs again when ICONS_GENERATED
		// arrives.
		if (!iconGenerator.isIconsGenerated()) {            	                            //Icons have not been generated yet
			logInfo("Init: Generate Icons");
			pushBaseState(BaseState.NONE);             //Set the base state as none while we initialize android
			iconGenerator.generateIcons();
		} else if (baseState == BaseState.NONE) {                                  			//Icons have been generated and we are currently in none base state. Resume.
			initAfterIcons();
			// An override match taken without a prompt is applied straight away rather than after
			// a transition to the main menu.
			if (matchManager.getMatchHolder().overridePending && !matchManager.getMatchHolder().promptUser) {
				onSteadyState();
			} else {
				/*Take us to the main menu*/
				startTransition(BaseState.MAIN);
			}
		} else { //App has been resumed
			initAfterIcons();
			// A transition cut off by a restart is completed at once, so baseState reaches its
			// target before the view is reapplied.
			if (isTransitioning()) { //If we are currently transitioning complete the animation from a gameState switch
				finishTransition();
			}
			hideProgressBar();
			reapplyCurrentState();
		}
		updateToolbarFor(baseState, true);
	}

	/**
	 * Called on initialize and restarts.
	 * Ensures we clear our splash screen and start our sounds.
	 */
	private void initAfterIcons() {
		// From here on, onStart and onStop resume and pause audio.
		sessionStarted = true;
		hideSplash();
		SoundManager.getInstance().resumeAudio();
	}

	private void onSnapshotLoaded() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.SNAPSHOT_LOAD) {           //We triggered a snapshot load
			hideProgressBar();
			if (matchManager.isGameOver()) {
				startTransition(BaseState.END_GAME);
			} else {
				startTransition(BaseState.GAME);
			}
		}
	}

	/*
	User Menu Actions
	 */

	/**
	 * When the startLocalGame button is pressed
	 */
	@Override
	public final void startLocalGame(final Difficulty[] difficulties, final boolean quickGame) {
		if (baseState == BaseState.LOCAL_NEW && transitionState == TransitionState.NONE) {
			// Taps outside LOCAL_NEW or during a transition are ignored. ON_GAME_CREATED later
			// starts the transition to GAME.
			snapshotManager.startGameWith(difficulties, quickGame, GameEvent.ON_GAME_CREATED);
		}
	}

	/**
	 * When the startOnlineGame button is pressed
	 */
	@Override
	public final void startOnlineGame(final Multiplier multiplier, final boolean quickGame) {
		if (baseState == BaseState.ONLINE_NEW && transitionState == TransitionState.NONE) {
			if (ResourceHelper.getInstance().isNetworkConnected() && ensureSignedIn()) {
				// The options are stored on the ONLINE_START enum constant itself. That makes them
				// shared by every BaseActivity instance, and they are read back in enterState and
				// onActivityResult.
				BaseState.ONLINE_START.multiplier = multiplier;
				BaseState.ONLINE_START.quickGame = quickGame;
				goToState(BaseState.ONLINE_START);
			} else {
				showToast("You Must Be Online and signed into Google Play Games To Do This!");
			}
		}
	}

	/**
	 * When the online resume button is pressed
	 */
	@Override
	public final void onOnlineLoadClicked() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			if (ResourceHelper.getInstance().isNetworkConnected() && ensureSignedIn()) {
				goToState(BaseState.ONLINE_LOAD);
			} else {
				showToast("You Must Be Online and signed into Google Play Games To Do This!");
			}
		}
	}

	/**
	 * When the local resume button is pressed
	 */
	@Override
	public final void onLocalLoadClicked() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			if (ResourceHelper.getInstance().isNetworkConnected() && ensureSignedIn()) {
				goToState(BaseState.LOCAL_LOAD);
			} else {
				showToast("You Must Be Online and signed into Google Play Games To Do This!");
			}
		}
	}

	/**
	 * When the achievements icon is pressed
	 */
	@Override
	public final void onAchievementsClicked() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			if (ensureSignedIn()) {
				goToState(BaseState.ACHIEVEMENTS);
			} else {
				showToast("You Must Be Online and signed into Google Play Games To Do This!");
			}
		}
	}

	@Override
	public final void onAchievementsPressed() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			if (ensureSignedIn()) {
				goToState(BaseState.ACHIEVEMENTS);
			} else {
				showToast("You Must Be Online and signed into Google Play Games To Do This!");
			}
		}
	}


	/**
	 * When the leaderboards icon is pressed
	 */
	@Override
	public final void onLeaderboardsClicked() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			if (ensureSignedIn()) {
				goToState(BaseState.LEADERBOARDS);
			} else {
				showToast("You Must Be Online and signed into Google Play Games To Do This!");
			}
		}
	}

	@Override
	public final void onLeaderboardsPressed() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			if (ensureSignedIn()) {
				goToState(BaseState.LEADERBOARDS);
			} else {
				showToast("You Must Be Online and signed into Google Play Games To Do This!");
			}
		}
	}


	/**
	 * When the new local button is pressed
	 */
	@Override
	public final void onLocalNewClicked() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			startTransition(BaseState.LOCAL_NEW);
		}
	}

	/**
	 * When the new online button is pressed
	 */
	@Override
	public final void onOnlineNewClicked() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			startTransition(BaseState.ONLINE_NEW);
		}
	}

	/**
	 * Opens up the settings menu
	 */
	private void openSettings() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			startTransition(BaseState.SETTINGS);
		}
	}

	/**
	 * Opens up the help menu
	 */
	private void openHelp() {
		if (baseState == BaseState.MAIN && transitionState == TransitionState.NONE) {
			startTransition(BaseState.HELP);
		}
	}

	/*
	SETTINGS
	 */

	/**
	 * Load the Settings fragment
	 */
	private void loadSettingsFragment() {
		logInfo("Load Setting");
		showFragmentByTag(getSettingsFragment(), "SettingsFragment");
		// Run the commit now so the fragment is attached before the show call that follows.
		getSupportFragmentManager().executePendingTransactions();
	}

	/**
	 * Show the Settings fragment
	 */
	private void showSettings(final boolean instant) {
		logInfo("Show Settings");
		if (instant) {
			getSettingsFragment().showAnimated(instant, GameEvent.INSTANT_SHOW_COMPLETE);
		} else {
			getSettingsFragment().showAnimated(instant, GameEvent.TRANSITION_SHOW_COMPLETE);
		}
	}

	/**
	 * Hide the Settings fragment
	 */
	private void hideSettings(final boolean instant) {
		logInfo("Hide Settings");
		if (instant) {
			getSettingsFragment().hideAnimated(instant, GameEvent.INSTANT_HIDE_COMPLETE);
		} else {
			getSettingsFragment().hideAnimated(instant, GameEvent.TRANSITION_HIDE_COMPLETE);
		}
	}

	/*
	HELP
	 */

	/**
	 * Load the help fragment
	 */
	private void loadHelpFragment() {
		logInfo("Load Help");
		showFragmentByTag(getHelpFragment(), "HelpFragment");
		getSupportFragmentManager().executePendingTransactions();
	}

	/**
	 * Show the help fragment
	 */
	private void showHelp(final boolean instant) {
		logInfo("Show Help");
		if (instant) {
			getHelpFragment().fadeIn(instant, GameEvent.INSTANT_SHOW_COMPLETE);
		} else {
			getHelpFragment().fadeIn(instant, GameEvent.TRANSITION_SHOW_COMPLETE);
		}
	}

	/**
	 * Hide the help fragment
	 */
	private void hideHelp(final boolean instant) {
		logInfo("Hide Help");
		if (instant) {
			getHelpFragment().fadeOut(instant, GameEvent.INSTANT_HIDE_COMPLETE);
		} else {
			getHelpFragment().fadeOut(instant, GameEvent.TRANSITION_HIDE_COMPLETE);
		}
	}

	/*
	MAIN MENU
	 */

	/**
	 * Loads the main menu fragment
	 */
	private void loadMainMenuFragment() {
		logInfo("Load Main Menu");
		showFragmentByTag(getMainMenuFragment(), "MainMenuFragment");
		getSupportFragmentManager().executePendingTransactions();
	}

	/**
	 * Show the main menu view
	 */
	private void showMainMenu(final boolean instant) {
		logInfo("Show Main Menu");
		if (instant) {
			getMainMenuFragment().showPage(instant, Page.MAIN, GameEvent.INSTANT_SHOW_COMPLETE);
		} else {
			getMainMenuFragment().showPage(instant, Page.MAIN, GameEvent.TRANSITION_SHOW_COMPLETE);
		}
	}

	/**
	 * Hide the main menu view
	 */
	private void hideMainMenu(final boolean instant, final Page nextMenu) {
		logInfo("Hide Main Menu");
		if (instant) {
			getMainMenuFragment().hidePage(instant, nextMenu, GameEvent.INSTANT_HIDE_COMPLETE);
		} else {
			getMainMenuFragment().hidePage(instant, nextMenu, GameEvent.TRANSITION_HIDE_COMPLETE);
		}
	}

	/**
	 * Show the cgMenu new local game view
	 */
	private void showLocalNewMenu(final boolean instant) {
		logInfo("Show New Local GameMenu");
		if (instant) {
			getMainMenuFragment().showPage(instant, Page.LOCAL_NEW, GameEvent.INSTANT_SHOW_COMPLETE);
		} else {
			getMainMenuFragment().showPage(instant, Page.LOCAL_NEW, GameEvent.TRANSITION_SHOW_COMPLETE);
		}
	}

	/**
	 * Hide the cgMenu new Local game view
	 */
	private void hideLocalNewMenu(final boolean instant, final Page nextMenu) {
		logInfo("Hide New Local Game Menu");
		if (instant) {
			getMainMenuFragment().hidePage(instant, nextMenu, GameEvent.INSTANT_HIDE_COMPLETE);
		} else {
			getMainMenuFragment().hidePage(instant, nextMenu, GameEvent.TRANSITION_HIDE_COMPLETE);
		}
	}

	/**
	 * Show the cgMenu new online game view
	 */
	private void showOnlineNewMenu(final boolean instant) {
		logInfo("Show New Online GameMenu");
		if (instant) {
			getMainMenuFragment().showPage(instant, Page.ONLINE_NEW, GameEvent.INSTANT_SHOW_COMPLETE);
		} else {
			getMainMenuFragment().showPage(instant, Page.ONLINE_NEW, GameEvent.TRANSITION_SHOW_COMPLETE);
		}
	}

	/**
	 * Hide the cgMenu new online game view
	 */
	private void hideOnlineNewMenu(final boolean instant, final Page nextMenu) {
		logInfo("Hide New Online Game Menu");
		if (instant) {
			getMainMenuFragment().hidePage(instant, nextMenu, GameEvent.INSTANT_HIDE_COMPLETE);
		} else {
			getMainMenuFragment().hidePage(instant, nextMenu, GameEvent.TRANSITION_HIDE_COMPLETE);
		}
	}

	/*
	GAME
	 */

	/**
	 * Loads the game fragment into view
	 */
	private void loadGameFragment() {
		logInfo("Load Game Screen");
		showFragmentByTag(getGameFragment(), "GameFragment");
		getSupportFragmentManager().executePendingTransactions();
	}

	/**
	 * Show the game view
	 */
	private void showGame(final boolean instant) {
		final GameFragment gameFragment = getGameFragment();
		// initGame runs on every show, including a reapply after resume.
		gameFragment.initGame();
		if (instant) {
			gameFragment.showGameScreen(instant, GameEvent.INSTANT_SHOW_COMPLETE);
		} else {
			gameFragment.showGameScreen(instant, GameEvent.TRANSITION_SHOW_COMPLETE);
		}
	}

	/**
	 * Hide the game view
	 * Also clears the game.
	 */
	private void hideGame(final boolean instant) {
		logInfo("Hide Game Screen");
		if (instant) {
			getGameFragment().hideGameScreen(instant, GameEvent.INSTANT_HIDE_COMPLETE);
		} else {
			getGameFragment().hideGameScreen(instant, GameEvent.TRANSITION_HIDE_COMPLETE);
		}
		// The game is cleared once the hide starts, so any save of the current game has to happen
		// before hideGame. onBackPressed and showGameOver save first.
		snapshotManager.cancelImageTask();
	}

	/*
	END GAME
	 */

	/**
	 * Loads the end game fragment into view
	 */
	private void loadEndGameFragment() {
		logInfo("Load End Game Screen");
		showFragmentByTag(getEndGameFragment(), "EndGameFragment");
		getSupportFragmentManager().executePendingTransactions();
	}

	/**
	 * Show the end game view
	 */
	private void showEndGame(final boolean instant) {
		logInfo("Show End Game Screen");
		if (instant) {
			getEndGameFragment().showEndGame(instant, GameEvent.INSTANT_SHOW_COMPLETE);
		} else {
			getEndGameFragment().showEndGame(instant, GameEvent.TRANSITION_SHOW_COMPLETE);
		}
	}

	/**
	 * Hide the end game view
	 */
	private void hideEndGame(final boolean instant) {
		logInfo("Hide End Game Screen");
		if (instant) {
			getEndGameFragment().hideEndGame(instant, GameEvent.INSTANT_HIDE_COMPLETE);
		} else {
			getEndGameFragment().hideEndGame(instant, GameEvent.TRANSITION_HIDE_COMPLETE);
		}
	}

    /*
    CORE
     */

	/**
	 * Takes the object at the current state and fires up it's animation and loads it up into the UI
	 */
	private void showFragment(final BaseState viewState, final boolean instant) {
		logInfo("Show Fragment: " + viewState);
		updateToolbarFor(viewState, false);
		switch (viewState) {
			case NONE:
				break;
			case MAIN:
				loadMainMenuFragment();
				showMainMenu(instant);
				break;
			case GAME:
				loadGameFragment();
				showGame(instant);
				break;
			case END_GAME:
				loadEndGameFragment();
				showEndGame(instant);
				break;
			case LOCAL_NEW:
				loadMainMenuFragment();
				showLocalNewMenu(instant);
				break;
			case ONLINE_NEW:
				loadMainMenuFragment();
				showOnlineNewMenu(instant);
				break;
			case ONLINE_START:
				loadMainMenuFragment();
				showMainMenu(true);
				// This routes through goToState so the opponent picker opens and the state is
				// pushed, with the main menu shown underneath first.
				goToState(BaseState.ONLINE_START);
				break;
			case SETTINGS:
				loadSettingsFragment();
				showSettings(instant);
				break;
			case HELP:
				loadHelpFragment();
				showHelp(instant);
				break;
			default:
				break;
		}
	}

	/**
	 * Hides the current object at the current view state
	 */
	private void hideFragment(final BaseState viewState, final boolean instant) {
		logInfo("Hide Fragment: " + viewState);
		switch (viewState) {
			case NONE:
				// Nothing is shown in NONE, so the hide-complete event is posted at once. That
				// lets a transition from NONE continue to its show step.
				BanditBus.post(GameEvent.TRANSITION_HIDE_COMPLETE);
				break;
			case MAIN:
				// The next menu page is passed along so the shared main menu fragment can hide
				// toward the page that follows.
				switch (transitionState) {
					case NONE:
					case MAIN_2_GAME:
					case MAIN_2_END_GAME:
					case MAIN_2_SETTINGS:
					case MAIN_2_HELP:
						hideMainMenu(instant, Page.NONE);
						break;
					case MAIN_2_LOCAL_NEW:
						hideMainMenu(instant, Page.LOCAL_NEW);
						break;
					case MAIN_2_ONLINE_NEW:
						hideMainMenu(instant, Page.ONLINE_NEW);
						break;
					default:
						break;
				}
				break;
			case GAME:
				hideGame(instant);
				break;
			case END_GAME:
				hideEndGame(instant);
				break;
			case LOCAL_NEW:
				switch (transitionState) {
					case NONE:
						hideLocalNewMenu(instant, Page.NONE);
						break;
					case LOCAL_NEW_2_GAME:
						hideLocalNewMenu(instant, Page.NONE);
						break;
					case LOCAL_NEW_2_MAIN:
						hideLocalNewMenu(instant, Page.MAIN);
						break;
					default:
						break;
				}
				break;
			case ONLINE_NEW:
				switch (transitionState) {
					case NONE:
						hideOnlineNewMenu(instant, Page.NONE);
						break;
					case ONLINE_NEW_2_GAME:
						hideOnlineNewMenu(instant, Page.NONE);
						break;
					case ONLINE_NEW_2_MAIN:
						hideOnlineNewMenu(instant, Page.MAIN);
						break;
					default:
						break;
				}
				break;
			case SETTINGS:
				hideSettings(instant);
				break;
			case HELP:
				hideHelp(instant);
				break;
			default:
				break;
		}
	}

	/**
	 * Displays any DialogFragment or Fragment to the user and ensures it is not added before
	 *
	 * @param fragment    The object to display
	 * @param fragmentTag The string tag to reference it
	 */
	private void showFragmentByTag(Fragment fragment, String fragmentTag) {
		if (!isFragmentReady(fragment)) {
			// replace swaps out whatever fragment is in mainLayout, so only one of these screens
			// is attached at a time. The fragments run their own show and hide animations, so no
			// fragment transition is set.
			getSupportFragmentManager().beginTransaction().setTransition(0).replace(R.id.mainLayout, fragment, fragmentTag).commit();
		}
	}

	/**
	 * Checks if the fragment is ready to be displayed to the user
	 *
	 * @param fragment The fragment object
	 * @return True if ready to be found in a call to findFragmentByTag
	 */
	private boolean isFragmentReady(Fragment fragment) {
		return fragment.isAdded() && !fragment.isDetached() && !fragment.isRemoving();
	}

	public final boolean isGameHelperAdded() {
		return getSupportFragmentManager().findFragmentByTag("GameHelperFragment") != null;
	}

	public final GameBaseFragment getGameHelper() {
		final FragmentManager fragmentManager = getSupportFragmentManager();
		GameBaseFragment gameHelper = (GameBaseFragment) fragmentManager.findFragmentByTag("GameHelperFragment");
		if (gameHelper == null) {
			gameHelper = new GameBaseFragment();
			// This is a headless fragment under a fixed tag. Running the transaction now lets
			// later findFragmentByTag calls find it instead of adding a second one.
			fragmentManager.beginTransaction().add(gameHelper, "GameHelperFragment").commit();
			fragmentManager.executePendingTransactions();
		}
		return gameHelper;
	}

	@Override
	public final GameFragment getGameFragment() {
		// A new instance is not attached here; showFragmentByTag attaches it under the same tag.
		GameFragment gameFragment = (GameFragment) getSupportFragmentManager().findFragmentByTag("GameFragment");
		if (gameFragment == null) {
			gameFragment = new GameFragment();
		}
		return gameFragment;
	}

	/**
	 * Gets the end game fragment
	 *
	 * @return The end game fragment if it exists else a new one
	 */
	public final EndGameFragment getEndGameFragment() {
		EndGameFragment endGameFragment = (EndGameFragment) getSupportFragmentManager().findFragmentByTag("EndGameFragment");
		if (endGameFragment == null) {
			endGameFragment = new EndGameFragment();
		}
		return endGameFragment;
	}

	/**
	 * Gets the main menu fragment
	 *
	 * @return The main menu fragment if it exists else a new one
	 */
	public final MainMenuFragment getMainMenuFragment() {
		MainMenuFragment mainMenuFragment = (MainMenuFragment) getSupportFragmentManager().findFragmentByTag("MainMenuFragment");
		if (mainMenuFragment == null) {
			mainMenuFragment = new MainMenuFragment();
		}
		return mainMenuFragment;
	}

	/**
	 * Gets the settings fragment
	 *
	 * @return The settings fragment if it exists else a new one
	 */
	public final SettingsFragment getSettingsFragment() {
		SettingsFragment settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("SettingsFragment");
		if (settingsFragment == null) {
			settingsFragment = new SettingsFragment();
		}
		return settingsFragment;
	}

	/**
	 * Gets the help fragment
	 *
	 * @return The help menu fragment if it exists else a new one
	 */
	public final HelpFragment getHelpFragment() {
		HelpFragment helpFragment = (HelpFragment) getSupportFragmentManager().findFragmentByTag("HelpFragment");
		if (helpFragment == null) {
			helpFragment = new HelpFragment();
		}
		return helpFragment;
	}

    /*
    TRANSITION METHODS
     */

	/**
	 * Goes to the state specified without an animation, pushing it as the new base state.
	 * Use this method to switch states while the app is running
	 *
	 * @param nextBaseState The next state to go to
	 */
	private void goToState(final BaseState nextBaseState) {
		enterState(nextBaseState, false);
	}

	/**
	 * Set the view to the current baseState without a transition or other state changes
	 */
	private void reapplyCurrentState() {
		enterState(baseState, true);
	}

	/**
	 * Goes to the baseState specified instantly without a transition.
	 * Use this method with instant set to reapply the state on an activity resume
	 *
	 * @param nextBaseState The next state to go to
	 * @param instant       Do not push the state to the previous state variable
	 */
	private void enterState(final BaseState nextBaseState, final boolean reapply) {
		// Reapplying keeps both baseState and previousBaseState; only goToState
		// pushes. Any running transition is dropped either way.
		if (!reapply) {
			pushBaseState(nextBaseState);
		}
		transitionState = TransitionState.NONE;
		logInfo("Instant State: To: " + nextBaseState);
		switch (nextBaseState) {
			case NONE:
				break;
			case MAIN:
				loadMainMenuFragment();
				showMainMenu(true);
				break;
			case GAME:
				// Without a loaded game the GAME screen cannot be rebuilt, so this falls back to
				// the main menu.
				if (matchManager.hasGame()) {
					logInfo("Init: Reloading the gameState");
					loadGameFragment();
					showGame(true);
				} else { //Something went wrong. Return to the main menu state
					logInfo("Init: Unrecoverable error, return to main menu");
					goToState(BaseState.MAIN);
				}
				break;
			case END_GAME:
				loadEndGameFragment();
				showEndGame(true);
				break;
			case LOCAL_NEW:
				loadMainMenuFragment();
				showLocalNewMenu(true);
				break;
			case ONLINE_NEW:
				loadMainMenuFragment();
				showOnlineNewMenu(true);
				break;
			case ONLINE_START:
				// When reapplying after a resume, the picker is not
				// reopened; the new online menu is shown instead, without a push, so baseState
				// stays ONLINE_START.
				if (!reapply) {
					final Intent intent;
					// The range 1..1 pairs with TWO and 3..3 with FOUR. With the local player that
					// makes two or four players.
					if (baseState.multiplier == Multiplier.TWO) {
						intent = Games.TurnBasedMultiplayer.getSelectOpponentsIntent(getApiClient(), 1, 1, true);
					} else {
						intent = Games.TurnBasedMultiplayer.getSelectOpponentsIntent(getApiClient(), 3, 3, true);
					}
					try {
						startActivityForResult(intent, 10000);
					} catch (Exception e) {
						showToast(getResources().getString(R.string.error_message));
						onSignedOut();
						goToState(BaseState.ONLINE_NEW);
					}
				} else {
					enterState(BaseState.ONLINE_NEW, true);
				}
				break;
			case SETTINGS:
				loadSettingsFragment();
				showSettings(true);
				break;
			case HELP:
				loadHelpFragment();
				showHelp(true);
				break;
			case ONLINE_LOAD:
				// On a reapply the external screen is not reopened, and goToState falls back to
				// MAIN. LOCAL_LOAD, ACHIEVEMENTS and LEADERBOARDS below do the same.
				if (!reapply) {
					final Intent intent = Games.TurnBasedMultiplayer.getInboxIntent(getApiClient());
					try {
						startActivityForResult(intent, 10001);
					} catch (Exception e) {
						showToast(getResources().getString(R.string.error_message));
						onSignedOut();
						goToState(BaseState.MAIN);
					}
				} else {
					goToState(BaseState.MAIN);
				}
				break;
			case LOCAL_LOAD:
				if (!reapply) {
					final Intent intent = Games.Snapshots.getSelectSaveIntent(getApiClient(), StringKey.SELECT_SAVE.getValue(), false, true, -1);
					try {
						startActivityForResult(intent, 15);
					} catch (Exception e) {
						showToast(getResources().getString(R.string.error_message));
						onSignedOut();
						goToState(BaseState.MAIN);
					}
				} else {
					goToState(BaseState.MAIN);
				}
				break;
			case ACHIEVEMENTS:
				if (!reapply) {
					try {
						startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 5);
					} catch (Exception e) {
						showToast(getResources().getString(R.string.error_message));
						onSignedOut();
						goToState(BaseState.MAIN);
					}
				} else {
					goToState(BaseState.MAIN);
				}
				break;
			case LEADERBOARDS:
				if (!reapply) {
					try {
						startActivityForResult(Games.Leaderboards.getLeaderboardsIntent(getApiClient()), 6);
					} catch (Exception e) {
						showToast(getResources().getString(R.string.error_message));
						onSignedOut();
						goToState(BaseState.MAIN);
					}
				} else {
					goToState(BaseState.MAIN);
				}
				break;
			default:
				break;
		}
	}

	private boolean isTransitioning() {
		return transitionState != TransitionState.NONE;
	}

	/**
	 * Trigger a transition to a new state
	 *
	 * @param nextBaseState The new state to transition to
	 */
	private void startTransition(final BaseState nextBaseState) {
		// Single stage; only a snapshot load uses two stages.
		beginTransition(nextBaseState, 1, 1);
	}

	/**
	 * Start a new transition with options to allow you to transition in stages
	 *
	 * @param nextBaseState The next state to transition to
	 * @param numStages     The total number of stages in the transaction
	 * @param currentStage  The current state in the transaction
	 */
	private void beginTransition(final BaseState nextBaseState, final int numStages, final int currentStage) {
		logInfo("Transition State: " + nextBaseState + " numStages: " + numStages + " Stage: " + currentStage);
		// The LOAD states map like MAIN, and ONLINE_START maps like ONLINE_NEW, because the menu
		// page under the external screen is still the one on display.
		switch (baseState) {
			case NONE:
				setTransitionFromNone(nextBaseState, numStages, currentStage);
				break;
			case MAIN:
			case ONLINE_LOAD:
			case LOCAL_LOAD:
				setTransitionFromMain(nextBaseState, numStages, currentStage);
				break;
			case GAME:
				setTransitionFromGame(nextBaseState, numStages, currentStage);
				break;
			case END_GAME:
				setTransitionFromEndGame(nextBaseState, numStages, currentStage);
				break;
			case LOCAL_NEW:
				setTransitionFromLocalNew(nextBaseState, numStages, currentStage);
				break;
			case ONLINE_NEW:
			case ONLINE_START:
				setTransitionFromOnlineNew(nextBaseState, numStages, currentStage);
				break;
			case SETTINGS:
				setTransitionFromSettings(nextBaseState, numStages, currentStage);
				break;
			case HELP:
				setTransitionFromHelp(nextBaseState, numStages, currentStage);
				break;
			default:
				break;
		}
		// Every transition runs in three steps. This line hides the old fragment,
		// TRANSITION_HIDE_COMPLETE then shows the new one, and TRANSITION_SHOW_COMPLETE calls
		// finishTransition. baseState keeps its old value until that last step. If no mapping
		// matched and no transition was running, transitionState is still NONE and the request
		// does nothing.
		if (transitionState != TransitionState.NONE) {
			hideTransitionFragment();
		}
	}

	private void setTransitionFromNone(final BaseState nextBaseState, final int numStages, final int currentStage) {
		switch (nextBaseState) {
			case NONE:
				transitionState = TransitionState.NONE;
				break;
			case MAIN:
				transitionState = TransitionState.NONE_2_MAIN;
				break;
			case GAME:
				transitionState = TransitionState.NONE_2_GAME;
				break;
			default:
				break;
		}
	}

	private void setTransitionFromMain(final BaseState nextBaseState, final int numStages, final int currentStage) {
		switch (nextBaseState) {
			case GAME:
				switch (numStages) {
					case 1: //One step
						transitionState = TransitionState.MAIN_2_GAME;
						break;
					case 2:
						switch (currentStage) {
							case 1: //Load SNAPSHOT Load
								transitionState = TransitionState.SNAPSHOT_LOAD;
								break;
							case 2: //Show game
								transitionState = TransitionState.MAIN_2_GAME;
								break;
							default:
								break;
						}
						break;
					default:
						break;
				}
				break;
			case END_GAME:
				transitionState = TransitionState.MAIN_2_END_GAME;
				break;
			case LOCAL_NEW:
				transitionState = TransitionState.MAIN_2_LOCAL_NEW;
				break;
			case ONLINE_NEW:
				transitionState = TransitionState.MAIN_2_ONLINE_NEW;
				break;
			case SETTINGS:
				transitionState = TransitionState.MAIN_2_SETTINGS;
				break;
			case HELP:
				transitionState = TransitionState.MAIN_2_HELP;
				break;
			default:
				break;
		}
	}

	private void setTransitionFromGame(final BaseState nextBaseState, final int numStages, final int currentStage) {
		switch (nextBaseState) {
			case MAIN:
				transitionState = TransitionState.GAME_2_MAIN;
				break;
			case END_GAME:
				transitionState = TransitionState.GAME_2_END_GAME;
				break;
			default:
				break;
		}
	}

	private void setTransitionFromEndGame(final BaseState nextBaseState, final int numStages, final int currentStage) {
		switch (nextBaseState) {
			case MAIN:
				transitionState = TransitionState.END_GAME_2_MAIN;
				break;
			case GAME:
				transitionState = TransitionState.END_GAME_2_GAME;
				break;
			case LOCAL_NEW:
				transitionState = TransitionState.END_GAME_2_LOCAL_NEW;
				break;
			case ONLINE_NEW:
				transitionState = TransitionState.END_GAME_2_ONLINE_NEW;
				break;
			default:
				break;
		}
	}

	private void setTransitionFromLocalNew(final BaseState nextBaseState, final int numStages, final int currentStage) {
		switch (nextBaseState) {
			case MAIN:
				transitionState = TransitionState.LOCAL_NEW_2_MAIN;
				break;
			case GAME:
				transitionState = TransitionState.LOCAL_NEW_2_GAME;
				break;
			default:
				break;
		}
	}

	private void setTransitionFromOnlineNew(final BaseState nextBaseState, final int numStages, final int currentStage) {
		switch (nextBaseState) {
			case MAIN:
				transitionState = TransitionState.ONLINE_NEW_2_MAIN;
				break;
			case GAME:
				transitionState = TransitionState.ONLINE_NEW_2_GAME;
				break;
			default:
				break;
		}
	}

	private void setTransitionFromHelp(final BaseState nextBaseState, final int numStages, final int currentStage) {
		switch (nextBaseState) {
			case MAIN:
				transitionState = TransitionState.HELP_2_MAIN;
				break;
			default:
				break;
		}
	}

	private void setTransitionFromSettings(final BaseState nextBaseState, final int numStages, final int currentStage) {
		switch (nextBaseState) {
			case MAIN:
				transitionState = TransitionState.SETTINGS_2_MAIN;
				break;
			default:
				break;
		}
	}

	/**
	 * Called when the animation for a transition is complete
	 * Resets the transition variables
	 */
	private void finishTransition() {
		// This is the only place a transition changes baseState, and the old state becomes
		// previousBaseState. A transition state with no case here only resets transitionState.
		switch (transitionState) {
			case MAIN_2_GAME:
				pushBaseState(BaseState.GAME);
				break;
			case MAIN_2_END_GAME:
				pushBaseState(BaseState.END_GAME);
				break;
			case MAIN_2_SETTINGS:
				pushBaseState(BaseState.SETTINGS);
				break;
			case MAIN_2_HELP:
				pushBaseState(BaseState.HELP);
				break;
			case MAIN_2_LOCAL_NEW:
				pushBaseState(BaseState.LOCAL_NEW);
				break;
			case MAIN_2_ONLINE_NEW:
				pushBaseState(BaseState.ONLINE_NEW);
				break;
			case LOCAL_NEW_2_GAME:
				pushBaseState(BaseState.GAME);
				break;
			case LOCAL_NEW_2_MAIN:
				pushBaseState(BaseState.MAIN);
				break;
			case ONLINE_NEW_2_GAME:
				pushBaseState(BaseState.GAME);
				break;
			case ONLINE_NEW_2_MAIN:
				pushBaseState(BaseState.MAIN);
				break;
			case NONE_2_MAIN:
				pushBaseState(BaseState.MAIN);
				break;
			case NONE_2_GAME:
				pushBaseState(BaseState.GAME);
				break;
			case GAME_2_MAIN:
				pushBaseState(BaseState.MAIN);
				break;
			case GAME_2_END_GAME:
				pushBaseState(BaseState.END_GAME);
				break;
			case END_GAME_2_MAIN:
				pushBaseState(BaseState.MAIN);
				break;
			case END_GAME_2_GAME:
				pushBaseState(BaseState.GAME);
				break;
			case END_GAME_2_LOCAL_NEW:
				pushBaseState(BaseState.LOCAL_NEW);
				break;
			case END_GAME_2_ONLINE_NEW:
				pushBaseState(BaseState.ONLINE_NEW);
				break;
			case HELP_2_MAIN:
				pushBaseState(BaseState.MAIN);
				break;
			case SETTINGS_2_MAIN:
				pushBaseState(BaseState.MAIN);
				break;
			default:
				break;
		}
		transitionState = TransitionState.NONE;
	}

	/**
	 * Fires the hide transition fragment event
	 */
	private void hideTransitionFragment() {
		hideFragment(transitionState.hideState, false);
	}

	/**
	 * Fires the show transition fragment event
	 */
	private void showTransitionFragment() {
		showFragment(transitionState.showState, false);
	}

	/*
	MENU DIALOG
	 */

	/**
	 * Builds the full menu dialog
	 */
	public void showMenuDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.menu_dialog);
		final IconRightButtonFlat newGame, settings, help, home, achievements, leaderboards;
		newGame = (IconRightButtonFlat) dialog.findViewById(R.id.newGame);
		help = (IconRightButtonFlat) dialog.findViewById(R.id.help);
		settings = (IconRightButtonFlat) dialog.findViewById(R.id.settings);
		home = (IconRightButtonFlat) dialog.findViewById(R.id.home);
		achievements = (IconRightButtonFlat) dialog.findViewById(R.id.achievements);
		leaderboards = (IconRightButtonFlat) dialog.findViewById(R.id.leaderboards);
		newGame.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		help.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		settings.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		home.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		achievements.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		leaderboards.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		final MenuDialogListener listener = new MenuDialogListener(this, dialog);
		newGame.setOnClickListener(listener);
		help.setOnClickListener(listener);
		settings.setOnClickListener(listener);
		home.setOnClickListener(listener);
		achievements.setOnClickListener(listener);
		leaderboards.setOnClickListener(listener);
		dialog.show();
	}

	/**
	 * On Rematch press
	 */
	public void rematch() {
		if (matchManager.hasGame()) {
			if (matchManager.isOfflineGame()) {        //Local
				// A local rematch reuses ON_GAME_CREATED, which starts the transition to GAME.
				snapshotManager.startDefaultGame(GameEvent.ON_GAME_CREATED);
			} else {
				// An online rematch is only requested when canRematch() holds.
				if (matchManager.getMatchHolder().getMatch().canRematch()) {
					showProgressBar();
					snapshotManager.rematch(getApiClient(), matchManager.getMatchHolder().getMatch(), matchManager.getGameType(), matchManager.isQuickGame());
				} else {
					showToast("Match cannot be rematched");
				}
			}
		}
	}

	/**
	 * Saves the game to an open snapshot. Can call on any event.
	 */
	private void saveGame(final GameEvent event) {
		// This only saves in GAME and when isOfflineGame() holds, the check rematch treats as
		// local. Failures are logged and swallowed so the lifecycle callbacks continue.
		if (baseState == BaseState.GAME && matchManager.isOfflineGame()) {
			logInfo("Save Game");
			try {
				final Bitmap bitmap = matchManager.getMatchHolder().getScreenshot();
				final byte[] snapshotData = matchManager.serializeGame();
				snapshotManager.saveSnapshot(getApiClient(), bitmap, snapshotData, event);
			} catch (final Exception e) {
				logError("ERROR: Save failed " + e.getMessage());
			}
		}
	}

	/*
	REGION CONTAINERS
	 */

	@Override
	public boolean isActive() {
		return baseState == BaseState.GAME && transitionState == TransitionState.NONE;
	}

	/*
	TOOLBAR
	 */

	private void showFullscreen() {
		applySystemUiVisibility(true);
	}

	private void updateToolbarFor(final BaseState viewState, final boolean instant) {
		// The configureToolbar arguments are back button, primary menu and alt menu. Only MAIN
		// gets the primary menu, and only END_GAME the alt menu.
		switch (viewState) {
			case NONE:
				hideToolbar(instant);
				configureToolbar(false, false, false);
				break;
			case MAIN:
				showToolbar(instant);
				configureToolbar(false, true, false);
				break;
			case GAME:
				hideToolbar(instant);
				configureToolbar(true, false, false);
				break;
			case END_GAME:
				showToolbar(instant);
				configureToolbar(true, false, true);
				break;
			case LOCAL_NEW:
				showToolbar(instant);
				configureToolbar(true, false, false);
				break;
			case ONLINE_NEW:
				showToolbar(instant);
				configureToolbar(true, false, false);
				break;
			case ONLINE_START:
				showToolbar(instant);
				configureToolbar(true, false, false);
				break;
			case SETTINGS:
				showToolbar(instant);
				configureToolbar(true, false, false);
				break;
			case HELP:
				showToolbar(instant);
				configureToolbar(true, false, false);
				break;
			case ONLINE_LOAD:
				showToolbar(instant);
				configureToolbar(true, false, false);
				break;
			case LOCAL_LOAD:
				showToolbar(instant);
				configureToolbar(true, false, false);
				break;
			case ACHIEVEMENTS:
				showToolbar(instant);
				configureToolbar(true, false, false);
				break;
			case LEADERBOARDS:
				showToolbar(instant);
				configureToolbar(true, false, false);
				break;
			default:
				break;
		}
		// A toolbar hidden at once above has no alpha left and stays hidden, so it takes no taps.
		if (toolbar.getAlpha() > 0.0f) {
			toolbar.setVisibility(View.VISIBLE);
		}
	}

	private void configureToolbar(final boolean hasBack, final boolean primaryMenu, final boolean altMenu) {
		toolbar.setTitle("BandIt Five");
		// The menu is cleared first so items from an earlier configuration do not remain.
		toolbar.getMenu().clear();
		if (hasBack) {
			toolbar.setNavigationIcon(R.drawable.ic_clear_black_24dp);
			toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
		} else {
			toolbar.setNavigationIcon(null);
			toolbar.setNavigationOnClickListener(null);
		}
		if (primaryMenu) {
			toolbar.inflateMenu(R.menu.toolbar);
			toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
		} else if (altMenu) {
			toolbar.inflateMenu(R.menu.toolbar_alt);
			toolbar.setOnMenuItemClickListener(new ToolbarAltMenuListener(this));
		} else {
			toolbar.setOnMenuItemClickListener(null);
		}
	}

	@Override
	public final void hideToolbar(final boolean instant) {
		logInfo("Hide toolbar");
		// Fades over 100 ms only when not instant and not already invisible; otherwise the toolbar
		// is set directly.
		if (!instant && toolbar.getVisibility() != View.INVISIBLE) {
			ObjectAnimator hideAnimator = AnimatorFactory.fade(toolbar, 1.0f, 0.0f, 100, 0);
			hideAnimator.addListener(new HideToolbarAnimatorListener(this));
			hideAnimator.start();
		} else {
			toolbar.setVisibility(View.INVISIBLE);
			toolbar.setAlpha(0.0f);
		}
	}

	@Override
	public final void showToolbar(final boolean instant) {
		logInfo("Show toolbar");
		if (!instant && toolbar.getVisibility() != View.VISIBLE) {
			ObjectAnimator showAnimator = AnimatorFactory.fade(toolbar, 0.0f, 1.0f, 100, 0);
			showAnimator.addListener(new ShowToolbarAnimatorListener(this));
			showAnimator.start();
		} else {
			toolbar.setVisibility(View.VISIBLE);
			toolbar.setAlpha(1.0f);
		}
	}

	/*
	PROGRESS BAR
	 */

	/**
	 * Shows the splash screen
	 */
	private void showSplash() {
		splashImage.setVisibility(View.VISIBLE);
		splashImage.setAlpha(1.0f);
	}

	private void hideSplash() {
		// Fades from fully opaque to transparent over 250 ms.
		ObjectAnimator animator = AnimatorFactory.fade(splashImage, 1.0f, 0.0f, 250, 0);
		animator.addListener(new SplashAnimatorListener(this));
		animator.start();
	}

	/**
	 * Shows the top level progress bar
	 */
	@Override
	public void showProgressBar() {
		progressBar.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the top level progress bar
	 */
	@Override
	public void hideProgressBar() {
		// INVISIBLE keeps the bar's layout space.
		progressBar.setVisibility(View.INVISIBLE);
	}

	/*
	GOOGLE CONNECTION
	 */

	/**
	 * Show the sign in button and set its on click listener
	 */
	private void showSignInButton() {
		signInButton.setOnClickListener(new SignInClickListener(this));
		signInButton.setVisibility(View.VISIBLE);
	}

	private void hideSignInButton() {
		signInButton.setVisibility(View.GONE);
		// The listener is removed so the hidden button cannot start sign-in.
		signInButton.setOnClickListener(null);
	}

	private boolean isSignInVisible() {
		return signInButton.getVisibility() == View.VISIBLE;
	}

	/**
	 * Settings, help, ONLINE_START and the external Play screens are left out, so onSteadyState
	 * does not run there.
	 */
	private boolean isIdleInMenus() {
		return transitionState == TransitionState.NONE &&
				(baseState == BaseState.MAIN || baseState == BaseState.GAME || baseState == BaseState.END_GAME ||
						baseState == BaseState.LOCAL_NEW || baseState == BaseState.ONLINE_NEW);
	}

	/*
	GENERATE DIALOGS
	 */

	/**
	 * Called once no transition is running, runs any pending override action
	 */
	private void onSteadyState() {
		logInfo("Steady state reached");
		if (isSignInVisible()) {
			// While the sign-in button shows, the current fragment is hidden and the state dropped
			// to NONE. No menu actions can then run until sign-in succeeds.
			if (baseState != BaseState.NONE) {                                           //Make sure we are on the none base state so we don't trigger other actions
				hideFragment(baseState, true);              //Hide the current fragment instantly
				pushBaseState(BaseState.NONE);
			}
		} else if (matchManager.getMatchHolder().overridePending) {                               //Override match on game load / override match on main from load / override invitation / prompt for override match / prompt for override invitation
			logInfo("Running override action");
			// onConnected sets updatePending when an online game is resumed. The match is
			// reloaded, and both flags are cleared before the load completes.
			if (matchManager.getMatchHolder().updatePending) {                //Catch up the current game after resume
				logInfo("Update current game");
				snapshotManager.updateMatch(getApiClient(), matchManager.getMatchHolder().getMatch().getMatchId(), GameEvent.ONLINE_MATCH_UPDATED);
				matchManager.getMatchHolder().updatePending = false;
				matchManager.getMatchHolder().overridePending = false;
			} else {
				logInfo("Set a new game");
				if (!matchManager.getMatchHolder().promptUser) {                          //Override match on game load / override match on main from load / override invitation
					// acceptMatch clears overrideInvitation, so when both are set only the match
					// is taken and the invitation check below finds null.
					if (matchManager.getMatchHolder().overrideMatch != null) {                                    //Accept match without prompt
						logInfo("Loading an override match!");
						playManager.onPause();
						acceptMatch();
					}
					if (matchManager.getMatchHolder().overrideInvitation != null) {                               //Accept invitation without prompt
						logInfo("Loading an override invitation!");
						playManager.onPause();
						acceptInvitation();
					}
				} else {
					if (matchManager.getMatchHolder().overrideMatch != null) {                                    //Prompt for match
						logInfo("Prompt for override match");
						showTurnDialog(matchManager.getMatchHolder().overrideMatch.getParticipants().get(0).getDisplayName());
					} else if (matchManager.getMatchHolder().overrideInvitation != null) {                               //Prompt for invitation
						logInfo("Prompt for override invitation");
						showInvitationDialog(matchManager.getMatchHolder().overrideInvitation.getInviter().getDisplayName());
					}
				}
			}
		}
	}

	private void cancelMatch() {
		logInfo("Cancel Match");
		// Clearing every override field also stops onSteadyState from running the prompt again.
		matchManager.getMatchHolder().promptUser = false;
		matchManager.getMatchHolder().overrideMatch = null;
		matchManager.getMatchHolder().overrideInvitation = null;
		matchManager.getMatchHolder().overridePending = false;
	}

	private void acceptMatch() {
		logInfo("Accept Match");
		// Requires overrideMatch. All four override fields are reset afterwards.
		matchManager.handleMatchStatus(matchManager.getMatchHolder().overrideMatch, false);
		matchManager.getMatchHolder().promptUser = false;
		matchManager.getMatchHolder().overrideMatch = null;
		matchManager.getMatchHolder().overrideInvitation = null;
		matchManager.getMatchHolder().overridePending = false;
	}

	private void declineInvitation() {
		logInfo("Cancel Invitation");
		// Requires overrideInvitation to be set, since it is dereferenced before the fields are
		// reset.
		Games.TurnBasedMultiplayer.declineInvitation(getApiClient(), matchManager.getMatchHolder().overrideInvitation.getInvitationId());
		matchManager.getMatchHolder().promptUser = false;
		matchManager.getMatchHolder().overrideMatch = null;
		matchManager.getMatchHolder().overrideInvitation = null;
		matchManager.getMatchHolder().overridePending = false;
	}

	private void ignoreInvitation() {
		logInfo("Ignore Invitation");
		matchManager.getMatchHolder().promptUser = false;
		matchManager.getMatchHolder().overrideMatch = null;
		matchManager.getMatchHolder().overrideInvitation = null;
		matchManager.getMatchHolder().overridePending = false;
	}

	private void acceptInvitation() {
		logInfo("Accept Invitation");
		// Requires overrideInvitation to be set. A count of 4 starts a FOUR game and 2 a TWO game.
		// Any other count, such as 3, starts nothing, but the override is still cleared.
		final int participantCount = matchManager.getMatchHolder().overrideInvitation.getParticipants().size();
		final int playerCount = participantCount + matchManager.getMatchHolder().overrideInvitation.getAvailableAutoMatchSlots();
		final boolean quickGame = matchManager.getMatchHolder().overrideInvitation.getVariant() == 2;
		logInfo("Invitation players: " + playerCount);
		if (playerCount == 4) {
			snapshotManager.acceptInvitation(getApiClient(), matchManager.getMatchHolder().overrideInvitation, Multiplier.FOUR, quickGame);
		} else if (playerCount == 2) {
			snapshotManager.acceptInvitation(getApiClient(), matchManager.getMatchHolder().overrideInvitation, Multiplier.TWO, quickGame);
		}
		matchManager.getMatchHolder().promptUser = false;
		matchManager.getMatchHolder().overrideMatch = null;
		matchManager.getMatchHolder().overrideInvitation = null;
		matchManager.getMatchHolder().overridePending = false;
	}

	/**
	 * For online a new game is available, do you want to play?
	 */
	public void showInvitationDialog(String playerName) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(playerName + " has invited you to a match, do you want to play?");
		builder.setCancelable(false).setPositiveButton("Accept", new AcceptInvitationListener(this))
				.setNeutralButton("Ignore", new IgnoreInvitationListener(this))
				.setNegativeButton("Decline", new DeclineInvitationListener(this));
		builder.show();
	}

	/**
	 * For online the opponent has taken their turn, do you want to play now?
	 */
	public void showTurnDialog(final String playerName) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("It is your turn in a match against " + playerName + "\nPlay now?");
		builder.setCancelable(false).setPositiveButton("Yes", new PlayNowYesListener(this))
				.setNegativeButton("No", new PlayNowNoListener(this));
		builder.show();
	}

	/*
	 * GOOGLE API CALLBACKS
	 */

	/**
	 * When a turn based match update is received, apply it if it belongs to the online game being played,
	 * otherwise prompt to play it
	 *
	 * @param tbm The received match
	 */
	@Override
	public void onTurnBasedMatchReceived(final TurnBasedMatch tbm) {
		logInfo("Turn based match received");
		logInfo("Status: " + tbm.getStatus() + " My Turn? " + (tbm.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN));
		if (tbm.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN) {
			// A match is applied only to the online game in progress (state GAME, the current
			// match id) and only when no transition runs. Any other match is prompted for, now
			// when idle or else at the next steady state.
			boolean hasOnlineGame = matchManager.hasGame() && !matchManager.isOfflineGame();
			String currentMatchId = null;
			if (hasOnlineGame && matchManager.getMatchHolder().hasMatch()) {
				currentMatchId = matchManager.getMatchHolder().getMatch().getMatchId();
			}
			if (baseState == BaseState.GAME && hasOnlineGame && currentMatchId != null &&
					tbm.getMatchId().equals(currentMatchId)) {
				if (isIdleInMenus()) {
					matchManager.handleMatchStatus(tbm, true);
				}
			} else {
				matchManager.getMatchHolder().overrideMatch = tbm;
				matchManager.getMatchHolder().promptUser = true;
				matchManager.getMatchHolder().overridePending = true;
				if (isIdleInMenus()) {
					onSteadyState();
				}
			}
		}
	}

	/**
	 * The match has been removed
	 */
	@Override
	public void onTurnBasedMatchRemoved(final String matchId) {
		logInfo("Turn based match removed");
	}

	/**
	 * When an invitation is received, prompt for it, now when idle or else at the next steady state
	 *
	 * @param invitation The received invitation
	 */
	@Override
	public void onInvitationReceived(final Invitation invitation) {
		logInfo("Invitation received");
		matchManager.getMatchHolder().overrideInvitation = invitation;
		matchManager.getMatchHolder().promptUser = true;
		matchManager.getMatchHolder().overridePending = true;
		if (isIdleInMenus()) {
			onSteadyState();
		}
	}

	/**
	 * When the connection to google play is complete attempt to load our player info
	 *
	 * @param bundle The connection hint, may hold a turn based match
	 */
	@Override
	public void onConnected(final Bundle bundle) {
		logInfo("onConnected: Start");
		registerPlayCallbacks();
		if (bundle != null) {
			logInfo("onConnected: Valid bundle");
			// This is assigned even when the hint carries no match, which clears any earlier
			// overrideMatch.
			matchManager.getMatchHolder().overrideMatch = bundle.getParcelable("turn_based_match");
			if (matchManager.getMatchHolder().overrideMatch != null) {
				logInfo("onConnected: Override match found");
				matchManager.getMatchHolder().overridePending = true;
				// A match from the connection hint is taken without a dialog at the next steady
				// state.
				matchManager.getMatchHolder().promptUser = false;
			}
		} else {                        //Resume on pause with no new match info
			// With no hint, an online match being played in GAME is flagged so onSteadyState
			// reloads it and catches up.
			boolean hasOnlineGame = matchManager.hasGame() && !matchManager.isOfflineGame();
			if (hasOnlineGame && matchManager.getMatchHolder().hasMatch() && baseState == BaseState.GAME) {            //See if we have an online active match.
				matchManager.getMatchHolder().overridePending = true;
				matchManager.getMatchHolder().updatePending = true;
			}
		}
		// Either branch ends in PLAYER_INFO_DOWNLOADED, which leads to SHARED_PREF_DOWNLOADED and
		// onIconsReady.
		if (hasPlayerInfo()) {
			loadPlayerInfo(GameEvent.PLAYER_INFO_DOWNLOADED);
		} else {
			BanditBus.postGameEvent(GameEvent.PLAYER_INFO_DOWNLOADED);
		}
	}

	@Override
	public void onConnectionSuspended(final int cause) {
	}

	private void registerPlayCallbacks() {
		// Listener calls need a connected client, and onConnected registers again once connected.
		if (isGooglePlayConnected()) {
			logInfo("registering google play callbacks");
			Games.TurnBasedMultiplayer.registerListener(getApiClient(), this);
			Games.Invitations.registerInvitationListener(getApiClient(), this);
		}
	}

	private void unregisterPlayCallbacks() {
		if (isGooglePlayConnected()) {
			logInfo("unregistering google play callbacks");
			Games.TurnBasedMultiplayer.unregisterListener(getApiClient());
			Games.Invitations.unregisterInvitationListener(getApiClient());
		}
	}

	@Override
	public final GoogleApiClient getApiClient() {
		return getGameHelper().getApiClient();
	}

	/**
	 * When not logged in, this starts a connection attempt and returns false, so callers show
	 * their message while sign-in proceeds.
	 */
	public final boolean ensureSignedIn() {
		if (getGameHelper().isLoggedIn()) {    //Already logged in return true
			return true;
		}
		enableGooglePlay();
		return false;
	}

	private boolean isGooglePlayConnected() {
		return getApiClient().isConnected();
	}

	private void enableGooglePlay() {
		getGameHelper().setConnectOnStart(true);
		getGameHelper().beginUserInitiatedSignIn();
	}

	private void disableGooglePlay() {
		getGameHelper().setConnectOnStart(false);
		getGameHelper().signOut();
	}

	/**
	 * baseState is left unchanged here; onSteadyState drops it to NONE while the sign-in button
	 * shows.
	 */
	private void onSignedOut() {
		logInfo("Signed Out");
		getGameHelper().setConnectOnStart(false);
		getGameHelper().getApiClient().disconnect();
		showSignInButton();
		hideProgressBar();
		hideFragment(baseState, true);
	}

	private boolean hasPlayerInfo() {
		return Games.Players.getCurrentPlayer(getApiClient()) != null;
	}

	/**
	 * Will load the local players info and download the info into a PlayerInfo instance in matchManager
	 */
	private void loadPlayerInfo(final GameEvent gameEvent) {
		final Player player = Games.Players.getCurrentPlayer(getApiClient());
		matchManager.getMatchHolder().setInfo(new PlayerInfo(player.getDisplayName(), player.hasIconImage(), player.getIconImageUrl(), player.getPlayerId(), "", null, null));
		new ImageDownloadTask(matchManager.getMatchHolder().getInfo(), gameEvent).execute();
	}

	@Override
	public final void onSignInFailed() {
		logInfo("Failed to sign in");
		// This callback runs the signed-out path.
		onSignedOut();
	}

	@Override
	public final void onSignInSucceeded() {
		logInfo("Signed in");
		Games.setViewForPopups(getApiClient(), getWindow().getDecorView().findViewById(android.R.id.content));
		hideSignInButton();
	}

	@Override
	public void showMessage(final String title, final String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title).setMessage(message);
		builder.setCancelable(false).setPositiveButton("OK", new ErrorOkListener(this));
		alertDialog = builder.create();
		alertDialog.show();
	}

	private void showToast(final String message) {
		// The application context keeps the toast from holding this activity.
		Toast.makeText(ApplicationTop.getContext(), message, Toast.LENGTH_SHORT).show();
	}

	private void logInfo(final String message) {
		Logger.verbose("BaseActivity", message);
	}

	private void logError(final String message) {
		Logger.error("BaseActivity", message);
	}
}
