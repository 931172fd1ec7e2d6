/*
 * Keeps icon bitmaps in two caches: in memory per CardId, and as files named by getFileName in the
 * shared store. getBitmap tries memory, then the file. renderBitmap draws through drawIcon only
 * when regen is set or no file exists, then saves and caches the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.HashMap;

/**
 * Base of the icon painters: renders the icons of one CellCategory into bitmaps, stores them as
 * files and hands them out. The size is x * ref + y by z * ref + w pixels, ref being the longer
 * side of the display.
 */
public abstract class CellView {
	final CellCategory category;
	protected final BoardContext boardContext;
	private final FloatVector4 size;
	private final HashMap<CardId, Bitmap> bitmaps = new HashMap<>();

	protected CellView(BoardContext boardContext, CellCategory category, FloatVector4 size, Object unusedA, Object unusedB) {
		this.boardContext = boardContext;
		this.category = category;
		this.size = size;
	}

	protected abstract void drawIcon(CardId cardId);

	public final Bitmap getBitmap(CardId cardId) {
		Bitmap bitmap = this.bitmaps.get(cardId);
		if (bitmap == null) {
			// When the store returns null nothing is cached, so the next call looks again.
			bitmap = ResourceHelper.getInstance().store.loadBitmap(cardId.getFileName());
			if (bitmap != null) {
				this.bitmaps.put(cardId, bitmap);
			}
		}
		return bitmap;
	}

	public final void renderBitmap(CardId cardId, boolean regen) {
		LocalFileStore store = ResourceHelper.getInstance().store;
		if (regen || !store.contains(cardId.getFileName())) {
			int ref = ResourceHelper.getInstance().getSortedDisplaySize().y;
			// With size x 0.1 and y 4 and ref 1920, the width is 196 pixels; max(1, ...) keeps a
			// zero or negative result from reaching createBitmap.
			Bitmap bitmap = Bitmap.createBitmap(
					Math.max(1, Math.round(this.size.x * ref + this.size.y)),
					Math.max(1, Math.round(this.size.z * ref + this.size.w)),
					Bitmap.Config.ARGB_8888);
			// Binding must come before drawIcon, because the painters draw through boardContext
			// onto this bitmap.
			this.boardContext.setBitmap(bitmap);
			drawIcon(cardId);
			store.saveBitmap(cardId.getFileName(), bitmap, false);
			this.bitmaps.put(cardId, bitmap);
		}
	}

	/** The x at percent of the rect's width. */
	protected final int xAt(Rect rect, int percent) {
		// For a rect with left 10 and width 200, 25 percent gives 10 + 50 = 60.
		return rect.left + Math.round(rect.width() * percent / 100.0f);
	}

	/** The y at percent of the rect's height. */
	protected final int yAt(Rect rect, int percent) {
		return rect.top + Math.round(rect.height() * percent / 100.0f);
	}
}
