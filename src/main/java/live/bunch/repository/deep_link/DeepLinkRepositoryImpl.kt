/*
 * Builds shareable links by composing an https URL on the configured deep-link host and passing it
 * to FirebaseApi.createDynamicLink with a profile picture, a title and an optional description;
 * that call's ApiResult is returned as is. Space and club links take the picture from the
 * signed-in account's profile. User links take the picture and username from the profile of the
 * account being shared. Each method suspends until its profile flow emits a non-null value.
 */
package live.bunch.repository.deep_link

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

import live.bunch.model.AccountId
import live.bunch.model.ShareCode
import live.bunch.model.URL
import live.bunch.model.clubs.ClubInvitationToken
import live.bunch.network.ApiResult
import live.bunch.network.DeepLinkConfig
import live.bunch.network.account.FirebaseApi
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository

class DeepLinkRepositoryImpl(
    private val deepLinkConfig: DeepLinkConfig,
    private val firebaseApi: FirebaseApi,
    private val userProfileRepository: UserProfileRepository,
    private val accountRepository: AccountRepository
) : DeepLinkRepository {

    // Profile of the signed-in account, switching whenever the identity changes
    private val currentUserProfile = accountRepository.identity.filterNotNull()
        .flatMapLatest { userProfileRepository.profile(it) }

    override suspend fun spaceDeepLink(shareCode: ShareCode): ApiResult<URL> {
        // first() waits for the first non-null profile of the current identity, so this call
        // suspends while no identity is set or its profile has not arrived.
        val userProfile = currentUserProfile.filterNotNull().first()

        val imageURL = userProfile.profilePictureUrl
            ?.let { URL(it) }

        val baseDeepLinkUrl =
            URL("https://${deepLinkConfig.deepLinkHost}/party/${shareCode.rawValue}")

        val deepLinkTitle = firebaseApi.partyDeeplinkTitle(userProfile.username)

        // Space links pass no description, only a title built from the sharer's username.
        return firebaseApi.createDynamicLink(baseDeepLinkUrl, imageURL, deepLinkTitle, null)
    }

    override suspend fun userDeepLink(
        accountId: AccountId,
        channel: DeepLinkShareChannel?
    ): ApiResult<URL> {
        val userProfile = userProfileRepository.profile(accountId).filterNotNull().first()

        val imageURL = userProfile.profilePictureUrl
            ?.let { URL(it) }

        // The channel becomes a query parameter, e.g. SNAPCHAT yields /user/<id>?channel=snapchat,
        // while a null channel leaves the path without a query.
        val baseDeepLinkUrl =
            URL("https://${deepLinkConfig.deepLinkHost}/user/${accountId.rawValue}${channel?.let { "?channel=${it.value}" } ?: ""}")

        val deepLinkTitle = firebaseApi.profileDeeplinkTitle(userProfile.username)
        val deepLinkDescription = firebaseApi.profileDeeplinkDescription(userProfile.username)

        return firebaseApi.createDynamicLink(
            baseDeepLinkUrl,
            imageURL,
            deepLinkTitle,
            deepLinkDescription
        )
    }

    override suspend fun clubDeeplink(
        token: ClubInvitationToken,
        clubName: String?
    ): ApiResult<URL> {
        val userProfile = currentUserProfile.filterNotNull().first()

        val imageURL = userProfile.profilePictureUrl
            ?.let { URL(it) }

        val baseDeepLinkUrl =
            URL("https://${deepLinkConfig.deepLinkHost}/club/${token.rawValue}")

        // A null club name reaches the title builder as an empty string.
        val deepLinkTitle = firebaseApi.clubDeeplinkTitle(clubName ?: "")

        return firebaseApi.createDynamicLink(baseDeepLinkUrl, imageURL, deepLinkTitle, null)
    }
}
