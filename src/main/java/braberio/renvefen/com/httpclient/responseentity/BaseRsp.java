package braberio.renvefen.com.httpclient.responseentity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Head of every service answer: the result code and the server's message. Each *Rsp adds its body.
 */
public class BaseRsp {
    /**
     * 200 when the server did what was asked, otherwise a business code such as 1025. Answers read
     * through ParsedCallback keep their short names, so "b13" (the alias of "code") is read too.
     */
    @JSONField(alternateNames = {"b13"})
    private int code;
    /**
     * The server's text for the user, toasted by the callbacks on a business error. Also read
     * under its alias "b50".
     */
    @JSONField(alternateNames = {"b50"})
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * True when the server answered with code 200.
     */
    public boolean isSucc() {
        // Only an exact 200 counts, so a missing code, which reads as 0, is a failure.
        return code == 200;
    }

    /**
     * True when the server answered but refused the request (any code but 200). Transport
     * failures never get here; they go to the callbacks' onError.
     */
    public boolean isBusinessError() {
        // Always the opposite of isSucc(), so a missing code counts as a business error.
        return code != 200;
    }
}
