/*
 * Lazily built singleton that, on first use, copies the app's color, string and dimension
 * resources into the shared enum slots of ColorKey, StringKey and DimenKey. It then answers
 * display, density, orientation, network and version queries from the context it was created with.
 * Because those enum values are global, code that reads them before getInstance has run sees unset
 * values. getSortedDisplaySize and hasBottomBar both build on getDisplaySize. The status and
 * navigation bar heights come from system dimension resources and drop to 0 when the immersive
 * setting is on.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.miravan.bandit.R;
import com.miravan.bandit.application.ApplicationTop;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Datasource for getting common resources such as colors and form factors
 */
public final class ResourceHelper {
    /**
     * Created on the first getInstance call and kept from then on. The constructor is private, so
     * getInstance is the only way to get one.
     */
    private static ResourceHelper instance = null;

    /**
     * Created fresh with the helper and exposed directly to callers.
     */
    public final LocalFileStore store;

    /**
     * Shared text paint preset for smooth, horizontally centered text. Because it is a public
     * field, a change made by one caller is seen by every later user.
     */
    public final Paint paint;

    private final Context context;

    /**
     * Runs once per instance and does more than set its fields: each setValue call below
     * overwrites enum state for the whole process.
     */
    private ResourceHelper(Context context) {
        this.context = context;
        this.store = new LocalFileStore();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setSubpixelText(true);

        // ColorKey.NONE is the only color slot not filled here, so it keeps the int default of 0.
        ColorKey.PRIMARY.setValue(context.getResources().getColor(R.color.primary));
        ColorKey.PRIMARY_DARK.setValue(context.getResources().getColor(R.color.primary_dark));
        ColorKey.PRIMARY_ACCENT.setValue(context.getResources().getColor(R.color.primary_accent));
        ColorKey.TEAM_1.setValue(context.getResources().getColor(R.color.Team1));
        ColorKey.TEAM_2.setValue(context.getResources().getColor(R.color.Team2));
        ColorKey.CELL_TEXT.setValue(context.getResources().getColor(R.color.CellText));
        ColorKey.CELL_FREE.setValue(context.getResources().getColor(R.color.CellFree));
        ColorKey.CELL_HIGH_FREE.setValue(context.getResources().getColor(R.color.CellHighFree));
        ColorKey.CELL_DISABLED.setValue(context.getResources().getColor(R.color.CellDisabled));
        ColorKey.CELL_BACK.setValue(context.getResources().getColor(R.color.CellBack));
        ColorKey.CELL_EMPTY.setValue(context.getResources().getColor(R.color.CellEmpty));
        ColorKey.CELL_1.setValue(context.getResources().getColor(R.color.Cell1));
        ColorKey.CELL_2.setValue(context.getResources().getColor(R.color.Cell2));
        ColorKey.CELL_3.setValue(context.getResources().getColor(R.color.Cell3));
        ColorKey.CELL_4.setValue(context.getResources().getColor(R.color.Cell4));
        ColorKey.CELL_HIGH_1.setValue(context.getResources().getColor(R.color.CellHigh1));
        ColorKey.CELL_HIGH_2.setValue(context.getResources().getColor(R.color.CellHigh2));
        ColorKey.CELL_HIGH_3.setValue(context.getResources().getColor(R.color.CellHigh3));
        ColorKey.CELL_HIGH_4.setValue(context.getResources().getColor(R.color.CellHigh4));
        ColorKey.CELL_A_1.setValue(context.getResources().getColor(R.color.CellA1));
        ColorKey.CELL_A_2.setValue(context.getResources().getColor(R.color.CellA2));
        ColorKey.CELL_A_3.setValue(context.getResources().getColor(R.color.CellA3));
        ColorKey.CELL_A_4.setValue(context.getResources().getColor(R.color.CellA4));

        // These seventeen slots back getNumberText, which maps 1 to ONE and so on up to 17 to
        // SEVENTEEN.
        StringKey.ONE.setValue(context.getResources().getString(R.string.number_one));
        StringKey.TWO.setValue(context.getResources().getString(R.string.number_two));
        StringKey.THREE.setValue(context.getResources().getString(R.string.number_three));
        StringKey.FOUR.setValue(context.getResources().getString(R.string.number_four));
        StringKey.FIVE.setValue(context.getResources().getString(R.string.number_five));
        StringKey.SIX.setValue(context.getResources().getString(R.string.number_six));
        StringKey.SEVEN.setValue(context.getResources().getString(R.string.number_seven));
        StringKey.EIGHT.setValue(context.getResources().getString(R.string.number_eight));
        StringKey.NINE.setValue(context.getResources().getString(R.string.number_nine));
        StringKey.TEN.setValue(context.getResources().getString(R.string.number_ten));
        StringKey.ELEVEN.setValue(context.getResources().getString(R.string.number_eleven));
        StringKey.TWELVE.setValue(context.getResources().getString(R.string.number_twelve));
        StringKey.THIRTEEN.setValue(context.getResources().getString(R.string.number_thirteen));
        StringKey.FOURTEEN.setValue(context.getResources().getString(R.string.number_fourteen));
        StringKey.FIFTEEN.setValue(context.getResources().getString(R.string.number_fifteen));
        StringKey.SIXTEEN.setValue(context.getResources().getString(R.string.number_sixteen));
        StringKey.SEVENTEEN.setValue(context.getResources().getString(R.string.number_seventeen));

        StringKey.NORMAL_GAME.setValue(context.getResources().getString(R.string.normal_game));
        StringKey.QUICK_GAME.setValue(context.getResources().getString(R.string.quick_game));
        StringKey.SELECT_SAVE.setValue(context.getResources().getString(R.string.select_save));

        StringKey.WIN_TITLE.setValue(context.getResources().getString(R.string.win_title));
        StringKey.LOSE_TITLE.setValue(context.getResources().getString(R.string.lose_title));
        StringKey.TIE_TITLE.setValue(context.getResources().getString(R.string.tie_title));

        StringKey.PLAYER_NAME_AUTOMATCH.setValue(context.getResources().getString(R.string.profile_auto));
        StringKey.PLAYER_NAME_PLAYER.setValue(context.getResources().getString(R.string.profile_player));
        StringKey.PLAYER_NAME_GUEST.setValue(context.getResources().getString(R.string.profile_guest));
        StringKey.PLAYER_NAME_COMPUTER_EASY.setValue(context.getResources().getString(R.string.profile_easy));
        StringKey.PLAYER_NAME_COMPUTER_NORMAL.setValue(context.getResources().getString(R.string.profile_normal));
        StringKey.PLAYER_NAME_COMPUTER_HARD.setValue(context.getResources().getString(R.string.profile_hard));

        // getDimension returns a pixel float already scaled for the device. DimenKey.NONE is not
        // set and stays 0f.
        DimenKey.CELL_MARGIN.setValue(context.getResources().getDimension(R.dimen.card_margin));
        DimenKey.AD_HEIGHT.setValue(context.getResources().getDimension(R.dimen.ad_size_height));
    }

