/*
 * Declares the streams a join-friend onboarding dialog exposes (first name, profile picture and a
 * loading flag), plus an empty Navigator interface.
 */
package live.bunch.viewmodel.onboarding.post_onboarding_dialogs.join_friend

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ProfilePicture

interface OnboardingJoinFriendViewModel {
    val firstName: Flow<String>
    val profilePicture: Flow<ProfilePicture>
    val isLoading: Flow<Boolean>

    interface Navigator
}
