/*
 * Shows the user's groups in a pull-to-refresh list and turns row taps into chat, options and
 * leave or delete actions. Row actions go to the fragment's GroupViewModel, while group and
 * contact syncing and badge clearing go through the activity-scoped MainSdkViewModel. Scrolling is
 * handed to LoadMoreScrollListener, and a refresh trims the list to its first 50 rows before
 * syncing again. syncEventBlock runs only while the view is at least STARTED. Between onResume and
 * onPause, NetAloSDK.fragmentDisplay is set to "GROUP_FRAGMENT" and is cleared again on pause.
 */
package com.pribelia.full.ui.main.group

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribelia.base.chat.android_utils.LanguageUtils
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentGroupBinding
import com.pribelia.full.ui.main.MainSdkViewModel
import com.pribelia.full.ui.main.group.adapter.ListGroupAdapter
import com.pribelia.full.ui.main.profile.adapter.EndlessRecyclerViewScrollListener
import com.pribelia.full.ui.sdk.NetAloSDK
import com.pribelia.full.utils.DialogUtil
import com.pribelia.full.widget.EmptyView
import com.pribelia.lite.define.SyncType
import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.util.CallbackResult
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GroupFragment(isHideToolbar:Boolean = false) : Hilt_GroupFragment(
    R.layout.fragment_group,
    GroupViewModel::class.java
) {
    // Kept in the arguments, so a copy that the system recreates through the no-argument
    // constructor still hides the toolbar.
    init { arguments = bundleOf("isHideToolbar" to isHideToolbar) }
    /**
     * Missing arguments read as false, so the toolbar is shown by default.
     */
    private val isHideToolbar get() = arguments?.getBoolean("isHideToolbar") == true

    /**
     * Scoped to the hosting activity, so syncs and badge clearing go to the same instance that
     * other fragments of that activity get.
     */
    internal val mainSdkViewModel: MainSdkViewModel by activityViewModels()

    /**
     * Assigned in initViews, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var groupAdapter: ListGroupAdapter
    /**
     * Set in initViews, and the refresh listener resets its paging state through it.
     */
    private var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener? = null
    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        if(isHideToolbar){
            binding.toolbar.visibility = View.GONE
        }
        // The third callback picks one of three dialogs. A type 4 group led by the user gets a
        // leave-or-delete dialog. A type 2 group led by the user with more than one member gets
        // LeaveGroupConfirmAction. Every other group gets a plain confirm that leaves or deletes
        // the conversation.
        groupAdapter = ListGroupAdapter(
            preferencesHelperImpl.getUserId, LanguageUtils.getLanguage(),
            { neGroup: NeGroup ->
                viewModel.openChat(neGroup)
            },
            { neGroup: NeGroup -> viewModel.openGroupMore(neGroup) },
            { neGroup: NeGroup ->
                if(!(neGroup.type == 4 && viewModel.isLeaderInGroup(neGroup.owner))){
                    // A type 2 group led by the current user with more than one member asks the
                    // owner to choose a new owner before leaving; with one member it falls through
                    // to the delete dialog.
                    if (neGroup.type == 2 && viewModel.isLeaderInGroup(neGroup.owner)) {
                        // members must be non-null here, because the !! throws otherwise.
                        if (neGroup.members?.size!! > 1) {
                            DialogUtil.show(
                                requireContext(),
                                R.string.popup_confirm,
                                R.string.popup_confirm_deleted_conversation,
                                R.string.popup_confirm_logout_ok,
                                R.string.popup_confirm_logout_no,
                                okFunc = LeaveGroupConfirmAction(this, neGroup),
                                cancelable = true,
                                themeHelperImpl = themeHelperImpl
                            )
                            // Returns from the lambda only, so the generic confirm dialog below is
                            // not shown as well.
                            return@ListGroupAdapter
                        }
                    }
                    DialogUtil.show(
                        requireContext(),
                        R.string.popup_confirm,
                        R.string.popup_confirm_deleted_conversation,
                        R.string.popup_confirm_logout_ok,
                        R.string.popup_confirm_logout_no,
                        okFunc = {
                            viewModel.leaveGroupOrDeleteConversation(neGroup)
                        },
                        cancelable = true,
                        themeHelperImpl = themeHelperImpl
                    )
                } else{
                    // Channel owner: offer leaving or deleting the channel
                    val string = StringUtils.getString(R.string.delete_or_leave_channel)
                    // The ok button leaves the channel and the third button deletes it.
                    DialogUtil.show(
                        requireContext(),
                        okLabel = R.string.text_leave,
                        cancelLabel = R.string.str_cancel,
                        thirdButtonLabel = R.string.delete,
                        messageStr = string,
                        okFunc = {
                            viewModel.leaveGroupOrDeleteConversation(neGroup, object : CallbackResult<String> {
                                override fun callBackSuccess(result: String) {
                                }

                                // error may be null, and it is passed to showSnackBar unchanged.
                                override fun callBackError(error: String?) {
                                    showSnackBar(error)
                                }
                            })
                        },
                        thirdFunc = {
                            viewModel.deleteChannel(neGroup)
                        },
                        themeHelperImpl = themeHelperImpl
                    )
                }
            },
            themeHelperImpl
        )
        binding.rcvGroup.setHasFixedSize(true)
        // Turning off item animations makes the rows redraw directly when the list is redisplayed
        // on refresh.
        binding.rcvGroup.itemAnimator = null
        binding.rcvGroup.adapter = groupAdapter
        // This must come before the next line, which reads layoutManager to build the scroll
        // listener.
        binding.rcvGroup.layoutManager = LinearLayoutManager(requireContext())
        endlessRecyclerViewScrollListener = LoadMoreScrollListener(this, binding.rcvGroup.layoutManager)
        endlessRecyclerViewScrollListener?.let { binding.rcvGroup.addOnScrollListener(it) }

        val toolbar = binding.toolbar
        Logger.e("checkHideCreateGroup:${mainSdkViewModel.getCheckHideCreateGroup()}"+"checkHide2:${viewModel.checkHideCreateGroup()}")
        // Either flag hides the create actions. INVISIBLE keeps the toolbar button's space in the
        // layout.
        if(viewModel.checkHideCreateGroup() || mainSdkViewModel.getCheckHideCreateGroup()){
            binding.emptyView.setHideAction()
            toolbar.buttonRight?.visibility = View.INVISIBLE
        }
        toolbar.setOnLeftClickListener { activity?.onBackPressed() }
        toolbar.setOnRightClickListener { viewModel.openNewMessageDialog() }
        binding.swipeLayout.setOnRefreshListener {
            // The spinner is dismissed at once rather than kept until the sync ends.
            binding.swipeLayout.isRefreshing = false
            // Resets the scroll listener before the list is trimmed, so paging starts from the
            // shortened list.
            endlessRecyclerViewScrollListener?.resetState()
            // Keep at most the first 50 items before syncing again
            val size = groupAdapter.itemCount
            // This equals minOf(size, 50). For example, 120 rows give 50, 30 give 30, and 0 gives
            // 0, where subList(0, 0) is empty.
            val min = if (size > 50) {
                50
            } else if (size > 0) {
                groupAdapter.itemCount
            } else {
                0
            }
            // subList needs min to be no larger than getData's size. Otherwise it throws
            // IndexOutOfBoundsException.
            groupAdapter.display(groupAdapter.getData.subList(0, min))
            mainSdkViewModel.syncGroup()
        }
    }

    override fun initData() {
        mainSdkViewModel.syncGroup()
        // The contact sync starts 100 ms after the group sync is requested. The coroutine runs in
        // MainScope, not in the view's lifecycle scope.
        MainScope().launch {
            delay(100L)
            mainSdkViewModel.syncContact(SyncType.LIST_SYNC_SERVER)
        }

        // The empty view's action opens the same dialog as the toolbar's right button.
        binding.emptyView.newActionListener = object : EmptyView.NewActionListener{
            override fun onStartNewAction() {
                viewModel.openNewMessageDialog()
            }
        }
    }

    override fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view stops and relaunched when it starts again, so
            // syncEventBlock can run more than once per view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                syncEventBlock(this@GroupFragment)
            }
        }
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(binding.toolbar)
        // In dark mode the left and right toolbar buttons are themed as well.
        if (themeHelperImpl.isDarkMode){
            themeHelperImpl.setThemeColorForViews(binding.toolbar.buttonLeft, binding.toolbar.buttonRight)
        }
    }

    override fun onResume() {
        super.onResume()
        NetAloSDK.fragmentDisplay = "GROUP_FRAGMENT"
        // Removes every notification this app has posted, not only the ones for groups.
        notificationManager.cancelAll()
        // Clears the badge each time the fragment becomes visible.
        mainSdkViewModel.sendEventBadgeClear()
    }

    override fun onPause() {
        super.onPause()
        NetAloSDK.fragmentDisplay = null
    }

    /**
     * Lazy, so requireContext is first called in onResume, when the fragment is attached.
     */
    private val notificationManager: NotificationManager by lazy {
        requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
