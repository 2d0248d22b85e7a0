/*
 * Game configuration holding a single flag about filtering iOS games by signed agreement.
 */
package live.bunch.model

data class GameConfig(
    val isFilteringGamesWithAgreementSignedForiOS: Boolean,
)
