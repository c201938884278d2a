/*
 * Media callback that ignores every list it receives, empty or not.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.media.NeMedia

internal object GroupMediaNoOpCallback : (List<NeMedia>) -> Unit {
  override fun invoke(p1: List<NeMedia>) {}
}
