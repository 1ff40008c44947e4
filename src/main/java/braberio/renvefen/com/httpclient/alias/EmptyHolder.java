package braberio.renvefen.com.httpclient.alias;

/**
 * Event posted through EventBus when a business error message contains "用户未".
 */
public class EmptyHolder {
}
