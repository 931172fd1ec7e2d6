/*
 * Main-menu fragment with three pages held in a ViewFlipper: child 0 is the main menu, 1 the new
 * local game page and 2 the new online game page. createView inflates the layout, binds every
 * button and paints the default settings. Clicks then either go to the attached activity through
 * MainMenuListener or change the shared twoPlayer, quickGame and playerTypes state and repaint the
 * page that shows it. showPage and hidePage fade the whole root view and post a given Enum on
 * BanditBus when done. The settings survive recreation through the instance-state Bundle as enum
 * ordinals.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.miravan.bandit.R;
import com.miravan.bandit.application.ApplicationTop;
import com.miravan.bandit.buttons.ButtonFlat;
import com.miravan.bandit.buttons.IconLeftButtonFlat;
import com.miravan.bandit.buttons.IconTopButtonFlat;

/**
 * Main menu fragment.
 * Shows the main menu page, the new local game page and the new online game page
 */
public final class MainMenuFragment extends BaseAdFragment implements View.OnClickListener {
    //Settings
    private ViewFlipper pageFlipper;
    /**
     * Holds the page last passed to showPage. Main-page buttons only act while it is MAIN, so taps
     * on them are ignored once another page has been requested.
     */
    private Page currentPage = Page.MAIN;
    /**
     * Shared by both new-game pages: true means two players, false four. The local page shows two
     * or four player slots according to it.
     */
    private boolean twoPlayer = true;
    /**
     * Shared by both new-game pages; the default is a normal game.
     */
    private boolean quickGame = false;
    /**
     * Seat types for the four local player slots, in slot order; index 0 is the primary player.
     * The entries stay null until setupPlayerButtons fills them during createView.
     */
    Difficulty[] playerTypes = new Difficulty[4];

    //Menu Page
    private IconLeftButtonFlat newGameButton;
    /**
     * Together with newGameButton, these are bound to the mainMenuLoadGame, mainMenuStats and
     * mainMenuSettings ids, which are the ids onClick switches on.
     */
    private IconLeftButtonFlat loadGameButton;
    private IconLeftButtonFlat achievementsButton;
    private IconLeftButtonFlat leaderboardsButton;

    /**
     * The online main-page buttons are bound to the ids mainMenuHelp, mainMenuRules, mainMenuAbout
     * and mainMenuExit; onClick matches those ids, not these field names.
     */
    private IconLeftButtonFlat onlineNewGameButton;
    private IconLeftButtonFlat onlineInboxButton;
    private IconLeftButtonFlat onlineAchievementsButton;
    private IconLeftButtonFlat onlineLeaderboardsButton;

    //New Local Page
    private ButtonFlat twoPlayerOption;
    /**
     * Bound to the singlePlayerOption id; tapping it selects the four-player setup by setting
     * twoPlayer to false.
     */
    private ButtonFlat fourPlayerOption;

    private ButtonFlat normalGameOption;
    private ButtonFlat quickGameOption;

    private ButtonFlat playButton;

    /**
     * Slots 3 and 4 are hidden with GONE in two-player mode; tapping slot 1 only shows a toast.
     */
    private IconTopButtonFlat player1Slot, player2Slot, player3Slot, player4Slot;

    //New Online Page
    private ButtonFlat twoPlayerOption2;
    /**
     * Online-page copies of the option buttons, with ids ending in 2. They set the same fields as
     * the local buttons, and fourPlayerOption2 is bound to singlePlayerOption2.
     */
    private ButtonFlat fourPlayerOption2;

    private ButtonFlat normalGameOption2;
    private ButtonFlat quickGameOption2;

    private ButtonFlat playButton2;

    /**
     * The whole inflated layout; showPage and hidePage fade its alpha, which covers every page at
     * once.
     */
    private LinearLayout rootView;

    /**
     * The attached activity, set in onAttach and cleared in onDetach; every main-page button and
     * both play buttons act through it.
     */
    private MainMenuListener listener;

