/*
 * Declares the contract of the visual profile screen: untyped flows for profile and debug state,
 * tap and gesture handlers, a Navigator that opens the screen, and a nested DebugInfoViewModel
 * holding build identifiers with its own visibility flow.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

interface VisualProfileViewModel {

    /**
     * These flows are typed Flow<*>, so collectors receive values as Any? and must cast them.
     */
    val username: Flow<*>
    val displayName: Flow<*>
    val tokenBalance: Flow<*>
    val isShareHighlighted: Flow<*>
    val isTokenBalanceVisible: Flow<*>
    val debugInfo: DebugInfoViewModel
    val showInternalDeveloperOptionsButton: Flow<*>
    fun onEnableDeveloperModeGestured()

    interface Navigator {
        suspend fun navigateToVisualProfile()
    }

    fun onBackTapped()
    fun onUsernameTapped()
    fun onChangeHomeTapped()
    fun onEditAvatarTapped()
    fun onAccountSettingsTapped()

    fun onTwitterTapped()
    fun onInstagramTapped()
    fun onTikTokTapped()
    fun onDiscordTapped()
    fun onGiveFeedbackTapped()
    fun onBunchShopTapped()
    fun onInternalOptionsTapped()
    fun onShareBunchieTapped()

    fun onReadyForUnity()
    interface DebugInfoViewModel {
        val isVisible: Flow<*>
        val commitHash: String
        val bunchverseVersion: String
        val buildNumber: String
    }
}
