/*
 * Ends incoming calls from blocked numbers. On each phone-state broadcast it takes the caller's
 * number and compares it with every stored blocked entry; if the phone is ringing and an entry
 * matches, it asks the telecom service to hang up.
 */
package com.demo.aftercall.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import com.demo.aftercall.database.AfterCallDatabase
import com.demo.aftercall.database.BlockNumberDao
import com.demo.aftercall.services.MyNotificationListenerService

class PhoneStateReceiver : BroadcastReceiver() {

    lateinit var blockNumberDao: BlockNumberDao

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            val state = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
            if (state != null) {
                // Fills only while empty, so the first number seen is kept across later broadcasts
                // in this process.
                if (lastIncomingNumber == "") lastIncomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER) ?: ""

                val database = AfterCallDatabase.getInstance(context)
                blockNumberDao = database.blockNumberDao()
                var isNumberBlocked = false
                // The caller is the broadcast's number, else the one the call notification showed;
                // with neither known no call is ended.
                val incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER).orEmpty().ifEmpty { MyNotificationListenerService.getBlockNumber() }
                // Substring, case-sensitive match: a stored +15551234567 blocks an incoming
                // 5551234567, and the isNotEmpty check keeps an empty number from matching every
                // entry.
                for (i in blockNumberDao.getAll()) if (incomingNumber.isNotEmpty() && i.mobileNumber.contains(incomingNumber, false)) isNumberBlocked = true
                if (state == TelephonyManager.EXTRA_STATE_RINGING && isNumberBlocked) {
                    var telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                    telecomManager.endCall()
                }
            }
        }
    }

    companion object {
        var lastIncomingNumber = ""
    }

}
