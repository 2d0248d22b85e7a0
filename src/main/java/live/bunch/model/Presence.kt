package live.bunch.model

/**
 * Declaration order fixes ordinals; reordering changes any ordinal-based comparison.
 */
enum class Presence { ONLINE, IN_A_PARTY, IN_INTEGRATED_GAME, WATCHING_YOUTUBE, IN_PHOTOBOOTH, IN_KARAOKE, STILL_AROUND, OFFLINE }
