package com.demo.aftercall.model

/**
 * The call shown by the after-call sheet, passed as JSON in the call_details extra. callType is
 * the label, e.g. "Incoming call".
 */
data class CallDetails(
    var number: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var photo: String? = null,
    var callType: String = ""
)
