/*
 * Adapts a texture producer to the Agora video source interface, keeping the frame consumer handed
 * over at initialization so outside code can push frames to it.
 */
package live.bunch.unitybridge;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

public class ARCaptureSource implements IVideoSource {
    /**
     * Null before onInitialize and after onDispose, so callers of getConsumer must check it.
     */
    private IVideoFrameConsumer mConsumer;

    public boolean onInitialize(IVideoFrameConsumer consumer) {
        mConsumer = consumer;
        return true;
    }

    public int getBufferType() {
        return MediaIO.BufferType.TEXTURE.intValue();
    }

    public void onDispose() {
        mConsumer = null;
    }

    public boolean onStart() {
        return true;
    }

    public void onStop() {
    }

    public IVideoFrameConsumer getConsumer() {
        return mConsumer;
    }
}
