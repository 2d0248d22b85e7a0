/*
 * Builds the avatar editor's sub-category view model from shop data. It picks the shop category
 * that matches the sub-category's component type. From that category, combined with the component
 * currently selected in the appearance builder, it derives the item list, the selected index and
 * the colour swatch sets. Each property getter builds a fresh cold flow, so every collector starts
 * its own lookup in the shop repository. Colour sets follow the selected shop item and are rebuilt
 * only when that item's colour list changes.
 */
package live.bunch.viewmodel.avatar_editor.subcategories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.EditorComponent
import live.bunch.model.avatar.SubCategoryType
import live.bunch.model.shop.ShopItemProduct
import live.bunch.model.shop.StoreCategoryItem
import live.bunch.repository.shop.ShopRepository
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.colors.SwatchSetViewModelImpl
import live.bunch.viewmodel.avatar_editor.items.AvatarEditorSelectableItemViewModelImpl
import live.bunch.viewmodel.avatar_editor.items.AvatarEditorSliderItemViewModeImpl

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ShopAvatarSubCategoryViewModelImpl(
    override val scope: Scope,
    override val subCategoryType: SubCategoryType,
) : AvatarEditorViewModel.SubCategoryViewModel, KoinScopeComponent {
    /**
     * Both dependencies are resolved lazily from the Koin scope passed to the constructor.
     */
    private val appearanceBuilder by inject<AvatarEditorAppearanceBuilder>()
    private val shopRepository by inject<ShopRepository>()

    override val componentType: ComponentType = subCategoryType.componentType

    /**
     * Null repository emissions and categories with no entry for componentType are dropped, so
     * downstream flows emit nothing until a matching category exists.
     */
    private val shopEditorCategory
        get() = shopRepository.shopAvatarCategories.mapNotNull {
            it?.category(componentType)
        }

    // Shop items in the avatar editor always carry an editor component product.
    private fun StoreCategoryItem?.editorComponent(): EditorComponent? {
        if (this == null) return null
        return (this.productDetails as ShopItemProduct.EditorComponentProduct).editorComponent
    }

    override val colorSets
        get() = shopEditorCategory
            .transformLatest {
                // transformLatest cancels the previous selection subscription when a new category
                // arrives. The selected component is therefore matched only against the latest
                // category's items, and the flow emits null when none of them matches.
                emitAll(appearanceBuilder.selectedComponent(it.type)
                    .map { component ->
                        it.components.firstOrNull { categoryItem ->
                            categoryItem.editorComponent()?.id == component?.componentId
                        }
                    })
            }
            .distinctUntilChanged { a, b ->
                a.editorComponent()?.colors == b.editorComponent()?.colors
            }
            .map { storeCategoryItem ->
                val editorComponent = storeCategoryItem.editorComponent()
                // A null item or one without colours maps to an empty list, which clears the
                // swatch sets.
                editorComponent?.colors?.map { colorSet ->
                    SwatchSetViewModelImpl(appearanceBuilder, editorComponent, colorSet)
                } ?: emptyList()
            }

    /**
     * indexOfFirst returns -1 when nothing matches, and takeIf turns that into null. For example,
     * no selected component gives null rather than -1.
     */
    override val selectedItemIndex: Flow<Int?>
        get() = combine(
            appearanceBuilder.selectedComponent(componentType),
            shopEditorCategory
        ) { componentSnapshot, category ->
            category.components.indexOfFirst { it.editorComponent()?.id == componentSnapshot?.componentId }.takeIf { it >= 0 }
        }.distinctUntilChanged()

    override val items: Flow<List<AvatarEditorViewModel.ItemViewModel>>
        get() = shopEditorCategory
            .map { it.components }
            .map { items ->
                items.flatMap {
                    // Every listed item is expected to resolve to an editor component; !! throws
                    // if it does not.
                    val editorComponent = it.editorComponent()!!
                    // A component without scalars becomes one selectable item. A component with
                    // scalars expands into one slider per scalar, so three scalars give three
                    // sliders and no selectable entry.
                    when {
                        editorComponent.scalars.count() == 0 -> listOf(
                            AvatarEditorSelectableItemViewModelImpl(
                                scope,
                                it,
                                editorComponent
                            )
                        )

                        editorComponent.scalars.count() > 0 ->
                            editorComponent.scalars.map { feature ->
                                AvatarEditorSliderItemViewModeImpl(appearanceBuilder, editorComponent, feature)
                            }

                        else -> emptyList()

                    }
                }
            }
}
