/*
 * Four fixed categories of space; declaration order sets each constant's ordinal.
 */
package live.bunch.model.space

enum class SpaceType {

    HOME,

    PUBLIC,

    GAME,

    CLUB,
}
