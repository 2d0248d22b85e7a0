/*
 * Maps a raw deep link to a FinalDestination by the first matching path prefix, reading ids from
 * the path or query, or gives null when no prefix matches.
 */
package live.bunch.managers.deep_links

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.RawDeepLink
import live.bunch.model.ShareCode
import live.bunch.model.clubs.ClubInvitationToken

fun RawDeepLink.toFinalDestination(): FinalDestination? {
    return when {
        path.startsWith("/party/") -> {
            // Slashes are trimmed from both ends, so "/party/abc/" yields the code "abc".
            val code = path
                .removePrefix("/party/")
                .trim('/')
                .let { ShareCode.AmbiguousShareCode(it) }
            FinalDestination.SpaceDestination(
                shareCode = code,
                gameKey = query["gameKey"]?.let { GameKey(it) },
            )
        }
        // This prefix has no trailing slash. Both gameSessionId and gameKey query values are
        // required, and the whole conversion returns null if either is missing.
        path.startsWith("/authenticate-sdk") -> {
            FinalDestination.AuthenticateSdk(
                gameSessionId = query["gameSessionId"]?.let { GameSessionId(it) } ?: return null,
                gameKey = query["gameKey"]?.let { GameKey(it) } ?: return null,
            )
        }
        path.startsWith("/user/") -> {
            FinalDestination.UserProfileDestination(
                accountId = path.removePrefix("/user/").let { AccountId(it) },
            )
        }
        path.startsWith("/club/") -> {
            FinalDestination.ClubDestination(
                token = path.removePrefix("/club/").let { ClubInvitationToken(it) },
            )
        }
        else -> null
    }
}
