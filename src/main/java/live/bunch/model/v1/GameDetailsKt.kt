/*
 * Gives null instead of a default GameBanner when no banner has been set.
 */
package live.bunch.model.v1

public val GameDetailsOrBuilder.bannerOrNull: live.bunch.model.v1.GameBanner?
      get() = if (hasBanner()) getBanner() else null
