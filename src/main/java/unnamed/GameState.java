/*
 * Holds the full state of a game and serializes it as a 22-byte index of eleven shorts, followed
 * by six sections: header, cards, seats, completed rows, board cells and a pending five. toBytes
 * builds each section with a private ...Bytes method and records its length in the index.
 * fromBytes reads those lengths back and passes each slice to the matching read... method in the
 * same order, so writer and reader must change together. All fields are public and are shared by
 * both paths. Before toBytes, every board cell must be non-null and seats must hold two or four
 * entries.
 */
package unnamed;

import static unnamed.ByteUtils.*;

import java.util.ArrayList;

public final class GameState {

    public GameStep phase;
    public int currentSeat;
    public int round;
    public int totalMoves;
    public long playTime;
    public long startTime;
    public long endTime;
    public boolean quickGame;
    public boolean offline;

    /**
     * Written with a one-byte count, so only up to 127 cards round-trip; 200 cards would store a
     * count of -56 and read back as an empty list.
     */
    public ArrayList<Card> cards;
    /**
     * Exactly three slots, the most that reserveBytes and readReserves handle.
     */
    public FixedStoneRow[] completedRows;
    public FlexStoneRow pendingFive;
    /**
     * Ten by ten cells at five bytes each, giving the fixed 500-byte board section.
     */
    public CardState[][] board;
    public Seat[] seats;

    /**
     * Used only by fromBytes; seats and pendingFive stay null and board cells stay null until their
     * sections are read.
     */
    private GameState(){
        this.phase = GameStep.NONE;
        this.currentSeat = 0;
        this.round = 0;
        this.totalMoves = 0;
        this.playTime = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.offline = false;

        this.cards = new ArrayList<>();
        this.completedRows = new FixedStoneRow[3];
        this.board = new CardState[10][10];
    }

    /**
     * Phase starts at GAME_START here, not NONE; the offline argument overrides the false set
     * just above.
     */
    public GameState(Seat[] seats, final boolean quickGame, final boolean offline) {
        this.phase = GameStep.NONE;
        this.currentSeat = 0;
        this.round = 0;
        this.totalMoves = 0;
        this.playTime = 0;
        this.startTime = 0;
        this.endTime = 0;
        this.offline = false;

        this.cards = new ArrayList<>();
        this.completedRows = new FixedStoneRow[3];
        this.board = new CardState[10][10];

        this.offline = offline;
        // The array is kept by reference; its length decides which of the two seat layouts
        // deckBytes writes.
        this.seats = seats;
        this.quickGame = quickGame;
        this.phase = GameStep.GAME_START;
    }

    /**
     * Null or empty input returns the blank state: phase NONE, null seats, null board cells.
     */
    public static GameState fromBytes(byte[] bytes){
        GameState state = new GameState();

        if (bytes == null || bytes.length == 0) {
            return state;
        }

        // offset walks the index, where every field is a two-byte short, eleven in all, ending at
        // 22.
        int offset = 0;
        // leading field, read but unused
        bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        // Section lengths arrive in the order toBytes writes them: header, cards, decks, reserves,
        // board, extra.
        short sHeader = bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        short sCards = bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        short sDecks = bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        short sReserves = bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        short sBoard = bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        short sExtra = bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        // four unused fields, read but ignored
        bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;
        bytesToShort(copyRange(offset, 2, bytes));
        offset += 2;

        // Each reader gets a slice cut to its declared length, so the next section stays aligned
        // even if a reader consumes fewer bytes than it was given.
        state.readHeader(copyRange(offset, sHeader, bytes));
        offset += sHeader;

        state.readCards(copyRange(offset, sCards, bytes));
        offset += sCards;

        state.readDecks(copyRange(offset, sDecks, bytes));
        offset += sDecks;

        state.readReserves(copyRange(offset, sReserves, bytes));
        offset += sReserves;

        state.readBoard(copyRange(offset, sBoard, bytes));
        offset += sBoard;

        // Extra is the last section, so offset is not advanced afterwards.
        state.readExtra(copyRange(offset, sExtra, bytes));

        return state;
    }

