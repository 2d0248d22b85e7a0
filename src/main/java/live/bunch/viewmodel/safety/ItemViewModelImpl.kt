/*
 * Shared selection state for guideline items: each starts false, and a tap sets it true with no
 * way back here.
 */
package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class ItemViewModelImpl : AcknowledgeCommunityGuidelinesViewModel.ItemViewModel {
    override val isSelected = MutableStateFlow(false)

    override fun onItemTapped() {
        // On a MutableStateFlow, tryEmit always succeeds, and repeated taps leave the value true.
        isSelected.tryEmit(true)
    }
}
