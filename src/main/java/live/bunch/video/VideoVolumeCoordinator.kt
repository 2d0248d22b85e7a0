/*
 * Declares setting an audio gain for one remote RTC user.
 */
package live.bunch.video

import live.bunch.model.RtcUserId

interface VideoVolumeCoordinator {
    fun setUserGain(rtcId: RtcUserId, gain: Float)
}
