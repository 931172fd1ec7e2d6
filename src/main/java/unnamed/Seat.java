/*
 * Models one seat at the table: its fixed position, difficulty and team, a six-card hand with a
 * current index, the selected cell, and the list of moves played. Play works on hand[handIndex]:
 * currentCard reads it, setCard fills it, and placeAt turns it into a MoveRecord and empties the
 * slot. fromBytes and toBytes convert a seat to a compact byte layout that reuses MoveRecord's
 * 4-byte form. The static bitmap builders compose a ringed badge and an inset circle from stock
 * icons chosen by position and difficulty, while the instance builders do the same from the
 * attached player's avatar.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public final class Seat
{
  /**
   * Fixed at construction; later changes go only through handIndex, selectedCell, the hand slots
   * and the moves list.
   */
  public final SeatPosition position;
  public final Difficulty difficulty;
  public final Team team;
  /**
   * Index into hand used by currentCard, setCard and placeAt; it must stay in 0..5 or those calls
   * throw ArrayIndexOutOfBoundsException. It is serialized as a single byte.
   */
  public int handIndex = 0;
  public Position selectedCell = Position.none();
  /**
   * Kept in play order, so lastMove reads the tail.
   */
  public final ArrayList<MoveRecord> moves;
  /**
   * Slots start null. countHandWilds and countHandPulls dereference every slot, so all six must be
   * set before they run.
   */
  public final Card[] hand;

  /**
   * Not written by toBytes, so a seat rebuilt by fromBytes has a null player and reports a null
   * avatar and an empty name until one is assigned.
   */
  public transient PlayerInfo player;

  public Seat(Difficulty difficulty, Team team, SeatPosition position)
  {
    this.position   = position;
    this.difficulty = difficulty;
    this.team       = team;
    this.moves      = new ArrayList<>();
    this.hand       = new Card[6];
  }

  /**
   * Layout: byte 0 difficulty, 1 position, 2 team, 3 handIndex, 4-5 selectedCell, 6-17 six 2-byte cards, 18
   * move count, then 4 bytes per move starting at 19.
   */
  public static Seat fromBytes(byte[] data)
  {
    // Stored ordinals index values() directly, so the enum order must match the one toBytes used;
    // reordering an enum changes what saved seats decode to.
    Difficulty d = Difficulty.values()[ByteUtils.getByte( 0, data)];
    SeatPosition s = SeatPosition.values()[ByteUtils.getByte( 1, data)];
    Team t = Team.values()[ByteUtils.getByte( 2, data)];

    // The constructor takes team before position, unlike the byte order.
    Seat seat = new Seat(d, t, s);

    seat.handIndex = ByteUtils.getByte( 3, data);
    seat.selectedCell = Position.fromBytes(ByteUtils.copyRange( 4, 2, data));

    // Cards fill bytes 6..17, two each; after the loop i is 18.
    int i = 6;
    for (int k = 0; k < seat.hand.length; k++)
    {
      seat.hand[k] = Card.fromBytes(ByteUtils.copyRange(i, 2, data));
      i += 2;
    }

    // The count sits at fixed offset 18 and i steps from 18 to 19, so two moves are read from
    // bytes 19-22 and 23-26; the array must hold 19 + 4 × count bytes.
    int moveCount = ByteUtils.getByte(18, data);
    i += 1;

    for (int k = 0; k < moveCount; k++)
    {
      MoveRecord moveRecord = MoveRecord.fromBytes(ByteUtils.copyRange(i, 4, data));
      i += 4;
      seat.moves.add(moveRecord);
    }

    return seat;
  }

  public static byte[] toBytes(Seat seat)
  {
    // 19 header bytes plus 4 per move: three moves give 31 bytes.
    byte[] result = new byte[seat.moves.size() * 4 + 19];

    ByteUtils.setByte( 0, (byte)seat.difficulty.ordinal(), result);
    ByteUtils.setByte( 1, (byte)seat.position.ordinal(), result);
    ByteUtils.setByte(2, (byte)seat.team.ordinal(), result);
    ByteUtils.setByte(3, (byte)seat.handIndex, result);
    ByteUtils.copyInto( 4, Position.toBytes(seat.selectedCell), result);

    int i = 6;
    for (int k = 0; k < seat.hand.length; k++)
    {
      ByteUtils.copyInto(i, Card.toBytes(seat.hand[k]), result);
      i += 2;
    }

    // The move count is cast to a single byte, so it round-trips only while it fits in one.
    ByteUtils.setByte( 18, (byte)seat.moves.size(), result);
    i += 1;

    for(int k = 0; k < seat.moves.size(); k++)
    {
      ByteUtils.copyInto(i,MoveRecord.toBytes(seat.moves.get(k)), result);
      i += 4;
    }

    return result;
  }

  /**
   * A card that is both wild and pull is counted here and by countPullMoves, and never by
   * countPlainMoves.
   */
  public final int countWildMoves()
  {
    int count = 0;
    for (MoveRecord m : moves)
    {
      if (m.card.isWild())
        count++;
    }

    return count;
  }

  public final int countPullMoves()
  {
    int count = 0;
    for (MoveRecord m : moves)
    {
      if (m.card.isPull())
        count++;
    }

    return count;
  }

  public final int countPlainMoves()
  {
    int count = 0;
    for (MoveRecord m : moves)
    {
      if ((!m.card.isWild()) && (!m.card.isPull()))
        count++;
    }

    return count;
  }

  /**
   * Every slot is checked, including those emptied by placeAt, so an empty card counts only if it
   * reports itself wild.
   */
  public final int countHandWilds()
  {
    int count = 0;
    for (Card c : hand)
    {
      if (c.isWild())
        count++;
    }

    return count;
  }

  public final int countHandPulls()
  {
    int count = 0;
    for (Card c : hand)
    {
      if (c.isPull())
        count++;
    }

    return count;
  }

  /**
   * handIndex is left as is, so after this call currentCard returns the empty card until setCard
   * or a new index changes it. The returned record is the one just appended.
   */
  public final MoveRecord placeAt(Position cell)
  {
    Card c = hand[handIndex];
    MoveRecord m = new MoveRecord(c, cell);
    this.moves.add(m);
    this.hand[handIndex] = Card.emptyCard();
    return lastMove();
  }

  /**
   * Overwrites the slot at handIndex and hands back the same card.
   */
  public final Card setCard(Card card)
  {
    this.hand[handIndex] = card;
    return card;
  }

  public final MoveRecord lastMove()
  {
    // With no moves this returns a fresh empty record (back card, no position), never null.
    return moves.isEmpty() ? MoveRecord.empty() : moves.get(moves.size() - 1);
  }

  public final Card currentCard()
  {
    return hand[handIndex];
  }

  public final Team getTeam()
  {
    return team;
  }

  public final Team getOpponent()
  {
    // ONE maps to TWO; every other team, including NONE and TIE, maps to ONE.
    return (team == Team.ONE) ? Team.TWO : Team.ONE;
  }

  public final boolean isComputer()
  {
    // Every non-HUMAN difficulty counts as a computer, so isComputer and isHuman are always
    // opposites.
    return difficulty != Difficulty.HUMAN;
  }

  public final boolean isHuman()
  {
    return difficulty == Difficulty.HUMAN;
  }

  /**
   * True as soon as one move used a wild or pull card; same result as countWildMoves() +
   * countPullMoves() > 0, but stops at the first hit.
   */
  public final boolean hasScoredMove()
  {
    for (MoveRecord m : moves)
    {
      if ((m.card.isPull()) || (m.card.isWild()))
        return true;
    }

    return false;
  }

  public final Bitmap getPlayerAvatar()
  {
    // Null when no player is attached or the player has no avatar.
    return ((player != null)) && (player.avatar != null) ? player.avatar : null;
  }

  public final String getPlayerName()
  {
    // Empty string rather than null when no player or name is present.
    return ((player != null)) && (player.name != null) ? player.name : "";
  }

  /**
   * Combines, through BitmapUtils.overlay, the ringed badge and the inset circle, both built from
   * the same stock image.
   */
  public static Bitmap createAvatar(Team team, Difficulty difficulty, SeatPosition position, boolean toWin)
  {
    Bitmap badge = buildBadge(team, difficulty, position, toWin);
    return BitmapUtils.overlay(badge, buildFrame(difficulty, position));
  }

  public static Bitmap buildBadge(Team team, Difficulty difficulty, SeatPosition position, boolean toWin)
  {
    Bitmap img = getPlayerImage(difficulty, position);

    Bitmap background = BitmapUtils.cropCircle(img);
    // The ring thickness is 5% of the cropped width, rounded; e.g. a 200 px image gives a stroke
    // of 10 and a 210 x 210 output.
    int strokeWidth = Math.round(background.getWidth() * .05f);

    int w = strokeWidth + background.getWidth();
    // Height is derived from the width as well, so the output is always square.
    int h = strokeWidth + background.getWidth();

    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.STROKE);

    // Teams NONE and TIE leave color1 at 0, a fully transparent ARGB value, so those ring segments
    // draw nothing visible.
    int color1 = 0;
    switch (team)
    {
      case NONE:
        break;
      case ONE:
        color1 = ColorKey.TEAM_1.getValue();
        break;
      case TWO:
        color1 = ColorKey.TEAM_2.getValue();
        break;
      case TIE:
        break;
      default:
        break;
    }

    int color2 = 0;
    switch (position)
    {
      case FIRST:
        color2 = ColorKey.CELL_A_1.getValue();
        break;
      case SECOND:
        color2 = ColorKey.CELL_A_2.getValue();
        break;
      case THIRD:
        color2 = ColorKey.CELL_A_3.getValue();
        break;
      case FOURTH:
        color2 = ColorKey.CELL_A_4.getValue();
        break;
      default:
        break;
    }

    Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    // Eight arcs of 45 degrees each; starting at half a sweep (22.5 degrees) puts the first arc at
    // 22.5-67.5, the next at 67.5-112.5, and so on around the full circle.
    final int sweep = 360 / 8;
    final float angle = sweep * 0.5f;
    // The rect is inset by a whole stroke on each side; because a stroke is centered on the oval,
    // half a stroke of margin remains at each edge.
    final RectF rect = new RectF(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);

    paint.setStrokeWidth(strokeWidth);

    // A winning badge gets one solid ring in the team color; otherwise the ring alternates team
    // and position colors, four arcs each.
    if (toWin)
    {
      paint.setColor(color1);
      canvas.drawArc(rect, 0, 360, false, paint);
    }
    else
    {
      float start = angle;
      paint.setColor(color1);
      canvas.drawArc(rect, start, sweep, false, paint);
      start += sweep;
      paint.setColor(color2);
      canvas.drawArc(rect, start, sweep, false, paint);
      start += sweep;
      paint.setColor(color1);
      canvas.drawArc(rect, start, sweep, false, paint);
      start += sweep;
      paint.setColor(color2);
      canvas.drawArc(rect, start, sweep, false, paint);
      start += sweep;
      paint.setColor(color1);
      canvas.drawArc(rect, start, sweep, false, paint);
      start += sweep;
      paint.setColor(color2);
      canvas.drawArc(rect, start, sweep, false, paint);
      start += sweep;
      paint.setColor(color1);
      canvas.drawArc(rect, start, sweep, false, paint);
      start += sweep;
      paint.setColor(color2);
      canvas.drawArc(rect, start, sweep, false, paint);
    }
    return output;
  }

  /**
   * Crops the same stock image to a circle and insets it with the same 5% factor used for the ring
   * stroke in buildBadge.
   */
  public static Bitmap buildFrame(Difficulty difficulty, SeatPosition position)
  {
    Bitmap image = getPlayerImage(difficulty, position);
    Bitmap frame = BitmapUtils.cropCircle(image);
    return BitmapUtils.inset(frame, 0.05f);
  }

  /**
   * Each of the 16 position and difficulty pairs has its own icon; the final return is the
   * fallback when a switch matches nothing.
   */
  public static Bitmap getPlayerImage(Difficulty difficulty, SeatPosition position)
  {
    switch(position)
    {
      case FIRST:
        switch(difficulty)
        {
          case HUMAN:
            return IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_HUMAN);
          case EASY:
            return IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_EASY);
          case NORMAL:
            return IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_NORMAL);
          case HARD:
            return IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_HARD);
        }
        break;
      case SECOND:
        switch (difficulty)
        {
          case HUMAN:
            return IconCache.getInstance().getIcon(CardId.PLAYER_SECOND_HUMAN);
          case EASY:
            return IconCache.getInstance().getIcon(CardId.PLAYER_SECOND_EASY);
          case NORMAL:
            return IconCache.getInstance().getIcon(CardId.PLAYER_SECOND_NORMAL);
          case HARD:
            return IconCache.getInstance().getIcon(CardId.PLAYER_SECOND_HARD);
        }
        break;
      case THIRD:
        switch (difficulty)
        {
          case HUMAN:
            return IconCache.getInstance().getIcon(CardId.PLAYER_THIRD_HUMAN);
          case EASY:
            return IconCache.getInstance().getIcon(CardId.PLAYER_THIRD_EASY);
          case NORMAL:
            return IconCache.getInstance().getIcon(CardId.PLAYER_THIRD_NORMAL);
          case HARD:
            return IconCache.getInstance().getIcon(CardId.PLAYER_THIRD_HARD);
        }
        break;
      case FOURTH:
        switch (difficulty)
        {
          case HUMAN:
            return IconCache.getInstance().getIcon(CardId.PLAYER_FOURTH_HUMAN);
          case EASY:
            return IconCache.getInstance().getIcon(CardId.PLAYER_FOURTH_EASY);
          case NORMAL:
            return IconCache.getInstance().getIcon(CardId.PLAYER_FOURTH_NORMAL);
          case HARD:
            return IconCache.getInstance().getIcon(CardId.PLAYER_FOURTH_HARD);
        }
        break;
    }
    return IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_NORMAL);
  }

  /**
   * Same composition as createAvatar, but built from the player's own avatar instead of a stock
   * image.
   */
  public final Bitmap getFullIcon()
  {
    Bitmap badge = buildTokenBitmap();
    return BitmapUtils.overlay(badge, getSmallIcon());
  }

  /**
   * Draws the same alternating ring as buildBadge's non-winning branch, but from this seat's team,
   * position and getPlayerAvatar, which is null when no player or avatar is attached. There is no
   * solid winning ring here.
   */
  public final Bitmap buildTokenBitmap()
  {
    Bitmap img = getPlayerAvatar();
    Bitmap background = BitmapUtils.cropCircle(img);

    int strokeWidth = Math.round(background.getWidth() * .05f);

    int w = strokeWidth + background.getWidth();
    int h = strokeWidth + background.getWidth();

    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStrokeWidth(strokeWidth);
    paint.setStyle(Paint.Style.STROKE);

    int color1 = 0;
    switch (team)
    {
      case NONE:
        break;
      case ONE:
        color1 = ColorKey.TEAM_1.getValue();
        break;
      case TWO:
        color1 = ColorKey.TEAM_2.getValue();
        break;
      case TIE:
        break;
      default:
        break;
    }

    int color2 = 0;
    switch (position)
    {
      case FIRST:
        color2 = ColorKey.CELL_A_1.getValue();
        break;
      case SECOND:
        color2 = ColorKey.CELL_A_2.getValue();
        break;
      case THIRD:
        color2 = ColorKey.CELL_A_3.getValue();
        break;
      case FOURTH:
        color2 = ColorKey.CELL_A_4.getValue();
        break;
      default:
        break;
    }

    Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    final int sweep = 360 / 8;
    final float angle = sweep * 0.5f;
    final RectF rect = new RectF(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);

    paint.setStrokeWidth(strokeWidth);

    float start = angle;
    paint.setColor(color1);
    canvas.drawArc(rect, start, sweep, false, paint);
    start += sweep;
    paint.setColor(color2);
    canvas.drawArc(rect, start, sweep, false, paint);
    start += sweep;
    paint.setColor(color1);
    canvas.drawArc(rect, start, sweep, false, paint);
    start += sweep;
    paint.setColor(color2);
    canvas.drawArc(rect, start, sweep, false, paint);
    start += sweep;
    paint.setColor(color1);
    canvas.drawArc(rect, start, sweep, false, paint);
    start += sweep;
    paint.setColor(color2);
    canvas.drawArc(rect, start, sweep, false, paint);
    start += sweep;
    paint.setColor(color1);
    canvas.drawArc(rect, start, sweep, false, paint);
    start += sweep;
    paint.setColor(color2);
    canvas.drawArc(rect, start, sweep, false, paint);

    return output;
  }

  public final Bitmap getSmallIcon()
  {
    // Circular crop of the player's avatar, inset by the same 5% as the ring.
    Bitmap img = BitmapUtils.cropCircle(getPlayerAvatar());
    return BitmapUtils.inset(img, 0.05f);
  }

  public final Bitmap getPortrait()
  {
    // A human seat gets its position's human icon; any other difficulty is EASY, NORMAL or HARD
    // and returns inside the inner switch, so control never reaches a following case and the null
    // return is hit only if no position case matches.
    switch (position)
    {
      case FIRST:
        if (isHuman()) return IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_HUMAN);
        if (!isComputer()) break;
        switch (difficulty)
        {
          case EASY:      return IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_EASY);
          case NORMAL:    return IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_NORMAL);
          case HARD:      return IconCache.getInstance().getIcon(CardId.PLAYER_FIRST_HARD);
        }
      case SECOND:
        if (isHuman()) return IconCache.getInstance().getIcon(CardId.PLAYER_SECOND_HUMAN);
        if (!isComputer()) break;
        switch (difficulty)
        {
          case EASY:      return IconCache.getInstance().getIcon(CardId.PLAYER_SECOND_EASY);
          case NORMAL:    return IconCache.getInstance().getIcon(CardId.PLAYER_SECOND_NORMAL);
          case HARD:      return IconCache.getInstance().getIcon(CardId.PLAYER_SECOND_HARD);
        }
      case THIRD:
        if (isHuman()) return IconCache.getInstance().getIcon(CardId.PLAYER_THIRD_HUMAN);
        if (!isComputer()) break;
        switch (difficulty)
        {
          case EASY:      return IconCache.getInstance().getIcon(CardId.PLAYER_THIRD_EASY);
          case NORMAL:    return IconCache.getInstance().getIcon(CardId.PLAYER_THIRD_NORMAL);
          case HARD:      return IconCache.getInstance().getIcon(CardId.PLAYER_THIRD_HARD);
        }
      case FOURTH:
        if (isHuman()) return IconCache.getInstance().getIcon(CardId.PLAYER_FOURTH_HUMAN);
        if (!isComputer()) break;
        switch (difficulty)
        {
          case EASY:      return IconCache.getInstance().getIcon(CardId.PLAYER_FOURTH_EASY);
          case NORMAL:    return IconCache.getInstance().getIcon(CardId.PLAYER_FOURTH_NORMAL);
          case HARD:      return IconCache.getInstance().getIcon(CardId.PLAYER_FOURTH_HARD);
        }
    }
    return null;
  }

  public final String getDisplayName()
  {
    String name = null;

    // Computer seats get their level's name; HUMAN falls to the default and gets the guest name,
    // not the attached player's name.
    switch (difficulty)
    {
      case EASY:
        name = StringKey.PLAYER_NAME_COMPUTER_EASY.getValue();
        break;
      case NORMAL:
        name = StringKey.PLAYER_NAME_COMPUTER_NORMAL.getValue();
        break;
      case HARD:
        name = StringKey.PLAYER_NAME_COMPUTER_HARD.getValue();
        break;
      default:
        name = StringKey.PLAYER_NAME_GUEST.getValue();
        break;
    }

    return name;
  }
}
