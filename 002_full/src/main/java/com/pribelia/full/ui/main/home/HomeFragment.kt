/*
 * Hosts a two-tab home screen, with a tab strip and a frame that shows one child fragment at a
 * time: a GroupFragment for messages or a ContactFragment for contacts. initViews creates both
 * child fragments once, adds one tab per entry of the home_tab string array and shows the message
 * list first. syncEvent maps each newly selected tab's position to a HomeTab ordinal and swaps the
 * child through showFragment. The two lateinit fragment fields are the shared state, so
 * initFragment must run before any showFragment call.
 */
package com.pribelia.full.ui.main.home

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentHomeBinding
import com.pribelia.full.ui.main.contact.ContactFragment
import com.pribelia.full.ui.main.group.GroupFragment
import com.pribelia.full.ui.main.group.GroupViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(
    R.layout.fragment_home,
    GroupViewModel::class.java
) {
    /**
     * Only the ordinals are used: position 0 shows messages and position 1 shows contacts.
     */
    enum class HomeTab {
        HOME_MESSAGE, HOME_CONTACT
    }

    /**
     * Created once and reused, so switching tabs shows the same instance again rather than
     * building a new one.
     */
    private lateinit var frmMessages: GroupFragment
    private lateinit var frmContacts: ContactFragment

    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        // Must come first because showFragment below reads the lateinit fields.
        initFragment()
        binding.run {
            val arrHomeTab = requireContext().resources.getStringArray(R.array.home_tab)
            for (tab in arrHomeTab) {
                tabHome.addTab(tabHome.newTab().setText(tab))
            }
            showFragment(frmMessages)
        }
    }

    override fun initData() {}

    override fun syncEvent() {
        binding.run {
            tabHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab or a position past 1 matches neither branch, so nothing is
                    // swapped.
                    when (tab?.position) {
                        HomeTab.HOME_MESSAGE.ordinal -> {
                            showFragment(frmMessages)
                        }

                        HomeTab.HOME_CONTACT.ordinal -> {
                            showFragment(frmContacts)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun initFragment() {
        frmMessages = GroupFragment(true)
        frmContacts = ContactFragment(true)
    }

    private fun showFragment(frm: Fragment) {
        // Replace removes whichever child is currently in flHome, so at most one of the two is
        // attached at a time.
        childFragmentManager.beginTransaction().replace(R.id.flHome, frm).commit()
    }

    override fun setupTheme() {
        binding.apply {
            themeHelperImpl.setThemeColorForViews(
                arrayOf<View>(
                    homeToolbar, tabHome
                )
            )
        }
    }
}
