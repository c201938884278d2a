/*
 * Turns a display name and a phone number into a saved contact, or a name and a username when the
 * configured app id is 17. On the phone path, the typed number gets a leading "+" and a country
 * code. It is then checked against the user's own number, looked up in the local database and
 * finally looked up on the server. A registered number is added through the view model, written to
 * the device address book and followed by a forced address book sync; an unregistered one leads to
 * an invite prompt. Navigation arguments are copied into fields in onCreate, and the lookup
 * callbacks leave their matches in userID and neContactData.
 */
package com.pribelia.full.ui.main.contact

import android.content.ContentProviderOperation
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.base.chat.util.toast
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.ViewAddContactDialogBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.chat.BaseChatFragment
import com.pribelia.full.utils.DialogUtil
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.database.contact.DbContactEntity
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.network.model.response.RegisterContact
import com.pribelia.lite.util.AppUtils
import com.pribelia.lite.util.CallbackResult
import com.pribelia.lite.util.checkPhone
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The dialog layout and ContactViewModel class are passed to the base, which the calls to binding
 * and viewModel below rely on.
 */
@AndroidEntryPoint
class AddContactDialog : Hilt_AddContactDialog(
    R.layout.view_add_contact_dialog,
    ContactViewModel::class.java
) {
    /**
     * Carries neUser, isChat, className and isAddFromUserInfo; the first three are copied in
     * onCreate and the last is read directly in initViews.
     */
    private val args by navArgs<AddContactDialogArgs>()

    /**
     * Scoped to the host activity, so the contact syncs started here run on the view model that
     * the activity's other screens share.
     */
    private val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    /**
     * Holds the id of the last server or database match; a database match whose id is null stores
     * 0.
     */
    var userID: Long? = 0L
    /**
     * User passed in the arguments; when non-null, the form is prefilled with its name and phone
     * and the name preview stays hidden.
     */
    private var neUser: NeUser? = null
    var isChat = false
    /**
     * Simple class name of the opening screen; after a successful add, it decides whether the
     * contact is reported, a chat is opened or the view model goes back.
     */
    var className: String? = null
    /**
     * Set by checkContactByPhoneDb when the number is already stored locally; the Done handler
     * opens a chat with it.
     */
    var neContactData: NeUser? = null
    private lateinit var navController: NavController

    override fun setViewModel(): Int = BR.viewModel

    override fun setLayoutHeight(): Int = 4

    /**
     * The text watchers are registered before the fields are filled, so the setText calls further
     * down run them and set the first state of Done.
     */
    override fun initViews() {
        neUser?.let {
            binding.setItem(it)
        }

        // Coming from user info, the number is fixed: the phone field is disabled and
        // viewPhoneHorizontal and the name clear button are hidden; the name watcher also keeps
        // that button hidden.
        if (args.isAddFromUserInfo) {
            binding.viewPhoneHorizontal.visibility = View.GONE
            binding.tvPhone.isEnabled = false
            binding.imgClear.visibility = View.GONE
        }

        binding.txtName.doAfterTextChanged {
            it?.let {
                // The AppUtils.nameRepresent preview shows only for a new contact (no neUser)
                // whose name is not blank.
                if (neUser == null && it.toString().trim().isNotEmpty()) {
                    binding.tvName.visibility = View.VISIBLE
                    binding.tvName.text = AppUtils.nameRepresent(it.toString())
                } else {
                    binding.tvName.visibility = View.GONE
                }
                binding.imgClear.visibility =
                    if (it.isNotEmpty() && !args.isAddFromUserInfo) View.VISIBLE else View.GONE


                // With a preset phone, a name alone enables Done. Otherwise the phone field must
                // also hold at least 7 characters: "0912345" enables it, "091234" does not.
                if (neUser?.getPhone?.isNotEmpty() == true) {
                    binding.tvDone.isEnabled =
                        it.isNotEmpty()
                    checkPhone(neUser?.getPhone ?: "")
                } else {
                    binding.tvDone.isEnabled =
                        it.isNotEmpty() && binding.tvPhone.text.toString().length >= 7
                }
            }
        }

        binding.tvPhone.doAfterTextChanged {
            it?.let {
                binding.imgClearPhone.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE

                // Reapplies the phone-field rule whichever field changes last; characters are
                // counted raw, so spaces or a "+" count toward the 7.
                binding.tvDone.isEnabled =
                    binding.txtName.text.toString().isNotEmpty() && it.toString().length >= 7
            }
        }


        // Runs the phone watcher while the name is still empty, so Done starts disabled.
        binding.tvPhone.setText(if (!neUser?.getPhone.isNullOrEmpty()) neUser?.getPhone else "")

        if (neUser?.getPhone?.isNotEmpty() == true) {
            binding.imgClearPhone.visibility = View.VISIBLE
        } else {
            binding.imgClearPhone.visibility = View.GONE
        }

        // Setting the name last runs the name watcher with the phone already in place, which
        // decides the initial Done state.
        binding.txtName.setText(neUser?.getDisplayName)

        binding.icClose.clickDebounce {
            dismiss()
        }

        binding.imgClear.clickDebounce {
            binding.txtName.setText("")
        }

        binding.imgClearPhone.clickDebounce {
            binding.tvPhone.setText("")
        }

        // pbAddingContact is shown first, and each branch that stops without adding hides it
        // again; the phone path also hides progressLoading.
        binding.tvDone.clickDebounce {
            binding.pbAddingContact.visibility = View.VISIBLE
            // With app id 17, the phone field holds a username and the contact is added by
            // username rather than by number.
            if (viewModel.getPreferences.sdkConfig?.appId == 17) {
                val userName = binding.tvPhone.text.toString().trim()
                val fullName = binding.txtName.text.toString().trim()
                if (userName.isBlank()) {
                    showSnackBar(R.string.error_text_username)
                    binding.pbAddingContact.visibility = View.GONE
                    binding.txtName.requestFocus()
                } else {
                    // Matching the user's own phone against the typed username stops the user from
                    // adding themselves.
                    if (viewModel.getPreferences.user?.getPhone == userName) {
                        binding.pbAddingContact.visibility = View.GONE
                        DialogUtil.showMessage(
                            requireContext(),
                            message = R.string.text_message_it_you,
                            cancelLabel = R.string.popup_confirm,
                            cancelable = true
                        )
                    } else {
                        if (checkContactByUserName(userName)) {
                            binding.pbAddingContact.visibility = View.GONE
                            DialogUtil.showMessage(
                                requireContext(),
                                message = R.string.text_message_user_is_exists,
                                cancelLabel = R.string.popup_confirm,
                                cancelable = true
                            )
                        } else {
                            // On success, a server list sync starts and the search is refreshed,
                            // and the progress bar stays up 500 ms before the dialog closes. Both
                            // outcomes do their view work in a main-dispatcher coroutine.
                            viewModel.addContactByUserName(userName, fullName) { isSuccess, error ->
                                if (isSuccess) {
                                    mainSdkViewModel.syncContact(SyncType.LIST_SYNC_SERVER)
                                    showSnackBar(R.string.success_add_user)
                                    viewModel.callRefreshSearchContactData(userName)
                                    CoroutineScope(Dispatchers.Main).launch {
                                        delay(500)
                                        binding.pbAddingContact.visibility = View.GONE
                                        dismiss()
                                    }
                                } else {
                                    CoroutineScope(Dispatchers.Main).launch {
                                        binding.pbAddingContact.visibility = View.GONE
                                        DialogUtil.showError(
                                            requireContext(),
                                            error,
                                            R.string.error_add_user
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                binding.progressLoading.visibility = View.VISIBLE
                val inputPhoneNumber = binding.tvPhone.text.toString()
                // Input that parses as an international number is kept. Otherwise a country code
                // is put in front and one leading 0 is dropped: with nothing saved, "0912345678"
                // becomes "84912345678".
                val userPhone = if (hasCountryCode(inputPhoneNumber)) {
                    binding.tvPhone.text.toString()
                } else {
                    // Fall back to the saved country code, then the saved country, then "84"
                    val savedCountryCode = if (preferencesHelperImpl.countryCode != null) {
                        preferencesHelperImpl.countryCode
                    } else if (preferencesHelperImpl.countryNameCode != null) {
                        CCPCountry.getCountryForNameCodeFromLibraryMasterList(
                            requireContext(),
                            CountryCodePicker.Language.ENGLISH,
                            preferencesHelperImpl.countryNameCode
                        ).phoneCode
                    } else {
                        "84"
                    }
                    if (inputPhoneNumber.startsWith("0")) {
                        savedCountryCode + inputPhoneNumber.substring(1)
                    } else {
                        savedCountryCode + inputPhoneNumber
                    }
                }
                // Ensures a single leading "+", so "84912345678" becomes "+84912345678", the form
                // that every check below receives.
                val phoneNumber = if (userPhone.startsWith("+")) {
                    userPhone
                } else {
                    "+$userPhone"
                }
                val name = binding.txtName.text.toString()

                // The name is checked only after the number is built; a blank name stops here and
                // puts focus back on the name field.
                if (name.isBlank()) {
                    showSnackBar(R.string.error_text_phone_number)
                    binding.pbAddingContact.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    binding.txtName.requestFocus()
                } else {
                    if (viewModel.checkIsMyPhone(phoneNumber)) {
                        binding.pbAddingContact.visibility = View.GONE
                        binding.progressLoading.visibility = View.GONE
                        DialogUtil.showMessage(
                            requireContext(),
                            message = R.string.text_message_it_you,
                            cancelLabel = R.string.popup_confirm,
                            cancelable = true
                        )
                    } else {
                        // A match in the local database opens a chat with the contact that was
                        // found. If that contact is null, only the progress bars are hidden and the
                        // dialog stays open.
                        if (checkContactByPhoneDb(phoneNumber)) {
                            binding.pbAddingContact.visibility = View.GONE
                            binding.progressLoading.visibility = View.GONE
                            neContactData?.let {
                                viewModel.startOneByOneChat(it, isAddNew = true)
                                dismiss()
                            }
                        } else {
                            // Not found locally, so the server is asked whether the number is
                            // registered.
                            checkContactByPhoneServer(name, phoneNumber)
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.tvPhone,
            binding.txtName,
            binding.pbAddingContact
        )
        themeHelperImpl.setThemeStateListForButtonAction(binding.tvDone)
    }

    /**
     * Copies the arguments into fields in onCreate, which the fragment lifecycle runs before the
     * view is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        neUser = args.neUser
        isChat = args.isChat
        className = args.className
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
    }

    /**
     * Prepends "+" when missing and parses with no default region, so libphonenumber reads the
     * leading digits as a country code. Any successful parse returns true and a
     * NumberParseException returns false. "0912345678" fails because no country code starts with
     * 0, while "912345678" parses and is kept unchanged.
     */
    private fun hasCountryCode(number: String): Boolean {
        val validatedNumber = if (number.startsWith("+")) number else "+$number"
        val phoneUtil = PhoneNumberUtil.createInstance(requireContext())
        try {
            val phoneNumber = phoneUtil.parse(validatedNumber, null)
            return phoneNumber != null
        } catch (e: NumberParseException) {
            return false
        }
    }

    /**
     * A registered number records the server id and adds the contact. Any error is treated as
     * "not registered" and starts the invite flow.
     */
    private fun checkContactByPhoneServer(name: String, phoneNumber: String) {
        viewModel.checkContactByPhoneNumber(
            phoneNumber,
            object : CallbackResult<RegisterContact> {
                // Both progress bars are hidden before addContact runs, so its server call and
                // address book write run with no spinner showing.
                override fun callBackSuccess(result: RegisterContact) {
                    binding.pbAddingContact.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    userID = result.id
                    addContact(name, phoneNumber)
                }

                override fun callBackError(error: String?) {
                    binding.pbAddingContact.visibility = View.GONE
                    binding.progressLoading.visibility = View.GONE
                    inviteFriend(name, phoneNumber)
                }
            })
    }

    /**
     * Writes one contact to the device address book as a single batch: a raw contact with no
     * account, then a name row and a home phone row, each pointing at it through back reference 0,
     * the index of the first operation in operationList.
     */
    private fun addNewContact(name: String, phoneNumber: String, callbackSuccess: () -> Unit) {
        val operationList = ArrayList<ContentProviderOperation>()
        operationList.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build()
        )

        // FAMILY_NAME is written empty, so the whole typed name goes into GIVEN_NAME.
        operationList.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(
                    ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                    name
                ).withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, "")
                .build()
        )

        operationList.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                ).withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
                .withValue(
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_HOME
                )
                .build()
        )
        // callbackSuccess runs before the database save. If applyBatch throws, neither runs; the
        // exception is reported to Crashlytics, a toast is shown and the dialog closes.
        try {
            requireActivity().contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList)
            callbackSuccess()

            //Save contacts on db
            val saveContact = DbContactEntity().apply {
                this.contactPhone = phoneNumber
                this.localName = name
                this.deleted = false
            }
            viewModel.saveContactToDb(listOf(saveContact))
        } catch (e: Exception) {
            // The catch also receives exceptions from callbackSuccess or saveContactToDb, since
            // both run inside the try. A missing contacts write permission arrives here as a
            // SecurityException from applyBatch.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            // The toast and dismiss are posted through MainScope, so they run on the main thread
            // whichever thread reached the catch.
            MainScope().launch {
                requireContext().toast(getString(R.string.cant_add_contact), Toast.LENGTH_LONG)
                dismiss()
            }
        }
    }

    /**
     * Chains three steps, each starting only after the previous succeeds: the server add, the
     * address book write through addNewContact, then forceSyncAddressBookContact. A failed server
     * add or sync shows a toast and closes the dialog.
     */
    private fun addContact(name: String, phoneNumber: String) {
        viewModel.addContact(name, phoneNumber, object : CallbackResult<RegisterContact> {
            override fun callBackSuccess(result: RegisterContact) {
                addNewContact(name, phoneNumber, callbackSuccess = {
                    mainSdkViewModel.forceSyncAddressBookContact(object :
                        CallbackResult<Boolean?> {
                        override fun callBackSuccess(isSync: Boolean?) {
                            MainScope().launch {
                                // Built from the server reply, but keeps the name typed in this
                                // dialog.
                                val neContactUpdateData = NeUser(
                                    result.id, name,
                                    result.profileUrl, result.phone, email = result.email
                                )
                                // From BaseChatFragment or ChatInfoFragment, the new contact is
                                // reported and the dialog closes. From MemberInfoDialog, or when
                                // isChat is set, a chat opens. From anywhere else, the view model
                                // goes back and then reports the contact. The chat and go-back
                                // branches do not call dismiss here.
                                if (className == BaseChatFragment::class.java.simpleName) {
                                    viewModel.addNewContactSuccess(neContactUpdateData)
                                    dismiss()
                                } else if (className == "ChatInfoFragment") {
                                    viewModel.addNewContactSuccess(neContactUpdateData)
                                    dismiss()
                                } else if (className == "MemberInfoDialog") {
                                    viewModel.startOneByOneChat(neContactUpdateData, isAddNew = true)
                                } else if (isChat) {
                                    viewModel.startOneByOneChat(neContactUpdateData, isAddNew = true)
                                } else {
                                    viewModel.onBack()
                                    viewModel.addNewContactSuccess(neContactUpdateData)
                                }
                            }
                        }

                        override fun callBackError(error: String?) {
                            MainScope().launch {
                                requireContext().toast(getString(R.string.cant_add_contact), Toast.LENGTH_LONG)
                                dismiss()
                            }
                        }
                    })
                })
            }

            override fun callBackError(error: String?) {
                MainScope().launch {
                    requireContext().toast(getString(R.string.cant_add_contact), Toast.LENGTH_LONG)
                    dismiss()
                }
            }
        })
    }

    private fun showGoToChat(userId: Long) {
        DialogUtil.showMessage(
            requireContext(),
            message = R.string.popup_check_contact_chat,
            okLabel = R.string.contact_chat_now,
            okFunc = {

            },
            cancelLabel = R.string.common_later,
            cancelFunc = {

            }
        )
    }

    /**
     * Asks whether to invite the unregistered number. On confirm, the contact is first written to
     * the address book; the invite is sent and the dialog closed only if that batch succeeds.
     */
    private fun inviteFriend(name: String, phoneNumber: String) {
        DialogUtil.showMessage(
            requireContext(),
            message = R.string.popup_confirm_user_use_app,
            okLabel = R.string.popup_confirm,
            okFunc = {
                addNewContact(
                    name, phoneNumber,
                    callbackSuccess = {
                        Logger.d("Save contact to local success")
                        viewModel.inviteFriend(phoneNumber)
                        dismiss()
                    }
                )
            },
            cancelLabel = R.string.common_deny,
            themeHelperImpl = themeHelperImpl
        )
    }

    /**
     * Asks the view model for a stored contact with this number; a match puts its id (0 if null)
     * and the contact in the fields. The returned flag is whatever the callback has set by the
     * time getContactByPhone returns, and an error leaves it false.
     */
    private fun checkContactByPhoneDb(
        phone: String
    ): Boolean {
        var checkContact = false
        viewModel.getContactByPhone(phone,
            object : CallbackResult<NeUser?> {
                override fun callBackSuccess(result: NeUser?) {
                    if (result == null) {
                        checkContact = false
                    } else {
                        userID = result.id ?: 0
                        neContactData = result
                        checkContact = true
                    }
                }

                override fun callBackError(error: String?) {}
            })
        return checkContact
    }

    /**
     * Same pattern for usernames: returns the value the callback has set by the time
     * checkContactByUserName returns, and false if it has set nothing.
     */
    private fun checkContactByUserName(userName: String): Boolean {
        var checkContact = false
        viewModel.checkContactByUserName(userName, callback = {
            checkContact = it
        })
        return checkContact
    }

}
