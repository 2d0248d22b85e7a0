package live.bunch.model.media

/**
 * Output route for audio; entries are listed in no stated priority, and SPEAKERPHONE and
 * LOUDSPEAKER are separate values, so code matching one does not cover the other.
 */
enum class AudioRoute {
    /** Default route. */
    DEFAULT,
    /** Corded headset, probably with microphone. */
    HEADSET,
    /** Small speaker meant to be used while holding the device to the head. */
    EARPIECE,
    /** Considered a headset but without microphone. */
    HEADSET_NO_MIC,
    /** Speakerphone mode, aka big speakers at the very bottom. */
    SPEAKERPHONE,
    /** Explicit loudspeaker mode, see also [SPEAKERPHONE]. */
    LOUDSPEAKER,
    /** Bluetooth headset or Airpods. */
    HEADSET_BLUETOOTH,
    /** Audio is being send through external USB device. */
    USB,
    /** Audio is being send through external HDMI device. */
    HDMI,
    /** Audio is being send through external DisplayPort device. */
    DISPLAY_PORT,
    /** Audio is being send through external Airplay device. */
    AIR_PLAY
}
