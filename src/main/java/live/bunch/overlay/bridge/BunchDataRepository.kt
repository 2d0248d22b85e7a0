/*
 * Wraps the callback-based BunchApi in RxJava types. Each subscription makes a new API call and
 * turns its result into a single terminal event. An API error is rethrown as a new Error that
 * keeps the original as its cause. A null result is an error for the Single-returning calls, but
 * for game session info it counts as "no session" and the Maybe completes empty.
 */
package live.bunch.overlay.bridge

import io.reactivex.Maybe
import io.reactivex.Single

import live.bunch.overlay.model.ChannelMember
import live.bunch.overlay.model.DataRepository
import live.bunch.overlay.model.GameSessionInfo
import live.bunch.overlay.model.User

class BunchDataRepository(
    private val api: BunchApi
) : DataRepository {
    override fun getUser(channelName: String, member: ChannelMember): Single<User> {
        // The member id is sent as a string, as the agoraId argument of the channel-member lookup.
        return Single.create { emitter ->
            api.getChannelMember(channelName, member.id.toString()) { user, err ->
                if (err != null) {
                    // Wrapping keeps the bridge error as the cause under a fixed message.
                    emitter.onError(Error("Failed to get user", err))
                } else if (user == null) {
                    emitter.onError(Error("Failed to get user. User cannot be null"))
                } else {
                    emitter.onSuccess(user)
                }
            }
        }
    }

    override fun getUser(userId: String): Single<User> {
        return Single.create { emitter ->
            api.getUser(userId) { user, err ->
                if (err != null) {
                    emitter.onError(Error("Failed to get user", err))
                } else if (user == null) {
                    emitter.onError(Error("Failed to get user. User cannot be null"))
                } else {
                    emitter.onSuccess(user)
                }
            }
        }
    }

    override fun getInviteLink(): Single<String> {
        return Single.create { emitter ->
            api.getInviteLink { link, err ->
                if (err != null) {
                    emitter.onError(Error("Failed to get invite link", err))
                } else if (link == null) {
                    emitter.onError(Error("Failed to get invite link. Link cannot be null"))
                } else {
                    emitter.onSuccess(link)
                }
            }
        }
    }

    override fun getGameSessionInfo(): Maybe<GameSessionInfo> {
        // Maybe is used because a missing session is a normal outcome, not a failure.
        return Maybe.create { emitter ->
            api.getGameSessionInfo { info, err ->
                if (err != null) {
                    emitter.onError(Error("Failed to get game info", err))
                } else if (info == null) {
                    // Null info with no error completes empty; subscribers get neither a value nor
                    // an error.
                    emitter.onComplete()
                } else {
                    emitter.onSuccess(info)
                }
            }
        }
    }
}
