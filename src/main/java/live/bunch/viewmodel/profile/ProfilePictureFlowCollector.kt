/*
 * Turns each user profile into a picture that holds its URL and a helper-chosen background color.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture
import live.bunch.model.URL
import live.bunch.model.UserProfile

class ProfilePictureFlowCollector<T>(
    private val collector: FlowCollector<ProfilePicture?>,
    private val helper: ProfileViewModelHelperImpl
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val input = value as UserProfile?
        val profilePicture = input?.let {
            val url = input.profilePictureUrl?.let(::URL)
            ProfilePicture(
                url,
                helper.backgroundColorForProfileUrl(url)
            )
        }
        collector.emit(profilePicture)
    }
}