    public static byte[] toBytes(GameState state){
        byte[] bHeader = state.headerBytes();
        byte[] bCards = state.cardBytes();
        byte[] bDeck = state.deckBytes();
        byte[] bReserves = state.reserveBytes();
        byte[] bBoard = state.boardBytes();
        byte[] bExtra = state.extraBytes();

        // The 22 bytes hold the index of eleven shorts; with no cards, no completed rows and no
        // pending five, the total is 22 + 31 + 1 + seat bytes + 4 + 500 + 1.
        byte[] bytes = new byte[22 + bHeader.length + bCards.length + bDeck.length + bReserves.length + bBoard.length + bExtra.length];
        // The leading short is always 1 here, and fromBytes reads past it without using it.
        copyInto(0, shortToBytes((short) 1), bytes);
        copyInto(2, shortToBytes((short) bHeader.length), bytes);
        copyInto(4, shortToBytes((short) bCards.length), bytes);
        copyInto(6, shortToBytes((short) bDeck.length), bytes);
        copyInto(8, shortToBytes((short) bReserves.length), bytes);
        copyInto(10, shortToBytes((short) bBoard.length), bytes);
        copyInto(12, shortToBytes((short) bExtra.length), bytes);
        // The four trailing shorts are written as -1 and skipped on read.
        copyInto(14, shortToBytes((short) -1), bytes);
        copyInto(16, shortToBytes((short) -1), bytes);
        copyInto(18, shortToBytes((short) -1), bytes);
        copyInto(20, shortToBytes((short) -1), bytes);
        int offset = 22;
        // Sections follow the index in the same order their lengths were listed.
        copyInto(offset, bHeader, bytes);
        offset += bHeader.length;
        copyInto(offset, bCards, bytes);
        offset += bCards.length;
        copyInto(offset, bDeck, bytes);
        offset += bDeck.length;
        copyInto(offset, bReserves, bytes);
        offset += bReserves.length;
        copyInto(offset, bBoard, bytes);
        offset += bBoard.length;
        copyInto(offset, bExtra, bytes);

        return bytes;
    }


    // byte translations
    // ----------------------------------------------------
    private byte[] headerBytes(){
        // 31 bytes: phase at 0, currentSeat at 1, round at 2, totalMoves at 4, the three longs at 6, 14 and
        // 22, flags at 30.
        byte[] bytesHeader = new byte[31];
        // Phase is stored as its ordinal, so GameStep's constant order must stay the same for
        // readHeader.
        setByte(0, (byte)phase.ordinal(), bytesHeader);
        setByte(1, (byte) currentSeat, bytesHeader);
        // Round and totalMoves are cut to 16 bits by the short cast.
        copyInto(2, shortToBytes((short) round), bytesHeader);
        copyInto(4, shortToBytes((short)totalMoves), bytesHeader);
        copyInto(6, longToBytes(playTime), bytesHeader);
        copyInto(14, longToBytes(startTime), bytesHeader);
        copyInto(22, longToBytes(endTime), bytesHeader);

        // Flags start from zero: bit 0 holds quickGame and bit 1 offline.
        byte flags = setBit((byte) 0, quickGame, (byte)0);
        flags = setBit((byte) 1, offline, flags);
        setByte(30, flags, bytesHeader);

        return bytesHeader;
    }

    private byte[] cardBytes(){
        // One count byte plus two bytes per card; three cards give 1 + 6 = 7 bytes.
        byte[] bytesCards = new byte[(1 + cards.size() * 2)];
        int offset = 0;
        setByte(offset, (byte)cards.size(), bytesCards);
        offset++;

        for (int i = 0; i < cards.size(); i++) {
            copyInto(offset, Card.toBytes(cards.get(i)), bytesCards);
            offset += 2;
        }

        return bytesCards;
    }

