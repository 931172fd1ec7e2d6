/*
 * Holds one card as a rank plus a SlotKind, with a two-byte encoding, rank tests for the special
 * ranks, and lookups of highlight colour and image id. getImage chooses the image family from
 * kind, and a per-kind helper then chooses the face from rank. Ranks 1 to 12 get numbered faces,
 * 13 and 14 get pull and wild faces, and the factories use 16 with BACK and 17 with EMPTY.
 */
package unnamed;

/**
 * Used to define a card that can be placed in a slot
 */
public final class Card {
    /**
     * Rank 13 counts as pull and 14 as wild, while 16 and 17 belong to the back and empty cards,
     * so these values must stay in step with isPull, isWild, isEmptyCard and the image switches.
     */
    public int rank = 1;

    /**
     * Selects which image family getImage uses and which colour getHighlightColor returns.
     */
    public SlotKind kind = SlotKind.FIRST;

    /**
     * Gives rank 1 of kind FIRST, which fromBytes then overwrites field by field.
     */
    public Card() {}

    public Card(int rank, SlotKind kind) {
        this.rank = rank;
        this.kind = kind;
    }

    /**
     * Rank 16 has no case in any image helper, but getImage resolves a BACK card by its kind
     * alone, so the rank never reaches those switches.
     */
    public static Card backCard() {
        return new Card(16, SlotKind.BACK);
    }

    /**
     * isEmptyCard tests rank only, so this card passes it, and so does any card of rank 17
     * whatever its kind.
     */
    public static Card emptyCard() {
        return new Card(17, SlotKind.EMPTY);
    }

    /**
     * Reverses toBytes: position 0 gives the rank and position 1 an index into SlotKind.values().
     * An index outside that array throws ArrayIndexOutOfBoundsException.
     */
    public static Card fromBytes(byte[] value) {
        Card card = new Card();
        card.rank = ByteUtils.getByte(0, value);
        card.kind = SlotKind.values()[ByteUtils.getByte(1, value)];
        return card;
    }

    /**
     * Writes two bytes, rank then kind ordinal. The cast to byte keeps only the low 8 bits, and
     * since kind is stored by ordinal, reordering the SlotKind constants changes what stored bytes
     * decode to.
     */
    public static byte[] toBytes(Card card) {
        byte[] out = new byte[2];
        ByteUtils.setByte(0, (byte)card.rank, out);
        ByteUtils.setByte(1, (byte)card.kind.ordinal(), out);
        return out;
    }

    @Override
    public boolean equals(Object o) {
        // Stays false for null or any non-Card, because instanceof is false for null. Two cards
        // are equal only when both rank and kind match.
        boolean out = false;
        if (o instanceof Card) {
            Card other = (Card)o;
            out = this.rank == other.rank && this.kind == other.kind;
        }
        return out;
    }

    /**
     * Looks at rank only, so a pull card of any kind passes.
     */
    public final boolean isPull() {
        return rank == 13;
    }

    public final boolean isWild() {
        return rank == 14;
    }

    public final boolean isEmptyCard() {
        return rank == 17;
    }

    /**
     * Maps each listed kind to its ColorKey value. A kind with no case here returns 0.
     */
    public final int getHighlightColor() {
        int color = 0;
        switch (kind) {
            case FIRST:
                color = ColorKey.CELL_HIGH_1.getValue();
                break;
            case SECOND:
                color = ColorKey.CELL_HIGH_2.getValue();
                break;
            case THIRD:
                color = ColorKey.CELL_HIGH_3.getValue();
                break;
            case FOURTH:
                color = ColorKey.CELL_HIGH_4.getValue();
                break;
            case FREE:
                color = ColorKey.CELL_FREE.getValue();
                break;
            case EMPTY:
                color = ColorKey.CELL_EMPTY.getValue();
                break;
            case BACK:
                color = ColorKey.CELL_BACK.getValue();
                break;
        }
        return color;
    }


    /**
     * FREE has no case in this switch, so a FREE card, like any other unlisted kind, keeps the
     * CARD_BACK default.
     */
    public final CardId getImage() {
        CardId cardId = CardId.CARD_BACK;
        switch (kind) {
            case FIRST:
                cardId = getFirstCardImage();
                break;
            case SECOND:
                cardId = getSecondCardImage();
                break;
            case THIRD:
                cardId = getThirdCardImage();
                break;
            case FOURTH:
                cardId = getFourthCardImage();
                break;
            case EMPTY:
                cardId = CardId.CARD_EMPTY;
                break;
            case BACK:
                cardId = CardId.CARD_BACK;
                break;
        }
        return cardId;
    }

