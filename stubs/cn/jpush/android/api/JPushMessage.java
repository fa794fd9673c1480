/*
 * Stand-in for the JPush SDK (cn.jpush.android.api.JPushMessage): a tag/alias operation result; this
 * app only hands it to the base receiver.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