    private byte[] deckBytes(){
        // The two-seat layout still writes four length slots, the last two zero, so seat bodies
        // always start at offset 9 as readDecks expects.
        if(seats.length == 2){
            byte[] d0 = Seat.toBytes(seats[0]);
            byte[] d1 = Seat.toBytes(seats[1]);
            byte[] bytesDeck = new byte[(1 + 8 + d0.length + d1.length)];
            int offset = 0;
            setByte(offset, (byte)seats.length, bytesDeck);
            offset += 1;

            copyInto(offset, shortToBytes((short) d0.length), bytesDeck);
            offset += 2;
            copyInto(offset, shortToBytes((short) d1.length), bytesDeck);
            offset += 2;
            copyInto(offset, shortToBytes((short) 0), bytesDeck);
            offset += 2;
            copyInto(offset, shortToBytes((short) 0), bytesDeck);
            offset += 2;
            copyInto(offset, d0, bytesDeck);
            offset += d0.length;
            copyInto(offset, d1, bytesDeck);

            return bytesDeck;
        } else {
            // create byte arrays
            byte[] d0 = Seat.toBytes(seats[0]);
            byte[] d1 = Seat.toBytes(seats[1]);
            byte[] d2 = Seat.toBytes(seats[2]);
            byte[] d3 = Seat.toBytes(seats[3]);
            byte[] bytesDeck = new byte[(1 + 8 + d0.length + d1.length + d2.length + d3.length)];
            int offset = 0;
            setByte(offset, (byte)seats.length, bytesDeck);
            offset++;

            copyInto(offset, shortToBytes((short) d0.length), bytesDeck);
            offset += 2;
            copyInto(offset, shortToBytes((short) d1.length), bytesDeck);
            offset += 2;
            copyInto(offset, shortToBytes((short) d2.length), bytesDeck);
            offset += 2;
            copyInto(offset, shortToBytes((short) d3.length), bytesDeck);
            offset += 2;
            copyInto(offset, d0, bytesDeck);
            offset += d0.length;
            copyInto(offset, d1, bytesDeck);
            offset += d1.length;
            copyInto(offset, d2, bytesDeck);
            offset += d2.length;
            copyInto(offset, d3, bytesDeck);

            return bytesDeck;
        }
    }

    private byte[] reserveBytes(){
        byte[] bytesReserves;

        // create byte arrays
        byte[] r0 = new byte[0];
        byte[] r1 = new byte[0];
        byte[] r2 = new byte[0];
        // Bodies are written for the first reserveCount slots in slot order, so non-null rows
        // must fill slots from 0 upward.
        byte reserveCount = 0;

        // Each non-null slot is encoded into the matching r0, r1 or r2; null slots keep a
        // zero-length array.
        for(int i = 0; i < completedRows.length; i++){
            if(completedRows[i] != null){
                reserveCount++;
                switch (i) {
                    case 0:
                        r0 = FixedStoneRow.encodeFixed(completedRows[i]);
                        break;
                    case 1:
                        r1 = FixedStoneRow.encodeFixed(completedRows[i]);
                        break;
                    case 2:
                        r2 = FixedStoneRow.encodeFixed(completedRows[i]);
                        break;
                    default:
                        break;
                }
            }
        }

        // Four prefix bytes hold the count and then one length byte per slot; rows of 10 and 12
        // bytes in slots 0 and 1 give count 2, lengths 10, 12 and 0, and a 26-byte result.
        bytesReserves = new byte[(4 + r0.length + r1.length + r2.length)];
        setByte(0, reserveCount, bytesReserves);
        // Lengths are single signed bytes on read, so each encoded row must stay under 128 bytes
        // to read back correctly.
        setByte(1, (byte)r0.length, bytesReserves);
        setByte(2, (byte)r1.length, bytesReserves);
        setByte(3, (byte)r2.length, bytesReserves);
        int offset = 4;

        // Bodies are appended only for the first reserveCount slots, matching how readReserves
        // consumes them.
        if(reserveCount >= 1){
            copyInto(offset, r0, bytesReserves);
            offset += r0.length;
        }

        if(reserveCount >= 2){
            copyInto(offset, r1, bytesReserves);
            offset += r1.length;
        }

        if(reserveCount >= 3){
            copyInto(offset, r2, bytesReserves);
            offset += r2.length;
        }

        return bytesReserves;
    }

    private byte[] boardBytes(){
        int singleEntryLength = 5;
        byte[] bytesBoard = new byte[singleEntryLength * 100];


        int offset = 0;
        for (int row = 0; row < this.board.length; row++) {
            for (int col = 0; col < this.board[row].length; col++) {
                // Cells are written row by row; every cell must be non-null, since
                // CardState.toBytes reads its position and owner.
                copyInto(offset, CardState.toBytes(this.board[row][col]), bytesBoard);
                offset += singleEntryLength;
            }
        }

        return bytesBoard;
    }

    private byte[] extraBytes(){
        byte[] bExtra;

        // A zero length byte means no pending five; readExtra then leaves pendingFive null.
        if(this.pendingFive == null){
            bExtra = new byte[1];
            setByte(0, (byte)0, bExtra);
        } else {
            // Encoded through StoneRow.encode but read back through FlexStoneRow.decodeFlex, so
            // those two formats must agree.
            byte[] cExtra = StoneRow.encode(this.pendingFive);
            bExtra = new byte[1 + cExtra.length];
            // The length is one signed byte; an encoding of 128 to 255 bytes would store a
            // negative size, and readExtra would leave pendingFive null.
            setByte(0, (byte) cExtra.length, bExtra);
            copyInto(1, cExtra, bExtra);
        }

        return bExtra;
    }

