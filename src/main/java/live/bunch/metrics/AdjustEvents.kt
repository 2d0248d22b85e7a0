/*
 * Maps selected analytics event types to Adjust tokens, and only events whose eventType appears in
 * the map are forwarded.
 */
package live.bunch.metrics

import amplitude.ampli.BaseEvent

class AdjustEvents {
  companion object {

    private val events = mapOf(
      "systemAppForegrounded" to "8y4tjh",
      "partiesPartyEntered" to "u0y8f7",
      "partiesPartyExited" to "yfsui3",
      "shopTransactionProcessed" to "ael6po"
    )

    fun shouldLogToAdjust(event: BaseEvent): Boolean {
      return events.containsKey(event.eventType)
    }

    /**
     * Call only after shouldLogToAdjust returns true, because an unknown eventType gives a null
     * lookup and the non-null assertion throws.
     */
    fun tokenForEvent(event: BaseEvent): AdjustEventToken {
      return AdjustEventToken(events[event.eventType]!!)
    }
  }
}

/**
 * The Adjust dashboard's token of one event.
 */
data class AdjustEventToken(val token: String)
