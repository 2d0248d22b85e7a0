/*
 * Unfriends the view model's account through the friends repository.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.network.requireSuccess

private suspend fun ViewStatusProfileViewModelImpl.unfriendAccount() {
    val result = friendsRepository.unfriend(accountId)
    // The result is passed to requireSuccess.
    result.requireSuccess()
}
