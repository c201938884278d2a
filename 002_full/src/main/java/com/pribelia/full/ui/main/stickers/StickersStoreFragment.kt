/*
 * Hosts the sticker store screen: two child fragments take turns in one container, and three tab
 * labels are restyled so that only the active one looks selected. initViews builds both child
 * fragments once and shows the "all" one first. The clicks wired in syncEvent then go through
 * showFragment, which swaps the container content and calls setupClicked to recolor the labels.
 * Those clicks use the fragment fields, so initViews must run before any tab can be tapped. Label
 * colors come from themeHelperImpl: the selected label gets white text on a themed drawable, and
 * the others get main-color text on a transparent background.
 */
package com.pribelia.full.ui.main.stickers

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.basechat.BaseSDKDataFragment
import com.pribelia.full.databinding.FragmentStickersStoreBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StickersStoreFragment :
    Hilt_StickersStoreFragment(
        R.layout.fragment_stickers_store, StickersMarketViewModel::class.java
    ) {

    override fun setViewModel(): Int = BR.viewModel

    /**
     * Both instances are made once and reused, so switching tabs re-attaches the same fragment
     * object instead of creating a new one.
     */
    private lateinit var frmMyStickers: StickersMarketFragment
    private lateinit var frmAllStickers: StickersDownloadFragment

    enum class StickerTab {
        TRENDING, ALL, MINE
    }


    /**
     * initFragment also marks the "all" label as selected, and the trending label is then hidden.
     */
    override fun initViews() {
        initFragment()
        binding.tvTrendingStickers.isGone = true
    }

    private fun initFragment() {
        frmMyStickers = StickersMarketFragment()
        frmAllStickers = StickersDownloadFragment()
        // This sets the first content and the first selected label when the screen opens.
        showFragment(frmAllStickers, StickerTab.ALL)
    }

    override fun initData() {
    }

    override fun syncEvent() {
        // The trending tab is hidden, so its click does nothing
        binding.tvTrendingStickers.clickDebounce {
        }
        binding.tvAllStickers.clickDebounce {
            showFragment(frmAllStickers, StickerTab.ALL)
        }

        binding.tvMyStickers.clickDebounce {
            showFragment(frmMyStickers, StickerTab.MINE)
        }

        // The back action goes to the view model, which decides how to leave the screen.
        binding.toolbarSticker.setOnLeftClickListener { viewModel.onBack() }
    }


    /**
     * The toolbar gets the theme color first, then its title is set to white so it stays readable
     * on that color.
     */
    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.toolbarSticker
        )

        binding.toolbarSticker.setColorTextTitle(
            ContextCompat.getColor(requireContext(), R.color.color_white)
        )
    }

    /**
     * replace removes whatever fragment is in flStickers. commit only schedules the swap, so the
     * labels are recolored at once while the fragment change happens a little later.
     */
    private fun showFragment(frm: Fragment, tab: StickerTab) {
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.flStickers, frm)
        ft.commit()

        setupClicked(tab)
    }

    /**
     * Each branch selects one label and resets the other two, so exactly one label looks active
     * after any call.
     */
    private fun setupClicked(tab: StickerTab) {
        when (tab) {
            StickerTab.TRENDING -> {
                setSelectedColor(binding.tvTrendingStickers)
                resetNormalColor(binding.tvAllStickers)
                resetNormalColor(binding.tvMyStickers)
            }
            StickerTab.ALL -> {
                setSelectedColor(binding.tvAllStickers)
                resetNormalColor(binding.tvTrendingStickers)
                resetNormalColor(binding.tvMyStickers)
            }
            StickerTab.MINE -> {
                setSelectedColor(binding.tvMyStickers)
                resetNormalColor(binding.tvAllStickers)
                resetNormalColor(binding.tvTrendingStickers)
            }
        }
    }

    private fun setSelectedColor(tvSelected: AppCompatTextView) {
        tvSelected.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
        tvSelected.background = themeHelperImpl.setThemeColorForDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_send_enable)
        )
    }

    private fun resetNormalColor(tvReset: AppCompatTextView) {
        tvReset.setTextColor(themeHelperImpl.getMainColor())
        tvReset.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
    }

}
