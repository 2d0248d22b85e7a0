/*
 * Declares the edit-club screen's contract. State is exposed as flows for the name, description,
 * icon, name error, loading and continue flags, alongside fixed length limits and input callbacks.
 * A navigator opens the screen for a given club.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow

import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.navigation.NavigationResult

interface EditClubViewModel {

    interface Navigator {
        suspend fun navigateToEditClub(clubId: ClubId): NavigationResult<Unit>
    }

    val clubDescription: Flow<String>

    val icon: Flow<ClubIcon>

    val isContinuable: Flow<Boolean>

    val isLoading: Flow<Boolean>

    val maxDescriptionLength: Int

    val maxNameLength: Int

    val name: Flow<String>

    val nameError: Flow<NameError?>

    fun onContinueTapped()

    fun onDescriptionChanged(description: String)

    fun onIconTapped()

    fun onNameChanged(name: String)

    enum class NameError {
        TOO_SHORT, TOO_LONG, ALREADY_TAKEN
    }

}
