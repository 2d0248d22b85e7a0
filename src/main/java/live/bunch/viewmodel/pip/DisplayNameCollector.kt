package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

// Passes each upstream value on to the downstream collector unchanged.
class DisplayNameCollector( private val downstream: FlowCollector<String>) : FlowCollector<String> {

    /**
     * Empty strings pass through like any other value; suspending here holds upstream until
     * downstream returns.
     */
    override suspend fun emit(value: String) {
        downstream.emit(value)
    }
}
