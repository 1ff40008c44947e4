package com.minevio.pay.async;

import android.os.AsyncTask;

/**
 * 回调executor
 * 
 */
final class CallbackTask extends AsyncTask<Object, Object, Object> {
	
	private final PayCallback	callback;
	private final PayRequest	call;
	
	/**
	 * 构造方法
	 * 
	 * @param callback 结果回调
	 * @param call 要执行的请求
	 */
	CallbackTask(final PayCallback callback, final PayRequest call) {
		this.callback = callback;
		this.call = call;
	}
	
	/**
	 * 发送请求，接受返回的结果
	 * 
	 * @return 请求结果，出错时返回异常对象
	 */
	private Object runRequest() {
		try {
			// 设置监听器，在doInBackground中publishProgress()被调用后，系统会自动调用onProgressUpdate()方法
			call.setProgressListener(new ProgressListener(this));
			// 发送请求，得到结果
			return call.execute();
		} catch (Exception error) {
			// Errors are returned rather than thrown, so doInBackground always completes and
			// onPostExecute receives them.
			return error;
		}
	}
	
	/**
	 * 在onPreExecute()完成后立即执行，用于执行较为费时的操作，
	 * 此方法将接收输入参数和返回计算结果。在执行过程中可以调用 publishProgress(Progress...)来更新进度信息。
	 */
	@Override
	protected final Object doInBackground(final Object... params) {
		return runRequest();
	}
	
	/**
	 * 由ProgressListener调用: publishProgress is protected in AsyncTask, so the listener reaches it
	 * through this method; onProgressUpdate then runs on the UI thread.
	 */
	void publish(final int progress) {
		publishProgress(new Integer[] { Integer.valueOf(progress) });
	}

	/**
	 * 在doInBackground()完成后，用于在后台任务完成之后更新ui用。
	 */
	@Override
	protected final void onPostExecute(final Object _result) {
		if (callback != null) {
			// An exception result stops here: onSuccess is skipped and nothing else reports the
			// error.
			if (_result != null && _result instanceof Exception)
			{
				return;
			}
			callback.onSuccess(_result);
		}
	}
	
	/**
	 * 在execute(Params...)执行后立即执行，一般用来在执行后台任务前对UI做一些改动
	 */
	@Override
	protected final void onPreExecute() {
		// Runs on the UI thread before doInBackground starts.
		if (callback != null)
			callback.onStart();
	}
	
	/**
	 * 在publishProgress(Progress...)被调用时执行，此方法在 ui线程中执行
	 */
	@Override
	protected final void onProgressUpdate(final Object... _progress) {
		// This cast holds because publish() is the only caller of publishProgress and always
		// passes an Integer[].
		final Integer[] progress = (Integer[]) _progress;
		if (callback != null)
			callback.onProgress(progress[0].intValue());
	}
}
