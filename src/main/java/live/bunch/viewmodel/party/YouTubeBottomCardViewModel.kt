/*
 * Bottom card for watching YouTube: four tap callbacks, plus nullable flows of the video title,
 * channel title, view count and thumbnail URL.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL

interface YouTubeBottomCardViewModel : PartyRoomViewModel.BottomCardViewModel {
    fun onChangeVideoTapped()
    fun onStopWatchingTapped()
    fun onTermsOfServiceTapped()
    fun onPrivacyPolicyTapped()
    val title: Flow<String?>
    val channelTitle: Flow<String?>
    val viewCount: Flow<Long?>
    val thumbnailUrl: Flow<URL?>
}
