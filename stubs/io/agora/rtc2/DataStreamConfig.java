// Stand-in for the Agora RTC 4 SDK (io.agora.rtc2), whose engine is native Android code that cannot
// load on this JVM: a device and renderer stand-in with only the members the app calls. See RtcEngine.
package io.agora.rtc2;

public class DataStreamConfig {
    public boolean syncWithAudio;
    public boolean ordered;
}
