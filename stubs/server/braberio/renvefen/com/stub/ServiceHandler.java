package braberio.renvefen.com.stub;

/**
 * Answers one service of the backend stand-in from its state and the request.
 */
public interface ServiceHandler {
    StubReply handle(StubRequest request) throws Exception;
}
