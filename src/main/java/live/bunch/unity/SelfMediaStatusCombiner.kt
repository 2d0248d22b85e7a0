package live.bunch.unity

import live.bunch.model.AccountId
import live.bunch.model.space.AccountMediaStatus
import live.bunch.model.space.MediaStatus

/**
 * Builds the local user's status under the signed-in account id; the user counts as muted while
 * the microphone is off.
 */
class SelfMediaStatusCombiner : suspend (AccountId, Boolean, Boolean) -> AccountMediaStatus {
    override suspend fun invoke(accountId: AccountId, isSpeaking: Boolean, isMicrophoneEnabled: Boolean): AccountMediaStatus {
        val isMuted = !isMicrophoneEnabled
        return AccountMediaStatus(
            accountId = accountId,
            mediaStatus = MediaStatus(
                isSpeaking = if (isMuted) null else isSpeaking,
                isSendingAudio = if (isMuted) null else isMicrophoneEnabled,
                isMuted = isMuted
            )
        )
    }
}
