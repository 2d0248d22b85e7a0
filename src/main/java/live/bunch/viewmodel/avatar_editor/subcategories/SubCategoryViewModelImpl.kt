/*
 * Exposes one avatar editor subcategory as flows for the UI to observe: the index of the selected
 * component, the list of item view models and the colour swatch sets. Every flow is built from two
 * sources, the repository's editor categories and the appearance builder's selected component.
 * Dependencies are resolved lazily from the Koin scope passed in. That same scope is handed to the
 * item and bottom card view models built here. onBecameActive reads one snapshot of both sources
 * to decide whether to open a premium bottom card.
 */
package live.bunch.viewmodel.avatar_editor.subcategories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.model.avatar.AvatarEditorCategory
import live.bunch.model.avatar.ComponentType
import live.bunch.model.avatar.SubCategoryType
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorBottomCardController
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.ItemViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.SubCategoryViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.SwatchSetViewModel
import live.bunch.viewmodel.avatar_editor.PremiumItemBottomCardViewModelImpl
import live.bunch.viewmodel.avatar_editor.colors.SwatchSetViewModelImpl
import live.bunch.viewmodel.avatar_editor.items.AvatarEditorSelectableItemViewModelImpl
import live.bunch.viewmodel.avatar_editor.items.AvatarEditorSliderItemViewModeImpl
import live.bunch.viewmodel.avatar_editor.items.ColorPickerItemViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class SubCategoryViewModelImpl(
    override val scope: Scope,
    override val subCategoryType: SubCategoryType
) : SubCategoryViewModel, KoinScopeComponent {
    /**
     * Each injected dependency is resolved from scope on first access, not at construction.
     */
    private val avatarRepository by inject<AvatarRepository>()
    internal val appearanceBuilder by inject<AvatarEditorAppearanceBuilder>()
    internal val featureFlags by inject<FeatureFlags>()
    private val coroutineScope by inject<CoroutineScope>()
    private val bottomCardController by inject<AvatarEditorBottomCardController>()

    override val componentType: ComponentType = subCategoryType.componentType

    /**
     * Built once, on first access. With free-to-paid enabled it emits a single empty list, and in
     * that mode items adds colour pickers for BODY components instead.
     */
    override val colorSets: Flow<List<SwatchSetViewModel>> by lazy {
        if (featureFlags.isFreeToPaidEnabled) {
            flowOf(emptyList())
        } else {
            editorCategory
                .flatMapLatest { currentCategory ->
                    currentCategory?.let { category ->
                        appearanceBuilder.selectedComponent(category.type)
                            .map { selectedComponent ->
                                currentCategory.components.firstOrNull {
                                    it.id == selectedComponent?.componentId
                                }
                            }
                    } ?: flowOf(null)
                }
                .distinctUntilChanged { old, new -> old?.colors == new?.colors }
                .map { component ->
                    component?.let {
                        // One swatch set per colour of the selected component. No match gives an
                        // empty list.
                        component.colors.map { color ->
                            SwatchSetViewModelImpl(appearanceBuilder, it, color)
                        }
                    } ?: emptyList()
                }
        }
    }

    /**
     * Being a getter, each access builds a new mapped flow over the repository categories. Null
     * categories emit null.
     */
    private val editorCategory: Flow<AvatarEditorCategory?>
        get() = avatarRepository.editorCategories
            .map { categories ->
                categories?.category(componentType)
            }

    internal fun onBecameActive() {

        // BODY never opens the premium bottom card.
        if (componentType == ComponentType.BODY) return
        // Takes a single current snapshot of the selection and category rather than observing
        // them, so later selection changes do not reopen the card. The launch returns quietly when
        // the category or a matching component is missing.
        coroutineScope.launch {
            val selectedComponent = appearanceBuilder
               .selectedComponent(type = componentType)
               .first()
            val category = avatarRepository
                .editorCategories
                .first()
                ?.category(componentType) ?: return@launch
            val component = category.components.firstOrNull() {
                it.id == selectedComponent?.componentId
            } ?: return@launch

            // Items with colors get the premium bottom card
            if (component.colors.isNotEmpty()) {
                bottomCardController.openBottomCard(
                    PremiumItemBottomCardViewModelImpl(scope, component)
                )
            }
        }
    }

    /**
     * Emits the selected component's position in the category, or null when the category is null
     * or no id matches. With components A, B, C and selected id B it emits 1, while an unknown id
     * gives -1, which takeIf turns into null. distinctUntilChanged suppresses repeats of the same
     * index.
     */
    override val selectedItemIndex: Flow<Int?>
        get() = combine(
            flow = appearanceBuilder.selectedComponent(type = componentType),
            flow2 = editorCategory,
            transform = { selectedComponent, category ->
                category?.let { category ->
                    category
                        .components
                        .indexOfFirst { component ->
                            component.id == selectedComponent?.componentId
                        }.takeIf { it >=0 }
                }
            }).distinctUntilChanged()

    /**
     * Builds items in component order into one accumulator list. A null category gives an empty
     * list.
     */
    override val items: Flow<List<ItemViewModel>>
        get() = editorCategory
            .map { category -> category?.components }
            .map { components ->
                components ?: return@map emptyList<ItemViewModel>()

                return@map components
                    .fold(mutableListOf<ItemViewModel>()) { acc, component ->

                        // First, add color items for the body when free-to-paid is enabled
                        if (featureFlags.isFreeToPaidEnabled && component.type == ComponentType.BODY) {
                            // One picker per colour, placed ahead of that component's selectable
                            // or slider items.
                            component.colors.map { color ->
                                acc.add(
                                    ColorPickerItemViewModelImpl(scope, component, color)
                                ) // For colors
                            }
                        }

                        // Components without scalars become a selectable item with no swatch
                        if (component.scalars.isEmpty()) {
                            acc.add(AvatarEditorSelectableItemViewModelImpl(scope, null, component))
                        } else {
                            if (component.scalars.isNotEmpty()) {
                                // Each scalar becomes its own slider, so a component with two
                                // scalars contributes two sliders and no selectable item.
                                val scalarItems = component.scalars.map { scalar ->
                                    AvatarEditorSliderItemViewModeImpl(
                                        appearanceBuilder,
                                        component,
                                        scalar
                                    )
                                }
                                acc.addAll(scalarItems)
                            }
                        }
                        acc
                    }
            }
}
