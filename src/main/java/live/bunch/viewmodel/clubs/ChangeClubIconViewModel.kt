/*
 * Contract for editing a club icon: the current icon and its color choices are observed as flows,
 * while emoji edits and done or cancel taps come back as calls.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ColorHex
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.navigation.NavigationResult

interface ChangeClubIconViewModel {

    val icon: Flow<ClubIcon>

    val colorItems: Flow<List<ColorItemViewModel>>

    fun onEmojiChanged(emoji: String)

    fun onDoneTapped()

    fun onCancelTapped()

    interface ColorItemViewModel {

        val color: ColorHex

        val isSelected: Flow<Boolean>

        fun onItemTapped()

    }

    interface Navigator {

        /**
         * Takes the starting icon and returns the edited one wrapped in a NavigationResult.
         */
        suspend fun navigateToChangeClubIcon(icon: ClubIcon): NavigationResult<ClubIcon>

    }

}
