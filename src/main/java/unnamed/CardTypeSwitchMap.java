/*
 * Builds, once when the class is initialised, a lookup table that turns a CardId into a small
 * dense int code. The 56 suit-card constants get 1 to 56, CARD_BACK gets 57, CARD_EMPTY 58, and
 * CARD_MULTI_1 and CARD_MULTI_12 get 59 and 60. Any CardId not listed keeps the array default 0. A
 * caller reads cardIdOrdinals[id.ordinal()] and can switch on the result, with 0 meaning no listed
 * case. Each store sits in its own try block, so a constant absent from the CardId loaded at run
 * time raises NoSuchFieldError for that store alone and the rest are still filled.
 */
package unnamed;

/**
 * It has no instance members: everything lives in the static table and its initialiser, which the
 * JVM runs once, under its class-initialisation lock, before the first read of cardIdOrdinals.
 */
class CardTypeSwitchMap {

    /**
     * The array is sized from CardId.values().length, so every ordinal of the CardId in use is a
     * valid index. Reading any ordinal never throws ArrayIndexOutOfBoundsException, and slots for
     * constants the initialiser does not name hold 0.
     */
    static final int[] cardIdOrdinals = new int[CardId.values().length];

    static {
        // Codes 1 to 14 belong to the FIRST group: numbers 1 to 12 map to themselves, PULL to 13
        // and WILD to 14. The same 14-slot layout repeats for each later group. For a group at
        // zero-based position k, number n gets code 14k + n, PULL gets 14k + 13 and WILD gets 14k
        // + 14. The codes are all distinct, so a switch on the table can tell every listed
        // constant apart.
        try {
            cardIdOrdinals[CardId.CARD_FIRST_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // The empty catch swallows only NoSuchFieldError. When this constant is missing, no code
        // is assigned for it and the next try still runs. Any other error from the store would
        // propagate and fail class initialisation.
        try {
            cardIdOrdinals[CardId.CARD_FIRST_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_6.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_7.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_8.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_9.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_10.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_11.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_12.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_PULL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FIRST_WILD.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        // SECOND group, k = 1: CARD_SECOND_3 becomes 14 * 1 + 3 = 17, and PULL and WILD land on 27
        // and 28.
        try {
            cardIdOrdinals[CardId.CARD_SECOND_1.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_2.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_3.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_4.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_5.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_6.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_7.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_8.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_9.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_10.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_11.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_12.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_PULL.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_SECOND_WILD.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        // THIRD group, k = 2, codes 29 to 42: for example, CARD_THIRD_10 gives 14 * 2 + 10 = 38.
        try {
            cardIdOrdinals[CardId.CARD_THIRD_1.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_2.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_3.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_4.ordinal()] = 32;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_5.ordinal()] = 33;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_6.ordinal()] = 34;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_7.ordinal()] = 35;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_8.ordinal()] = 36;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_9.ordinal()] = 37;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_10.ordinal()] = 38;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_11.ordinal()] = 39;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_12.ordinal()] = 40;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_PULL.ordinal()] = 41;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_THIRD_WILD.ordinal()] = 42;
        } catch (NoSuchFieldError e) {
        }
        // FOURTH group, k = 3, codes 43 to 56: CARD_FOURTH_PULL gives 14 * 3 + 13 = 55, and
        // CARD_FOURTH_WILD takes the last group code, 56.
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_1.ordinal()] = 43;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_2.ordinal()] = 44;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_3.ordinal()] = 45;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_4.ordinal()] = 46;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_5.ordinal()] = 47;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_6.ordinal()] = 48;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_7.ordinal()] = 49;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_8.ordinal()] = 50;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_9.ordinal()] = 51;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_10.ordinal()] = 52;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_11.ordinal()] = 53;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_12.ordinal()] = 54;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_PULL.ordinal()] = 55;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_FOURTH_WILD.ordinal()] = 56;
        } catch (NoSuchFieldError e) {
        }
        // After the four groups the codes continue one by one without the 14-slot layout:
        // CARD_BACK gets 57 and CARD_EMPTY gets 58.
        try {
            cardIdOrdinals[CardId.CARD_BACK.ordinal()] = 57;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_EMPTY.ordinal()] = 58;
        } catch (NoSuchFieldError e) {
        }
        // Only CARD_MULTI_1 and CARD_MULTI_12 are named here, taking 59 and 60. Any constant
        // without a store in this block keeps 0.
        try {
            cardIdOrdinals[CardId.CARD_MULTI_1.ordinal()] = 59;
        } catch (NoSuchFieldError e) {
        }
        try {
            cardIdOrdinals[CardId.CARD_MULTI_12.ordinal()] = 60;
        } catch (NoSuchFieldError e) {
        }
    }
}
