/*
 * Computes, as a live Flow, which component slots of an appearance the user does not own.
 * unownedComponents builds one ownership flow per component type through ownsComponent and
 * combines them, so the resulting set is recomputed whenever any of those flows emits.
 * ownsComponent follows the editor categories from the avatar repository and, for premium
 * components, switches to the shop's purchase status for that item.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.avatar.AvatarAppearance.AvatarAppearanceV1
import live.bunch.model.avatar.AvatarComponent
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorComponentAssetClass
import live.bunch.model.shop.InternalPurchasable
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemId
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.shop.ShopRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Helps determine whether the components of [AvatarAppearanceV1]s are owned by the user.
 *
 * Owned components are either from editor components that the user has purchased, or don't need
 * owning.
 */
class AppearanceComponentOwnershipHelper : KoinComponent {

    private val avatarRepository: AvatarRepository by inject()

    internal val shopRepository: ShopRepository by inject()

    fun unownedComponents(appearance: AvatarAppearanceV1): Flow<Set<ComponentType>> {
        // combine emits only after every per-type flow has emitted at least once; for example, if
        // only HAIR and HAT map to false, it emits {HAIR, HAT}.
        return ComponentType.values()
            .filter { it != ComponentType.UNRECOGNIZED }
            .map { componentType ->
                ownsComponent(
                    component = appearance.component(componentType),
                    componentType = componentType,
                ).map { owned -> componentType to owned }
            }
            .let { ownershipFlows ->
                combine(ownershipFlows) { components ->
                    components.mapNotNull { (componentType, owned) ->
                        componentType.takeUnless { owned }
                    }
                        .toSet()
                }
            }
    }

    fun ownsComponent(component: AvatarComponent?, componentType: ComponentType): Flow<Boolean> {
        return if (component == null) {
            // An empty slot counts as owned, so it is never reported as unowned.
            flowOf(true)
        } else {
            // transformLatest cancels the inner flow for the previous categories result when new
            // categories arrive, so an outdated purchase-status subscription stops.
            avatarRepository.editorCategories.transformLatest { categoriesResult ->
                val owned = when (val editorComponentId = component.editorComponentId) {
                    // A component with no editor id needs no purchase.
                    null -> flowOf(true)
                    else -> {
                        // A null categories result makes both lookups null.
                        val category = categoriesResult?.category(componentType)
                        val componentGroup = category?.component(editorComponentId)
                        // Components missing from the editor categories are treated as premium
                        when (componentGroup?.assetClass ?: EditorComponentAssetClass.PREMIUM) {
                            EditorComponentAssetClass.FREE -> flowOf(true)
                            // Only PURCHASED counts as owned; every other status maps to false.
                            EditorComponentAssetClass.PREMIUM ->
                                shopRepository.purchaseStatus(
                                    ShopItemId.TokenPurchasable(
                                        InternalPurchasable.EditorComponent(editorComponentId),
                                    ),
                                ).map { purchaseStatus ->
                                    purchaseStatus == PurchaseStatus.PURCHASED
                                }
                        }
                    }
                }
                // Forwards the chosen inner flow until the next categories emission replaces it.
                emitAll(owned)
            }
        }
    }
}
