/*
 * Declares a cause-less exception that carries only a fixed message.
 */
package live.bunch.network.group

class GroupFullException : Exception("Group full")
