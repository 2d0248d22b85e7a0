/*
 * Share targets for user links, each carrying the lowercase value sent as the channel query
 * parameter.
 */
package live.bunch.repository.deep_link

enum class DeepLinkShareChannel(val value: String) {
    SMS("sms"),
    SNAPCHAT("snapchat"),
    FACEBOOK("facebook"),
    MESSENGER("messenger"),
    WHATSAPP("whatsapp"),
    CLIPBOARD("clipboard"),
    SHARESHEET("sharesheet"),
    UNKNOWN("unknown");
}
