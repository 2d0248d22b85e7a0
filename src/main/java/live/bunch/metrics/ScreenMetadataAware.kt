package live.bunch.metrics

/**
 * Lets the screen metadata be assigned after the object has been created.
 */
interface ScreenMetadataAware {

    var metadata: ScreenMetadata
}
