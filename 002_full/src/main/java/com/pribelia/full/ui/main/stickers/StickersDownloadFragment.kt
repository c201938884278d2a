/*
 * Shows the sticker store list, lets the user download a sticker pack, and filters the list by
 * name as the search text changes. initData gets every store sticker from the view model, keeps it
 * as the unfiltered source and hands it to the adapter. The search watcher then shows either that
 * full list or a filtered subset. A download tap shows a progress layout and calls the view model,
 * and on success updates the adapter's downloaded ids from the stored user stickers. The adapter
 * is lateinit, so initViews has to run before initData or syncEvent touch it.
 */
package com.pribelia.full.ui.main.stickers

import android.text.Editable
import android.text.TextWatcher

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration

import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.base.BaseDataFragment
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.base.chat.logger.Logger
import com.pribelia.full.BR
import com.pribelia.full.R
import com.pribelia.full.databinding.FragmentStickersDownloadBinding
import com.pribelia.full.ui.main.stickers.adapter.DownloadStickersMarketAdapter
import com.pribelia.lite.entity.database.sticker.StickerEntity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StickersDownloadFragment : Hilt_StickersDownloadFragment(
    R.layout.fragment_stickers_download,
    StickersMarketViewModel::class.java
) {
    lateinit var downloadStickersMarketAdapter: DownloadStickersMarketAdapter
    /**
     * Unfiltered source for search and for clearing it. It starts empty, so search text typed
     * before the store list arrives matches nothing.
     */
    private var currentListStickersDownload: List<StickerEntity> = ArrayList()
    override fun setViewModel(): Int = BR.viewModel

    override fun initViews() {
        with(binding) {
            downloadStickersMarketAdapter = DownloadStickersMarketAdapter(
                { _, _, _ ->
                    Logger.d("Goto Sticker detail")
                },
                { stickerEntity, position ->
                    llDownloading.isVisible = true
                    // Both callbacks hide the progress layout again. Only the success callback
                    // updates the adapter, so a failed download leaves the row as it was.
                    viewModel.downloadSelectedStickerFromMarket(
                        stickerEntity,
                        {
                            llDownloading.isGone = true
                            showSnackBar(
                                String.format(StringUtils.getString(R.string.text_download_sticker_success), stickerEntity.name)
                            )
                            // Re-reads the whole stored sticker list, with each entry converted to
                            // Int, rather than only adding this id. The value is null when nothing
                            // is stored. The position tells the adapter which row changed.
                            downloadStickersMarketAdapter.updateListDownloadedId(
                                stickerEntity.id,
                                preferencesHelperImpl.getCurrentUserStickers()?.map { it.toInt() }?.toIntArray(),
                                position
                            )
                        },
                        {
                            llDownloading.isGone = true
                            showSnackBar(
                                String.format(StringUtils.getString(R.string.text_download_sticker_fail), stickerEntity.name)
                            )
                        }
                    )
                },
                themeHelperImpl,
                preferencesHelperImpl.getCurrentUserStickers()?.map { it.toInt() }?.toIntArray()
            )
            rcvStickersDownload.adapter = downloadStickersMarketAdapter
            rcvStickersDownload.setHasFixedSize(true)
            rcvStickersDownload.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    override fun initData() {
        viewModel.getAllStickersForStore { listAll ->
            currentListStickersDownload = listAll
            // This shows the full list even if the search field already holds text, so that text
            // is not applied until it is edited again.
            downloadStickersMarketAdapter.display(listAll)
        }
    }

    override fun syncEvent() {
        with(binding) {
            layoutSearch.editSearch.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only text counts as empty, so typing "  " restores the full list
                    // instead of filtering for spaces.
                    if (s.isNullOrEmpty() || s.trim().isEmpty()) {
                        downloadStickersMarketAdapter.display(currentListStickersDownload)
                    } else {
                        // The text goes to the filter untrimmed, so " cat" does not match a
                        // sticker named "cat".
                        filterStickers(s.toString())
                    }
                }

            })
            layoutSearch.icClear.clickDebounce {
                // Clearing the field fires afterTextChanged with empty text, which restores the
                // full list.
                layoutSearch.editSearch.text?.clear()
            }
        }
    }

    override fun setupTheme() {
        themeHelperImpl.setThemeColorForViews(
            binding.rcvStickersDownload
        )
    }

    private fun filterStickers(textFilter: String) {
        val result = currentListStickersDownload.filter {
            // Matches a case-insensitive substring, so "Cat" matches "Happy cats". Stickers with a
            // null name never match.
            it.name?.lowercase()?.contains(textFilter.lowercase()) == true
        }
        downloadStickersMarketAdapter.display(result)
    }
}
