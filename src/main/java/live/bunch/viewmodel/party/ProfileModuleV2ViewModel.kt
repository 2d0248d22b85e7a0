/*
 * Declares the contract for a profile screen's view model. State is exposed as Flows for the UI to
 * collect, user input arrives through tap and gesture callbacks, build details sit in a debug-info
 * sub-model, and a suspending Navigator returns a result typed by Choice.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ProfilePicture
import live.bunch.model.URI
import live.bunch.viewmodel.navigation.NavigationResult

interface ProfileModuleV2ViewModel {
	val debugInfo: DebugInfoViewModel
	val displayName: Flow<String>
	val profilePicture: Flow<ProfilePicture>
	val showInternalDeveloperOptionsButton: Flow<Boolean>
	val tokenBalance: Flow<Int>
	val username: Flow<String>
	val isTokenBalanceVisible: Flow<Boolean>

	fun onAccountSettingsTapped()
	fun onBunchShopTapped()
	fun onChangeHomeTapped()
	fun onInstagramTapped()
	fun onDiscordTapped()
	fun onEditAvatarTapped()
	fun onEnableDeveloperModeGestured()
	fun onGiveFeedbackTapped()
	fun onInternalOptionsTapped()
	fun onLeaveReviewTapped()
	fun onProfilePictureGestured(pictureReference: URI)
	fun onShareProfileTapped()
	fun onTikTokTapped()
	fun onTwitterTapped()

	interface Navigator {
		// Returns a NavigationResult parameterized by Choice, whose only defined value is
		// BUNCH_SHOP.
		suspend fun navigateToProfileV2(): NavigationResult<Choice>
	}

	enum class Choice {
		BUNCH_SHOP
	}

	interface DebugInfoViewModel {
		val buildNumber: String
		val bunchverseVersion: String
		val commitHash: String
		val isVisible: Flow<Boolean>
	}
}
