/*
 * Stand-in for the JPush SDK (cn.jpush.android.api.CmdMessage): a command result; this app only
 * logs it.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
