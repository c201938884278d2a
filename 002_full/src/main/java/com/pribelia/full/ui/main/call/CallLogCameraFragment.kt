/*
 * Shows a call log screen with two tabs, all calls and missed calls, and keeps the chosen tab
 * position in the first component of the view model's cacheCallLogs. Each tab selection swaps in
 * the matching child fragment. initViews attaches the tab listener before it restores the cached
 * tab, so a selection made during the restore also reaches the listener. addFragment records in
 * isTabAll whether the all-calls child is showing. syncEvent reads that flag when screen state
 * arrives to decide whether the tab bar may be hidden.
 */
package com.pribelia.full.ui.main.call

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.pribelia.base.chat.type.ScreenState
import com.pribelia.base.chat.util.getThemeColor
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentCallLogBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class CallLogCameraFragment :
    Hilt_CallLogCameraFragment(R.layout.fragment_call_log, CallLogViewModel::class.java) {
    /**
     * True while the all-calls child is showing; only then can an EMPTY screen state hide the tab
     * bar.
     */
    private var isTabAll = true
    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initData() {
    }

    override fun initViews() {
        binding.apply {
            tabLayout.setTabTextColors(
                ContextCompat.getColor(this@CallLogCameraFragment.requireContext(), R.color.color_grey_959595),
                getThemeColor(getThemeHelperImpl().getMainColor())
            )

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab stores position 0 but matches no branch below, so the child
                    // fragment is left unchanged.
                    viewModel.cacheCallLogs = viewModel.cacheCallLogs.copy(first = tab?.position ?: 0)
                    when (tab?.position) {
                        0 -> addFragment(CallAllCameraFragment.newInstance())
                        1 -> addFragment(CallMissCameraFragment.newInstance())
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })

            // Restore the previously selected tab, or fall back to the "all calls" tab
            if (viewModel.cacheCallLogs.first >= 0) {
                // Calling select() on an already selected tab fires onTabReselected, which does
                // nothing, so the explicit when below is what shows the child for a cached
                // position of 0.
                tabLayout.getTabAt(viewModel.cacheCallLogs.first)?.select()
                when (viewModel.cacheCallLogs.first) {
                    0 -> addFragment(CallAllCameraFragment.newInstance())
                    1 -> addFragment(CallMissCameraFragment.newInstance())
                }
            } else {
                // A negative cached position is reset to 0, so later restores take the branch
                // above.
                viewModel.cacheCallLogs = viewModel.cacheCallLogs.copy(first = 0)
                addFragment(CallAllCameraFragment.newInstance())
            }
        }
    }

    private fun addFragment(fragment: Fragment) {
        // The check compares simple class names rather than instances.
        isTabAll = (fragment.javaClass.simpleName == CallAllCameraFragment::class.java.simpleName)
        // This goes through the activity's fragment manager; if the fragment is detached and
        // activity is null, nothing is replaced.
        activity?.supportFragmentManager?.let {
            it.commit {
                setReorderingAllowed(true)
                replace(R.id.fragmentCall, fragment)
            }
        }
    }

    override fun syncEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts each time it returns
            // to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    val callLogScreenState = viewModel.callLogScreenState
                    callLogScreenState.state.collect {
                        // On the missed-calls tab the visibility stays as it was last set.
                        if (isTabAll) binding.flTabLayout.visibility =
                            if (it.state == ScreenState.EMPTY) View.GONE else View.VISIBLE
                    }
                }
            }
        }
        binding.toolbar.setOnRightClickListener {
            viewModel.gotoNewCallDialog()
        }
    }

    override fun setupTheme() {
        getThemeHelperImpl().setThemeColorForViews(binding.toolbar)
        if (getThemeHelperImpl().isDarkMode())
            getThemeHelperImpl().setThemeColorForViews(binding.toolbar.buttonRight)
    }
}
