/*
 * Exception whose fixed message reports that a club space is full.
 */
package live.bunch.network.space

class ClubSpaceFullException : Exception("Club space is full")
