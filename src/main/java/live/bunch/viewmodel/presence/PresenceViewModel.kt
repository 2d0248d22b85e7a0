/*
 * Exposes a contact's presence details as flows for a UI to collect; most of them may emit null
 * when a value is absent.
 */
package live.bunch.viewmodel.presence

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Presence
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation

public interface PresenceViewModel {
    public val presence: Flow<Presence>
    public val lastSeen: Flow<Timestamp?>
    public val unreadMessageCount: Flow<Int>
    public val location: Flow<SpaceLocation?>
    public val gameName: Flow<String?>
    public val gameIconUrl: Flow<URL?>
    public val youtubeVideoName: Flow<String?>
    public val isNewFriend: Flow<Boolean>
    public val isRoomLocked: Flow<Boolean>
}
