/*
 * Reads the device address book into Contact objects off the main thread and reports the outcome
 * as an ApiResult. readAllContacts suspends, runs getContactsSynchronously on a one-thread
 * executor, and resumes the caller from a main-looper Handler post. For each contact row, the
 * phone and email lookups each run their own query filtered by contact id. Every cursor is closed
 * by use, even when a read throws.
 */
package live.bunch.platform

import android.content.Context
import android.os.Handler
import android.provider.ContactsContract
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import live.bunch.model.Contact
import live.bunch.model.Email
import live.bunch.model.PhoneNumber
import live.bunch.model.URI
import live.bunch.network.ApiResult

class ContactsReaderImpl(
    private val context: Context,
) : ContactsReader {

    /**
     * One worker thread means overlapping readAllContacts calls run one after another.
     */
    private val executorService = Executors.newFixedThreadPool(1)

    override suspend fun readAllContacts(): ApiResult<List<Contact>> = suspendCoroutine { cont ->
        executorService.submit {
            // Catching every Throwable, including the NullPointerException from a null cursor,
            // ensures the continuation still gets resumed. An escaped exception would stay inside
            // the submitted task's future.
            val result = try {
                ApiResult.Success(getContactsSynchronously())
            } catch (e: Throwable) {
                ApiResult.Failure(e)
            }
            // resume is called from the main thread, after the worker has finished building the
            // result.
            Handler(context.mainLooper).post {
                cont.resume(result)
            }
        }
    }

    /**
     * An empty table yields an empty list. Each row adds an email query, plus a phone query only
     * when HAS_PHONE_NUMBER is nonzero, so n contacts cost between n+1 and 2n+1 queries.
     */
    private fun getContactsSynchronously(): List<Contact> {
        val cur = context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI, arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts.PHOTO_URI
            ),
            null, null, null
        )!!
        return cur.use { cursor ->
            val idColumnId = cursor.getColumnIndex(ContactsContract.Contacts._ID)
            val displayNameColumnId =
                cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
            val hasNumberColumnId =
                cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
            val photoUriColumnId = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)

            val contacts = mutableListOf<Contact>()

            while (cursor.moveToNext()) {
                val id = cursor.getString(idColumnId)
                val name = cursor.getString(displayNameColumnId)
                // The flag is an integer: 1 becomes true and 0 becomes false, and false skips the
                // phone query.
                val hasNumber = cursor.getInt(hasNumberColumnId) != 0
                val photoUri = cursor.getString(photoUriColumnId)

                contacts.add(
                    Contact(
                        Contact.Id(id),
                        name,
                        if (hasNumber) getPhoneNumbersSynchronously(id) else listOf(),
                        getEmailsSynchronously(id),
                        photoUri?.let(::URI),
                    )
                )
            }
            contacts
        }
    }

    /**
     * Collects every NUMBER value whose CONTACT_ID matches, in cursor order; no match gives an
     * empty list.
     */
    private fun getPhoneNumbersSynchronously(contactId: String): List<PhoneNumber> {
        val phones = context.contentResolver
            .query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(contactId), null
            )!!

        return phones.use { c ->
            val phoneNumberColumnId =
                c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

            val phoneNumbers = mutableListOf<PhoneNumber>()

            while (c.moveToNext()) {
                val phoneNumber = c.getString(phoneNumberColumnId)
                phoneNumbers.add(PhoneNumber(phoneNumber))
            }
            phoneNumbers
        }
    }

    /**
     * Mirrors the phone lookup but reads Email.DATA, and runs for every contact with no flag
     * check.
     */
    private fun getEmailsSynchronously(contactId: String): List<Email> {
        val emails = context.contentResolver
            .query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Email.DATA),
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                arrayOf(contactId), null
            )!!

        return emails.use { c ->
            val emailColumnId =
                c.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)

            val emailAddresses = mutableListOf<Email>()

            while (c.moveToNext()) {
                val email = c.getString(emailColumnId)
                emailAddresses.add(Email(email))
            }
            emailAddresses
        }
    }
}
