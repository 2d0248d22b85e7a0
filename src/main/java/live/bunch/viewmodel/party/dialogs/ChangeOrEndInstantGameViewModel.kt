/*
 * Contract for a dialog that shows a game name and the leave, change or end choices on offer, with
 * one tap handler per choice and a navigator that opens it.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow

interface ChangeOrEndInstantGameViewModel {

    enum class Choice {
        LEAVE_PARTY,
        LEAVE_FOR_HOME,
        CHANGE_ACTIVITY,
        END_FOR_ALL
    }

    val gameName: Flow<String>

    val choices: Flow<List<Choice>>

    fun onLeavePartyTapped()

    fun onLeaveForHomeTapped()

    fun onChangeActivityTapped()

    fun onEndForAllTapped()

    interface Navigator {

        suspend fun navigateToChangeOrEndInstantGame()
    }
}
