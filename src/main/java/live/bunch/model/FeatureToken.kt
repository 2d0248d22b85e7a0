/*
 * Wraps a feature token string; instances are equal when strings match.
 */
package live.bunch.model

data class FeatureToken(val rawValue: String)
