/*
 * Casts each upstream value to Boolean and ANDs it with a check that the view model's source is
 * not ONBOARDING, emitting one result per value.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the upstream value, but never true during onboarding.
class SpecialMap6Flow(
    private val upstream: Flow<Any>,
    private val viewModel: AvatarEditorViewModelImpl,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // Upstream true with source ONBOARDING gives true and false, so false; upstream
                // false gives false for any source, read fresh each value.
                collector.emit(
                    (value as Boolean).and(viewModel.source != AvatarEditorViewModel.Source.ONBOARDING)
                )
            }
        })
    }
}
