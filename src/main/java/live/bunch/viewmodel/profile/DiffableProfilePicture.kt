/*
 * Pairs an optional profile picture with a private DiffableKey; data-class equality compares both
 * fields.
 */
package live.bunch.viewmodel.profile

import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.DiffableKey

data class DiffableProfilePicture (
    private val diffableKey: DiffableKey,
    val profilePicture: ProfilePicture?
)
