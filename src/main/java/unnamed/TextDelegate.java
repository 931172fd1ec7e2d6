package unnamed;

import android.net.Uri;

/**
 * Forwards both directions to Uri so it can serve as a TextCoder.
 */
class TextDelegate implements TextCoder {

    @Override
    public String encode(String text) {
        return Uri.encode(text);
    }

    @Override
    public String decode(String text) {
        return Uri.decode(text);
    }

}
