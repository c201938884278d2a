package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.media.NeMedia

// No-op callback for loaded media.
internal object EmptyMediaListCallback : (List<NeMedia>) -> Unit {
    /**
     * Ignores the list, for callers that must pass a media callback.
     */
    public override fun invoke(items: List<NeMedia>): Unit = Unit
}
