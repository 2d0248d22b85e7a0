/*
 * Adds track overloads that unpack an event object into its name and payload.
 */
@file:JvmName("AnalyticsKt")

package live.bunch.overlay.analytics

fun Analytics.track(event: AnalyticsEvent) = track(event.name, event.payload)

fun Analytics.track(event: AnalyticsTimedEvent) = track(event.name, event.payload)
