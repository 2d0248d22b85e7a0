/*
 * Marks whether a Dash message came from the user or from the assistant.
 */
package live.bunch.model.dash

enum class DashMessageSender { YOU, DASH_ASSISTANT }
