package live.bunch.model

/**
 * Publishing status, integration status, icon, deep link, web URL and banner may be null; minPlayers and
 * maxPlayers share the PlayerLimit type.
 */
data class GameDetails(
    val gameKey: GameKey,
    val publishingStatus: GamePublishingStatus?,
    val integrationStatus: GameIntegrationStatus?,
    val title: GameTitle,
    val subtitle: GameSubtitle,
    val icon: GameIcon?,
    val minPlayers: PlayerLimit,
    val maxPlayers: PlayerLimit,
    val parentGame: GameKey?,
    val appId: GameAppId,
    val deepLink: DeepLink?,
    val isAgreementSigned: Boolean,
    val webGameUrl: WebGameUrl?,
    val bannerUrl: URL?,
)
