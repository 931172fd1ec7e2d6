package unnamed;

/**
 * Forwards both directions to TextCodec so it can serve as a TextCoder.
 */
class TextDelegate implements TextCoder {

    @Override
    public String encode(String text) {
        return TextCodec.encode(text);
    }

    @Override
    public String decode(String text) {
        return TextCodec.decode(text);
    }

}
