/*
 * Declares what game code needs from its host: an API client, message and progress display, and an
 * activity check.
 */
package unnamed;

public abstract interface GameCallback
{
  public abstract GoogleApiClient getApiClient();

  public abstract void showMessage(String title, String message);

  public abstract boolean isActive();

  public abstract void showProgressBar();

  public abstract void hideProgressBar();
}
