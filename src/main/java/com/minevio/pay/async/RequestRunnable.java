package com.minevio.pay.async;

/**
 * 在新线程中执行请求，并在该线程中回调结果 (for callbacks that are not SyncPayCallback). Progress is
 * passed straight to the callback; a failed request is dropped, as in CallbackTask.
 */
final class RequestRunnable implements Runnable {

	private final PayRequest	request;
	private final PayCallback	callback;

	RequestRunnable(final PayRequest request, final PayCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	@Override
	public void run() {
		// onStart runs before the listener is set, so progress can never arrive before onStart.
		callback.onStart();
		request.setProgressListener(new ProgressListener(callback));
		final Object result;
		try {
			result = request.execute();
		} catch (Exception error) {
			// A failed request gets onStart and nothing more.
			return;
		}
		// Outside the try, so an exception from onSuccess is not taken as a failed request; it
		// propagates on this thread.
		callback.onSuccess(result);
	}
}
