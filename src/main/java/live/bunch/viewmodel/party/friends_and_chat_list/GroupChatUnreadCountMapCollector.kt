/*
 * Casts each upstream value to Number and forwards its Int value, so 3.9 arrives as 3; a null or
 * non-numeric value fails the cast.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector

public class GroupChatUnreadCountMapCollector(
  private val collector: FlowCollector<Int>,

) : FlowCollector<Any?> {
  override suspend fun emit(`value`: Any?) {
    val transformedValue = (value as Number).toInt()
    collector.emit(transformedValue)
  }

}
