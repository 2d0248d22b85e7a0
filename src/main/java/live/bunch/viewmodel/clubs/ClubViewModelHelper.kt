/*
 * Declares how callers get a controller for one club, which streams the shared club details plus a
 * role.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow

import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole

/**
 * Provides a [ClubController] for a given club.
 */
public interface ClubViewModelHelper {
    public fun forClubId(clubId: ClubId): ClubController

    public interface ClubController: CommonClubDetails {
        public val role: Flow<ClubRole>
    }
}
