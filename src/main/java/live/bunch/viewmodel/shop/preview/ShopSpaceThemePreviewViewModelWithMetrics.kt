/*
 * Wraps a ShopSpaceThemePreviewViewModel so that every flow passes through unchanged, while a tap
 * on the action button is reported to a UserActionTracker before it is forwarded. A dotted screen
 * path built from the parent path supplies both the tracked action name and the ScreenMetadata,
 * which is also handed to the wrapped model when that model accepts it.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.model.shop.ShopItemPrice

class ShopSpaceThemePreviewViewModelWithMetrics(
    private val original: ShopSpaceThemePreviewViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ShopSpaceThemePreviewViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Shop" this gives "Shop.ShopSpaceThemePreview"; an empty parentPath gives
     * just "ShopSpaceThemePreview", with no leading dot.
     */
    private val path = (if (parentPath.isEmpty()) "" else "$parentPath.") + "ShopSpaceThemePreview"

    /**
     * Runs after path is set, which the metadata getter needs; the wrapped model receives metadata
     * only if it implements ScreenMetadataAware.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on each read from the path's last and first segments: "Shop.ShopSpaceThemePreview"
     * yields "ShopSpaceThemePreview" and "Shop", and with no parent both are
     * "ShopSpaceThemePreview".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first(),
                )
    /**
     * Each wrapping flow is built once, on first access, and emits the original's values
     * unchanged.
     */
    override val isPurchased: Flow<Boolean> by lazy {
        original.isPurchased.map { it }
    }

    override val displayName: Flow<String?> by lazy {
        original.displayName.map { it }
    }

    override val price: Flow<ShopItemPrice?> by lazy {
        original.price.map { it }
    }

    override val animatedPreviewUrl: Flow<URL?> by lazy {
        original.animatedPreviewUrl.map { it }
    }

    override val animatedPreviewAspectRatio: Flow<Float> by lazy {
        original.animatedPreviewAspectRatio.map { it }
    }

    override val primaryAction: Flow<ShopSpaceThemePreviewViewModel.PrimaryAction> by lazy {
        original.primaryAction.map { it }
    }

    override val isPrimaryActionLoading: Flow<Boolean> by lazy {
        original.isPrimaryActionLoading.map { it }
    }

    override val isPrimaryActionEnabled: Flow<Boolean> by lazy {
        original.isPrimaryActionEnabled.map { it }
    }

    override val secondaryAction: Flow<ShopSpaceThemePreviewViewModel.SecondaryAction?> by lazy {
        original.secondaryAction.map { it }
    }

    override val isSecondaryActionVisible: Flow<Boolean> by lazy {
        original.isSecondaryActionVisible.map { it }
    }

    override val isSecondaryActionLoading: Flow<Boolean> by lazy {
        original.isSecondaryActionLoading.map { it }
    }

    override val isSecondaryActionEnabled: Flow<Boolean> by lazy {
        original.isSecondaryActionEnabled.map { it }
    }

    override fun onActionButtonTapped() {
        // Recorded before delegating, so the event is logged even if the original handler throws.
        userActionTracker.userPerformedAction(metadata, "$path.ActionButton", UserActionVerb.TAPPED)
        return original.onActionButtonTapped()
    }
}
