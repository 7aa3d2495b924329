/*
 * A callback with one no-argument method, `onCancel`, for cancellation.
 */
package bundle;

public abstract interface CancelListener
{
  public abstract void onCancel();
}
