/*
 * Returns the client app version details, or null when the field is unset, instead of the default
 * message.
 */
package live.bunch.app.session.v2

import live.bunch.model.v1.ClientAppVersionDetails

val CheckClientVersionResponseOrBuilder.clientAppVersionDetailsOrNull: ClientAppVersionDetails?
    get() = if (hasClientAppVersionDetails()) clientAppVersionDetails else null
