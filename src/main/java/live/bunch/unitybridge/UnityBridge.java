/*
 * Static entry points that switch an Agora engine between a texture source fed from outside and
 * the default camera source, push texture frames into that source, and start or stop video through
 * native methods. The engine comes either from a host manager read by reflection at class load, or
 * from startVideoWithTestChannel. setExternalVideoSource, startVideo and stopVideo all rely on it
 * being set.
 */
package live.bunch.unitybridge;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.gl.RendererCommon;
import io.agora.rtc.mediaio.AgoraDefaultSource;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.MediaIO;

public class UnityBridge {
    private static final String LOG_TAG = "UnityBridge";

    /**
     * Single shared source; frames reach the engine through the consumer it receives once the
     * engine initializes it.
     */
    private static ARCaptureSource arSource = new ARCaptureSource();

    private static AgoraDefaultSource defaultSource = new AgoraDefaultSource();

    /**
     * Used only by startVideoWithTestChannel; it logs the channel join and error codes.
     */
    private static final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.i(LOG_TAG, "joined channel");
        }

        @Override
        public void onError(int error) {
            Log.i(LOG_TAG, "error " + error);
        }
    };

    private static RtcEngine engineKit;

    static {
        // Loads the native library behind startVideoInternal and stopVideoInternal; it runs before
        // the block below, so a missing library fails class loading before any engine lookup.
        System.loadLibrary("UnityBridge");
    }

    static {
      try {
        // Reads a static manager instance, then its engine field, by reflection; any failure
        // leaves engineKit null and is only logged.
        Object agoraManager = Class.forName("com.syan.agora.AgoraManager").getField(
                "sAgoraManager").get(null);
        engineKit = (RtcEngine) Class.forName("com.syan.agora.AgoraManager").getField(
                "mRtcEngine").get(agoraManager);

        Log.i(LOG_TAG, "Got react-native AgoraManager!");
      } catch (Exception e) {
        Log.i(LOG_TAG, "Couldn't find react-native AgoraManager, this must be a standalone test build. " + e);
      }
    }



    private static native int startVideoInternal(long native_engine, boolean enable);

    private static native int stopVideoInternal(long native_engine);

    public static int setExternalVideoSource(boolean enable) {
        try {
            // Video is disabled around the swap and re-enabled after it; a null engine throws here
            // and is rethrown as a RuntimeException, so the method either returns 0 or throws.
            engineKit.disableVideo();
            if (enable) {
                engineKit.setVideoSource(arSource);
            } else {
                engineKit.setVideoSource(defaultSource);
            }
            engineKit.enableVideo();

            return 0;

        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));
            throw new RuntimeException("Error setting external video source. \n" + Log.getStackTraceString(e));
        }
    }

    public static void pushExternalVideoFrame(int textureId, int width, int height) {
        // Null until the engine has initialized arSource, so frames pushed before that, or after
        // dispose, are dropped.
        IVideoFrameConsumer consumer = arSource.getConsumer();
        if (consumer == null) {
            return;
        }

        // Sends a 2D texture with rotation 0, a wall-clock millisecond timestamp and an identity
        // transform, so no flipping or cropping is applied.
        consumer.consumeTextureFrame(textureId,
                MediaIO.PixelFormat.TEXTURE_2D.intValue(),
                width,
                height,
                0,
                System.currentTimeMillis(),
                RendererCommon.identityMatrix());
        Log.i(LOG_TAG, "Pushed texture frame: " + textureId);
    }

    public static int startVideoWithTestChannel(String appID, String channelName, boolean enable) {
        try {
            // Replaces any engine found by reflection with a new one bound to the current Unity
            // activity's context.
            engineKit = RtcEngine.create(
                UnityPlayer.currentActivity.getBaseContext(),
                appID,
                eventHandler);
            engineKit.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            engineKit.enableVideo();
            // Passes no token and uid 0; the join completes asynchronously and its success is only
            // logged by eventHandler.
            engineKit.joinChannel(null, channelName, null, 0);

            return startVideo(enable);

        } catch (Exception e) {
            Log.e(LOG_TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    public static int startVideo(boolean enable) {

        if (engineKit == null) {
            // -3 signals that there is no engine; otherwise the native method's result is returned
            // as is.
            return -3;
        }

        return startVideoInternal(engineKit.getNativeHandle(), enable);
    }

    public static int stopVideo() {
        return stopVideoInternal(engineKit.getNativeHandle());
    }

}
