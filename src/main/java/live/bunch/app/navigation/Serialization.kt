/*
 * Converts three model types, FinalDestination, ThirdPartyAuthToken and ChatId, to and from
 * Android Bundles, each through a toBundle extension paired with a companion fromBundle. toBundle
 * writes one or two string keys chosen by the subtype. fromBundle checks those keys in a fixed
 * order and builds the first subtype whose keys are present, so the key names in each pair must
 * stay identical. If the raw values are non-null, a round trip keeps the subtype, because toBundle
 * writes only one subtype's keys. When no check matches, fromBundle throws a plain Exception that
 * prints the bundle.
 */
package live.bunch.app.navigation

import android.os.Bundle
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.GameSessionId
import live.bunch.model.ShareCode
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.GroupId
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubInvitationToken

internal fun FinalDestination.toBundle(): Bundle {
    val extras = Bundle()
    when (this) {
        is FinalDestination.SpaceDestination -> {
            // The share code subtype picks the key, and fromBundle recognises the subtype only by
            // which of these three keys exists.
            when (val shareCode = shareCode) {
                is ShareCode.PartyCode -> extras.putString("partyShareCode", shareCode.rawValue)
                is ShareCode.SpaceInstanceCode -> extras.putString("spaceInstanceShareCode", shareCode.rawValue)
                is ShareCode.AmbiguousShareCode -> extras.putString("ambiguousShareCode", shareCode.rawValue)
            }
            // gameKey is optional here; a null is stored as a null entry, getString returns null
            // for it, and it comes back as a null GameKey.
            extras.putString("gameKey", gameKey?.rawValue)
        }
        is FinalDestination.AuthenticateSdk -> {
            extras.putString("gameSessionId", gameSessionId.rawValue)
            extras.putString("gameKey", gameKey.rawValue)
        }
        is FinalDestination.UserProfileDestination -> {
            extras.putString("accountId", accountId.rawValue)
        }
        is FinalDestination.ClubDestination -> {
            extras.putString("clubInvitationToken", token.rawValue)
        }
    }
    return extras
}

/**
 * The keys are checked in this order and the first non-null result wins. Example: a bundle with
 * gameSessionId but no gameKey makes the inner let yield null, so the chain moves on to accountId
 * and then clubInvitationToken, and throws if both are absent.
 */
internal fun FinalDestination.Companion.fromBundle(bundle: Bundle): FinalDestination {
    return bundle.getString("partyShareCode")?.let {
        FinalDestination.SpaceDestination(
            ShareCode.PartyCode(it),
            bundle.getString("gameKey")?.let { key -> GameKey(rawValue = key) }
        )
    } ?: bundle.getString("spaceInstanceShareCode")?.let {
        FinalDestination.SpaceDestination(
            ShareCode.SpaceInstanceCode(it),
            bundle.getString("gameKey")?.let { key -> GameKey(rawValue = key) }
        )
    } ?: bundle.getString("ambiguousShareCode")?.let {
        FinalDestination.SpaceDestination(
            ShareCode.AmbiguousShareCode(it),
            bundle.getString("gameKey")?.let { key -> GameKey(rawValue = key) }
        )
    } ?: bundle.getString("gameSessionId")?.let { sessionId ->
        bundle.getString("gameKey")?.let { gameKey ->
            FinalDestination.AuthenticateSdk(GameSessionId(sessionId), GameKey(gameKey))
        }
    } ?: bundle.getString("accountId")?.let {
        FinalDestination.UserProfileDestination(accountId = AccountId(it))
    } ?: bundle.getString("clubInvitationToken")?.let {
        FinalDestination.ClubDestination(token = ClubInvitationToken(it))
    } ?: throw Exception("Unable to convert Bundle to FinalDestination ($bundle)")
}

/**
 * Apple is the only subtype here that writes two keys, its token and its nonce.
 */
internal fun ThirdPartyAuthToken.toBundle(): Bundle {
    val extras = Bundle()
    when (this) {
        is ThirdPartyAuthToken.Firebase -> {
            extras.putString("tokenFirebase", token)
        }
        is ThirdPartyAuthToken.Snapchat -> {
            extras.putString("tokenSnapchat", token)
        }
        is ThirdPartyAuthToken.Apple -> {
            extras.putString("tokenApple", token)
            extras.putString("nonceApple", nonce)
        }
        is ThirdPartyAuthToken.Facebook -> {
            extras.putString("tokenFacebook", token)
        }
        is ThirdPartyAuthToken.TiktokToken -> {
            extras.putString("tokenTiktok", token)
        }
        is ThirdPartyAuthToken.TiktokCode -> {
            extras.putString("codeTiktok", code)
        }
        is ThirdPartyAuthToken.Google -> {
            extras.putString("tokenGoogle", token)
        }
    }
    return extras
}

/**
 * Apple is built only when both tokenApple and nonceApple are present; otherwise the chain moves
 * on to tokenFacebook. codeTiktok is checked before tokenTiktok, which matters only for a bundle
 * holding both keys.
 */
internal fun ThirdPartyAuthToken.Companion.fromBundle(bundle: Bundle): ThirdPartyAuthToken {
    return bundle.getString("tokenFirebase")?.let {
        ThirdPartyAuthToken.Firebase(it)
    } ?: bundle.getString("tokenSnapchat")?.let {
        ThirdPartyAuthToken.Snapchat(it)
    } ?: bundle.getString("tokenApple")?.let { token ->
        bundle.getString("nonceApple")?.let { nonce ->
            ThirdPartyAuthToken.Apple(token, nonce)
        }
    } ?: bundle.getString("tokenFacebook")?.let {
        ThirdPartyAuthToken.Facebook(it)
    } ?: bundle.getString("codeTiktok")?.let {
        ThirdPartyAuthToken.TiktokCode(it)
    } ?: bundle.getString("tokenTiktok")?.let {
        ThirdPartyAuthToken.TiktokToken(it)
    } ?: bundle.getString("tokenGoogle")?.let {
        ThirdPartyAuthToken.Google(it)
    } ?: throw Exception("Unable to convert Bundle to ThirdPartyAuthToken ($bundle)")
}

/**
 * Club writes the same groupId key as Group, plus clubId, and fromBundle tells the two apart by
 * clubId alone.
 */
internal fun ChatId.toBundle(): Bundle {
    val extras = Bundle()
    when (this) {
        is ChatId.Direct -> {
            extras.putString("remoteAccountId", remoteAccountId.rawValue)
        }
        is ChatId.Group -> {
            extras.putString("groupId", groupId.rawValue)
        }
        is ChatId.Club -> {
            extras.putString("groupId", groupId.rawValue)
            extras.putString("clubId", clubId.rawValue)
        }
    }
    return extras
}

/**
 * Example: a bundle with groupId and clubId gives Club, and one with only groupId gives Group;
 * remoteAccountId, when present, wins over both.
 */
internal fun ChatId.Companion.fromBundle(bundle: Bundle): ChatId {
    return bundle.getString("remoteAccountId")?.let {
        ChatId.Direct(AccountId(it))
    } ?: bundle.getString("groupId")?.let { groupId ->
        bundle.getString("clubId")?.let { clubId ->
            ChatId.Club(GroupId(groupId), ClubId(clubId))
        } ?: ChatId.Group(GroupId(groupId))
    } ?: throw Exception("Unable to convert Bundle to ChatId ($bundle)")
}
