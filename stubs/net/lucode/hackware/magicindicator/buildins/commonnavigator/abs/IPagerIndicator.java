// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A shared indicator drawn under the titles. This app returns none (null).
 */
public interface IPagerIndicator {
}
