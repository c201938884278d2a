/*
 * Invoking this callback opens the held dialog's media selection dialog.
 */
package com.pribelia.full.ui.main.group

internal class OpenSelectMediaAction(
  private val dialog: CreateGroupDialog,
) : () -> Unit {
  override fun invoke() {
    dialog.openSelectMediaDialog()
  }
}
