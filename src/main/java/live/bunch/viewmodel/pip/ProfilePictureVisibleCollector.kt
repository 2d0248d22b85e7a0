/*
 * Forwards each nullable Boolean to the wrapped collector; a null value throws
 * NullPointerException instead.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

public class ProfilePictureVisibleCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        collector.emit(value!!)
    }
}
