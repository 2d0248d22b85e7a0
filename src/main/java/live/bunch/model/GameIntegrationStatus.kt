/*
 * Lists the integration levels a game can have, including an Unrecognized case.
 */
package live.bunch.model

enum class GameIntegrationStatus {
    Integrated,
    Optimized,
    Standard,
    Unrecognized,
}
