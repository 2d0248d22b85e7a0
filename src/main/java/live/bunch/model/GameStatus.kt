/*
 * Four states for a game: not in game, in game, downloading, downloaded.
 */
package live.bunch.model

enum class GameStatus {
    NOT_IN_GAME,
    IN_GAME,
    DOWNLOADING,
    DOWNLOADED
}
