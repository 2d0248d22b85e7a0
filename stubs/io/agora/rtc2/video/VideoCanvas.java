// Stand-in for the Agora RTC 4 SDK (io.agora.rtc2), whose engine is native Android code that cannot
// load on this JVM: a device and renderer stand-in with only the members the app calls. See RtcEngine.
package io.agora.rtc2.video;

import android.view.View;

/** Where one user's video is drawn: a null view stops drawing it. */
public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
