/*
 * Contract for the club-creation screen: flows expose the name error, chosen icon, whether
 * Continue is enabled and loading state, the on callbacks take user input, and Navigator opens the
 * screen and suspends until it returns a ClubId result.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.navigation.NavigationResult

interface CreateClubViewModel {
    enum class NameError { TOO_SHORT, TOO_LONG, ALREADY_TAKEN }

    val nameError: Flow<NameError?>

    val icon: Flow<ClubIcon?>

    val maxNameLength: Int

    val maxDescriptionLength: Int

    val isContinuable: Flow<Boolean>

    val isLoading: Flow<Boolean>

    fun onNameChanged(name: String)

    fun onDescriptionChanged(description: String)

    fun onIconTapped()

    fun onContinueTapped()

    interface Navigator {
        suspend fun navigateToCreateClub(): NavigationResult<ClubId>
    }
}
