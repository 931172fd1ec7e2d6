/*
 * Keeps one painter per category behind an eagerly created singleton, and all of them draw through
 * a single shared BoardContext. generateIcons passes every CardId to IconGenerateTask, which
 * renders them and sets iconsGenerated when it finishes. getIcon and renderIcon both dispatch by
 * matching the id's category against each painter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.miravan.bandit.application.ApplicationTop;

public final class IconCache {
	private static IconCache instance = new IconCache();

	private final CellView[] painters;
	boolean iconsGenerated = false;

	private IconCache() {
		BoardContext boardContext = new BoardContext();
		painters = new CellView[] {
				new CardPainter(boardContext),
				new CellPainter(boardContext),
				new TeamSlot(boardContext),
				new PlayerSlot(boardContext),
				new TeamBandPainter(boardContext),
				new GameTypeLayout(boardContext),
				new LastPlayLayout(boardContext)
		};
	}

	public static IconCache getInstance() {
		return instance;
	}

	public final void generateIcons() {
		new IconGenerateTask(this).execute(new CardId[][] {CardId.values()});
	}

	/**
	 * Returns the bitmap from the first painter whose category matches, or null if no painter
	 * matches.
	 */
	public final Bitmap getIcon(CardId cardId) {
		for (CellView painter : this.painters) {
			if (painter.category == cardId.getCategory()) {
				return painter.getBitmap(cardId);
			}
		}
		return null;
	}

	public final void renderIcon(CardId cardId, boolean regen) {
		for (CellView painter : this.painters) {
			if (painter.category == cardId.getCategory()) {
				// Unlike getIcon, this loop does not stop early, so every matching painter renders
				// the id.
				painter.renderBitmap(cardId, regen);
			}
		}
	}

	public final BitmapDrawable getIconDrawable(CardId cardId) {
		return new BitmapDrawable(ApplicationTop.getInstance().getResources(), getIcon(cardId));
	}

	public final boolean isIconsGenerated() {
		return this.iconsGenerated;
	}

	final boolean needsConversion() {
		// Only a stored value of exactly 2 counts as current. A missing, null or empty entry, or
		// any other number, makes this return true.
		if (ResourceHelper.getInstance().store.contains("iconversioning")) {
			// Check for a conversion version. Regenerate icons if it doesn't match
			byte[] bytes = ResourceHelper.getInstance().store.loadBytes("iconversioning");
			return bytes == null
					|| bytes.length == 0
					|| ByteUtils.bytesToInt(bytes) != 2;
		}
		// No stored version yet, regenerate icons
		return true;
	}

	final void saveIconVersion()
	{
		ResourceHelper.getInstance().store.saveBytes("iconversioning", ByteUtils.intToBytes(2));
	}
}
