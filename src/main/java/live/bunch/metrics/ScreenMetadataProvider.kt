package live.bunch.metrics

/**
 * Metrics related class that provides metadata that is relevant for the instance
 *
 */
interface ScreenMetadataProvider {
    /**
     * Read-only counterpart of ScreenMetadataAware.
     */
    val metadata: ScreenMetadata
}
