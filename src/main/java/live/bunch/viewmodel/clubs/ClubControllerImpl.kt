/*
 * Exposes one club's icon, name, description and role as flows, all derived from one repository
 * details flow shared in an injected coroutine scope.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.repository.clubs.ClubsRepository
import org.koin.core.scope.Scope

class ClubControllerImpl(
    private val clubId: ClubId,
    scope: Scope
) : ClubViewModelHelper.ClubController, CommonClubDetails {

    private val clubsRepository: ClubsRepository by scope.inject()

    private val coroutineScope: CoroutineScope by scope.inject()

    /**
     * Lazy, but the property initializers below read it during construction, so one shared flow is
     * built per instance; it runs only while collected and replays the latest details to new
     * collectors.
     */
    private val clubDetails: Flow<ClubDetails?> by lazy {
        clubsRepository.clubDetails(clubId)
                .shareIn(
                    coroutineScope,
                    SharingStarted.WhileSubscribed(),
                    replay = 1
                )
    }

    /**
     * Null details or missing fields are skipped here, whereas clubDescription passes null
     * through.
     */
    override val clubIcon: Flow<ClubIcon> = clubDetails.mapNotNull { it?.profile?.icon }

    override val clubName: Flow<String> = clubDetails.mapNotNull { it?.profile?.name }

    override val clubDescription: Flow<String?> = clubDetails.map { it?.profile?.description }

    override val role: Flow<ClubRole> = clubDetails.mapNotNull { it?.role }
}
