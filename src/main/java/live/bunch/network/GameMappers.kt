/*
 * Reads the game catalogue response into model types, one GameDetails at a time, resolving enums,
 * optional icon, parent game, deep link, web-game URL and banner. Enum fields keep two cases
 * apart: an unset value becomes null, and a value this client does not know becomes an
 * Unrecognized or UNKNOWN case.
 */
package live.bunch.network

import live.bunch.model.DeepLink
import live.bunch.model.GameAppId
import live.bunch.model.GameDetails
import live.bunch.model.v1.bannerOrNull
import live.bunch.model.GameIcon
import live.bunch.model.GameIntegrationStatus
import live.bunch.model.GamePublishingStatus
import live.bunch.model.GameSubtitle
import live.bunch.model.GameTitle
import live.bunch.model.PlayerLimit
import live.bunch.model.URL
import live.bunch.model.WebGameQueryParam
import live.bunch.model.WebGameQueryParamType
import live.bunch.model.WebGameUrl
import live.bunch.network.game.GetCatalogueResponse

// The game catalogue.

fun live.bunch.app.game.v1.GetCatalogueResponse.toModel(): GetCatalogueResponse =
    GetCatalogueResponse(gameDetailsList.map { it.toModel() })

/**
 * Recursive: when a parent game is present, it is mapped by this same function.
 */
fun live.bunch.model.v1.GameDetails.toModel(): GameDetails = GameDetails(
    gameKey = gameKey.toModel(),
    publishingStatus = when (publishingStatus) {
        // UNSPECIFIED yields null for no status. Any status this client does not know yields
        // Unrecognized, so it is not taken for an absent one.
        live.bunch.model.v1.GamePublishingStatus.GAME_PUBLISHING_STATUS_LIVE -> GamePublishingStatus.Live
        live.bunch.model.v1.GamePublishingStatus.GAME_PUBLISHING_STATUS_DEVELOPER_MODE -> GamePublishingStatus.DeveloperMode
        live.bunch.model.v1.GamePublishingStatus.GAME_PUBLISHING_STATUS_UNSPECIFIED -> null
        else -> GamePublishingStatus.Unrecognized
    },
    integrationStatus = when (integrationStatus) {
        // Same rule as publishing status: UNSPECIFIED gives null, and an unknown value gives
        // Unrecognized.
        live.bunch.model.v1.GameIntegrationStatus.GAME_INTEGRATION_STATUS_INTEGRATED -> GameIntegrationStatus.Integrated
        live.bunch.model.v1.GameIntegrationStatus.GAME_INTEGRATION_STATUS_OPTIMIZED -> GameIntegrationStatus.Optimized
        live.bunch.model.v1.GameIntegrationStatus.GAME_INTEGRATION_STATUS_STANDARD -> GameIntegrationStatus.Standard
        live.bunch.model.v1.GameIntegrationStatus.GAME_INTEGRATION_STATUS_UNSPECIFIED -> null
        else -> GameIntegrationStatus.Unrecognized
    },
    title = GameTitle(title),
    subtitle = GameSubtitle(subtitle),
    icon = if (hasIcon()) GameIcon(URL(icon.url)) else null,
    minPlayers = PlayerLimit(minPlayers),
    maxPlayers = PlayerLimit(maxPlayers),
    parentGame = if (hasParentGame()) parentGame.toModel() else null,
    // An empty store id means the game is not on that store.
    appId = GameAppId(appStoreId.ifEmpty { null }, playStoreId.ifEmpty { null }, samsungStoreId.ifEmpty { null }),
    deepLink = if (hasDeepLink()) DeepLink(deepLink.androidDeepLinkScheme, deepLink.androidDeepLinkHost) else null,
    isAgreementSigned = isAgreementSigned,
    webGameUrl = if (hasWebGameUrl()) {
        // Each query parameter maps its type through the function below and keeps its name
        // override as sent, in the server's order.
        WebGameUrl(webGameUrl.baseUrl, webGameUrl.queryParamsList.map { WebGameQueryParam(it.type.toModel(), it.nameOverride) })
    } else null,
    bannerUrl = bannerOrNull?.let { URL(it.url) },
)

/**
 * Unspecified and unknown parameter types both become UNKNOWN, so a new server-side type never
 * fails the mapping.
 */
fun live.bunch.model.v1.WebGameQueryParamType.toModel(): WebGameQueryParamType = when (this) {
    live.bunch.model.v1.WebGameQueryParamType.WEB_GAME_QUERY_PARAM_TYPE_DISPLAY_NAME -> WebGameQueryParamType.DISPLAY_NAME
    live.bunch.model.v1.WebGameQueryParamType.WEB_GAME_QUERY_PARAM_TYPE_USERNAME -> WebGameQueryParamType.USERNAME
    live.bunch.model.v1.WebGameQueryParamType.WEB_GAME_QUERY_PARAM_TYPE_PROFILE_PICTURE_URL -> WebGameQueryParamType.PROFILE_PICTURE_URL
    live.bunch.model.v1.WebGameQueryParamType.WEB_GAME_QUERY_PARAM_TYPE_PARTY_ID -> WebGameQueryParamType.PARTY_ID
    else -> WebGameQueryParamType.UNKNOWN
}
