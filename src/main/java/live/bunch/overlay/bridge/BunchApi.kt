/*
 * Declares a callback API for users, channel members, invite links and game session info; each
 * callback takes a nullable result and a nullable error.
 */
package live.bunch.overlay.bridge

import live.bunch.overlay.model.GameSessionInfo
import live.bunch.overlay.model.User

/**
 * Generic form of the callback shape, used to store callbacks of any result type.
 */
typealias ApiCallback<T> = (data: T?, error: Error?) -> Unit

interface BunchApi {
    fun getChannelMember(channelName: String, agoraId: String, cb: (User?, Error?) -> Unit)
    fun getUser(userId: String, cb: (User?, Error?) -> Unit)
    fun getInviteLink(cb: (String?, Error?) -> Unit)
    fun getGameSessionInfo(cb: (GameSessionInfo?, Error?) -> Unit)
}
