/*
 * Bottom dialog in which the user ticks contacts to block. Contacts arrive from the view model's
 * contactHasConversation event stream into a CreateGroupAdapter, and each check or uncheck updates
 * addedBlockList. checkList redraws the selected/total counter and the done button from
 * addedBlockList and totalList. It therefore runs after every selection change and after every new
 * contact list. The done button stays hidden while nothing is selected.
 */
package com.pribelia.full.ui.main.profile

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.BlockUserDialogBinding
import com.pribelia.full.ui.main.group.adapter.CreateGroupAdapter
import com.pribelia.lite.entity.ui.user.NeUser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BlockUserDialog :
    Hilt_BlockUserDialog(
        R.layout.block_user_dialog, ProfileViewModel::class.java
    ) {
    /**
     * Holds the ticked contacts in the order they were ticked; remove drops only the first equal
     * entry.
     */
    private val addedBlockList: MutableList<NeUser> = mutableListOf()
    private lateinit var contactAdapter: CreateGroupAdapter
    /**
     * Size of the latest contact list, used as the total in the counter; it stays 0 until the
     * first list arrives.
     */
    private var totalList = 0

    override fun setLayoutHeight(): Int {
        return 4
    }

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        // The first callback is ignored; only the second, which carries the contact and its check
        // state, changes the selection.
        contactAdapter = CreateGroupAdapter({ _, _, _ -> }, { contact, _, isCheck ->
            if (isCheck) {
                addedBlockList.add(contact)
            }else{
                addedBlockList.remove(contact)
            }
            checkList(addedBlockList)
        }, themeHelperImpl = themeHelperImpl)
        binding.run {
            recyclerView.adapter = contactAdapter
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.contactHasConversation.events.collect {
                        // addedBlockList is not cleared here, so picks made against an earlier
                        // list still count after a new list arrives.
                        contactAdapter.setData(it, lifecycleScope)
                        totalList = it.size
                        checkList(addedBlockList)
                    }
                }
            }
        }

        binding.run {
            tvCancel.clickDebounce {
                dismiss()
            }

            tvDone.clickDebounce {

            }
        }
    }

    override fun setupTheme() {
        binding.apply {
            themeHelperImpl.setThemeColorForViews(
                arrayOf<View>(
                    tvDone
                )
            )
        }
    }

    private fun checkList(addedList: List<NeUser>) {
        // With 2 contacts ticked out of 10 listed, the count string is formatted with (2, 10).
        binding.tvCount.text =
            requireContext().resources.getString(R.string.str_block_user_count).format(
                addedList.size, totalList
            )
        binding.tvDone.isVisible = addedList.isNotEmpty()
        binding.tvDone.text =
            requireContext().resources.getString(R.string.str_block_user_btn).format(
                addedList.size
            )
    }
}
