/*
 * Defines eight fixed report reasons as enum constants, with OTHER last.
 */
package live.bunch.model

enum class ReportReason {
    ANNOYING_ME,
    SPAM,
    ABUSE,
    IMPERSONATION,
    SELF_HARM,
    SEXUAL,
    HATE_SPEECH,
    OTHER
}
