/*
 * Supplies one page per NeMedia entry to a ViewPager that shows file details, and passes each
 * page's button taps and long press to an ActionFileListener. instantiateItem inflates a
 * data-bound page, binds the media item, builds an underlined preview label and adds the root view
 * to the container. That root view is also the page key: isViewFromObject compares it by identity
 * and destroyItem removes it. setData refills the list in place, and because getItemPosition
 * always returns POSITION_NONE, notifyDataSetChanged destroys and rebuilds every page.
 */
package com.pribelia.full.ui.main.group.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.base.chat.binding.clickDebounce
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemViewFilePagerBinding
import com.pribelia.full.ui.main.theme.ThemeHelperImpl
import com.pribelia.full.utils.ActionFileListener
import com.pribelia.lite.entity.ui.media.NeMedia

class ViewFilePagerAdapter(
    private val context: Context,
    private val fileUrls: MutableList<NeMedia>,
    private val isSecretChat: Boolean = false,
    private val listener: ActionFileListener,
    private val themeHelperImpl: ThemeHelperImpl
) : PagerAdapter() {

    override fun getCount(): Int {
        return fileUrls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager treat every current page as stale after a data change, so
        // pages are recreated instead of being matched to new positions.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The page is inflated with a null parent and attachToRoot false so the root can be added
        // to the container by hand further down.
        val itemViewFilePagerBinding: ItemViewFilePagerBinding = DataBindingUtil.inflate<ItemViewFilePagerBinding>(
            inflater,
            R.layout.item_view_file_pager,
            null,
            false
        )

        val itemMedia = this.fileUrls[position]

        itemViewFilePagerBinding.item = itemMedia

        val textPreview = StringUtils.getString(R.string.text_preview)
        val content = SpannableString(textPreview)
        // The underline covers the whole label, so a 7-character string gets a span from 0 to 7.
        content.setSpan(UnderlineSpan(), 0, textPreview.length, 0)

        itemViewFilePagerBinding.tvPreview.text = content

        itemViewFilePagerBinding.root.setOnLongClickListener {
            listener.longClick(itemMedia)
            // Returning false leaves the long press unconsumed, so other handling of the event can
            // still run.
            false
        }

        itemViewFilePagerBinding.btnAction.clickDebounce {
            listener.showActionClick(itemMedia)
        }

        itemViewFilePagerBinding.btnDone.clickDebounce {
            listener.closeClick()
        }

        itemViewFilePagerBinding.tvPreview.clickDebounce {
            listener.openClick(itemMedia)
        }

        themeHelperImpl.setThemeColorForViews(
            itemViewFilePagerBinding.tvFileName,
            itemViewFilePagerBinding.tvPreview
        )

        itemViewFilePagerBinding.root.tag = position
        container.addView(itemViewFilePagerBinding.root)

        // The root view also serves as the key object that isViewFromObject and destroyItem
        // receive.
        return itemViewFilePagerBinding.getRoot()
    }

    fun setData(files: List<NeMedia>) {
        // This mutates the list passed to the constructor, so the caller's list object changes
        // too.
        fileUrls.clear()
        fileUrls.addAll(files)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
