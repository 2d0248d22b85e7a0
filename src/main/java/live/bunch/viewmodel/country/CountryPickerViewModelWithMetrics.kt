/*
 * Wraps a country picker view model to supply its screen metadata for metrics, and hands that
 * metadata to the wrapped model if it accepts it.
 */
package live.bunch.viewmodel.country

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker

class CountryPickerViewModelWithMetrics(
    private val original: CountryPickerViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : CountryPickerViewModel, ScreenMetadataProvider {
    private val path = if (parentPath.isEmpty()) "CountryPicker" else
        "$parentPath.CountryPicker"

    /**
     * Must stay below path, because metadata reads path during construction.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * For example, parent "A.B" gives path "A.B.CountryPicker", so the name is "CountryPicker" and
     * the root is "A".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )
}
