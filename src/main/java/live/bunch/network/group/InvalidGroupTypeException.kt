/*
 * Declares a cause-less exception whose fixed message says club-type groups cannot be updated
 * directly.
 */
package live.bunch.network.group

class InvalidGroupTypeException : Exception("Groups of type GROUP_TYPE_CLUB cannot be updated directly")
