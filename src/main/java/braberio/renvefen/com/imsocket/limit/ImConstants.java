package braberio.renvefen.com.imsocket.limit;

/**
 * Mutable static strings, empty until some caller assigns them.
 */
public class ImConstants {
    public static String firstValue = "";
    public static String secondValue = "";

    /**
     * The action MessageBroadcaster sends an outgoing message on: the one IMCoreSendService
     * listens to, secondValue.
     */
    public static String MESSAGE_ACTION = secondValue;

    /**
     * The action the robot messages are broadcast on: one that ImCoreReceiverService listens to,
     * firstValue, as the assistant and payment messages use.
     */
    public static String ACTION_UNDONE_MESSAGE = firstValue;
}
