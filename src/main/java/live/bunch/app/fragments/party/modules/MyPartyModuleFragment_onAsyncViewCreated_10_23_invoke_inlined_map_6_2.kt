package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

public class MyPartyModuleFragment_onAsyncViewCreated_10_23_invoke_inlined_map_6_2<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<JoinActionType> {
  public override suspend fun emit(`value`: JoinActionType) {
    // Both KNOCK and PENDING_KNOCK map to true, so the knock button stays visible while a knock is
    // pending.
    collector.emit(value == JoinActionType.KNOCK || value == JoinActionType.PENDING_KNOCK)
  }
}
