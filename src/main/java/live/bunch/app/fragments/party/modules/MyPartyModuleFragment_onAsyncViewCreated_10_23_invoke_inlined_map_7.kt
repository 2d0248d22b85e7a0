package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class MyPartyModuleFragment_onAsyncViewCreated_10_23_invoke_inlined_map_7(
  private val upstream: Flow<JoinActionType>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Each collect subscribes to upstream anew and forwards one Boolean per action type.
    upstream.collect(
        MyPartyModuleFragment_onAsyncViewCreated_10_23_invoke_inlined_map_7_2<JoinActionType>(collector))
  }
}
