/*
 * Help screen built on a ViewFlipper whose child index is a HelpPage ordinal. onCreateView
 * inflates the layout, wires the page and social buttons to onClick and restores the saved page
 * into currentPage. The flipper only moves in showPage(), which fadeIn() calls, so a restored page
 * is shown once fadeIn runs after the view exists. onClick either switches pages or opens an
 * external link. fadeIn and fadeOut report completion by posting the given Enum to BanditBus,
 * either at once or through FadeInListener and FadeOutListener when the fade ends.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.miravan.bandit.R;
import com.miravan.bandit.buttons.ButtonFlat;

public class HelpFragment extends BaseAdFragment implements View.OnClickListener {

    private LinearLayout rootLayout;
    private ViewFlipper pageFlipper;
    private ImageButton twitterButton;
    private ImageButton googlePlusButton;
    private ImageButton facebookButton;
    /**
     * Starts at MAIN; it is saved as an ordinal under "page" and restored in onCreateView.
     */
    private HelpPage currentPage = HelpPage.MAIN;

    public HelpFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (LinearLayout)inflater.inflate(R.layout.fragment_help, container, false);
        pageFlipper = (ViewFlipper)rootLayout.findViewById(R.id.helpPageFlipper);

        //Page buttons
        final ButtonFlat watchVideo = (ButtonFlat)rootLayout.findViewById(R.id.watchPageButton);
        watchVideo.setOnClickListener(this);
        final ButtonFlat readHow = (ButtonFlat)rootLayout.findViewById(R.id.readPageButton);
        readHow.setOnClickListener(this);
        final ButtonFlat licenses = (ButtonFlat)rootLayout.findViewById(R.id.licensePageButton);
        licenses.setOnClickListener(this);
        // All three page buttons get the same 20sp text size.
        watchVideo.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        readHow.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        licenses.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        ((TextView)rootLayout.findViewById(R.id.versionNameText)).setText(ResourceHelper.getInstance().getVersionName());

        //Buttons
        twitterButton = (ImageButton)rootLayout.findViewById(R.id.twitterButton);
        googlePlusButton = (ImageButton)rootLayout.findViewById(R.id.googlePlusButton);
        facebookButton = (ImageButton)rootLayout.findViewById(R.id.facebookButton);

        twitterButton.setOnClickListener(this);
        googlePlusButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);

        // Restores the ordinal stored by onSaveInstanceState(). A value outside HelpPage's range would throw
        // ArrayIndexOutOfBoundsException.
        if (savedInstanceState != null && savedInstanceState.containsKey("page")) {
            currentPage = HelpPage.values()[savedInstanceState.getInt("page")];
        }

        return rootLayout;
    }

    private void showPage(HelpPage target) {
        // Uses the enum ordinal as the flipper child index, so READ_HOW shows child 1 and LICENSE
        // shows child 2; the flipper's children must follow HelpPage's order.
        pageFlipper.setDisplayedChild(target.ordinal());
        currentPage = target;
    }

    public final boolean isOnSubPage() {
        // Any page other than MAIN counts as a sub-page; showMainPage() returns to MAIN.
        return currentPage != HelpPage.MAIN;
    }

    public final void showMainPage() {
        showPage(HelpPage.MAIN);
    }

    //Stores the current page
    @Override
    public void onSaveInstanceState(Bundle outState) {
        log("Save Instance State");
        // Saving the ordinal ties the stored value to HelpPage's constant order, and onCreateView
        // reads it back by index.
        outState.putInt("page", currentPage.ordinal());
        super.onSaveInstanceState(outState);
    }

    //Fade in fragment
    public final void fadeIn(boolean immediate, Enum callback) {
        // Reapplies currentPage to the flipper, which is where a page restored in onCreateView is
        // actually shown.
        showPage(currentPage);
        if (immediate) {
            // The immediate path sets the final alpha and posts the callback at once, with no
            // animator or listener.
            rootLayout.setAlpha(1);
            BanditBus.post(callback);
        } else {
            ObjectAnimator fadeIn = AnimatorFactory.fade(rootLayout, 0, 1, 75L, 0);
            fadeIn.addListener(new FadeInListener(this, callback));
            fadeIn.start();
        }
    }

    //Fade out fragment
    public final void fadeOut(boolean immediate, Enum callback) {
        if (immediate) {
            rootLayout.setAlpha(0);
            BanditBus.post(callback);
        } else {
            ObjectAnimator fadeOut = AnimatorFactory.fade(rootLayout, 1, 0, 75L, 0);
            fadeOut.addListener(new FadeOutListener(this, callback));
            fadeOut.start();
        }
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playSound(SoundEffect.BUTTON_CLICK);
        // The read and license buttons switch pages in place, while the watch and social buttons
        // start an ACTION_VIEW intent for a link. startActivity throws ActivityNotFoundException
        // if nothing on the device can open it.
        switch (v.getId()) {
            case R.id.watchPageButton:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://video.example/watch?v=howtoplay")));
                break;
            case R.id.readPageButton:
                showPage(HelpPage.READ_HOW);
                break;
            case R.id.licensePageButton:
                showPage(HelpPage.LICENSE);
                break;
            case R.id.twitterButton:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.example/examplestudio")));
                break;
            case R.id.googlePlusButton:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.example/u/0/examplestudio")));
                break;
            case R.id.facebookButton:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://facebook.example/examplestudio")));
                break;
        }
    }

    private void log(String message) {
        Logger.verbose("HelpFragment", message);
    }

}
