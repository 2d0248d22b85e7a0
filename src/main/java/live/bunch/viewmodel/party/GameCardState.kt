package live.bunch.viewmodel.party

/**
 * Which action the game bottom card offers for the party's selected game.
 */
enum class GameCardState {
    LAUNCH_GAME,
    DOWNLOAD_GAME,
    OPEN_IN_STORE,
    WATCH_TOGETHER,
}
