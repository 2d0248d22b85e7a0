// Stand-in for the Agora RTC 3 SDK (io.agora.rtc), the video engine UnityBridge drives; its engine is
// native Android code that cannot load on this JVM. Only the members the app calls.
package io.agora.rtc;

public final class Constants {
    private Constants() {}

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
}
