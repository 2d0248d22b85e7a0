/*
 * Exposes a dialog's state as flows: a first name, an optional profile picture and a loading flag.
 */
package live.bunch.viewmodel.onboarding.post_onboarding_dialogs.buzz_friend

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ProfilePicture

interface OnboardingBuzzFriendViewModel {
    val firstName: Flow<String>
    val profilePicture: Flow<ProfilePicture?>
    val isLoading: Flow<Boolean>

    interface Navigator
}
