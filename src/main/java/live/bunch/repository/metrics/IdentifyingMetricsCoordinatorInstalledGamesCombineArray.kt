/*
 * Factory giving an all-null GameKey array with one slot per flow in the given array.
 */
package live.bunch.repository.metrics

import kotlinx.coroutines.flow.Flow

import live.bunch.model.GameKey

public class IdentifyingMetricsCoordinatorInstalledGamesCombineArray(
  private val array: Array<Flow<*>>,
) : Function0<Array<GameKey?>> {
  override fun invoke(): Array<GameKey?> = arrayOfNulls<GameKey?>(array.size)
}
