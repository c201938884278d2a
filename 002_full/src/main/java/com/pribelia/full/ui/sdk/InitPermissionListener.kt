package com.pribelia.full.ui.sdk

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import com.pribelia.base.chat.logger.Logger

/**
 * Listener tương ứng với mỗi PermissionRequest được khởi tạo bằng initPermission().
 * Nó chỉ in kết quả (để debug) rồi tự gỡ khỏi request để không nhận callback lặp lại.
 */
class InitPermissionListener(
    private val permissionRequest: PermissionRequest
) : PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        Logger.e("initPermission==$result")
        // Detaches after the first result, so later results on this request are not logged again.
        permissionRequest.removeListener(this)
    }
}
