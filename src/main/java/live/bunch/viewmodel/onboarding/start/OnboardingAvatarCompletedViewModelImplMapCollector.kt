/*
 * Adapter collector that the map flow wraps around a downstream Boolean collector.
 */
package live.bunch.viewmodel.onboarding.start

// Emits the negation of each upstream Boolean value.
internal class OnboardingAvatarCompletedViewModelImplMapCollector<T>(
  private val downstream: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean>
) : kotlinx.coroutines.flow.FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Precondition: every upstream value must be a non-null Boolean, since the cast accepts
    // nothing else.
    val inverted: kotlin.Boolean = !(value as kotlin.Boolean)
    downstream.emit(inverted)
  }
}
