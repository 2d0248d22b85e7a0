package live.bunch.model.space

/**
 * Represents the status of an account's media settings.
 *
 * @property isSpeaking Indicates whether the account is speaking.
 * @property isSendingAudio Indicates whether the account is streaming its audio.
 * @property isMuted Indicates whether the account's audio output is muted.
 */
public class MediaStatus(public val isSpeaking: Boolean?, public val isSendingAudio: Boolean?, public val isMuted: Boolean) {

  /**
   * isSpeaking and isSendingAudio may be null, meaning unknown; null equals only null, not false.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is MediaStatus) {
      return false
    }

    if (isSpeaking != other.isSpeaking) {
      return false
    }

    if (isSendingAudio != other.isSendingAudio) {
      return false
    }

    if (isMuted != other.isMuted) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    // Null hashes as 0, the same as Boolean false's result here would not be, so null and false
    // stay distinct.
    var result = isSpeaking?.hashCode() ?: 0

    result = 31 * result + (isSendingAudio?.hashCode() ?: 0)
    // isMuted is never null, so it maps directly to 1 or 0.
    result = 31 * result + if (isMuted) 1 else 0

    return result
  }

  override fun toString(): String {
    return "MediaStatus(isSpeaking=$isSpeaking, isSendingAudio=$isSendingAudio, isMuted=$isMuted)"
  }
}
