/*
 * Declares the contract for a per-user settings overlay: flows expose the user's display name,
 * mute state, offered choices and kick permission, while tap handlers act on them.
 */
package live.bunch.viewmodel.overlay.overlay_settings

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.viewmodel.navigation.NavigationResult

interface ExpandedOverlayUserSettingsViewModel {

    val choices: Flow<List<Choice>>
    fun onUnmuteTapped()
    fun onCancelTapped()
    fun onMuteTapped()
    fun onViewProfileTapped()
    fun onKickTapped()
    fun onBlockTapped()
    fun onReportTapped()
    fun isMuted(): Flow<Boolean>
    val displayName: Flow<String>
    val allowToKickUser : Flow<Boolean>

    /**
     * Actions that choices can offer; cancelling has its own handler and no entry here.
     */
    enum class Choice {
        MUTE, UNMUTE, VIEW_PROFILE, KICK, BLOCK, REPORT
    }

    interface Navigator {
        /**
         * Suspends during navigation; the result is typed to carry one Choice.
         */
        suspend fun navigateToExpandedOverlayUserSettings(id:AccountId, identifier: RtcUserId.Agora): NavigationResult<Choice>
    }
}
