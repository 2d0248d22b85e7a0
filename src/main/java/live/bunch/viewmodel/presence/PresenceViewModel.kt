/*
 * Exposes a contact's presence details as flows for a UI to collect; most of them may emit null
 * when a value is absent.
 */
package live.bunch.viewmodel.presence

import kotlinx.coroutines.flow.Flow

public interface PresenceViewModel {
    public val presence: Flow<Presence?>
    public val lastSeen: Flow<String?>
    /**
     * Unsigned, so the count can never be negative.
     */
    public val unreadMessageCount: Flow<UInt>
    public val location: Flow<String?>
    public val gameName: Flow<String?>
    public val gameIconUrl: Flow<String?>
    public val youtubeVideoName: Flow<String?>
    public val isNewFriend: Flow<Boolean>
    public val isRoomLocked: Flow<Boolean?>
}
