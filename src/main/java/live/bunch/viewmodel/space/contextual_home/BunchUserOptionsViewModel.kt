/*
 * Contract for an options menu about one account: its display name and the offered choices arrive
 * as flows, and a tap reports one Choice.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.navigation.NavigationResult

interface BunchUserOptionsViewModel {
        enum class Choice {
            REMOVE_FROM_CLUB,
            BLOCK,
            VIEW_PROFILE,
            KICK,
            REPORT,
        }

        val displayName: Flow<String>
        val availableChoices: Flow<List<Choice>>

        fun onItemTapped(choice: Choice)

        interface Navigator {
            // Leaving out clubId opens the menu with no club context, and the result is typed by
            // Choice.
            suspend fun navigateToBunchUserOptionsViewModel(accountId: AccountId, clubId: ClubId? = null): NavigationResult<Choice>
        }
    }
