/*
 * Collects package-level constants used across the code: intent extra keys, permission request
 * codes, notification channel settings, platform action strings, worker tags and preference keys.
 */
package com.velrotec.utils

const val EXTRA_PHONE_NUMBER = "EXTRA_PHONE_NUMBER"
const val EXTRA_CALL_TYPE = "EXTRA_CALL_TYPE"
const val EXTRA_PHONE_CALL_TYPE = "EXTRA_PHONE_CALL_TYPE"
const val EXTRA_CALL_DURATION = "EXTRA_CALL_DURATION"
const val EXTRA_CALL_TIME = "EXTRA_CALL_TIME"
const val EXTRA_CALL_DETAILS = "EXTRA_CALL_DETAILS"
const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
const val EXTRA_WORKER_CLASS_ID_DETAILS = "EXTRA_WORKER_CLASS_ID_DETAILS"
const val TAG = "CALL_SDK"
/**
 * Request codes for permission requests; the two values must stay distinct so their results can be
 * told apart.
 */
const val REQUEST_PHONE_STATE_PERMISSION = 101
const val REQUEST_OVERLAY_PERMISSION = 102

const val CALL_TYPE = "CALL_TYPE"
const val CALL_DURATION = "CALL_DURATION"
const val PHONE_NUMBER = "PHONE_NUMBER"

/**
 * Posting again with the same notification id replaces the existing notification rather than
 * adding a second one.
 */
const val NOTIFICATION_ID = 2
/**
 * The channel id must stay stable, because a different id creates a separate channel instead of
 * updating this one.
 */
const val CHANNEL_ID = "call_channel"
const val CHANNEL_NAME = "Call Channel"
const val CHANNEL_DESCRIPTION = "This private channel for call services"

const val SDK_VERSION = "15"

/**
 * These values must match the platform's own action and permission strings exactly, or nothing
 * will match them.
 */
const val ACTION_PHONE_STATE_CHANGED = "android.intent.action.PHONE_STATE"
const val ACTION_NEW_OUTGOING_CALL = "android.intent.action.NEW_OUTGOING_CALL"
const val ACTION_ANSWER_PHONE_CALLS = "android.permission.ANSWER_PHONE_CALLS"
const val ACTION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE"
const val ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE"

const val BASE_URL = "https://events.example/api/"
const val VERSION_BASE_URL = "https://events.example/"

/**
 * Two separate tags, so the one-off and periodic start-service work can be told apart.
 */
const val START_SERVICE_WORKER_TAG = "start_service_worker"
const val PERIODIC_START_SERVICE_WORKER_TAG = "periodic_start_service_worker"

const val KEY_FIRST_CDO_OPEN = "key_first_cdo_open"
const val KEY_AFTER_CALL_CREATED = "key_after_call_created"

// Intent Keys
const val ACTIVITY_INTENT = "ACTIVITY_INTENT"

// Boolean
const val ACTIVITY_RECREATED = "ACTIVITY_RECREATED"
/**
 * An Int in milliseconds, so 2000 is two seconds; convert it with toLong() where a Long duration
 * is expected.
 */
const val DEBOUNCE_TIME_MS = 2000

const val PRIVATE_NUMBER = "Private number"

const val EXTRA_REMINDER_ID = "extra_reminder_id"
const val EXTRA_REMINDER_NAME = "extra_reminder_name"

const val MIN_PERIODIC_INTERVAL_MINUTES = 15L // Keep it running every 15 mintutes

// Asking key
const val FIRST_TIME_USER = "first_time_user"
/**
 * Each ASK_* key below has a matching *_GRANTED key, so add or rename them in pairs.
 */
const val ASK_OVERLAY = "ask_overlay"
const val ASK_PHONE_STATE = "ask_phone_state"
const val ASK_LOCATION = "ask_location"
const val ASK_BATTERY_OPTI = "ask_battery_opti"

const val ASK_OVERLAY_GRANTED = "ask_overlay_granted"
const val ASK_PHONE_STATE_GRANTED = "ask_phone_state_granted"
const val ASK_LOCATION_GRANTED = "ask_location_granted"
const val ASK_BATTERY_OPTI_GRANTED = "ask_battery_opti_granted"

//Monetization
const val ASK_AD_SHOWN = "ask_ad_shown"
const val ASK_AD_CLICKED = "ask_ad_clicked"
