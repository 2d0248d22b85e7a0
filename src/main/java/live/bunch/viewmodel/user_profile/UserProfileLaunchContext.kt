/*
 * Names where a profile was opened from; Navigator.navigateToProfile defaults to NONE.
 */
package live.bunch.viewmodel.user_profile

enum class UserProfileLaunchContext {
    NONE,
    INVITATION,
    TAPPED_BUNCHIE,
    PUSH_NOTIFICATION,
    CHAT
}
