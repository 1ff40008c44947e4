package com.minevio.pay.async;

public class AsyncDispatcher {
	
	/**
	 * 分发处理请求
	 * 
	 * @param r 要执行的请求
	 * @param callback 结果回调，为空或同步回调时在AsyncTask中执行，否则在新线程中执行
	 */
	public static void dispatch(final PayRequest r, final PayCallback callback) {
		
		// A null request is dropped; the callback is never called.
		if (r == null)
			return;

		// Null or SyncPayCallback callbacks go through CallbackTask; any other callback gets a
		// plain new thread.
		if (callback == null || callback instanceof SyncPayCallback)
		{
			new CallbackTask(callback, r).execute();
		}
		else
		{
			new Thread(new RequestRunnable(r, callback)).start();
		}
	}
}
