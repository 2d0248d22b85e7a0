/*
 * Lists whether a party runs with voice only or with video.
 */
package live.bunch.model

enum class PartyMode {
    VOICE_ONLY,
    VIDEO
}
