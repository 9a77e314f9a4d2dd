/*
 * A singleton that installs itself as the process-wide default uncaught exception handler and
 * keeps the one it replaces. Each crash is logged with the thread name and stack trace, then
 * passed on.
 */
package top.bellatix.fixstation.app;

import android.content.Context;
import android.util.Log;

import top.bellatix.fixstation.common.Flog;

/**
 * Logs an uncaught exception, then hands it to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler instance = new CrashHandler();

	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		// This guard keeps a second init from saving this object as the previous handler, which
		// would make uncaughtException call itself endlessly.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Flog.LogE("crash in " + thread.getName() + ": " + Log.getStackTraceString(ex));
		// With no previous handler, the exception stops here after being logged.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
