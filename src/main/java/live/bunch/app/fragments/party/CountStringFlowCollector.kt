package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

internal class CountStringFlowCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        // toInt truncates toward zero, so 3.9 becomes "3" and -2.5 becomes "-2".
        val string = value.toInt().toString()
        collector.emit(string)
    }

}
