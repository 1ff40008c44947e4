package com.minevio.pay.async;

/**
 * 一个可以异步执行的支付请求: AsyncDispatcher runs execute() off the UI thread and hands its result
 * to a PayCallback. A request that reports progress does so through the listener it was given.
 */
public interface PayRequest {

	/**
	 * 执行请求
	 *
	 * @return 请求结果
	 * @throws Exception 请求失败
	 */
	Object execute() throws Exception;

	/**
	 * 设置进度监听器，在execute()之前调用
	 */
	void setProgressListener(ProgressListener listener);
}
