/*
 * Names the three activity kinds: game, YouTube and photobooth.
 */
package live.bunch.model.activity

enum class ActivityType {
    GAME, YOUTUBE, PHOTOBOOTH
}
