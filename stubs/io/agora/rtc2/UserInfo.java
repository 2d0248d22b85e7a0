// Stand-in for the Agora RTC 4 SDK (io.agora.rtc2), whose engine is native Android code that cannot
// load on this JVM: a device and renderer stand-in with only the members the app calls. See RtcEngine.
package io.agora.rtc2;

public class UserInfo {
    public int uid;
    public String userAccount;

    public UserInfo(int uid, String userAccount) {
        this.uid = uid;
        this.userAccount = userAccount;
    }

    @Override
    public String toString() {
        return "UserInfo(" + uid + ", " + userAccount + ")";
    }
}
