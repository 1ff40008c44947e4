/*
 * Returns the response body as an undecoded string; parseString is the hook subclasses can
 * override to change how the body is read.
 */
package braberio.renvefen.com.httpclient.alias;

import java.io.IOException;

import okhttp3.Response;

public abstract class RawStringCallback extends BaseRequest {

    @Override
    public Object parseNetworkResponse(Response response, int id) throws Exception {
        String str = parseString(response, id);
        return str;
    }

    public String parseString(Response response, int id) throws IOException {
        return response.body().string();
    }

}
