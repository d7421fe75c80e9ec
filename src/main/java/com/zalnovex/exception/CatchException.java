/*
 * Global crash handler, kept as one lazily created instance, that needs a Context from init before
 * it runs. On an uncaught exception it logs the error, shows an error toast, clears stored data,
 * exits the app's activities and ends the process.
 */
package com.zalnovex.exception;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.zalnovex.activity.R;
import com.zalnovex.application.SysApplication;
import com.zalnovex.toole.Tooles;

/**
 *  程序崩溃后捕获异常
 */
public class CatchException implements Thread.UncaughtExceptionHandler {
	/**
	 * Created on first getInstance call; the method is synchronized, so concurrent first calls
	 * still share one instance.
	 */
	private static  CatchException inStance;
	private  Context context;

	private CatchException() {
	};

	public void init(Context context) {
		this.context = context;
	}

	public static synchronized CatchException getInstance() {
		if (inStance == null) {
			inStance = new CatchException();
		}
		return inStance;
	}

	/**
	 * Requires init() beforehand, or the null context throws here. Shows a toast, clears data,
	 * then ends the process with exit code 1.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("CatchException", "Uncaught exception in thread " + thread.getName(), ex);
		try {
			// Waits half a second before the toast; an interrupt only ends the wait early.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			// nothing
		}
		String eror = context.getString(R.string.error);
		showToast(context, eror);

		Tooles.clearData();
		SysApplication.getInstance().exit();
		System.exit(1);
	}

	private void showToast(final Context context, final String msg) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The new thread has no Looper, which Toast requires, so one is prepared here;
				// loop() then blocks this thread until System.exit ends the process.
				Looper.prepare();
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
				Looper.loop();
			}
		}).start();
	}

}
