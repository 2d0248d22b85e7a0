/*
 * Exception that signals a required client upgrade; it carries no message.
 */
package live.bunch.network.space

class ClientUpgradeRequiredException: Exception()
