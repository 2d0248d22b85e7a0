/*
 * Exposes a Flow<Boolean?> as a Flow<Boolean> by wrapping each downstream collector in
 * ProfilePictureVisibleCollector, so a null aborts collection.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ProfilePictureVisibleFlow(
    private val source: Flow<Boolean?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ProfilePictureVisibleCollector(collector))
    }
}
