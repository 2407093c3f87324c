/*
 * Handles SMS Retriever broadcasts. On a SUCCESS status, the first run of digits in the message
 * goes to verificationCodeManager.onCodeReceived. On a TIMEOUT status, onTimeoutError is called
 * instead. The manager is injected from the application component at the start of every onReceive,
 * so it is set before either call.
 */
package com.main.gopuff.presentation.common.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.main.gopuff.GoPuffApplication
import app.attribution2.VerificationManager
import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver() {

    lateinit var verificationCodeManager: VerificationManager

    override fun onReceive(context: Context?, intent: Intent?) {
        val appComponent = (context?.applicationContext as GoPuffApplication).appComponent()
        // Injection runs for every broadcast, including ones whose action is not
        // SMS_RETRIEVED_ACTION.
        appComponent.inject(this)
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent!!.extras
            val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Status codes other than SUCCESS and TIMEOUT fall through without calling the
            // manager.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras!![SmsRetriever.EXTRA_SMS_MESSAGE] as String
                    // The first run of digits in the message is taken as the code
                    val pattern = Pattern.compile("^?\\d+")
                    val matcher = pattern.matcher(message)
                    // For "Your code is 4821." find() yields "4821". A message with no digits
                    // sends an empty string.
                    verificationCodeManager.onCodeReceived(if (matcher.find()) matcher.group() else "")
                }
                CommonStatusCodes.TIMEOUT -> verificationCodeManager.onTimeoutError()
            }
        }
    }
}