    /**
     * Takes its context from ApplicationTop, so that class must be able to supply one before the
     * first call. Later calls return the same object and ignore any change of context.
     */
    public static ResourceHelper getInstance() {
        if (instance == null) {
            instance = new ResourceHelper(ApplicationTop.getContext());
        }
        return instance;
    }

    /**
     * Returns the full physical screen size in pixels, including the areas covered by system bars,
     * as a new IntVector2 on each call.
     */
    public final IntVector2 getDisplaySize() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int realWidth = 0;
        int realHeight = 0;
        // API 17 and up expose getRealMetrics directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //new pleasant way to get real metrics
            display.getRealMetrics(metrics);
            realWidth = metrics.widthPixels;
            realHeight = metrics.heightPixels;
        } else {
            //reflection for older versions
            try {
                // Before API 17 the raw size is read by reflection, because these methods are not
                // part of the public SDK.
                Method getRawHeight = Display.class.getMethod("getRawHeight");
                Method getRawWidth = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) getRawWidth.invoke(display);
                realHeight = (Integer) getRawHeight.invoke(display);
            } catch (NoSuchMethodException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }

        return new IntVector2(realWidth, realHeight);
    }

    /**
     * Puts the shorter side in x and the longer side in y whatever the current rotation, so a raw
     * (1920, 1080) becomes (1080, 1920). The swap changes only the fresh vector that
     * getDisplaySize returned.
     */
    public final IntVector2 getSortedDisplaySize() {
        IntVector2 ret = getDisplaySize();
        if (ret.y < ret.x) {
            int t = ret.x;
            ret.x = ret.y;
            ret.y = t;
        }
        return ret;
    }

    /**
     * Convenience method to convert density independent pixels (dp) into relevant
     * screen dependent pixels (px).
     *
     * @param dp Value in density independent pixels
     * @return Value in pixels corresponding to the input value in dp
     */
    public final float dpToPixels(int dp) {
        // Multiplies by the display density factor, so 16 dp at density 2.625 gives 42.0 px. The
        // result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public final int dpToPixelsRounded(int dp){
        // Math.round rounds halves up, so 5 dp at density 1.5 gives 7.5 and then 8.
        return Math.round(dpToPixels(dp));
    }

    /**
     * Looks up the localized word for 1 to 17 in the StringKey slots, so it depends on the
     * constructor having filled them. Any other number, including 0 and negatives, matches no case
     * and returns the empty string.
     */
    public final String getNumberText(int number) {
        String ret = "";
        switch (number) {
            case 1:
                ret = StringKey.ONE.getValue();
                break;
            case 2:
                ret = StringKey.TWO.getValue();
                break;
            case 3:
                ret = StringKey.THREE.getValue();
                break;
            case 4:
                ret = StringKey.FOUR.getValue();
                break;
            case 5:
                ret = StringKey.FIVE.getValue();
                break;
            case 6:
                ret = StringKey.SIX.getValue();
                break;
            case 7:
                ret = StringKey.SEVEN.getValue();
                break;
            case 8:
                ret = StringKey.EIGHT.getValue();
                break;
            case 9:
                ret = StringKey.NINE.getValue();
                break;
            case 10:
                ret = StringKey.TEN.getValue();
                break;
            case 11:
                ret = StringKey.ELEVEN.getValue();
                break;
            case 12:
                ret = StringKey.TWELVE.getValue();
                break;
            case 13:
                ret = StringKey.THIRTEEN.getValue();
                break;
            case 14:
                ret = StringKey.FOURTEEN.getValue();
                break;
            case 15:
                ret = StringKey.FIFTEEN.getValue();
                break;
            case 16:
                ret = StringKey.SIXTEEN.getValue();
                break;
            case 17:
                ret = StringKey.SEVENTEEN.getValue();
                break;
        }
        return ret;
    }

    /**
     * Gives the same result as getNumberText for every input.
     */
    public final String getNumberLabel(int number) {
        return getNumberText(number);
    }

    /**
     * Converts the configuration's orientation int into the enum. Values outside the known codes
     * come back as NONE.
     */
    public final Orientation getOrientation() {
        return Orientation.fromValue(context.getResources().getConfiguration().orientation);
    }

    /**
     * Uses the application context rather than the stored one. When there is no active network it
     * returns false rather than throwing.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationTop.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    /**
     * Method that returns the status bar height
     *
     * @return The height in pixels, 0 if failed or immersive mode is enabled.
     */
    public final int getStatusBarHeight() {
        int result = 0;
        // With immersive mode on, the bar is treated as hidden and 0 is returned without reading
        // any resources.
        if (!StatsSettings.isImmersiveEnabled()) {
            Resources resources = context.getResources();
            // Looks up a platform dimension by name in the android package. getIdentifier returns
            // 0 when the name does not exist, and the check below turns that into a height of 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Method that returns the navigation bar height
     *
     * @return The height in pixels, 0 if failed or immersive mode is enabled.
     */
    public final int getNavigationBarHeight() {
        int result = 0;
        if (!StatsSettings.isImmersiveEnabled()) {
            Resources resources = context.getResources();
            // Only PORTRAIT selects the portrait resource name. LANDSCAPE and NONE both read the
            // landscape name.
            int resourceId = resources.getIdentifier(getOrientation() == Orientation.PORTRAIT ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Reports whether part of the screen height lies outside the app's usable area. It compares
     * the real height from getDisplaySize with the height from getMetrics, which leaves out system
     * decorations, so 1920 real against 1794 usable gives true.
     */
    public final boolean hasBottomBar() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        return getDisplaySize().y != heightPixels;
    }

    public final String getVersionName() {
        // Defaults to the empty string, which is also what comes back if the package lookup fails.
        String versionName = "";
        try {
            // Flag 0 asks for the basic package info, which is enough to read versionName.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
