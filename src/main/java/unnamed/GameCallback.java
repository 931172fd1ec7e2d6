package unnamed;

/**
 * There are no default methods, so every implementer must provide all five.
 */
public abstract interface GameCallback
{
  public abstract ApiClient getHand();

  public abstract void showMessage(String message, String effect);

  public abstract boolean isActive();

  public abstract void reset();

  public abstract void finish();
}
