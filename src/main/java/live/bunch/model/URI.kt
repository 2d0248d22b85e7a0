/*
 * Wraps one string as is; unlike URL, it offers no query-parameter helper or encoding.
 */
package live.bunch.model

data class URI(val uri: String)
