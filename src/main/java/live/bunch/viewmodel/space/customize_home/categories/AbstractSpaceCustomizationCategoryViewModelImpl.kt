/*
 * Base for a category of the customize screen. Each subclass lists its subcategory types, and each
 * type becomes a subcategory view model that shares the one customization context. The active
 * subcategory is stored as an index. activeSubCategoryType turns each index into that
 * subcategory's type while it is collected.
 */
package live.bunch.viewmodel.space.customize_home.categories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import live.bunch.model.space.EditorCategoryType
import live.bunch.model.space.SpaceEditorCategoryType
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.space.customize_home.SpaceCustomizationContext
import live.bunch.viewmodel.space.customize_home.subcategories.SubCategoryViewModelImpl

/**
 * This class represents a category in the home customize screen.
 */
internal abstract class AbstractSpaceCustomizationCategoryViewModelImpl(
    override val type: EditorCategoryType,
    private val customizationContext: SpaceCustomizationContext
) : HomeCustomizationViewModel.CategoryViewModel {

    /**
     * lazy keeps the overridable getSubcategoryTypes from being called while the base constructor
     * runs.
     */
    override val subcategories by lazy {
        getSubcategoryTypes().map { SubCategoryViewModelImpl(it, customizationContext) }
    }
    /**
     * Starts at the first subcategory; any value set here must be a valid index into subcategories
     * for activeSubCategoryType.
     */
    override val activeSubcategoryIndex = MutableStateFlow(0)
    internal val activeSubCategoryType: Flow<SpaceEditorCategoryType> =
        SubcategoryTypeFlow(activeSubcategoryIndex, this)

    protected abstract fun getSubcategoryTypes(): List<SpaceEditorCategoryType>

    override fun onActiveSubcategoryChanged(subcategoryIndex: Int) {
        activeSubcategoryIndex.value = subcategoryIndex
    }
}
