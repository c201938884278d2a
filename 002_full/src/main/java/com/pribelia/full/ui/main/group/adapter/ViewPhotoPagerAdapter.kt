/*
 * Supplies one full-size image page per NeMedia entry to a ViewPager and reports long presses
 * through the longClick callback. instantiateItem inflates a data-bound page, chooses the image
 * source, loads it and adds the root view, which is also the page key for isViewFromObject and
 * destroyItem. A media uid that is a local link is used directly. Otherwise, secret chats look for
 * a stored file under the secret folder before falling back to the uid's file URL. setData refills
 * the list in place, and POSITION_NONE makes every page rebuild.
 */
package com.pribelia.full.ui.main.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.pribelia.base.chat.imageloader.loadImage
import com.pribelia.base.chat.util.isLocalLink
import com.pribelia.full.R
import com.pribelia.full.databinding.ItemViewPhotoPagerBinding
import com.pribelia.lite.entity.ui.media.NeMedia
import com.pribelia.lite.util.FileUtils
import com.pribelia.lite.util.getFileUrl

class ViewPhotoPagerAdapter(
    private val context: Context,
    private val imageUrls: MutableList<NeMedia>,
    private val isSecretChat: Boolean = false,
    private val longClick: (NeMedia) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int {
        return this.imageUrls.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE forces all pages to be recreated on notifyDataSetChanged, so new
        // list contents always appear.
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val itemViewPhotoPagerBinding = DataBindingUtil.inflate<ItemViewPhotoPagerBinding>(
            inflater,
            R.layout.item_view_photo_pager,
            null,
            false
        )
        itemViewPhotoPagerBinding.ivViewPhotoPager.setOnLongClickListener {
            longClick.invoke(imageUrls[position])
            // Returning false leaves the long press unconsumed.
            false
        }
        // Secret chats prefer a locally stored copy, keyed by media uid first, then by index
        val itemUrl: String? = if (imageUrls[position].mediaUid.isLocalLink()) {
            imageUrls[position].mediaUid
        } else {
            if (isSecretChat) {
                // For example, messId 42 and mediaUid abc give <secret folder>/42/abc. The second
                // candidate swaps the uid for the item's index, giving <secret folder>/42/0.
                val imageUin = "${FileUtils.getSecretFolderPath()}/${imageUrls[position].messId}/${imageUrls[position].mediaUid}"

                val imageMessId =
                    "${FileUtils.getSecretFolderPath()}/${imageUrls[position].messId}/${imageUrls[position].index}"

                if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(imageUin)) {
                    imageUin
                } else if (com.pribelia.base.chat.android_utils.FileUtils.isFileExists(imageMessId)) {
                    imageMessId
                } else {
                    // Neither stored copy exists, so the secret chat falls back to the same URL
                    // that ordinary chats use.
                    imageUrls[position].mediaUid.getFileUrl()
                }
            } else {
                imageUrls[position].mediaUid.getFileUrl()
            }
        }

        itemViewPhotoPagerBinding.ivViewPhotoPager.loadImage(itemUrl, isOriginalSize = true)

        itemViewPhotoPagerBinding.root.tag = position
        // The view is added here, and destroyItem removes this same view when the page leaves.
        container.addView(itemViewPhotoPagerBinding.root)

        return itemViewPhotoPagerBinding.getRoot()
    }

    fun setData(images: List<NeMedia>) {
        this.imageUrls.clear()
        this.imageUrls.addAll(images)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
