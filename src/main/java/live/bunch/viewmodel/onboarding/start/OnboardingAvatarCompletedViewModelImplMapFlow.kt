/*
 * Cold Flow that collects its wrapped upstream only when collected itself, forwarding each value
 * inverted through the map collector.
 */
package live.bunch.viewmodel.onboarding.start

internal class OnboardingAvatarCompletedViewModelImplMapFlow(private val thisUnsafeTransform: kotlinx.coroutines.flow.Flow<kotlin.Any?>) :
    kotlinx.coroutines.flow.Flow<kotlin.Boolean> {
  override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<kotlin.Boolean>) {
    thisUnsafeTransform.collect(OnboardingAvatarCompletedViewModelImplMapCollector<kotlin.Any?>(collector))
  }
}
