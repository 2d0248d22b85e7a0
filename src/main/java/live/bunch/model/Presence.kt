/*
 * Lists presence states, from ONLINE through activity states to OFFLINE.
 */
package live.bunch.model

enum class Presence { ONLINE, IN_A_PARTY, IN_INTEGRATED_GAME, WATCHING_YOUTUBE, STILL_AROUND, OFFLINE }
