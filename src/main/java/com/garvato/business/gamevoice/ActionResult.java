/*
 * Immutable pair of a success flag and an optional user-facing message; DEFAULT is a shared
 * success result whose message is null.
 */
package com.garvato.business.gamevoice;

public class ActionResult {

    /**
     * 表示操作成功的ActionResult，不包含message。
     */
    public static ActionResult DEFAULT = new ActionResult(true, null);

    /**
     * 执行成功或者失败。
     */
    public final boolean success;

    /**
     * 友好提示消息
     */
    public final String message;

    public ActionResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
