package braberio.renvefen.com.framework.session;

public class AssistantUserInfo {


    private boolean mSwitchAssistantMsgStick = false;
    private boolean mSwitchAssistantInputClose = false;
    private long mAssistantUserID = 0L;
    private String mAssistantFeedbackMsg = null;
    private long mSystemUserID = 0L;


    public boolean getSwitchAssistantMsgStick() {
        return mSwitchAssistantMsgStick;
    }

    public void setSwitchAssistantMsgStick(boolean mSwitch) {
        this.mSwitchAssistantMsgStick = mSwitch;
    }

    public boolean getSwitchAssistantInputClose() {
        return mSwitchAssistantInputClose;
    }

    public void setSwitchAssistantInputClose(boolean mSwitch) {
        this.mSwitchAssistantInputClose = mSwitch;
    }

    public long getAssistantUserId() {
        return mAssistantUserID;
    }

    public void setAssistantUserId(long assistantUserId) {
       this.mAssistantUserID = assistantUserId;
    }

    /**
     * Same as getAssistantUserId; the chat screens compare it with the open chat's id.
     */
    public long getUserId() {
        return mAssistantUserID;
    }

    /** Same as getAssistantUserId. */
    public long getId() {
        return mAssistantUserID;
    }

    /**
     * The assistant chat is pinned: its row stays at the top and cannot be deleted or swiped.
     * Same as getSwitchAssistantMsgStick.
     */
    public boolean isActive() {
        return mSwitchAssistantMsgStick;
    }

    /** Same as isActive. */
    public boolean isEnabled() {
        return isActive();
    }

    /**
     * The assistant chat's input is closed. Same as getSwitchAssistantInputClose.
     */
    public boolean isRestricted() {
        return mSwitchAssistantInputClose;
    }

    /** Same as getSystemUserId: the system account that also speaks for the assistant. */
    public long getSecondaryUserId() {
        return mSystemUserID;
    }

    public String getAssistantFeedbackMsg() {
        return mAssistantFeedbackMsg;
    }

    public void setAssistantFeedbackMsg(String assistantFeedbackMsg) {
        this.mAssistantFeedbackMsg = assistantFeedbackMsg;
    }

    public long getSystemUserId() {
        return mSystemUserID;
    }

    @Override
    public String toString() {
        return "AssistantUserInfo{" +
                "mSwitchAssistantMsgStick=" + mSwitchAssistantMsgStick +
                ", mSwitchAssistantInputClose=" + mSwitchAssistantInputClose +
                ", mAssistantUserID=" + mAssistantUserID +
                ", mAssistantFeedbackMsg='" + mAssistantFeedbackMsg + '\'' +
                ", mSystemUserID=" + mSystemUserID +
                '}';
    }
}
