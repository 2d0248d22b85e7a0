package live.bunch.metrics

/**
 * Configuration for the [MetricsTracker].
 *
 * @param amplitudeApiKey The API key for the analytics backend.
 */
data class MetricsConfig(
    val amplitudeApiKey: String,
)
