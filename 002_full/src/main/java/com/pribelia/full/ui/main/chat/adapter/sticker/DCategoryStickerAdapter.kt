/*
 * Pages stickers by category in a ViewPager, with page 0 holding recently used stickers.
 * setPageData fills the pager with empty FrameLayout placeholders. initView later swaps a
 * placeholder for an inflated grid page and tags that page with its position. Because
 * getItemPosition returns POSITION_NONE for a view no longer in the list, the notifyDataSetChanged
 * call in initView makes the pager drop the placeholder and show the new page. A sticker click
 * moves the sticker to the front of the recent list, then reports it to the listener.
 */
package com.pribelia.full.ui.main.chat.adapter.sticker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R
import com.pribelia.lite.entity.ui.NeSticker
import com.pribelia.lite.entity.ui.SubNeCategory

class DCategoryStickerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Holds one view per category position; each entry starts as a placeholder and is replaced
     * once its page is built.
     */
    private val views = mutableListOf<View>()
    private val subNeCategories = mutableListOf<SubNeCategory>()
    /**
     * Reassigned on every page build, so it holds the adapter of the most recently built page.
     */
    private lateinit var stickerAdapter: StickerAdapter
    private val spanCount = 4
    private var stickerClickListener: StickerClickListener? = null

    /**
     * Resets every page to an unbuilt placeholder, so each page must be built again through
     * initView.
     */
    fun setPageData(subNeCategories: List<SubNeCategory>) {
        this.subNeCategories.clear()
        this.subNeCategories.addAll(subNeCategories)
        views.clear()
        repeat((0 until subNeCategories.size).count()) {
            views.add(FrameLayout(context))
        }

        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        val index = views.indexOf(`object`)
        return if (index == -1) POSITION_NONE else index
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v = views[position]
        container.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount() = views.size

    /**
     * The object returned by instantiateItem is the page view itself.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    fun initView(position: Int) {
        fun action(position: Int) {
            if (position !in (0 until views.size + 2)) {
                return
            }

            val pView = views[position]
            // Page 0 (recent stickers) is always rebuilt; other pages only when not built yet
            if (pView.tag != position.toString() || position == 0) {
                val view = LayoutInflater.from(context).inflate(R.layout.pager_category_sticker, null)
                val rcvSticker = view.findViewById<RecyclerView>(R.id.rcv_sticker)
                val tvStickerName = view.findViewById<AppCompatTextView>(R.id.tvStickerName)
                val layoutSearch = view.findViewById<View>(R.id.layoutSearch)
                with(rcvSticker) {
                    layoutManager = GridLayoutManager(this@DCategoryStickerAdapter.context, spanCount)
                    // One timestamp is shared by the recent list and the listener, so both see the
                    // same sentTime. The trailing lambda ignores its arguments.
                    stickerAdapter = StickerAdapter(this@DCategoryStickerAdapter.context,spanCount,{neSticker ->
                        val time = System.currentTimeMillis()
                        addStickerClickToRecent(neSticker, time)
                        stickerClickListener?.onClick(neSticker, time)
                    }) {
                            _, _, _ ->

                    }
                    // A category with null stickers shows an empty grid.
                    stickerAdapter.display(subNeCategories[position].neCategory.stickers ?: emptyList())
                    adapter = stickerAdapter
                    if (position == 0) {
                        tvStickerName.text = StringUtils.getString(R.string.text_stickers_recently)
                        layoutSearch.visibility = View.GONE
                    } else {
                        tvStickerName.text = subNeCategories[position].neCategory.name
                        layoutSearch.visibility = View.VISIBLE
                    }

                    // The tag marks this position as built, which lets the check above skip
                    // rebuilding it.
                    view.tag = position.toString()
                    views[position] = view
                }
            }
        }
        action(position)
        notifyDataSetChanged()
    }

    // Moves the clicked sticker to the front of the recent list
    private fun addStickerClickToRecent(neSticker: NeSticker, time: Long) {
        // Nothing happens if the recent category's sticker list is null.
        subNeCategories[0].neCategory.stickers?.also {

            // Removing the sticker before inserting it keeps it in the recent list at most once.
            // For example, clicking the third recent sticker moves it to index 0 and shifts the
            // first two down by one.
            if (it.contains(neSticker)) it.remove(neSticker)
            neSticker.sentTime = time
            it.add(0, neSticker)
            // The grid is refreshed only when page 0 has been built; a placeholder has no "0" tag
            // and no grid.
            if (views[0].tag == "0") views[0].findViewById<RecyclerView>(R.id.rcv_sticker)
                ?.apply {
                    ((this.adapter as? StickerAdapter)?.display(it))
                }

        }
    }

    fun setOnStickerClick(stickerClickListener: StickerClickListener) {
        this@DCategoryStickerAdapter.stickerClickListener = stickerClickListener
    }

    /**
     * Both methods do nothing by default, and this class calls only the overload that takes a
     * time.
     */
    interface StickerClickListener {
        fun onClick(neSticker: NeSticker) {}
        fun onClick(neSticker: NeSticker, time: Long) {}
    }
}
