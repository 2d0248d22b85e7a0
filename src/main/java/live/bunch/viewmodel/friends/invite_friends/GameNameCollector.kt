package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream value on unchanged, cast to String.
public class GameNameCollector<T>(
    internal val downstream: FlowCollector<String>
) : FlowCollector<T> {
    /**
     * Upstream is already typed String, so this cast cannot fail here; a null value would throw.
     */
    public override suspend fun emit(value: T) {
        downstream.emit(value as String)
    }
}
