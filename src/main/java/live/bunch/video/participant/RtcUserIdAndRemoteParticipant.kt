/*
 * Pairs a remote participant with its RTC user id in one value.
 */
package live.bunch.video.participant

import live.bunch.model.RtcUserId

data class RtcUserIdAndRemoteParticipant(val id: RtcUserId, val participant: RemoteVideoParticipant)
