/*
 * A contact's name, phone numbers, emails and optional picture, keyed by a wrapped string id.
 */
package live.bunch.model

data class Contact(
    val id: Id,
    val displayName: String,
    val phoneNumbers: List<PhoneNumber>,
    val emails: List<Email>,
    val profilePicture: URI?
) {
    data class Id(
        val rawValue: String
    )
}
