/*
 * One selectable entry in the change-home-space list, built around a single space theme. It
 * exposes the icon, selection, lock and focus state as flows. Every item shares the same
 * selectedMapId, so selecting one entry deselects the others. Tapping an owned theme selects it at
 * once. Tapping an unowned theme opens its shop preview first.
 */
package live.bunch.viewmodel.space.change_home.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItem
import live.bunch.model.space.SpaceTheme
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class HomeSpaceItemViewModelImpl(
    override val scope: Scope,
    private val spaceTheme: SpaceTheme,
    private val focusedMapId: AssetId?,
    private val selectedMapId: MutableStateFlow<AssetId?>,
    private val shopItem: ShopItem?
) : ChangeHomeSpaceViewModel.HomeSpaceItemViewModel, KoinScopeComponent {

    private val shopRepository: ShopRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val spaceThemePreviewNavigator: ShopSpaceThemePreviewViewModel.Navigator by inject()
    /**
     * A theme with no shop item always counts as owned. Lazy, so the repository is asked for the
     * purchase status only when ownership is first read.
     */
    private val isOwned: Flow<Boolean> by lazy {
        shopItem?.let {
            shopRepository.purchaseStatus(it.id).map { purchaseStatus ->
                purchaseStatus == PurchaseStatus.PURCHASED
            }
        } ?: flowOf(true)
    }

    /**
     * Keyed by map id, so list diffing matches items to themes, not to object identity.
     */
    override val diffableKey: DiffableKey = DiffableKey(spaceTheme.mapId.rawValue)
    override val iconUrl: Flow<URL?>
        get() = flowOf(spaceTheme.thumbnailUrl)
    override val isSelected: Flow<Boolean>
        get() = selectedMapId.map { it == spaceTheme.mapId }
    override val isLockIconVisible: Flow<Boolean>
        get() = isOwned.map { isOwned -> !isOwned }
    /**
     * Fixed when the item is built; it never changes afterwards.
     */
    override val isFocused: Flow<Boolean>
        get() = flowOf(spaceTheme.mapId == focusedMapId)

    override fun onItemTapped() {
        coroutineScope.launch {
            // first() reads one ownership value and does not keep watching for changes.
            if (isOwned.first()) {
                selectedMapId.value = spaceTheme.mapId
            } else {
                // Not owned yet: show the preview, then select the theme if it was bought there
                shopItem!!.id.let { spaceThemePreviewNavigator.navigateToSpaceThemePreview(it, true) }
                // Ownership is read again after the navigation call returns.
                if (isOwned.first()) {
                    selectedMapId.value = spaceTheme.mapId
                }
            }
        }
    }
}
