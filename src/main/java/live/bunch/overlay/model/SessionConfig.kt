/*
 * Mutable settings for one session with defaults; the audio and video start states stay empty
 * unless a caller sets them.
 */
package live.bunch.overlay.model

import live.bunch.overlay.platform.polyfills.Optional

class SessionConfig{
    var notificationTitle = "Chat heads active"
    var notificationText = "Tap to open Bunch"
    var initialPosition = InitialPosition(0f, 0.1f)
    var initialAudio: Optional<Boolean> = Optional.empty()
    var initialVideo: Optional<Boolean> = Optional.empty()
}
