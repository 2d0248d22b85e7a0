package live.bunch.metrics

/**
 * Wraps this tracker in a PostProcessingMetricsTracker that takes it as its delegate.
 */
fun MetricsTracker.postProcessing(): MetricsTracker = PostProcessingMetricsTracker(this)
