package braberio.renvefen.com.httpclient.responseentity;

import java.util.ArrayList;

import braberio.renvefen.com.httpclient.entity.AssistantMessageEnity;

/**
 * Answer of the assistant message query: messages from the little assistant.
 */
public class GetAssistantMessageRsp extends BaseRsp {
    /**
     * Null when never set, so an absent list differs from an empty one.
     */
    private ArrayList<AssistantMessageEnity> body;

    public ArrayList<AssistantMessageEnity> getBody() {
        return body;
    }

    public void setBody(ArrayList<AssistantMessageEnity> body) {
        this.body = body;
    }
}
