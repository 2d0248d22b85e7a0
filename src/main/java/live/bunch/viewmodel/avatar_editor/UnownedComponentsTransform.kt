/*
 * Acts as a flow transform that, for each avatar appearance, emits the unowned components reported
 * by the view model's ownership helper.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import live.bunch.model.avatar.AvatarAppearance

class UnownedComponentsTransform(
  private val viewModel: AvatarEditorViewModelImpl
) : suspend (FlowCollector<Any?>, AvatarAppearance) -> Unit {

  override suspend fun invoke(collector: FlowCollector<Any?>, appearance: AvatarAppearance) {
    // requireV1 runs first, and invoke returns only after all of the helper's items have been
    // forwarded.
    collector.emitAll(
      viewModel.appearanceComponentOwnershipHelper.unownedComponents(
        appearance.requireV1()
      )
    )
  }
}
