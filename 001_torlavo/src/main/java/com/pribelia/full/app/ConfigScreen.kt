/*
 * Closed set of six singleton screen choices, so a when over ConfigScreen can be exhaustive.
 */
package com.pribelia.full.app

sealed class ConfigScreen {
    object ALL : ConfigScreen()
    object CHAT : ConfigScreen()
    object GROUP : ConfigScreen()
    object CALL : ConfigScreen()
    object INFO : ConfigScreen()
    object PROFILE : ConfigScreen()
}
