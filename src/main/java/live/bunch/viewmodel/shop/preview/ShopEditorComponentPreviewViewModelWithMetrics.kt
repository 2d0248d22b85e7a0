/*
 * Wraps a ShopEditorComponentPreviewViewModel and exposes the same flows, each routed through its
 * matching Mapping flow, which casts items back to the declared type. On construction, screen
 * metadata built from instanceId and a dotted path is handed to the wrapped model if it is
 * ScreenMetadataAware. The action-button tap is first reported to the UserActionTracker and then
 * forwarded to the wrapped model. The flow properties hold no state of their own beyond the lazily
 * created wrappers.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.URL
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.shop.ShopItemPrice

class ShopEditorComponentPreviewViewModelWithMetrics(
    private val original: ShopEditorComponentPreviewViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ShopEditorComponentPreviewViewModel, ScreenMetadataProvider {
    /**
     * With parentPath "Shop" this gives "Shop.ShopEditorComponentPreview"; an empty parentPath
     * adds no dot, giving just "ShopEditorComponentPreview". It must stay declared above init,
     * which reads it through metadata.
     */
    private val path: String = "${parentPath.run { if (isEmpty()) "" else "$this." }}ShopEditorComponentPreview"

    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Each wrapper here and below is built on first read and then reused, so the matching getter
     * on original is called only at that point.
     */
    override val assetClass: Flow<EditorComponentAssetClass> by lazy { AssetClassMappingFlow(original.assetClass) }

    override val isPurchased: Flow<Boolean> by lazy { IsPurchasedMappingFlow(original.isPurchased) }

    override val displayName: Flow<String> by lazy { DisplayNameMappingFlow(original.displayName) }

    override val price: Flow<ShopItemPrice?> by lazy { PriceMappingFlow(original.price) }

    override val backgroundImageUrl: Flow<URL?> by lazy { BackgroundImageUrlMappingFlow(original.backgroundImageUrl) }

    override val imageUrl: Flow<URL?> by lazy { ImageUrlMappingFlow(original.imageUrl) }

    override val primaryAction: Flow<ShopEditorComponentPreviewViewModel.PrimaryAction> by lazy {
        PrimaryActionMappingFlow(
            original.primaryAction
        )
    }

    override val isPrimaryActionLoading: Flow<Boolean> by lazy { IsPrimaryActionLoadingMappingFlow(original.isPrimaryActionLoading) }

    override val isPrimaryActionEnabled: Flow<Boolean> by lazy { IsPrimaryActionEnabledMappingFlow(original.isPrimaryActionEnabled) }

    override val secondaryAction: Flow<ShopEditorComponentPreviewViewModel.SecondaryAction?> by lazy {
        SecondaryActionMappingFlow(
            original.secondaryAction
        )
    }

    override val isSecondaryActionVisible: Flow<Boolean> by lazy { IsSecondaryActionVisibleMappingFlow(original.isSecondaryActionVisible) }

    override val isSecondaryActionLoading: Flow<Boolean> by lazy { IsSecondaryActionLoadingMappingFlow(original.isSecondaryActionLoading) }

    override val isSecondaryActionEnabled: Flow<Boolean> by lazy { IsSecondaryActionEnabledMappingFlow(original.isSecondaryActionEnabled) }

    /**
     * Rebuilt on every read from the last and first path segments:
     * "Shop.ShopEditorComponentPreview" gives "ShopEditorComponentPreview" and "Shop", and with no
     * parent both are "ShopEditorComponentPreview".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    override fun onActionButtonTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.ActionButton",
            UserActionVerb.TAPPED
        )

        // Delegated only after tracking, so the "<path>.ActionButton" event is recorded even if
        // the wrapped handler throws.
        original.onActionButtonTapped()
    }
}
