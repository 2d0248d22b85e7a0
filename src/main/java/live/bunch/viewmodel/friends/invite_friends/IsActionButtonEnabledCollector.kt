package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream value on unchanged, cast to Boolean.
public class IsActionButtonEnabledCollector<T>(
    internal val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    /**
     * A null or non-Boolean value throws ClassCastException or NullPointerException before
     * reaching downstream.
     */
    public override suspend fun emit(value: T) {
        downstream.emit(value as Boolean)
    }
}
