/*
 * Picks at most three members to display: the owner first, then administrators other than the
 * owner, then ordinary members. It delivers the list through the callback on the view model's main
 * context.
 */
package com.pribelia.full.ui.main.group

import com.pribelia.lite.entity.ui.group.NeGroup
import com.pribelia.lite.entity.ui.user.NeUser
import com.pribelia.lite.util.CallbackResult
import kotlinx.coroutines.withContext

internal class GroupThreeMemberDisplayCoroutine(
    private val neGroup: NeGroup,
    private val viewModel: GroupViewModel,
    private val callbackResult: CallbackResult<List<NeUser>>,
) {
    suspend fun display() {
        // A null member list returns early, so the callback is never called.
        val listMember = neGroup.members ?: return
        val threeMemberInGroup = mutableListOf<NeUser>()

        // The owner is kept only if found among the members; otherwise leader is null and excludes
        // no one.
        val leader = listMember.find {
            it.id == neGroup.owner?.id
        }
        leader?.let { threeMemberInGroup.add(it) }

        // Admins are drawn from members by matching listAdministratorId, but only when
        // administrators is non-null.
        neGroup.administrators?.let {
            val listAdmin =
                neGroup.members?.filter { member -> neGroup.listAdministratorId.contains(member.id) }

            listAdmin?.let {
                when {
                    // Both branches add at most two admins. Five admins yield two non-owner ones,
                    // and two admins yield both unless one is the owner.
                    listAdmin.size >= 3 -> {
                        threeMemberInGroup.addAll(
                            listAdmin.filter { member -> member.id != leader?.id }.take(2)
                        )
                    }

                    else -> {
                        threeMemberInGroup.addAll(listAdmin.filter { member ->
                            member.id != leader?.id
                        })
                    }
                }
            }
        }
        // Ordinary members fill the remaining slots, so owner plus one admin leaves room for
        // exactly one more.
        if (threeMemberInGroup.size < 3) {
            threeMemberInGroup.addAll(
                listMember.filter { member ->
                    (member.id != leader?.id) && (!neGroup.listAdministratorId.contains(member.id))
                }.take(3 - threeMemberInGroup.size)
            )
        }
        // The callback runs on the main context whatever context display was called from.
        withContext(viewModel.getPostExecutionThread.main) {
            callbackResult.callBackSuccess(threeMemberInGroup)
        }
    }
}
