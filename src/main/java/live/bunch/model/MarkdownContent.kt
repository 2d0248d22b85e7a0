/*
 * Holds markdown text as one string; instances compare by that text.
 */
package live.bunch.model

data class MarkdownContent(val content: String)
