/*
 * Exception with a fixed message for a username that is already taken.
 */
package live.bunch.network.profile

class UsernameExistsException : Exception("username already exists")