    /**
     * Fragment view creation.
     * Inflates the layout and sets up the buttons of all pages
     *
     * @param inflater  Inflater object
     * @param container Container view
     * @param save      Bundle
     * @return View
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle save) {
        // Every view field is assigned in this method, and the refresh and page methods
        // dereference those fields, so none of them may run before createView.
        rootView = (LinearLayout) inflater.inflate(R.layout.main_menu, container, false);
        pageFlipper = (ViewFlipper) rootView.findViewById(R.id.menuPageFlipper);
        newGameButton = (IconLeftButtonFlat) rootView.findViewById(R.id.mainMenuNewGame);
        loadGameButton = (IconLeftButtonFlat) rootView.findViewById(R.id.mainMenuLoadGame);
        achievementsButton = (IconLeftButtonFlat) rootView.findViewById(R.id.mainMenuStats);
        leaderboardsButton = (IconLeftButtonFlat) rootView.findViewById(R.id.mainMenuSettings);
        onlineNewGameButton = (IconLeftButtonFlat) rootView.findViewById(R.id.mainMenuHelp);
        onlineInboxButton = (IconLeftButtonFlat) rootView.findViewById(R.id.mainMenuRules);
        onlineAchievementsButton = (IconLeftButtonFlat) rootView.findViewById(R.id.mainMenuAbout);
        onlineLeaderboardsButton = (IconLeftButtonFlat) rootView.findViewById(R.id.mainMenuExit);

        twoPlayerOption = (ButtonFlat) rootView.findViewById(R.id.twoPlayerOption);
        fourPlayerOption = (ButtonFlat) rootView.findViewById(R.id.singlePlayerOption);

        normalGameOption = (ButtonFlat) rootView.findViewById(R.id.normalGameOption);
        quickGameOption = (ButtonFlat) rootView.findViewById(R.id.quickGameOption);

        playButton = (ButtonFlat) rootView.findViewById(R.id.playButton);

        player1Slot = (IconTopButtonFlat) rootView.findViewById(R.id.player1Slot);
        player2Slot = (IconTopButtonFlat) rootView.findViewById(R.id.player2Slot);
        player3Slot = (IconTopButtonFlat) rootView.findViewById(R.id.player3Slot);
        player4Slot = (IconTopButtonFlat) rootView.findViewById(R.id.player4Slot);

        twoPlayerOption2 = (ButtonFlat) rootView.findViewById(R.id.twoPlayerOption2);
        fourPlayerOption2 = (ButtonFlat) rootView.findViewById(R.id.singlePlayerOption2);

        normalGameOption2 = (ButtonFlat) rootView.findViewById(R.id.normalGameOption2);
        quickGameOption2 = (ButtonFlat) rootView.findViewById(R.id.quickGameOption2);

        playButton2 = (ButtonFlat) rootView.findViewById(R.id.playButton2);

        // Each setup runs after all views are bound. setupPlayerButtons also resets playerTypes to
        // its defaults and paints the local page; setupGameButtons paints the online page.
        setupMainButtons();
        setupPlayerButtons();
        setupGameButtons();

        return rootView;
    }

    private void setupMainButtons() {
        // All main-page labels get a 20sp size and the white_eighty colour; the online group below
        // repeats the same styling.
        newGameButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        loadGameButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        achievementsButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        leaderboardsButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        newGameButton.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        loadGameButton.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        achievementsButton.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        leaderboardsButton.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        // Every click lands in this fragment's onClick, which tells the buttons apart by view id.
        newGameButton.setOnClickListener(this);
        loadGameButton.setOnClickListener(this);
        achievementsButton.setOnClickListener(this);
        leaderboardsButton.setOnClickListener(this);
        onlineNewGameButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        onlineInboxButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        onlineAchievementsButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        onlineLeaderboardsButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        onlineNewGameButton.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        onlineInboxButton.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        onlineAchievementsButton.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        onlineLeaderboardsButton.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        onlineNewGameButton.setOnClickListener(this);
        onlineInboxButton.setOnClickListener(this);
        onlineAchievementsButton.setOnClickListener(this);
        onlineLeaderboardsButton.setOnClickListener(this);
    }

    private void setupPlayerButtons() {
        twoPlayerOption.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        fourPlayerOption.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        normalGameOption.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        quickGameOption.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // The play button text is larger, at 25sp, than the 20sp option labels.
        playButton.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        twoPlayerOption.setOnClickListener(this);
        fourPlayerOption.setOnClickListener(this);
        normalGameOption.setOnClickListener(this);
        quickGameOption.setOnClickListener(this);
        playButton.setOnClickListener(this);
        player1Slot.setOnClickListener(this);
        player2Slot.setOnClickListener(this);
        player3Slot.setOnClickListener(this);
        player4Slot.setOnClickListener(this);
        // Defaults: slot 1 is the human primary player and slots 2 to 4 start as NORMAL. Each new
        // view resets them; onActivityCreated later restores any saved values and repaints, which
        // needs the slots bound here first.
        playerTypes[0] = Difficulty.HUMAN;
        playerTypes[1] = Difficulty.NORMAL;
        playerTypes[2] = Difficulty.NORMAL;
        playerTypes[3] = Difficulty.NORMAL;
        refreshPlayerSlots();
    }

    private void setupGameButtons() {
        twoPlayerOption2.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        fourPlayerOption2.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        normalGameOption2.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        quickGameOption2.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        playButton2.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        twoPlayerOption2.setOnClickListener(this);
        fourPlayerOption2.setOnClickListener(this);
        normalGameOption2.setOnClickListener(this);
        quickGameOption2.setOnClickListener(this);
        playButton2.setOnClickListener(this);
        // The online page has no player slots, so only the option colours need painting.
        refreshGameOptions();
    }

    /**
     * Repaints the local page from the shared fields, with gold marking the selected option and
     * white_eighty the other.
     */
    private void refreshPlayerSlots() {
        if (twoPlayer) {
            twoPlayerOption.getTextView().setTextColor(getResources().getColor(R.color.gold));
            fourPlayerOption.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
            // GONE takes slots 3 and 4 out of the layout, freeing their space. Their text and
            // avatars are still repainted below, so they are already current when four-player mode
            // shows them.
            player3Slot.setVisibility(View.GONE);
            player4Slot.setVisibility(View.GONE);
        } else {
            twoPlayerOption.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
            fourPlayerOption.getTextView().setTextColor(getResources().getColor(R.color.gold));
            player3Slot.setVisibility(View.VISIBLE);
            player4Slot.setVisibility(View.VISIBLE);
        }

        if (quickGame) {
            normalGameOption.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
            quickGameOption.getTextView().setTextColor(getResources().getColor(R.color.gold));
        } else {
            normalGameOption.getTextView().setTextColor(getResources().getColor(R.color.gold));
            quickGameOption.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        }

        player1Slot.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        player2Slot.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        player3Slot.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        player4Slot.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        // Only slot 1 passes primary=true, so HUMAN in slot 1 reads as the player name, while
        // HUMAN in slots 2 to 4 reads as a guest.
        player1Slot.getTextView().setText(getPlayerName(playerTypes[0], true));
        player2Slot.getTextView().setText(getPlayerName(playerTypes[1], false));
        player3Slot.getTextView().setText(getPlayerName(playerTypes[2], false));
        player4Slot.getTextView().setText(getPlayerName(playerTypes[3], false));
        // Avatars alternate teams by slot (ONE, TWO, ONE, TWO), so slots 1 and 3 share a team, as
        // do slots 2 and 4; the seat position follows the slot number.
        player1Slot.getImageView().setImageBitmap(Seat.createAvatar(Team.ONE, playerTypes[0], SeatPosition.FIRST, true));
        player2Slot.getImageView().setImageBitmap(Seat.createAvatar(Team.TWO, playerTypes[1], SeatPosition.SECOND, true));
        player3Slot.getImageView().setImageBitmap(Seat.createAvatar(Team.ONE, playerTypes[2], SeatPosition.THIRD, true));
        player4Slot.getImageView().setImageBitmap(Seat.createAvatar(Team.TWO, playerTypes[3], SeatPosition.FOURTH, true));
    }

