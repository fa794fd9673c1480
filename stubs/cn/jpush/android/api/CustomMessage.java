/*
 * Stand-in for the JPush SDK (cn.jpush.android.api.CustomMessage): a custom (in-app) message; this
 * app only logs it.
 */
package cn.jpush.android.api;

public class CustomMessage {
}
