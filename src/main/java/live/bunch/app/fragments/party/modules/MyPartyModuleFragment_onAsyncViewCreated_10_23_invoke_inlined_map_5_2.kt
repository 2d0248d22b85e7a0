package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class MyPartyModuleFragment_onAsyncViewCreated_10_23_invoke_inlined_map_5_2<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<JoinActionType> {
  public override suspend fun emit(`value`: JoinActionType) {
    // Emits true only for JOIN, so the join button shows for that single action type.
    collector.emit(value == JoinActionType.JOIN)
  }
}
