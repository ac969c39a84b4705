/*
 * Base listener that adds an optional onWarning hook, which does nothing unless overridden.
 */
package app.auth;

public abstract class DefaultListener implements CallbackListener {

  public void onWarning(int i) {
  }
}
