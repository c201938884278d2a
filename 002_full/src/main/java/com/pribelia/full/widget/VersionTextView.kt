/*
 * Text view that sets its own text at construction to the app's version label, name and code.
 */
package com.pribelia.full.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pribelia.base.chat.android_utils.AppUtils
import com.pribelia.full.R

class VersionTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // The pattern produces "<label>: <name> (<code>)", with the label from
        // R.string.common_version and both values from AppUtils; this runs after the superclass
        // constructor, so it replaces any text set in XML.
        val versionText = String.format(
            "%s: %s (%s)",
            context.getString(R.string.common_version),
            AppUtils.getAppVersionName(),
            AppUtils.getAppVersionCode()
        )
        text = versionText
    }
}
