/*
 * An exception whose message is fixed; it carries no cause or details.
 */
package live.bunch.network.avatar

public class AvatarNotFoundException : Exception("Avatar not found")
