package com.minevio.pay.async;

/**
 * 进度监听器: a request calls onProgress while it runs. Under a CallbackTask the value is published
 * so the callback hears it on the UI thread; otherwise it goes straight to the callback.
 */
public class ProgressListener {

	private final CallbackTask	task;
	private final PayCallback	callback;

	ProgressListener(final CallbackTask task) {
		this.task = task;
		this.callback = null;
	}

	ProgressListener(final PayCallback callback) {
		this.task = null;
		this.callback = callback;
	}

	/**
	 * 报告进度
	 *
	 * @param progress 0-100
	 */
	public void onProgress(final int progress) {
		// Each constructor sets exactly one of task or callback. A listener built with a null
		// callback ignores progress.
		if (task != null) {
			task.publish(progress);
		} else if (callback != null) {
			callback.onProgress(progress);
		}
	}
}
