/*
 * Defines the club options screen: it exposes the club name and the allowed choices, and its
 * navigator resumes with the Choice the user tapped.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.navigation.NavigationResult

public interface ClubOptionsViewModel {

    public val clubName: Flow<String>
    public val choices: Flow<List<Choice>>

    public enum class Choice {
        EDIT_CLUB_DETAILS, LEAVE_CLUB
    }

    public fun onItemTapped(choice: Choice)

    public interface Navigator {

        public suspend fun navigateToClubOptions(clubId: ClubId): NavigationResult<Choice>
    }
}
