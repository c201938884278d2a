/*
 * Builds contact-list rows from chat users, bolds a search match inside a string, and reads and
 * edits the device address book through ContactsContract. sortContacts turns NeUser lists into
 * SubNeContact rows, adding one header row per first letter when sorting by name.
 * getContactIDByPhoneNumber resolves a phone number to a contact id with PhoneLookup, then to a
 * raw contact id with getRawContactId, and reports it through the callback. updatePhoneContact
 * expects that raw contact id and applies all of its edits in one applyBatch call.
 */
package com.pribelia.full.ui.main.contact

import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.PhoneLookup
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.isNotNull
import com.pribelia.full.ui.main.contact.model.ItemNeContact
import com.pribelia.full.ui.main.contact.model.SubNeContact
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.getPhoneNumberWithoutCountryCode
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

object ContactUtils {
    const val SORT_BY_NAME = "SORT_BY_NAME"
    const val SORT_BY_TIME = "SORT_BY_TIME"
    var sortSelectedKey: String = ""

    /**
     * With SORT_BY_NAME, users are ordered by trimmed, uppercased display name and grouped under
     * single-letter headers: A to Z for ASCII letters, and "#" for anything else. With
     * SORT_BY_TIME, online users come first, then offline users. Any other key keeps the input
     * order and adds no headers.
     */
    fun sortContacts(sortBy: String = SORT_BY_NAME, listContacts: List<NeUser>): MutableList<SubNeContact> {
        val list = mutableListOf<SubNeContact>()

        if (sortBy == SORT_BY_NAME) {
            val pattern = Pattern.compile("[A-Za-z]")
            val temp = listContacts.sortedBy {
                it.getDisplayName.orEmpty().trim().toString().uppercase(Locale.getDefault())
            }
            var sign = ""
            // Number of entries in the "#" group, which is kept at the end of the list
            var add: Int = 0

            for (element in temp) {
                // Only the first word of the trimmed name picks the group, so "Anna Lee" goes
                // under "A".
                val finalName = element.getDisplayName.orEmpty().trim().split(" ").firstOrNull() ?: ""

                val firstChar = if (finalName.isNotEmpty()) {
                    val tempChar = finalName.first().toString()
                    if (pattern.matcher(tempChar).matches()) {
                        tempChar.uppercase()
                    } else {
                        "#"
                    }
                } else {
                    ""
                }

                // A blank display name trims to "", which sorts first. Such users are appended
                // before any header row exists, so they sit headerless at the top.
                if (firstChar.isNotEmpty()) {
                    // sign collects every header letter already emitted; each entry is one
                    // character, so the substring test works as a set lookup.
                    if (sign.contains(firstChar)) {
                        if (firstChar != "#") {
                            // Inserting at list.size - add keeps letter rows ahead of the "#"
                            // block. Example: [A, Anna, #, 1bob] with add = 2. A new name "Ben"
                            // puts header B at index 2 and Ben at index 3, giving [A, Anna, B,
                            // Ben, #, 1bob].
                            list.add(list.size - add, SubNeContact(user = ItemNeContact(element)))
                        } else {
                            add += 1
                            list.add(SubNeContact(user = ItemNeContact(element)))
                        }
                    } else {
                        sign += firstChar
                        if (firstChar != "#") {
                            list.add(list.size - add, SubNeContact(name = firstChar))
                            list.add(list.size - add, SubNeContact(user = ItemNeContact(element)))
                        } else {
                            // Counts both the "#" header and its first user, so later letter
                            // inserts still land before the header.
                            add += 2
                            list.add(SubNeContact(name = firstChar))
                            list.add(SubNeContact(user = ItemNeContact(element)))
                        }
                    }
                } else {
                    list.add(SubNeContact(user = ItemNeContact(element)))
                }
            }
        } else if (sortBy == SORT_BY_TIME) {
            // Online users keep their input order. A null isOnline matches neither filter, so such
            // users are not in the result.
            listContacts.filter { it.isOnline == true }.forEach {
                list.add(SubNeContact(user = ItemNeContact(it)))
            }
            // The most recently seen offline user comes first.
            listContacts.filter { it.isOnline == false }.sortedByDescending { it.lastSeenAt }.forEach {
                list.add(SubNeContact(user = ItemNeContact(it)))
            }
        } else {
            for (element in listContacts) {
                list.add(SubNeContact(user = ItemNeContact(element)))
            }
        }

        return list
    }

