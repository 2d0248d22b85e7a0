/*
 * Exception type with a fixed community-guidelines message and no fields.
 */
package live.bunch.network.profile

class DisplayNameUnsafeException : Exception("Display name fails community guidelines")
