/*
 * Asks the friends repository to unfriend this view model's id, then requires success.
 */
package live.bunch.viewmodel.user_profile

import live.bunch.network.requireSuccess

suspend fun UserProfileViewModelImpl.unfriendUser() {
    friendsRepository.unfriend(id).requireSuccess()
}
