/*
 * Adapts a flow of user profiles into DiffableProfilePicture values keyed by the profile's raw id,
 * and hands each result straight to a downstream collector. Null profiles pass through as null.
 */
package live.bunch.viewmodel.profile

import kotlin.random.Random

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture
import live.bunch.model.URL
import live.bunch.model.UserProfile
import live.bunch.viewmodel.lists.DiffableKey

// Maps each profile to its picture; the placeholder colour is seeded by the picture URL
class SpecialProfilePictureCollector<T>(
    private val collector: FlowCollector<DiffableProfilePicture?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val userProfile = value as UserProfile?
        collector.emit(
            if (userProfile == null) {
                null
            } else {
                // Seeding Random with the URL's hashCode picks the same COLORS index for the same
                // URL on every emission. For example, two profiles sharing a URL get the same
                // colour.
                val hashCode = userProfile.profilePictureUrl?.hashCode()
                val colorSerialized = hashCode?.let {
                    ProfileViewModelHelperImpl.COLORS[Random(it)
                        .nextInt(ProfileViewModelHelperImpl.COLORS.size)]
                } ?: "#4D515F"
                DiffableProfilePicture(
                    DiffableKey(userProfile.id.rawValue),
                    ProfilePicture(
                        userProfile.profilePictureUrl?.let { URL(it) },
                        colorSerialized
                    )
                )
            }
        )
    }
}
