/*
 * Callback pair for the user's acceptance or refusal of the agreement.
 */
package cn.fenbevel.qufalv;

public interface IsAgreeListener {

    /**
     * 同意
     */
    void onAgree();

    /**
     * 不同意
     */
    void onDisAgree();
}
