/*
 * Immutable error value holding a code, message and detail, which toString prints on one line.
 */
package app.auth;

public final class UiError {
	public final String errorDetail;
	public final String errorMsg;
	public final int errorCode;

	/**
	 * The arguments come in the order code, message, detail.
	 */
	public UiError(int i, String str, String str2) {
		this.errorMsg = str;
		this.errorCode = i;
		this.errorDetail = str2;
	}

	@Override
	public final String toString() {
		return "errorCode: " + this.errorCode + ", errorMsg: " + this.errorMsg + ", errorDetail: " + this.errorDetail;
	}
}
