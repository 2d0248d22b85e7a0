/*
 * Publishing states of a game: Live, DeveloperMode or Unrecognized.
 */
package live.bunch.model

enum class GamePublishingStatus {
    Live, DeveloperMode, Unrecognized,
}
