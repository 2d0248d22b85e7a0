/*
 * Function object that puts one fixed profile into any club details it is given.
 */
package live.bunch.repository.clubs

import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubProfile

internal class ClubDetailsProfileUpdate(private val profile: ClubProfile) : (ClubDetails) -> ClubDetails {
    /**
     * Returns a copy; every other field keeps its value.
     */
    override fun invoke(it: ClubDetails) = it.copy(profile = profile)
}
