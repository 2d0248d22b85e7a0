/*
 * A parameterless exception whose fixed message reports a failed dash assistant prompt.
 */
package live.bunch.network.dash

class PromptDashAssistantFailedException : Exception("Prompt dash assistant failed")
