/*
 * Declares the observable state of one participant bubble: its identifier, picture URL, camera and
 * video-loading flags, and whether it is self.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import live.bunch.model.RtcUserId
import live.bunch.model.URL

interface BubbleViewModel {
    val identifier: Flow<RtcUserId>
    val profilePictureUrl: Flow<URL>
    val isCameraEnabled: Flow<Boolean>
    val isLoadingVideo: Flow<Boolean>
    val isSelf: Flow<Boolean>
}
