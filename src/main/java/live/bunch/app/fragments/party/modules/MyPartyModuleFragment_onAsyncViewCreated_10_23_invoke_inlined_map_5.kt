package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class MyPartyModuleFragment_onAsyncViewCreated_10_23_invoke_inlined_map_5(
  private val upstream: Flow<JoinActionType>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Wraps the downstream collector so each upstream action type is mapped to a Boolean as it
    // arrives. Nothing is buffered.
    upstream.collect(
        MyPartyModuleFragment_onAsyncViewCreated_10_23_invoke_inlined_map_5_2<JoinActionType>(collector))
  }
}
