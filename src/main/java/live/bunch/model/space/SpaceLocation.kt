/*
 * Sealed hierarchy for where a space is: named SDK or public spaces, or one of three home
 * variants.
 */
package live.bunch.model.space

sealed class SpaceLocation {
    data class SdkSpace(val spaceName: String) : SpaceLocation() {}
    data class PublicSpace(val spaceName: String) : SpaceLocation() {}
    object YourHome : SpaceLocation() {}
    data class UsersHome(val ownersName: String?) : SpaceLocation() {}
    object TheirHome : SpaceLocation() {}
}
