/*
 * Holds a player's login identity and display data, and carries an earlier avatar forward when the
 * same non-empty player id signs in again.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PlayerInfo
{
  public final String name;
  public final boolean isGuest;
  public final String profileUrl;
  public final String playerId;
  public final String token;
  public Bitmap avatar = null;
  public final boolean sameLogin;

  public PlayerInfo(String name, boolean isGuest, String profileUrl, String playerId, String token, Bitmap avatar, PlayerInfo oldInfo)
  {
    if (name != null)
      this.name = name;
    else
      this.name = StringKey.PLAYER_NAME_PLAYER.getValue();
    this.isGuest    = isGuest;
    this.profileUrl = profileUrl;
    this.playerId   = playerId;
    this.token      = token;
    // The old avatar wins over the new argument only when both infos share a non-empty player id
    // and the old one has an avatar; e.g. old and new id "p1" with an old bitmap keep that bitmap
    // even if a fresh one is passed.
    if ((oldInfo != null) && (isSameLogin(this, oldInfo)) && (oldInfo.avatar != null))
      this.avatar = oldInfo.avatar;
    else {
      this.avatar = avatar;
    }
    this.sameLogin = ((oldInfo != null) && (isSameLogin(this, oldInfo)));
  }

  public static boolean isSameLogin(PlayerInfo lhs, PlayerInfo rhs)
  {
    // Null or empty ids never match, so two infos without ids are never treated as the same login.
    return (lhs.playerId != null) && (!lhs.playerId.equals("")) && (rhs.playerId != null) && (!rhs.playerId.equals("")) && (lhs.playerId.equals(rhs.playerId));
  }
}
