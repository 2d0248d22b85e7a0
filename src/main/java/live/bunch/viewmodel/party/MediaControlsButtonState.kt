package live.bunch.viewmodel.party

/**
 * What a microphone, camera or sound button in the party controls shows.
 */
enum class MediaControlsButtonState {
    UNKNOWN,
    ENABLED,
    DISABLED,
    PERMISSION_DENIED,
    HIDDEN,
}
