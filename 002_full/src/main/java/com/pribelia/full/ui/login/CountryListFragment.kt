/*
 * Shows a searchable country list in a dismissible dialog and hands the tapped country back to the
 * caller as a fragment result. initViews styles the search header, asks the view model to load
 * countries and attaches a text watcher that filters after a 500 ms pause in typing. initData
 * collects the view model's country events while the fragment is at least STARTED, and each
 * emission installs a new adapter. The text watcher filters whichever adapter is current, so
 * searches typed before the first emission do nothing.
 */
package com.pribelia.full.ui.login

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pribelia.base.chat.android_utils.KeyboardUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKBottomDialog
import com.pribelia.full.databinding.FragmentCountryListBinding
import com.pribelia.full.ui.login.adapter.CountryDataAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import android.text.Editable
import android.text.TextWatcher

@AndroidEntryPoint
class CountryListFragment :
    Hilt_CountryListFragment<FragmentCountryListBinding, LoginViewModel>(R.layout.fragment_country_list, LoginViewModel::class.java) {
    companion object {
        /**
         * Result key passed to setFragmentResult, so the parent must listen under this same key to
         * receive the bundle, whose entry is "data".
         */
        const val SELECTED_COUNTRY = "SELECTED_COUNTRY"
    }

    /**
     * Stays null until the first country emission, so the safe call in the search coroutine skips
     * filtering until then.
     */
    private var countryDataAdapter: CountryDataAdapter? = null

    /**
     * Each keystroke replaces this job, and cancelling the old one drops a search that is still
     * waiting out its delay.
     */
    private var jobSearch = SupervisorJob()
    override fun setViewModel(): Int {
        return BR.viewModel
    }

    override fun initViews() {
        binding.searchHeader.vExpand.visibility = View.VISIBLE
        binding.searchHeader.rlSearchHeader.layoutParams.height =
            requireContext().resources.getDimension(R.dimen.dp_88).toInt()
        binding.searchHeader.searchLayout.setBackgroundResource(R.drawable.all_style_background_search_country)
        binding.searchHeader.editText.setHint(R.string.search)
        binding.searchHeader.layoutCancel.text = getString(R.string.str_cancel)
        KeyboardUtils.hideSoftInput(requireActivity())
        binding.searchHeader.layoutCancel.clickDebounce {
            KeyboardUtils.hideSoftInput(it)
            dismiss()
        }

        viewModel.getCountryListData()
        binding.searchHeader.editText.addTextChangedListener(object : TextWatcher {
            private var searchFor = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // empty
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString().trim()
                // Comparing trimmed text skips edits that only add or remove surrounding spaces,
                // so no new search starts.
                if (searchText == searchFor) return
                searchFor = searchText

                jobSearch.cancel()
                jobSearch = SupervisorJob()
                lifecycleScope.launch(jobSearch) {
                    // Debounce: only filter if the text has not changed in the meantime
                    delay(500)
                    // If typing "ge" then "ger" within 500 ms, the "ge" coroutine sees searchFor
                    // is now "ger" and exits.
                    if (searchText != searchFor) return@launch
                    countryDataAdapter?.filter(searchFor, lifecycleScope)
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // Text starting with a space is cleared, and setText re-enters onTextChanged with
                // an empty search.
                if (p0.toString().startsWith(" ")) binding.searchHeader.editText.setText("")
            }
        })
    }

    override fun initData() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.getCountryDataObservable.events.collect {
                        // A new adapter is built per emission, so a reload replaces the list shown
                        // and any earlier filter.
                        val countryDataAdapter = CountryDataAdapter { data, _, _ ->
                            setFragmentResult(
                                SELECTED_COUNTRY,
                                bundleOf("data" to data)
                            ) // Use the key and set your result
                            dismiss()
                        }
                        binding.rcvCountry.adapter = countryDataAdapter
                        countryDataAdapter.swapData(it)
                        this@CountryListFragment.countryDataAdapter = countryDataAdapter
                    }
                }
            }
        }
    }

    override fun setLayoutHeight(): Int {
        return 4
    }

    override fun setupTheme() {
        themeHelperImpl.setHeaderTheme(binding.searchHeader.rlSearchHeader)
    }
}
