package unnamed;

/**
 * The byte form is always 4 bytes, with the card in bytes 0-1 and the cell in bytes 2-3.
 */
public final class MoveRecord
{
  public Card card;
  public Position cell;

  public MoveRecord(Card card, Position cell)
  {
    this.card = card;
    this.cell = cell;
  }

  public static MoveRecord fromBytes(byte[] data)
  {
    Card card = Card.fromBytes(ByteUtils.copyRange(0, 2, data));
    Position position = Position.fromBytes(ByteUtils.copyRange(2, 2, data));
    return new MoveRecord(card, position);
  }

  public static byte[] toBytes(MoveRecord move)
  {
    byte[] result = new byte[4];
    ByteUtils.copyInto(0, Card.toBytes(move.card), result);
    ByteUtils.copyInto(2, Position.toBytes(move.cell), result);
    return result;
  }

  /**
   * A back card with no position. lastMove returns this for a seat with no moves.
   */
  public static MoveRecord empty()
  {
    return new MoveRecord(Card.backCard(), Position.none());
  }
}
