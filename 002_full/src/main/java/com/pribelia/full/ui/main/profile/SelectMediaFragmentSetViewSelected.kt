/*
 * Styles a TextView as selected or unselected. Selected views take the theme colour and a bordered
 * background, while unselected views get the sub-text colour and no background.
 */
package com.pribelia.full.ui.main.profile

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pribelia.full.R

fun SelectMediaFragment.applyViewSelected(
    isSelected: Boolean,
    selectedView: TextView
) {
    if (isSelected) {
        themeHelperImpl.setThemeColorForViews(selectedView)
        selectedView.setBackgroundResource(R.drawable.bg_reply_message_container_border)
    } else {
        selectedView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_sub_text_4
            )
        )
        // Resource id 0 removes any background set earlier by the selected branch.
        selectedView.setBackgroundResource(0)
    }
}
