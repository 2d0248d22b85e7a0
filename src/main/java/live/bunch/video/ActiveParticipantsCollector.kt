/*
 * Applies mute state to remote video participants. For each participant, its first rtc id is read.
 * Ids in the active set have video audio disabled. Other ids get the stored audio/video state of
 * their linked account, or are disabled when no account is linked. Participants are processed one
 * after another, and each waits on its flow reads.
 */
package live.bunch.video

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

import live.bunch.model.RtcUserId
import live.bunch.video.participant.RemoteVideoParticipant

internal class ActiveParticipantsCollector(
    private val coordinator: VideoVolumeCoordinatorImpl
) : FlowCollector<Pair<Set<RtcUserId>, List<RemoteVideoParticipant>>> {

    override suspend fun emit(value: Pair<Set<RtcUserId>, List<RemoteVideoParticipant>>) {

        val (activeUserIds, remoteUsers) = value
        // Participants are handled in list order. One whose id flow completes without emitting is
        // skipped. The first() on the mute state throws if that flow completes empty.
        remoteUsers.forEach { remoteUser ->
            remoteUser.id.firstOrNull()?.let { userId ->
                when {
                    // user is in the given id set
                    activeUserIds.contains(userId) ->
                        coordinator.disableVideoAudioForRemoteUser(userId)

                    else ->
                        coordinator.findAccountIdForVideoUser(userId)
                            ?.let { accountId ->
                                // load associated audio / video states
                                coordinator.muteRepository.userVideoAudioState(accountId).first()
                                    .let { audioVideoState ->
                                        coordinator.applyUserVideoAudioStateToMuteController(audioVideoState, accountId, userId)
                                    }

                            }
                            // no account known for this video user
                            ?: coordinator.disableVideoAudioForRemoteUser(userId)
                }
            }
        }


    }

}
