/*
 * Exception with a fixed message for a username that breaks community guidelines.
 */
package live.bunch.network.profile

class UsernameUnsafeException : Exception("Username does not meet community guidelines")
