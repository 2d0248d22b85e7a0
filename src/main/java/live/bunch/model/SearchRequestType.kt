/*
 * Lists the kinds of search request: unspecified, user or game.
 */
package live.bunch.model

enum class SearchRequestType {
    UNSPECIFIED,
    USER,
    GAME
}
