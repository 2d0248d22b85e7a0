/*
 * Wraps an experiment key string; instances compare by that key.
 */
package live.bunch.model

data class ExperimentId(val key: String)
