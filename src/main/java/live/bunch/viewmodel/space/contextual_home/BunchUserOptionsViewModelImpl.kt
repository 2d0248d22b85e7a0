/*
 * Builds the options menu for one account, either inside a club or with no club. The choices
 * depend on whether a clubId was given and, if so, on the role in that club's details. The name
 * comes from the profile repository, and a tap is handed to the result producer.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

class BunchUserOptionsViewModelImpl(
    private val accountId: AccountId,
    private val clubId: ClubId?,
    private val userProfileRepository: UserProfileRepository,
    private val clubsRepository: ClubsRepository,
    private val resultProducer: NavigationResultProducer<BunchUserOptionsViewModel.Choice>,
) : BunchUserOptionsViewModel {
    /**
     * This is a getter, so each read asks the repository for a new flow.
     */
    override val availableChoices: Flow<List<BunchUserOptionsViewModel.Choice>>
        get() = when (clubId) {
            // Without a club, only VIEW_PROFILE and KICK are offered.
            null -> flowOf(listOf(BunchUserOptionsViewModel.Choice.VIEW_PROFILE, BunchUserOptionsViewModel.Choice.KICK))
            else -> clubsRepository.clubDetails(clubId).map {
                // Null details count as non-owner, so only OWNER adds REMOVE_FROM_CLUB, giving
                // four choices instead of three.
                if (it?.role == ClubRole.OWNER)
                    listOf(
                        BunchUserOptionsViewModel.Choice.VIEW_PROFILE,
                        BunchUserOptionsViewModel.Choice.REMOVE_FROM_CLUB,
                        BunchUserOptionsViewModel.Choice.BLOCK,
                        BunchUserOptionsViewModel.Choice.REPORT,
                    )
                else
                    listOf(
                        BunchUserOptionsViewModel.Choice.VIEW_PROFILE,
                        BunchUserOptionsViewModel.Choice.BLOCK,
                        BunchUserOptionsViewModel.Choice.REPORT,
                    )
            }
        }
    override val displayName: Flow<String>
        get() = userProfileRepository.profile(accountId).map { it?.displayName ?: "" }

    override fun onItemTapped(choice: BunchUserOptionsViewModel.Choice) {
        resultProducer.produce(choice)
    }
}
