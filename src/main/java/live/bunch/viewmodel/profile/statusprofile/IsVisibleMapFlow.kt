/*
 * Exposes an untyped flow as a Flow of Boolean by passing each upstream value through
 * IsVisibleMapCollector's cast.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IsVisibleMapFlow(
  private val upstream: Flow<*>
): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream
      .collect(IsVisibleMapCollector(collector))
}
