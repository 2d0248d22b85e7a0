/*
 * One line of a Dash conversation, holding who sent it and its text.
 */
package live.bunch.model.dash

data class DashMessage(
        val sender: DashMessageSender,
        val text: String
)
