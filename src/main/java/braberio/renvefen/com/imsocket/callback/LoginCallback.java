package braberio.renvefen.com.imsocket.callback;

/**
 * 登录IM服务器成功与失败
 */
public interface LoginCallback {

    /**
     * 登录IM成功
     */
    void onSuccess();

    /**
     * 登录失败回调
     * @param code  返回码
     * @param error 错误描述
     */
    void onError(int code, String error);


}
