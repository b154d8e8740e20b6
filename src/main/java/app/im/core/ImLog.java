/*
 * Logging helper that prefixes each message with one frame of the calling stack, under the
 * ImModule tag.
 */
package app.im.core;

import com.duowan.mobile.utils.Logger;

/**
 * IM日志接口门面类，负责自动添加函数调用者函数名
 */
public class ImLog {
	private static String callerTag() {
		StackTraceElement[] s = Thread.currentThread().getStackTrace();
		// With fewer than five frames, s[4] would be out of range.
		if (s == null || s.length < 5) {
			return "[invalid method name] ";
		} else {
			return "[" + s[4]+ "] ";
		}
	}

	public static void log(String formatString, Object... args) {
		Logger.info("ImModule", callerTag() + formatString, args);
	}
}
