package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class MyPartyModuleFragment_onAsyncViewCreated_10_23_invoke_inlined_map_6(
  private val upstream: Flow<JoinActionType>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Maps every upstream action type through the knock test. Cold: each collect restarts the
    // upstream flow.
    upstream.collect(
        MyPartyModuleFragment_onAsyncViewCreated_10_23_invoke_inlined_map_6_2<JoinActionType>(collector))
  }
}
