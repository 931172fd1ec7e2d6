/*
 * Renders icons off the UI thread. When it finishes, it marks the cache ready and posts
 * ICONS_GENERATED.
 */
package unnamed;

import android.os.AsyncTask;

class IconGenerateTask extends AsyncTask<CardId[], Void, Void> {
	final IconCache iconCache;

	IconGenerateTask(IconCache iconCache) {
		this.iconCache = iconCache;
	}

	@Override
	protected Void doInBackground(CardId[]... values) {
		return generateIcons(values);
	}

	@Override
	protected void onPostExecute(Void v) {
		onGenerationDone(v);
	}

	protected Void generateIcons(CardId[]... values) {
		boolean needsConversion = this.iconCache.needsConversion();
		// Expects exactly one array. With any other count it renders nothing, but it still saves
		// the version when needsConversion is true.
		if (values.length == 1) {
			for (CardId cardId : values[0]) {
				this.iconCache.renderIcon(cardId, needsConversion);
			}
		}
		// Save the icon version so the icons aren't regenerated again
		if (needsConversion) {
			this.iconCache.saveIconVersion();
		}
		return null;
	}

	protected void onGenerationDone(Void v) {
		this.iconCache.iconsGenerated = true;
		BanditBus.postGameEvent(GameEvent.ICONS_GENERATED);
	}
}