    /**
     * Ranks 1 to 12 map to the numbered FIRST faces, 13 to the pull face and 14 to the wild face.
     * Any other rank, such as 15, falls to the default and shows the rank 1 face.
     */
    private CardId getFirstCardImage() {
        CardId cardId;
        switch(rank) {
            case 1:
                cardId = CardId.CARD_FIRST_1;
                break;
            case 2:
                cardId = CardId.CARD_FIRST_2;
                break;
            case 3:
                cardId = CardId.CARD_FIRST_3;
                break;
            case 4:
                cardId = CardId.CARD_FIRST_4;
                break;
            case 5:
                cardId = CardId.CARD_FIRST_5;
                break;
            case 6:
                cardId = CardId.CARD_FIRST_6;
                break;
            case 7:
                cardId = CardId.CARD_FIRST_7;
                break;
            case 8:
                cardId = CardId.CARD_FIRST_8;
                break;
            case 9:
                cardId = CardId.CARD_FIRST_9;
                break;
            case 10:
                cardId = CardId.CARD_FIRST_10;
                break;
            case 11:
                cardId = CardId.CARD_FIRST_11;
                break;
            case 12:
                cardId = CardId.CARD_FIRST_12;
                break;
            case 13:
                cardId = CardId.CARD_FIRST_PULL;
                break;
            case 14:
                cardId = CardId.CARD_FIRST_WILD;
                break;
            default:
                cardId = CardId.CARD_FIRST_1;
                break;
        }
        return cardId;
    }

    /**
     * Same rank mapping as getFirstCardImage, using the SECOND images, with unknown ranks also
     * shown as rank 1.
     */
    private CardId getSecondCardImage() {
        CardId cardId;
        switch(rank) {
            case 1:
                cardId = CardId.CARD_SECOND_1;
                break;
            case 2:
                cardId = CardId.CARD_SECOND_2;
                break;
            case 3:
                cardId = CardId.CARD_SECOND_3;
                break;
            case 4:
                cardId = CardId.CARD_SECOND_4;
                break;
            case 5:
                cardId = CardId.CARD_SECOND_5;
                break;
            case 6:
                cardId = CardId.CARD_SECOND_6;
                break;
            case 7:
                cardId = CardId.CARD_SECOND_7;
                break;
            case 8:
                cardId = CardId.CARD_SECOND_8;
                break;
            case 9:
                cardId = CardId.CARD_SECOND_9;
                break;
            case 10:
                cardId = CardId.CARD_SECOND_10;
                break;
            case 11:
                cardId = CardId.CARD_SECOND_11;
                break;
            case 12:
                cardId = CardId.CARD_SECOND_12;
                break;
            case 13:
                cardId = CardId.CARD_SECOND_PULL;
                break;
            case 14:
                cardId = CardId.CARD_SECOND_WILD;
                break;
            default:
                cardId = CardId.CARD_SECOND_1;
                break;
        }
        return cardId;
    }

    /**
     * Same rank mapping using the THIRD images, with unknown ranks shown as rank 1.
     */
    private CardId getThirdCardImage() {
        CardId cardId;
        switch(rank) {
            case 1:
                cardId = CardId.CARD_THIRD_1;
                break;
            case 2:
                cardId = CardId.CARD_THIRD_2;
                break;
            case 3:
                cardId = CardId.CARD_THIRD_3;
                break;
            case 4:
                cardId = CardId.CARD_THIRD_4;
                break;
            case 5:
                cardId = CardId.CARD_THIRD_5;
                break;
            case 6:
                cardId = CardId.CARD_THIRD_6;
                break;
            case 7:
                cardId = CardId.CARD_THIRD_7;
                break;
            case 8:
                cardId = CardId.CARD_THIRD_8;
                break;
            case 9:
                cardId = CardId.CARD_THIRD_9;
                break;
            case 10:
                cardId = CardId.CARD_THIRD_10;
                break;
            case 11:
                cardId = CardId.CARD_THIRD_11;
                break;
            case 12:
                cardId = CardId.CARD_THIRD_12;
                break;
            case 13:
                cardId = CardId.CARD_THIRD_PULL;
                break;
            case 14:
                cardId = CardId.CARD_THIRD_WILD;
                break;
            default:
                cardId = CardId.CARD_THIRD_1;
                break;
        }
        return cardId;
    }

    /**
     * Same rank mapping using the FOURTH images, with unknown ranks shown as rank 1.
     */
    private CardId getFourthCardImage() {
        CardId cardId;
        switch(rank) {
            case 1:
                cardId = CardId.CARD_FOURTH_1;
                break;
            case 2:
                cardId = CardId.CARD_FOURTH_2;
                break;
            case 3:
                cardId = CardId.CARD_FOURTH_3;
                break;
            case 4:
                cardId = CardId.CARD_FOURTH_4;
                break;
            case 5:
                cardId = CardId.CARD_FOURTH_5;
                break;
            case 6:
                cardId = CardId.CARD_FOURTH_6;
                break;
            case 7:
                cardId = CardId.CARD_FOURTH_7;
                break;
            case 8:
                cardId = CardId.CARD_FOURTH_8;
                break;
            case 9:
                cardId = CardId.CARD_FOURTH_9;
                break;
            case 10:
                cardId = CardId.CARD_FOURTH_10;
                break;
            case 11:
                cardId = CardId.CARD_FOURTH_11;
                break;
            case 12:
                cardId = CardId.CARD_FOURTH_12;
                break;
            case 13:
                cardId = CardId.CARD_FOURTH_PULL;
                break;
            case 14:
                cardId = CardId.CARD_FOURTH_WILD;
                break;
            default:
                cardId = CardId.CARD_FOURTH_1;
                break;
        }
        return cardId;
    }

}