    // read byte helper
    // ----------------------------------------------------
    private void readHeader(byte[] bytes){
        phase = GameStep.values()[getByte(0, bytes)];
        // currentSeat comes back sign-extended from one byte, so seats above 127 do not survive.
        currentSeat = getByte(1, bytes);
        round =  bytesToShort(copyRange(2, 2, bytes));

        // Round and totalMoves come back as signed shorts; 40000 would read as -25536.
        totalMoves = bytesToShort(copyRange(4, 2, bytes));

        playTime = bytesToLong(copyRange(6, 8, bytes));
        startTime = bytesToLong(copyRange(14, 8, bytes));
        endTime = bytesToLong(copyRange(22, 8, bytes));

        byte flags = getByte(30, bytes);
        quickGame = getBit((byte) 0, flags);
        offline = getBit((byte) 1, flags);
    }

    private void readCards(byte[] bytes){
        // Only the declared count of two-byte entries is read; a negative count reads none.
        byte length = getByte(0, bytes);
        int offset = 1;

        for (int i = 0; i < length; i++) {
            cards.add(Card.fromBytes(copyRange(offset, 2, bytes)));
            offset += 2;
        }

    }

    private void readDecks(byte[] bytes){
        byte count = getByte(0, bytes);
        // All four length slots are read even for two seats, where the last two are zero.
        short sDeck1 = bytesToShort(copyRange(1, 2, bytes));
        short sDeck2 = bytesToShort(copyRange(3, 2, bytes));
        short sDeck3 = bytesToShort(copyRange(5, 2, bytes));
        short sDeck4 = bytesToShort(copyRange(7, 2, bytes));

        // Any count other than 2 is read as four seats.
        if(count == 2){
            seats = new Seat[2];

            // Seat bodies start at 9, past the count byte and four lengths, and each one follows
            // the sum of the lengths before it.
            seats[0] = Seat.fromBytes(copyRange(9, sDeck1, bytes));

            seats[1] = Seat.fromBytes(copyRange(9 + sDeck1, sDeck2, bytes));
        } else {
            seats = new Seat[4];

            seats[0] = Seat.fromBytes(copyRange(9, sDeck1, bytes));

            seats[1] = Seat.fromBytes(copyRange(9 + sDeck1, sDeck2, bytes));

            seats[2] = Seat.fromBytes(copyRange(9 + sDeck1 + sDeck2, sDeck3, bytes));

            seats[3] = Seat.fromBytes(copyRange(9 + sDeck1 + sDeck2 + sDeck3, sDeck4, bytes));
        }
    }

    private void readReserves(byte[] bytes){
        byte count = getByte(0, bytes);
        byte sR1 = getByte(1, bytes);
        byte sR2 = getByte(2, bytes);
        byte sR3 = getByte(3, bytes);

        int offset = 4;

        // Slots are filled from 0 in order; slots past count stay null.
        if(count >= 1){
            completedRows[0] = FixedStoneRow.decodeFixed(copyRange(offset, sR1, bytes));
            offset += sR1;
        }

        if(count >= 2){
            completedRows[1] = FixedStoneRow.decodeFixed(copyRange(offset, sR2, bytes));
            offset += sR2;
        }

        if(count >= 3){
            completedRows[2] = FixedStoneRow.decodeFixed(copyRange(offset, sR3, bytes));
            offset += sR3;
        }
    }

    private void readBoard(byte[] bytes){
        int offset = 0;
        for (int row = 0; row < this.board.length; row++) {
            for (int col = 0; col < this.board[row].length; col++) {
                // Fixed five-byte stride with no length check; the slice must hold 500 bytes for
                // all 100 cells.
                board[row][col] = CardState.fromBytes(copyRange(offset, 5, bytes));
                offset += 5;
            }
        }
    }

    private void readExtra(byte[] bytes){
        byte extraSize = getByte(0, bytes);
        // A size of 0 leaves pendingFive null.
        if(extraSize > 0){
            // The size byte bounds the slice, so trailing bytes in the extra section are ignored.
            pendingFive = FlexStoneRow.decodeFlex(copyRange(1, extraSize, bytes));
        }
    }
}
