/*
 * Declares the older profile screen's view model contract. It has the same Flow-based state and
 * debug-info sub-model as the V2 interface, but a different set of tap callbacks and a Navigator
 * that returns nothing.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ProfilePicture
import live.bunch.model.URI

interface ProfileModuleViewModel {
	val debugInfo: DebugInfoViewModel
	val displayName: Flow<String>
	val profilePicture: Flow<ProfilePicture>
	val showInternalDeveloperOptionsButton: Flow<Boolean>
	val tokenBalance: Flow<Int>
	val username: Flow<String>
	val isTokenBalanceVisible: Flow<Boolean>

	fun onChangeHomeTapped()
	fun onEditAvatarTapped()
	fun onEditProfileTapped()
	fun onEnableDeveloperModeGestured()
	fun onFaqTapped()
	fun onGiveFeedbackTapped()
	fun onInternalOptionsTapped()
	fun onLeaveReviewTapped()
	fun onPermissionsTapped()
	fun onProfilePictureGestured(pictureReference: URI)
	fun onSettingsTapped()
	fun onShareProfileTapped()
	fun onThreeDotsTapped()

	interface Navigator {
		// Unlike the V2 navigator, this is not suspending and returns no result.
		fun navigateToProfile()
	}

	interface DebugInfoViewModel {
		val buildNumber: String
		val bunchverseVersion: String
		val commitHash: String
		val isVisible: Flow<Boolean>
	}
}
