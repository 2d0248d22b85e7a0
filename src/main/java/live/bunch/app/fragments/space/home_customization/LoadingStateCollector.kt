/*
 * Forwards true downstream only when the value is the LOADING categories state; a value of any
 * other type makes the cast throw.
 */
package live.bunch.app.fragments.space.home_customization

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

class LoadingStateCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) = downstream.emit((value as HomeCustomizationViewModel.CategoriesState) == HomeCustomizationViewModel.CategoriesState.LOADING)
}
