/*
 * Casts each upstream value to Boolean, negates it and ORs it with a check of the view model's
 * source, emitting one result per upstream value.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true when the upstream value is false, or always during onboarding.
class SpecialMap4Flow(
    private val upstream: Flow<Any>,
    private val viewModel: AvatarEditorViewModelImpl,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // The source is read on each emission, so a change to it between values affects
                // later results; upstream true with a non-ONBOARDING source emits false.
                collector.emit(
                    (value as Boolean).not().or(viewModel.source == AvatarEditorViewModel.Source.ONBOARDING)
                )
            }
        })
    }
}
