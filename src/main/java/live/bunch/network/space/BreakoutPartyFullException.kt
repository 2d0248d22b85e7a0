/*
 * Exception whose fixed message reports that a breakout party is full.
 */
package live.bunch.network.space

class BreakoutPartyFullException: Exception("Breakout party is full")
