/*
 * Exception whose fixed message reports that a club is full.
 */
package live.bunch.network.space

class ClubFullException: Exception("Club is full")
