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
