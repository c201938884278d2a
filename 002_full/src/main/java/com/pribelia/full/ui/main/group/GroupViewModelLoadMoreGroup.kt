/*
 * Collects the socket repository's group list for groupConfig through LoadMoreGroupCollector,
 * which updates this view model.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.repository.configs.GroupConfig

internal suspend fun GroupViewModel.loadMoreGroup(
    groupConfig: GroupConfig
) {
    val listGroup = socketRepository.getListGroup(groupConfig)
    listGroup.collect(LoadMoreGroupCollector(groupConfig, this))
}
