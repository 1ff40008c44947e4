package com.minevio.pay.async;

/**
 * 同步回调: a PayCallback of this kind is called on the UI thread (through CallbackTask), so it may
 * touch views; any other callback is called on the request's own thread.
 */
public abstract class SyncPayCallback implements PayCallback {
}
