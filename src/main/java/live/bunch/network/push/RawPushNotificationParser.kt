/*
 * Turns a raw push notification into a typed one, or null.
 */
package live.bunch.network.push

import live.bunch.model.PushNotification
import live.bunch.model.RawPushNotification

interface RawPushNotificationParser {
    fun parse(raw: RawPushNotification): PushNotification?
}
