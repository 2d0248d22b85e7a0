/*
 * Reduces the two category load flags to one CategoriesState.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel.CategoriesState

internal object CategoriesStateCombiner {

    @Suppress("NOTHING_TO_INLINE")
    suspend inline operator fun invoke(
        isCategoryLoadLoading: Boolean,
        isCategoryLoadErrored: Boolean
    ): CategoriesState =
        when {
            // Loading wins, so loading=true with errored=true yields LOADING, not ERRORED.
            isCategoryLoadLoading -> CategoriesState.LOADING
            isCategoryLoadErrored -> CategoriesState.ERRORED
            else -> CategoriesState.READY
        }
}
