/*
 * Receives the three outcomes of a request: a result object, an error, or cancellation.
 */
package app.auth;

public interface CallbackListener {

	void onComplete(Object obj);

	void onError(UiError uiError);

	void onCancel();
}