    /**
     * Returns content with the first case-insensitive match of filter in bold. An empty filter, or
     * a filter not found by the case-sensitive contains check, returns the text unstyled. Example:
     * filter "an" in "Anna an" passes contains, and indexOf ignoring case returns 0, so "An" is
     * bolded.
     */
    fun spanText(filter: String, content: String): Spannable {
        val span = SpannableString(content)
        if (filter.isNotEmpty() && content.contains(filter)) {
            val startSpan = content.indexOf(filter, ignoreCase = true)
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                startSpan,
                startSpan + filter.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return span
    }

    fun hasAddedFriend(id: Long, listContact: MutableList<NeUser>): Boolean {
        // True only when a user with this id exists and is not marked deleted.
        return listContact.firstOrNull { it.id == id && it.isDeleted.not() }.isNotNull()
    }

    @SuppressLint("Range")
    fun getContactIDByPhoneNumber(
        context: Context,
        phone: String,
        callbackResult: CallbackResult<String>
    ) {
        // Recorded before the query so that a failed lookup of an international number can be
        // retried in local form.
        val isPhonePrefix = phone.contains("+")
        Logger.d("getPhoneNumber=$phone")
        val uri = Uri.withAppendedPath(
            PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phone)
        )
        val contactLookup: Cursor? = context.contentResolver.query(
            uri, arrayOf(
                PhoneLookup._ID,
                PhoneLookup.DISPLAY_NAME
            ), null, null, null
        )
        contactLookup.use {
            // Only the first matching contact is used, even when several share the number.
            if (it != null && it.count > 0) {
                it.moveToNext()
                val id = it.getString(it.getColumnIndex(PhoneLookup._ID))
                val rawContactID = getRawContactId(context, id)
                // getRawContactId returns an empty string rather than null when no raw contact
                // exists, so success is called with an empty id in that case.
                rawContactID?.let {
                    callbackResult.callBackSuccess(it)
                }
            } else {
                if (isPhonePrefix) {
                    // The retry strips the country code. If that form has no match and no "+", the
                    // callback gets an error.
                    getContactIDByPhoneNumber(
                        context,
                        getPhoneNumberWithoutCountryCode(phone, context),
                        callbackResult
                    )
                } else {
                    callbackResult.callBackError("")
                }
            }
        }
    }

    /**
     * contact_id must be a raw contact id, since every operation selects on RAW_CONTACT_ID.
     * applyBatch runs the four operations in order. Any exception is sent to Crashlytics and
     * passed to callBackError, and success reports newName.
     */
    fun updatePhoneContact(
        context: Context,
        contact_id: String,
        newName: String,
        callbackResult: CallbackResult<String>
    ) {
        try {
            val ops = ArrayList<ContentProviderOperation>()
            // Puts the whole new name into the given name and clears the family name, so the
            // display name becomes exactly newName. The update changes nothing if the raw contact
            // has no structured-name row.
            ops.add(
                ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(
                    ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                    arrayOf(
                        contact_id,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                    )
                )
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, newName)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, "")
                    .build()
            )
            // Clears department and job description on an existing organization row, if there is
            // one.
            ops.add(
                ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(
                    ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                    arrayOf(
                        contact_id,
                        ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
                    )
                )
                    .withValue(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, "")
                    .withValue(ContactsContract.CommonDataKinds.Organization.JOB_DESCRIPTION, "")
                    .build()
            )
            // Deleting before the insert below means repeated renames leave a single row of this
            // MIMETYPE.
            ops.add(
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection(
                    ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ? ",
                    arrayOf(
                        contact_id,
                        "data2",
                    )
                ).build()
            )
            // Stores newName again in a row whose MIMETYPE and value column are both "data2".
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValue(
                    ContactsContract.Data.RAW_CONTACT_ID, contact_id
                ).withValue(
                    ContactsContract.Data.MIMETYPE, "data2"
                ).withValue(
                    "data2", newName
                ).build()
            )
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
            callbackResult.callBackSuccess(newName)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            callbackResult.callBackError(e.message)
        }
    }

    /**
     * Returns the _ID of the first raw contact belonging to the aggregate contact. If the cursor
     * is null or empty, it returns an empty string.
     */
    @SuppressLint("Range")
    private fun getRawContactId(context: Context, contactId: String): String? {

        var rawContactId = ""
        val uri = ContactsContract.RawContacts.CONTENT_URI
        val projection = arrayOf(ContactsContract.RawContacts._ID)
        val selection = ContactsContract.RawContacts.CONTACT_ID + " = ?"
        val selectionArgs = arrayOf(contactId)
        val c = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        c?.use {
            if (it.moveToFirst()) {
                rawContactId =
                    it.getString(it.getColumnIndex(ContactsContract.RawContacts._ID))
            }
        }
        return rawContactId
    }
}
