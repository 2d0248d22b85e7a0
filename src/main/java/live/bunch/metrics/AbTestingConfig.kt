/*
 * Holds the API key used to configure experiment testing.
 */
package live.bunch.metrics

data class AbTestingConfig(
    val apiKey: String
)