    /**
     * Online-page counterpart of refreshPlayerSlots; it paints only the gold and white_eighty
     * option colours from the shared fields.
     */
    private void refreshGameOptions() {
        if (twoPlayer) {
            twoPlayerOption2.getTextView().setTextColor(getResources().getColor(R.color.gold));
            fourPlayerOption2.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        } else {
            twoPlayerOption2.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
            fourPlayerOption2.getTextView().setTextColor(getResources().getColor(R.color.gold));
        }

        if (quickGame) {
            normalGameOption2.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
            quickGameOption2.getTextView().setTextColor(getResources().getColor(R.color.gold));
        } else {
            normalGameOption2.getTextView().setTextColor(getResources().getColor(R.color.gold));
            quickGameOption2.getTextView().setTextColor(getResources().getColor(R.color.white_eighty));
        }
    }

	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            log("Restore Instance State (within create view)");
            if (savedInstanceState.containsKey("currentPage")) {
                // Stored as an ordinal, so the order of the Page constants must match between save
                // and restore, and an out-of-range value throws. The flipper's displayed child is
                // set only by showPage, not here.
                currentPage = Page.values()[savedInstanceState.getInt("currentPage")];
            }
            if (savedInstanceState.containsKey("twoPlayer")) {
                twoPlayer = savedInstanceState.getBoolean("twoPlayer");
            }
            if (savedInstanceState.containsKey("quickGame")) {
                quickGame = savedInstanceState.getBoolean("quickGame");
            }
            if (savedInstanceState.containsKey("playerTypes")) {
                // Each int indexes Difficulty.values(). The saved array always has four entries,
                // matching playerTypes; a longer array would run past the end of playerTypes.
                int[] ar = savedInstanceState.getIntArray("playerTypes");
                for (int i=0; i<ar.length; i++) {
                    playerTypes[i] = Difficulty.values()[ar[i]];
                }
            }
            // Only the local page's slots and colours are repainted from the restored values here;
            // showPage repaints the online page when it shows it.
            refreshPlayerSlots();
        }
    }

	@Override
    public void onSaveInstanceState(Bundle outState) {
        log("Save Instance State");
        // Writes the keys that onActivityCreated reads back; enums are stored by ordinal rather
        // than by name.
        outState.putInt("currentPage", currentPage.ordinal());
        outState.putBoolean("twoPlayer", twoPlayer);
        outState.putBoolean("quickGame", quickGame);

        // All four slots are copied even in two-player mode, so hidden slots 3 and 4 keep their
        // chosen types across recreation. Every entry must be non-null, which holds once
        // setupPlayerButtons has run.
        int[] ar = new int[4];
        for (int i=0; i<ar.length; i++) {
            ar[i] = playerTypes[i].ordinal();
        }
        outState.putIntArray("playerTypes", ar);
    }

	/**
     * On attach.
     * Attach the activity as the listener for click events
     *
     * @param activity Calling activity
     */
    @Override
    public void onAttach(Activity activity) {
        log("Attach");
        super.onAttach(activity);
        // The cast fails at attach time rather than at the first click; the rethrow keeps the
        // exception type but names the activity in the message.
        try {
            this.listener = (MainMenuListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MainMenuListener");
        }
    }

	/**
     * On detach.
     * Remove the listener
     */
    @Override
    public void onDetach() {
        log("Detach");
        super.onDetach();
        // Drops the reference to the activity after detach; the next onAttach sets it again.
        this.listener = null;
    }

	/**
     * Click on a button
     * Called when any button of the menu pages is tapped
     * @param v View
     */
    @Override
    public void onClick(View v) {
        log("Click");
        // The click sound plays for every tap, including main-page taps that are ignored because
        // another page is current.
        SoundManager.getInstance().playSound(SoundEffect.BUTTON_CLICK);
		switch (v.getId()) {
            case R.id.mainMenuNewGame:
                // This check, repeated for each main-page button, drops the tap whenever
                // currentPage is not MAIN, whether showPage or restored state set it.
                if (currentPage == Page.MAIN) {
                    listener.onLocalNewClicked();
                }
                break;
            case R.id.mainMenuLoadGame:
                if (currentPage == Page.MAIN) {
                    listener.onLocalLoadClicked();
                }
                break;
            case R.id.mainMenuStats:
                if (currentPage == Page.MAIN) {
                    listener.onAchievementsClicked();
                }
                break;
            case R.id.mainMenuSettings:
                if (currentPage == Page.MAIN) {
                    listener.onLeaderboardsClicked();
                }
                break;
            case R.id.mainMenuHelp:
                if (currentPage == Page.MAIN) {
                    listener.onOnlineNewClicked();
                }
                break;
            case R.id.mainMenuRules:
                if (currentPage == Page.MAIN) {
                    listener.onOnlineLoadClicked();
                }
                break;
            case R.id.mainMenuAbout:
                if (currentPage == Page.MAIN) {
                    listener.onAchievementsPressed();
                }
                break;
            case R.id.mainMenuExit:
                if (currentPage == Page.MAIN) {
                    listener.onLeaderboardsPressed();
                }
                break;
            // Local-page options refresh only the local page. The online page shows the shared
            // values when showPage shows it.
            case R.id.twoPlayerOption:
                twoPlayer = true;
                refreshPlayerSlots();
                break;
            case R.id.singlePlayerOption:
                twoPlayer = false;
                refreshPlayerSlots();
                break;
            case R.id.normalGameOption:
                quickGame = false;
                refreshPlayerSlots();
                break;
            case R.id.quickGameOption:
                quickGame = true;
                refreshPlayerSlots();
                break;
            case R.id.player1Slot:
                // Slot 1 cannot be edited here; the tap only shows a toast.
                showToast("You can't change the primary player");
                break;
            case R.id.player2Slot:
                // Each tap replaces the slot's type with Difficulty.next of it and repaints, so
                // the label and avatar follow the new type.
                playerTypes[1] = Difficulty.next(playerTypes[1]);
                refreshPlayerSlots();
                break;
            case R.id.player3Slot:
                playerTypes[2] = Difficulty.next(playerTypes[2]);
                refreshPlayerSlots();
                break;
            case R.id.player4Slot:
                playerTypes[3] = Difficulty.next(playerTypes[3]);
                refreshPlayerSlots();
                break;
            case R.id.playButton:
                // Starts a local game with only the types of the slots in play.
                buildPlayerDetails();
                break;
            // Online-page options write the same twoPlayer and quickGame fields that the local
            // page uses; showPage repaints the local page with them.
            case R.id.twoPlayerOption2:
                twoPlayer = true;
                refreshGameOptions();
                break;
            case R.id.singlePlayerOption2:
                twoPlayer = false;
                refreshGameOptions();
                break;
            case R.id.normalGameOption2:
                quickGame = false;
                refreshGameOptions();
                break;
            case R.id.quickGameOption2:
                quickGame = true;
                refreshGameOptions();
                break;
            case R.id.playButton2:
                startGameWithPlayerCount();
                break;
        }
    }

    /**
     * Builds the array handed to startLocalGame, one entry per seat in slot order. Example: in
     * two-player mode with playerTypes [HUMAN, EASY, HARD, NORMAL], it sends [HUMAN, EASY]; in
     * four-player mode it sends all four. The types in slots 3 and 4 stay in playerTypes but are
     * not sent.
     */
    private void buildPlayerDetails() {
        log("Build Player Details");
        Difficulty[] difficulties;
        if (twoPlayer) {
            difficulties = new Difficulty[2];
        } else {
            difficulties = new Difficulty[4];
        }
        difficulties[0] = playerTypes[0];
        difficulties[1] = playerTypes[1];
        if (!twoPlayer) {
            difficulties[2] = playerTypes[2];
            difficulties[3] = playerTypes[3];
        }
        listener.startLocalGame(difficulties, quickGame);
    }

    private void startGameWithPlayerCount() {
        // The online game gets only a player count, Multiplier.TWO or FOUR from twoPlayer, plus
        // quickGame; no per-seat types are passed.
        listener.startOnlineGame(twoPlayer ? Multiplier.TWO : Multiplier.FOUR, quickGame);
    }

    /**
     * Show a page with an animation
     * @param immediate Immediately show without animation
     * @param page New page
     */
    public final void showPage(boolean immediate, Page page, Enum e) {
        log("Show");
        // currentPage is updated first, before any fade, so main-page buttons stop or start
        // responding at once.
        currentPage = page;
        switch (page) {
            case MAIN:
                pageFlipper.setDisplayedChild(0);
				break;
            case LOCAL_NEW:
                // Each new-game page is repainted from the shared fields before it is shown,
                // because the other page may have changed them.
                refreshPlayerSlots();
                pageFlipper.setDisplayedChild(1);
				break;
            case ONLINE_NEW:
                refreshGameOptions();
                pageFlipper.setDisplayedChild(2);
				break;
            // NONE leaves the flipper as it was but still runs the fade and the post below.
            case NONE:
				break;
        }

        // e is posted on either path: at once when immediate, otherwise by ShowAnimationListener
        // when the fade-in ends.
        if (immediate) {
            rootView.setAlpha(1f);
            BanditBus.post(e);
        } else {
            // The fade starts from alpha 0, so a non-immediate show always fades in from fully
            // transparent, even if the view was already visible.
            ObjectAnimator animator = AnimatorFactory.fade(rootView, 0.0f, 1.0f, 100, 0);
            animator.addListener(new ShowAnimationListener(this, e));
            animator.start();
        }
    }

    /**
     * Hide a page with an animation
     * @param immediate Immediately hide without animation
     * @param page New page
     */
    public final void hidePage(boolean immediate, Page page, final Enum e) {
        log("Hide");
        // Mirrors showPage's two paths, posting e at once or from HideAnimationListener after the
        // fade-out; currentPage and the flipper are left as they are.
        if (immediate) {
            rootView.setAlpha(0f);
            BanditBus.post(e);
        } else {
            ObjectAnimator animator = AnimatorFactory.fade(rootView, 1.0f, 0.0f, 100, 0);
            animator.addListener(new HideAnimationListener(this, e));
            animator.start();
        }
    }

    /**
     * Maps a slot's type to its display label; primary is true only for slot 1. Any type not
     * listed falls back to the player name.
     */
    private String getPlayerName(Difficulty difficulty, boolean primary) {
        String name;
        switch (difficulty) {
            case HUMAN:
                name = primary ? StringKey.PLAYER_NAME_PLAYER.getValue() : StringKey.PLAYER_NAME_GUEST.getValue();
                break;
            case EASY:
                name = StringKey.PLAYER_NAME_COMPUTER_EASY.getValue();
                break;
            case NORMAL:
                name = StringKey.PLAYER_NAME_COMPUTER_NORMAL.getValue();
                break;
            case HARD:
                name = StringKey.PLAYER_NAME_COMPUTER_HARD.getValue();
                break;
            default:
                name = StringKey.PLAYER_NAME_PLAYER.getValue();
        }
        return name;
    }


    private void showToast(String txt) {
        // Uses the application context, so the toast does not depend on the fragment's activity.
        Toast.makeText(ApplicationTop.getContext(), txt, Toast.LENGTH_SHORT).show();
    }

    private void log(String message) {
        // Every message from this class is tagged MainMenuFragment.
        Logger.verbose("MainMenuFragment", message);
    }

}
