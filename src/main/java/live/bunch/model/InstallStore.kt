/*
 * Store an install came from: Play Store, App Store or Samsung store.
 */
package live.bunch.model

enum class InstallStore {
    PLAY_STORE,
    APP_STORE,
    SAMSUNG_STORE
}
