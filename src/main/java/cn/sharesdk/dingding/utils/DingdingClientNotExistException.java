/*
 * A checked exception with no message or fields of its own.
 */
package cn.sharesdk.dingding.utils;

public class DingdingClientNotExistException extends Exception {
	private static final long serialVersionUID = -7540083666409558830L;

	public DingdingClientNotExistException() {
		super();
	}
}
