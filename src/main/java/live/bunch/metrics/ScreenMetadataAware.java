package live.bunch.metrics;

/**
 * Lets the screen metadata be assigned after the object has been created. Declared with a getter
 * and setter so Kotlin callers can use either `metadata = x` or `setMetadata(x)`.
 */
public interface ScreenMetadataAware {

    ScreenMetadata getMetadata();

    void setMetadata(ScreenMetadata metadata);
}
