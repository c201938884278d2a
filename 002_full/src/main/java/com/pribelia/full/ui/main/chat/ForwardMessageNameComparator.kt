/*
 * Orders forward entries by the first space-separated word of the display name, uppercased in the
 * default locale; a missing user or name counts as empty and sorts first. Equal first words keep
 * input order under sortedWith.
 */
package com.pribelia.full.ui.main.chat

import com.pribelia.lite.entity.ui.message.NeForwardMessage
import java.util.Comparator
import java.util.Locale
import kotlin.collections.firstOrNull

internal class ForwardMessageNameComparator<T> : Comparator<T?> {
    override fun compare(a: T?, b: T?): Int {
        val firstAValue = (a as NeForwardMessage).neUser?.getDisplayName ?: ""
        val firstA = firstAValue.split(" ").firstOrNull() ?: ""

        val firstBValue = (b as NeForwardMessage).neUser?.getDisplayName ?: ""
        val firstB = firstBValue.split(" ").firstOrNull() ?: ""
        return compareValues(firstA.uppercase(Locale.getDefault()), firstB.uppercase(Locale.getDefault()))
    }
}
