/*
 * Saves an edited avatar by launching a success haptic and then proceed with the new appearance;
 * transient edits do nothing.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.launch
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.platform.HapticFeedbackProducer

internal class SaveAvatarAction(
  private val isTransient: Boolean,
  private val viewModel: AvatarEditorViewModelImpl
) : suspend (AvatarAppearance) -> Unit {

  operator override suspend fun invoke(newAvatar: AvatarAppearance) {
    if (!isTransient) {
      // launch returns at once, so invoke does not wait for proceed to finish.
      viewModel.coroutineScope.launch {
        viewModel.hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.SUCCESS)
        viewModel.proceed(newAvatar)
      }
    }
  }
}
