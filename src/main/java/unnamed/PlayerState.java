/*
 * Holds per-player runtime state for the current match: the snapshot identity (screenshot and
 * name), the login info, the active turn-based match, and flags for readiness, pending work and
 * override handling. Most state goes through plain setters, getters and mark/clear pairs, while
 * the override fields and the update and prompt flags are public and set directly. initIdentity is
 * the one place that creates values itself, and it acts only for offline play.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.UUID;

/**
 * Runtime state for a player in the current match.
 */
public final class PlayerState
{
  public Bitmap screenshot;
  public String snapshotName;
  private PlayerInfo info;
  private TurnBasedMatch match;
  private boolean ready;
  private boolean pending;
  public boolean overridePending;
  public boolean updatePending;
  public boolean promptUser;
  public TurnBasedMatch overrideMatch;
  public Invitation overrideInvitation;

  /**
   * All references start null and all flags false, so hasMatch, isReady and isPending report false
   * on a fresh instance.
   */
  public PlayerState()
  {
    this.screenshot = null;
    this.snapshotName = null;
    this.info = null;
    this.match = null;
    this.ready = false;
    this.pending = false;
    this.overridePending = false;
    this.updatePending = false;
    this.promptUser = false;
    this.overrideMatch = null;
    this.overrideInvitation = null;

  }

  /**
   * Only an offline game gets a blank 512x512 screenshot and a fresh random UUID as snapshot name. Otherwise both
   * fields keep whatever they already held.
   */
  public final void initIdentity(boolean isOffline)
  {
    if(isOffline)
    {
      this.screenshot = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
      // A new random UUID is drawn on each call, so calling twice offline gives a different
      // snapshot name each time.
      this.snapshotName = UUID.randomUUID().toString();
    }
  }

  public final void setInfo(PlayerInfo info)
  {
    this.info = info;
  }

  public final PlayerInfo getInfo()
  {
    return this.info;
  }

  public final String getSnapshotName()
  {
    return this.snapshotName;
  }

  public final void setSnapshotName(String snapshotName)
  {
    this.snapshotName = snapshotName;
  }

  public final void setScreenshot(Bitmap screenshot)
  {
    this.screenshot = screenshot;
  }

  public final Bitmap getScreenshot()
  {
    return this.screenshot;
  }

  /**
   * Checks only match. overrideMatch is a separate field and does not count here.
   */
  public final boolean hasMatch()
  {
    return this.match != null;
  }

  public final TurnBasedMatch getMatch()
  {
    return this.match;
  }

  public final void setMatch(TurnBasedMatch match)
  {
    this.match = match;
  }

  /**
   * ready and pending are independent flags; each mark/clear pair changes only its own field.
   */
  public final void markReady()
  {
    this.ready = true;
  }

  public final  void clearReady()
  {
    this.ready = false;
  }

  public final boolean isReady()
  {
    return this.ready;
  }

  public final void markPending()
  {
    this.pending = true;
  }

  public final void clearPending()
  {
    this.pending = false;
  }

  public final boolean isPending()
  {
    return this.pending;
  }
}
