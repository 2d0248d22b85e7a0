/*
 * Exception type with the fixed message "Game not found" and no fields.
 */
package live.bunch.network.party

class GameNotFoundException : Exception("Game not found")
