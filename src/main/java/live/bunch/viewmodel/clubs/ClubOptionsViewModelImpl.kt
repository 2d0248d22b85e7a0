/*
 * Backs the club options screen with a ClubViewModelHelper scoped to one club, which is resolved
 * from Koin during construction. The name and choices are mapped from the helper's flows, with a
 * missing name shown as an empty string. A tapped choice is passed to the injected result producer
 * as the screen's result.
 */
package live.bunch.viewmodel.clubs

import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

public class ClubOptionsViewModelImpl(
    override val scope: Scope,
    private val resultProducer: NavigationResultProducer<ClubOptionsViewModel.Choice>,
    clubId: ClubId
) : ClubOptionsViewModel, KoinScopeComponent
{
    // region Dependencies

    private val clubHelper = scope.inject<ClubViewModelHelper>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
            .value
            .forClubId(clubId)
    // endregion Dependencies

    // region ClubOptionsViewModel

    override val clubName = clubHelper.clubName.map { it ?: "" }

    // This is a getter, so each read builds a new mapped flow.
    override val choices: Flow<List<ClubOptionsViewModel.Choice>>
        get() = clubHelper.role.map {
            when (it) {
                // Only owners can also edit details. Every other role, including null, gets only
                // the leave option.
                ClubRole.OWNER -> listOf(ClubOptionsViewModel.Choice.EDIT_CLUB_DETAILS, ClubOptionsViewModel.Choice.LEAVE_CLUB)
                else -> listOf(ClubOptionsViewModel.Choice.LEAVE_CLUB)
            }
        }

    // The choice is sent through as given, so the caller decides how to act on it.
    override fun onItemTapped(choice: ClubOptionsViewModel.Choice)
    {
        resultProducer.produce(choice)
    }

    // endregion ClubOptionsViewModel
}
