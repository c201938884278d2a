/*
 * Receives the SMS Retriever broadcast and reports the outcome to one registered listener: on
 * success it passes the consent Intent, and on timeout or any other status it passes a localized
 * error text. The listener must be set through setSMSListener before the broadcast arrives; until
 * then, results are dropped.
 */
package com.pribelia.full.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.pribelia.base.chat.android_utils.StringUtils
import com.pribelia.full.R

class SmsBroadcastReceiver : BroadcastReceiver() {

    private var smsListener: SmsBroadcastReceiverListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            when (smsRetrieverStatus.statusCode) {
                // Timeout and unknown failures get distinct messages from string resources.
                CommonStatusCodes.TIMEOUT -> {
                    smsListener?.onFailure(StringUtils.getString(R.string.error_sms_retriever_timeout))
                }
                CommonStatusCodes.SUCCESS -> {
                    // A success without a consent Intent produces no callback at all.
                    val messageIntent = extras.getParcelable<Intent?>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    if (messageIntent != null) {
                        smsListener?.onSuccess(messageIntent)
                    }
                }
                else -> {
                    smsListener?.onFailure(StringUtils.getString(R.string.error_sms_retriever_unknown))
                }
            }
        }
    }

    fun setSMSListener(listener: SmsBroadcastReceiverListener) {
        smsListener = listener
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent)
        fun onFailure(reason: String)
    }
}
