package com.minevio.pay.async;

/**
 * 请求结果回调. A failed request (execute() threw) calls neither onSuccess nor anything else.
 */
public interface PayCallback {

	/**
	 * 请求开始前调用
	 */
	void onStart();

	/**
	 * 请求进度，0-100
	 */
	void onProgress(int progress);

	/**
	 * 请求成功
	 *
	 * @param result execute()的返回值
	 */
	void onSuccess(Object result);
}
