/*
 * Async lookups through RxJava: session info may be absent (Maybe), while users and the invite
 * link arrive as Single results.
 */
package live.bunch.overlay.model

import io.reactivex.Maybe
import io.reactivex.Single

interface DataRepository {
    fun getGameSessionInfo(): Maybe<GameSessionInfo>

    fun getUser(userId: String): Single<User>

    fun getUser(channelName: String, member: ChannelMember): Single<User>

    fun getInviteLink(): Single<String>
}
