/*
 * Shows a post-call bottom sheet for one call, whose details arrive as JSON in the launching
 * intent, and lets the user act on that number: block or unblock it, set a call-back reminder,
 * reply by message, share, report or open a photo. onCreate parses the extras and calls
 * showBottomSheet, which decides whether to load an ad and runs initView to open the DAOs, fill
 * the views and wire the click listeners, then shows the sheet and starts the home-button watcher.
 * Block state is held in blockedEntry and the tvBlock label, both rewritten by refreshBlockState
 * after each insert. Reminders go from the option dialog, or the date picker then the time picker,
 * into scheduleReminder, which stores a row and sets an exact alarm aimed at ReminderReceiver.
 * Dismissing the sheet, the close button and the home button all go through onBackPressed, which
 * closes the sheet and finishes the activity.
 */
package com.demo.aftercall.ui.activity

import android.Manifest
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bumptech.glide.Glide
import com.demo.aftercall.R
import com.demo.aftercall.ads.AdCallback
import com.demo.aftercall.ads.AdManager
import com.demo.aftercall.database.AfterCallDatabase
import com.demo.aftercall.database.BlockNumberDao
import com.demo.aftercall.database.ReminderDao
import com.demo.aftercall.databinding.ActivityBinding
import com.demo.aftercall.databinding.DialogBinding
import com.demo.aftercall.databinding.OptionItemBinding
import com.demo.aftercall.databinding.PopupBinding
import com.demo.aftercall.model.BlockNumber
import com.demo.aftercall.model.CallDetails
import com.demo.aftercall.model.Reminder
import com.velrotec.callmoniter.presentation.receiver.ReminderReceiver
import com.demo.aftercall.utils.AppUtils
import com.demo.aftercall.utils.CallHelper
import com.velrotec.utils.HomeWatcher
import com.velrotec.utils.OnHomePressedListener
import com.velrotec.utils.addContact
import com.velrotec.utils.calculateCacheSize
import com.velrotec.utils.createInitialsBitmap
import com.velrotec.utils.getInitials
import com.velrotec.utils.isNetworkAvailable
import com.velrotec.utils.sendMessage
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.gson.Gson
import java.util.Calendar
import java.util.TimeZone
import kotlin.random.Random

/**
 * Hosts no layout of its own: all content lives in the bottom sheet built by showBottomSheet, and
 * the activity finishes when that sheet goes away.
 */
class AfterCallActivity : AppCompatActivity() {
    /**
     * Read from the "phone_state" extra in onCreate.
     */
    private var phoneState: String? = null
    /**
     * Read from the "phone_number" extra; block inserts, messages, reporting and adding a contact
     * use this value, while block matching in refreshBlockState compares against
     * callDetails.number instead.
     */
    private var phoneNumber: String? = null
    /**
     * Parsed from the "call_details" JSON extra; stays null when that extra is missing, and
     * initView then skips all detail filling. The share button expects it to be non-null.
     */
    private var callDetails: CallDetails? = null
    /**
     * Assigned in initView, which runs before the sheet is shown and before any listener that
     * reads the DAOs is wired.
     */
    private lateinit var blockNumberDao: BlockNumberDao
    private lateinit var reminderDao: ReminderDao
    /**
     * The stored row that matched the current number in the latest refreshBlockState; the block
     * button deletes by its id.
     */
    private var blockedEntry: BlockNumber? = null
    /**
     * Holds the quick reply dialog so that a click on one of its options can dismiss it.
     */
    private var dialog: Dialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Inflated on first access and used as the bottom sheet's content view.
     */
    val binding by lazy { ActivityBinding.inflate(layoutInflater) }
    val gson by lazy { Gson() }
    /**
     * The text chosen in initView for the name line, before phone number formatting.
     */
    private var displayName: String? = ""
    /**
     * Empty means the call has no photo; this decides whether the photo button opens the photo or
     * reports the number.
     */
    private var photoUri: String = ""
    private var callDetailsJson: String? = ""
    /**
     * Filled in initView; refreshBlockState reads its own fresh list instead.
     */
    private var blockedNumbers: List<BlockNumber> = emptyList()
    private val homeWatcher = HomeWatcher.getInstance()
    val permissionHelper by lazy { CallHelper(this) }
    /**
     * Capacity comes from calculateCacheSize and is counted in kilobytes, matching sizeOf below.
     * The cache belongs to this activity instance.
     */
    private val bitmapCache = BitmapCache(calculateCacheSize())
    val adManager: AdManager by lazy { AdManager.getInstance() }
    /**
     * Both are requested together by permissionLauncher before a number is blocked.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ANSWER_PHONE_CALLS
    )
    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before the activity is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Granted only when results came back and no permission came back false.
            val isGranted = it.isNotEmpty() && !it.values.contains(false)
            // On a full grant the pending block is completed here: the number is stored and the
            // label refreshed.
            if (isGranted) {
                val blockNumber = BlockNumber().apply { number = phoneNumber }
                blockNumberDao.insert(blockNumber)
                refreshBlockState()
            } else {
                // On denial only a log line is written and the number is not stored.
                Log.e("Deny Permission", "Please allow it")
            }
        }

    /**
     * Static reference to the live activity; set in onCreate and cleared in onDestroy.
     */
    companion object {
        private var instance: AfterCallActivity? = null
        fun getInstance(): AfterCallActivity? = instance
    }

    /**
     * Bitmap cache whose size is counted in kilobytes
     * */
    class BitmapCache(maxSize: Int) : LruCache<String, Bitmap>(maxSize) {
        /**
         * Integer division rounds down: a 100 x 100 ARGB_8888 bitmap holds 40000 bytes and counts
         * as 39 units.
         */
        override fun sizeOf(key: String, value: Bitmap): Int {
            return value.byteCount / 1024 // Return size in kilobytes
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onDestroy clears this only while it still points to this instance, so a newer instance
        // is not cleared by an older one being destroyed.
        instance = this
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (intent != null) {
            phoneState = intent?.getStringExtra("phone_state")
            phoneNumber = intent?.getStringExtra("phone_number")
            callDetailsJson = intent?.getStringExtra("call_details")
            // Gson returns null for a null JSON string, so a missing extra leaves callDetails
            // null.
            callDetails = gson.fromJson(callDetailsJson, CallDetails::class.java)
            // The sheet is built only here, once per onCreate.
            showBottomSheet()
        }
    }

    /**
     * Display the bottom sheet
     * */
    fun showBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        // Any dismissal, by swipe or by a tap outside, ends the activity through onBackPressed.
        bottomSheetDialog?.setOnDismissListener { onBackPressed() }
        bottomSheetDialog?.setContentView(binding.root)
        // An ad is loaded only when the network is up and permissionHelper.isGranted() is false;
        // in every other case the ad area is hidden but keeps its space, because INVISIBLE still
        // takes part in layout.
        if (isNetworkAvailable(this)) {
            if (!permissionHelper.isGranted()) {
                loadAd()
            } else {
                binding.adLayout.visibility = View.INVISIBLE
            }
        } else {
            binding.adLayout.visibility = View.INVISIBLE
        }
        // Runs before show so the sheet opens with its content and listeners already set.
        initView()
        bottomSheetDialog?.setOnShowListener {
            // A large peek height makes the sheet open at or near full height, and isHideable
            // false stops it being dragged down to the hidden state.
            bottomSheetDialog?.behavior?.peekHeight = 3000
            bottomSheetDialog?.behavior?.isHideable = false
            window.navigationBarColor = Color.TRANSPARENT
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
        }
        // Guards against showing the same dialog twice.
        if (bottomSheetDialog?.isShowing == false) {
            bottomSheetDialog?.show()
        }
        // Reinitializes the shared watcher with this activity on each call.
        registerBackHandler()
    }

    /**
     * Show the alert dialog for the block
     * */
    fun showBlockDialog() {
        // The positive button, labelled with the unblock string, only dismisses the dialog; the
        // negative button confirms the block.
        val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.block_dialog_title))
            .setMessage(getString(R.string.block_dialog_message))
            .setPositiveButton(getString(R.string.unblock)) { dialog, _ ->
                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.block_confirm)) { _, _ ->
                // The receiver reads the phone state and ends calls: both permissions are needed.
                if (!permissionHelper.isGranted()) {
                    // The insert then happens in the launcher callback, and only after a full
                    // grant.
                    permissionLauncher.launch(permissions)
                } else {
                    // With both permissions already granted, the number is stored at once and the
                    // label switched to unblock.
                    val blockNumber = BlockNumber().apply { number = phoneNumber }
                    blockNumberDao.insert(blockNumber)
                    refreshBlockState()
                }
            }
            .create()
        // Button colors are set on show, because AlertDialog creates its buttons only when it is
        // shown.
        dialog.setOnShowListener {
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton?.setTextColor(ContextCompat.getColor(this, R.color.block_action))
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton?.setTextColor(ContextCompat.getColor(this, R.color.accent))
        }
        dialog.show()
    }

    /**
     * Display the material date picker on custom theme and UI
     * */
    fun showDatePicker() {
        // Holds the current local time; the date and then the hour and minute are overwritten on
        // it, while the seconds come from now until scheduleAlarm zeroes them.
        val calendar = Calendar.getInstance()
        // Opens on today and disables every day before today.
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setTheme(R.style.DatePickerTheme)
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .setCalendarConstraints(
                    CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointForward.from(MaterialDatePicker.todayInUtcMilliseconds()))
                        .build()
                )
                .build()
        datePicker.addOnPositiveButtonClickListener { selectedDate ->
            // The selection is midnight UTC of the chosen day; the same day is set in local time.
            val utcDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selectedDate }
            // In a time zone behind UTC, the selected midnight-UTC instant falls on the previous
            // local day, so the day fields are read from a UTC calendar and then set on the local
            // one.
            calendar.set(utcDay.get(Calendar.YEAR), utcDay.get(Calendar.MONTH), utcDay.get(Calendar.DAY_OF_MONTH))
            // The reminder is only scheduled once a time is also chosen.
            showTimePicker(calendar)
        }
        datePicker.show(supportFragmentManager, "MATERIAL_DATE_PICKER")
    }

    /**
     * This method is used to show the popup inside call screen
     * */
    fun showMorePopup() {
        // Each of the three menu items only dismisses the popup.
        val dialogBinding = PopupBinding.inflate(LayoutInflater.from(this))
        val popupWindow = PopupWindow(
            dialogBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
        )
        // Together with the focusable flag passed above, a touch outside the popup closes it.
        popupWindow.isOutsideTouchable = true
        dialogBinding.menuItemFirst.setOnClickListener {
            popupWindow.dismiss()
        }
        dialogBinding.menuItemSecond.setOnClickListener {
            popupWindow.dismiss()
        }
        dialogBinding.menuItemThird.setOnClickListener {
            popupWindow.dismiss()
        }
        popupWindow.contentView = dialogBinding.root
        // Anchored below the more button; the x offset is the sheet width minus the popup content
        // width, and the y offset is the popup content height plus 30 pixels.
        popupWindow.showAsDropDown(
            binding.btnMore,
            binding.root.width - dialogBinding.root.width,
            dialogBinding.root.height + 30
        )
    }

    /**
     * Refresh block status
     * Use: Check the Block UI and state with current phone number if existed in the local storage
     * */
    fun refreshBlockState() {
        // Reads every stored row on each call, so newly inserted or deleted rows are seen at once.
        val blockedNumbers = blockNumberDao.getAll()
        var blocked = false
        // A row matches when both numbers are non-empty and either one contains the other, so a
        // stored "1234567890" matches a call from "+911234567890". When several rows match, the
        // last one becomes blockedEntry.
        blockedNumbers.forEach { entry ->
            if (!entry.number.isNullOrEmpty() && !callDetails?.number.isNullOrEmpty() && (callDetails?.number!!.contains(entry.number.orEmpty()) || entry.number.orEmpty()
                    .contains(callDetails?.number!!))
            ) {
                blocked = true
                blockedEntry = entry
            }
        }
        // The label is the only visible block state, and the block button reads it to choose
        // between unblocking and asking to block.
        if (blocked) {
            binding.tvBlock.text = getString(R.string.unblock)
        } else {
            binding.tvBlock.text = getString(R.string.block)
        }
    }

    /**
     * Close the screen when the home or recent apps button is pressed
     * */
    fun registerBackHandler() {
        // Initialize, then set the listener, then start watching.
        homeWatcher.initialize(this)
        homeWatcher.setOnHomePressedListener(homePressedListener)
        homeWatcher.startWatch()
    }

    // Held here: the watcher keeps its listener only weakly.
    private val homePressedListener = object : OnHomePressedListener {
        // A home press and a long home press both close the screen the same way the back button
        // does.
        override fun onHomePressed() {
            onBackPressed()
        }

        override fun onHomeLongPressed() {
            onBackPressed()
        }
    }

    /**
     * Builds the quick reply dialog and stores it in the field before showing it, so that each
     * option's click can dismiss it.
     */
    private fun showOptionsDialog() {
        val dialogBinding = DialogBinding.inflate(LayoutInflater.from(this))
        val dialogBuilder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        dialogBuilder.setView(dialogBinding.root)
        dialog = dialogBuilder.create()
        // Four preset replies and one custom entry, all set up the same way.
        setupOption(dialogBinding.replyFirst, getString(R.string.quick_reply_first))
        setupOption(dialogBinding.replySecond, getString(R.string.quick_reply_second))
        setupOption(dialogBinding.replyThird, getString(R.string.quick_reply_third))
        setupOption(dialogBinding.replyFourth, getString(R.string.quick_reply_fourth))
        setupOption(dialogBinding.replyCustom, getString(R.string.custom_reply))
        dialog?.show()
    }

    /**
     * The custom entry is recognised by comparing its label with the custom_reply string; the same
     * comparison picks both the icon and what is sent.
     */
    private fun setupOption(view: OptionItemBinding, label: String) {
        view.ivIcon.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accent))
        if (label == getString(R.string.custom_reply)) {
            view.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_edit))
        } else {
            view.ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_quick_reply))
        }
        view.tvLabel.text = label
        view.root.setOnClickListener {
            dialog?.let { it.dismiss() }
            if (label == getString(R.string.custom_reply)) {
                // The custom entry passes an empty text.
                sendMessage(
                    this,
                    "",
                    phoneNumber ?: ""
                )
            } else {
                // A preset option sends its own label text as the message body.
                sendMessage(
                    this,
                    view.tvLabel.text.toString(),
                    phoneNumber ?: ""
                )
            }
        }
    }

    /**
     * Fill the call details, the avatar and the action buttons
     * */
    fun initView() {
        // The DAOs must be assigned here before refreshBlockState and the click listeners use
        // them.
        val db = AfterCallDatabase.getInstance(this)
        reminderDao = db.reminderDao()
        blockNumberDao = db.blockNumberDao()
        blockedNumbers = blockNumberDao.getAll()
        callDetails?.let { details ->
            val params = Gson().toJson(details)
            // Joins the call type and the call label, for example the call type followed by a
            // space and the label string.
            binding.tvCallType.text = "${details.callType} ${getString(R.string.call_label)}"
            val granted =
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            val noNumber = details.number.isNullOrEmpty() || details.number!!.isEmpty()
            val defaultName = getString(R.string.default_caller_name)
            // Show the contact name when it is known, else fall back to the number
            val displayText: String? = if (granted || noNumber) {
                when {
                    details.name.isNullOrEmpty()
                            || details.name == "null"
                            || details.name == defaultName -> {
                        if (details.number.isNullOrEmpty().not()) {
                            details.number
                        } else {
                            defaultName
                        }
                    }

                    else -> {
                        details.name
                    }
                }
            } else {
                details.number
            }
            this.displayName = displayText
            // Formats the text with the region code "IN"; PhoneNumberUtils returns null when it
            // cannot format the text, for example a name, and the next line then falls back to the
            // raw text.
            val formatted = PhoneNumberUtils.formatNumber(displayName, "IN")
            binding.tvName.text = formatted ?: displayName
            // Sets the call type icon and tint from the call type text.
            setCallTypeFromLabel(details.callType)
            // The separate number line appears only when a number exists, contacts permission is
            // granted and the name line does not already show that same number.
            if (!details.number.isNullOrEmpty() && granted &&
                (binding.tvName.text.trim() != details.number!!.trim())
            ) {
                binding.tvNumber.text = params.let {
                    binding.tvNumber.visibility = View.VISIBLE
                    details.number
                }
            } else {
                binding.tvNumber.visibility = View.GONE
            }
            loadAvatar()
            details.photo?.let {
                photoUri = it
            }
        }
        // The photo button's icon and label follow photoUri, matching the branch the btnPhoto
        // click takes.
        if (photoUri.isNotEmpty()) {
            binding.ivPhoto.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_edit
                )
            )
            binding.tvPhoto.text = getString(R.string.open_photo)
        } else {
            binding.tvPhoto.text = getString(R.string.report_number)
            binding.ivPhoto.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_report
                )
            )
        }
        // Needs blockNumberDao, which is assigned at the top of this method.
        refreshBlockState()
        setAppIcon(binding.ivAppIcon, packageName)
        // Listeners are wired last, after every field they read has been set.
        setupClickListeners()
    }

    /**
     * This method is used to add the reminder and based on the selection, set the alarm
     * */
    fun scheduleReminder(type: Int, calendar: Calendar) {
        when (type) {
            0 -> calendar.add(Calendar.MINUTE, 10)
            1 -> calendar.add(Calendar.MINUTE, 20)
            2 -> calendar.add(Calendar.HOUR_OF_DAY, 1)
            3 -> calendar.add(Calendar.HOUR_OF_DAY, 2)
            else -> {}
        }
        // The title uses the name line as currently displayed, and the note holds the text of the
        // number line.
        val name = "Reminder to call ${binding.tvName.text}"
        val reminder = Reminder().apply {
            this.name = name
            this.time = calendar.timeInMillis
            this.type = 0
            this.note = binding.tvNumber.text.toString()
        }
        // The value insert returns, narrowed to Int, becomes the reminder id and later the alarm's
        // request code.
        reminder.id = reminderDao.insert(reminder).toInt()
        Log.e("reminder-------->", Gson().toJson(reminder))
        scheduleAlarm(reminder)
    }

    /**
     * Set an exact alarm at the time of the reminder
     * */
    private fun scheduleAlarm(reminder: Reminder) {
        // Only seconds are zeroed, so 15:15:42.300 becomes 15:15:00.300.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = reminder.time
            set(Calendar.SECOND, 0)
        }
        // The receiver gets the reminder name and id as extras.
        val intent = Intent(this, ReminderReceiver::class.java).apply {
            putExtra("extra_reminder_name", reminder.name)
            putExtra("extra_reminder_id", reminder.id)
        }
        // The request code is the reminder id, so each reminder gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras when the id is reused, and FLAG_IMMUTABLE states
        // the mutability that Android 12 and later require.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            reminder.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On Android 12 and later, without exact alarm permission, the settings screen is opened
        // and no alarm is set; the reminder row stored by scheduleReminder stays in the database.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!alarmManager.canScheduleExactAlarms()) {
                requestExactAlarmPermission()
                return
            }
        }
        // RTC_WAKEUP fires at the wall clock time and wakes the device if it is asleep.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
        Toast.makeText(this, "Reminder set successfully", Toast.LENGTH_SHORT).show()
    }

    /**
     * The picker starts at the current hour and minute and shows a 12-hour clock. The chosen time
     * is written onto the calendar from the date picker, and type 4 is passed so that no offset is
     * added.
     */
    fun showTimePicker(calendar: Calendar) {
        val c = Calendar.getInstance()
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        val timePicker =
            MaterialTimePicker.Builder()
                .setHour(hour).setMinute(minute)
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setTitleText("Select Time")
                .setTheme(R.style.TimePickerTheme)
                .build()
        timePicker.addOnPositiveButtonClickListener {
            calendar.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            calendar.set(Calendar.MINUTE, timePicker.minute)
            scheduleReminder(4, calendar)
        }
        timePicker.show(supportFragmentManager, "MATERIAL_TIME_PICKER")
    }

    fun showReminderOptions() {
        var selectedOption = 0
        // Used to read the chosen option's label, and recycled when the dialog is dismissed.
        val typedArray = resources.obtainTypedArray(R.array.reminder_options)
        val reminderDialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(getString(R.string.reminder_title))
            .setSingleChoiceItems(R.array.reminder_options, selectedOption) { _, which ->
                selectedOption = which
            }
            .setPositiveButton(getString(R.string.set_reminder)) { dialog, _ ->
                dialog.dismiss()
                val selectedDate = typedArray.getString(selectedOption)
                // The custom entry is recognised by its label text; any other choice passes its
                // list index as the type, so the order of the reminder_options array must match
                // the 0 to 3 offsets in scheduleReminder.
                if (selectedDate == getString(R.string.reminder_custom_time)) {
                    showDatePicker()
                    dialog.dismiss()
                } else {
                    scheduleReminder(selectedOption, Calendar.getInstance())
                }
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

        // Recycles on every dismissal, whichever button or gesture closed the dialog.
        reminderDialog.setOnDismissListener { typedArray.recycle() }
        // Button colors are set on show, once the buttons exist.
        reminderDialog.setOnShowListener {
            val negativeButton = reminderDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            negativeButton?.setTextColor(ContextCompat.getColor(this, R.color.dialog_negative))
            val positiveButton = reminderDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positiveButton?.setTextColor(ContextCompat.getColor(this, R.color.accent))
        }
        reminderDialog.show()
    }

    /**
     * Set the call type icon with the default used icon and color tinter
     * */
    fun setCallTypeFromLabel(callType: String) {
        // Matching ignores case, so "Missed Call" takes the missed branch; any other text leaves
        // the icon as it is in the layout.
        when (callType.lowercase()) {
            "incoming call" -> {
                setCallTypeIcon(
                    R.drawable.ic_incoming_call, R.color.incoming_call
                )
            }

            "outgoing call" -> {
                setCallTypeIcon(
                    R.drawable.ic_outgoing_call,
                    R.color.outgoing_call
                )
            }

            "missed call" -> {
                setCallTypeIcon(
                    R.drawable.ic_missed_call,
                    R.color.missed_call
                )
            }
        }
    }

    /**
     * Sets both the drawable and its tint, so each call type gets its own color.
     */
    private fun setCallTypeIcon(drawableId: Int, colorId: Int) {
        binding.ivCallType.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                drawableId
            )
        )
        binding.ivCallType.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                this,
                colorId
            )
        )
    }

    private fun setupClickListeners() {
        binding.ivAppIcon.setOnClickListener { restartApp() }
        // Shares callDetails.number rather than the phoneNumber extra.
        binding.btnShare.setOnClickListener { AppUtils.shareDetails(this, callDetails!!.number) }
        binding.btnBlock.setOnClickListener {
            /**
             * Unblock the number if it is blocked, else ask to block it
             * */
            if (blockedEntry != null && binding.tvBlock.text == getString(R.string.unblock)) {
                // refreshBlockState first re-picks blockedEntry from the current rows, so the id
                // deleted is the latest match; the label is then set directly rather than queried
                // again.
                refreshBlockState()
                blockNumberDao.delete(blockedEntry!!.id)
                blockedEntry = null
                binding.tvBlock.text = getString(R.string.block)
            } else {
                // This branch also covers a blocked number whose entry was never resolved.
                showBlockDialog()
            }
        }
        binding.btnPhoto.setOnClickListener {
            if (photoUri.isNotEmpty()) {
                // This branch matches the photo label chosen in initView.
                AppUtils.openPhoto(this, photoUri)
            } else {
                AppUtils.reportNumber(this, phoneNumber ?: "")
            }
        }
        binding.btnReminder.setOnClickListener { showReminderOptions() }
        binding.btnMore.setOnClickListener { showMorePopup() }
        binding.btnClose.setOnClickListener { onBackPressed() }
        binding.btnCall.setOnClickListener { AppUtils.callNumber(this) }
        binding.btnMessage.setOnClickListener {
            sendMessage(
                this,
                "",
                phoneNumber ?: ""
            )
        }
        binding.btnQuickReply.setOnClickListener { showOptionsDialog() }
        // Passes the phoneNumber extra, or an empty string when it is absent.
        binding.btnAddContact.setOnClickListener { addContact(this, phoneNumber ?: "") }
        binding.btnInfo.setOnClickListener { AppUtils.showInfo(this, phoneNumber) }
    }

    /**
     * Looks the avatar up by caller name, with the default name when none is given: a cached
     * bitmap is reused; otherwise a remote avatar is loaded with a circle crop; otherwise an
     * initials bitmap is drawn and cached under that name. Within this activity, a name therefore
     * keeps the color it was first drawn with.
     */
    private fun loadAvatar() {
        val callerName =
            if (callDetails!!.name.isNullOrEmpty() || callDetails!!.name == "null") getString(R.string.default_caller_name)
            else callDetails!!.name
        getCachedBitmap(callerName!!).let { cachedAvatar ->
            if (cachedAvatar != null) {
                binding.ivAvatar.setImageBitmap(cachedAvatar)
            } else {
                if (!callDetails!!.avatar.isNullOrEmpty()) {
                    Glide.with(this).asDrawable().load(callDetails!!.avatar)
                        .circleCrop().into(binding.ivAvatar)
                    Glide.with(this).asDrawable().load(callDetails!!.avatar)
                        .circleCrop()
                        .into(binding.ivAvatar)
                } else {
                    // Draw the initials on a random color from the avatar palette
                    val typedArray = resources.obtainTypedArray(R.array.avatar_colors)
                    val colors = IntArray(typedArray.length()) { index ->
                        typedArray.getColor(index, Color.TRANSPARENT)
                    }
                    // The avatar_colors array must not be empty, because Random.nextInt throws
                    // IllegalArgumentException for a bound of zero.
                    val randomIndex = Random.nextInt(typedArray.length())
                    // With no name the initials are empty, and the bitmap shows only the color.
                    val name =
                        if (!callDetails!!.name.isNullOrEmpty()) {
                            getInitials(callDetails!!.name!!)
                        } else {
                            ""
                        }
                    val avatar =
                        createInitialsBitmap(
                            name,
                            colors[randomIndex], this, name
                        )
                    // Stored before display so that a later lookup for the same name finds it.
                    cacheBitmap(callerName, avatar)
                    binding.ivAvatar.setImageBitmap(avatar)
                    // Recycled once the colors have been copied out.
                    typedArray.recycle()
                }
            }
        }
    }

    /**
     * Show the ad when the network is available: show a ready ad,
     * load one when none is loading, else fall back to the ad unit from resources
     * */
    private fun loadAd() {
        if (isNetworkAvailable(this)) {
            // Branches: an existing, ready ad is shown as a banner; a missing ad, or one still
            // loading, falls back to showInterstitial; an existing ad that is neither ready nor
            // loading goes through showAd with the callback below. For example, a null ad passes
            // both checks and goes straight to showInterstitial.
            if (adManager.ad == null || !AdManager.isAdReady()) {
                if (adManager.ad == null || AdManager.isLoading()) {
                    showInterstitial()
                    return
                }
                adManager.showAd(this, object : AdCallback {
                    override fun onAdLoaded() {
                        try {
                            adManager.showBanner(
                                this@AfterCallActivity,
                                binding.adContainer,
                                "cdo_ads_show"
                            )
                            // Clears the loading flag only after the banner has been placed.
                            AdManager.setLoading(false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // On failure the container is hidden, the ad is dropped and the loading flag
                    // cleared, then the ad unit from resources is tried.
                    override fun onAdFailedToLoad(error: LoadAdError?) {
                        binding.adContainer.visibility = View.GONE
                        adManager.ad = null
                        AdManager.setLoading(false)
                        showInterstitial()
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdClosed() {
                    }

                    override fun onAdImpression() {
                    }

                    override fun onAdOpened() {
                    }
                })
                return
            }
            adManager.showBanner(
                this,
                binding.adContainer,
                "cdo_ads_show"
            )
            return
        } else {
            // Without a network the ad container is hidden.
            binding.adContainer.visibility = View.GONE
        }
    }

    /**
     * Load the ad with the ad unit id from resources
     * */
    fun showInterstitial() {
        var isInterstitialAdShowed = false
        var isFailedToLoadAd = false
        // Passes the ad unit id from resources and the banner container to loadInterstitial. The
        // two flags are local to this call, and each is set once, on the first load or the first
        // failure.
        AdManager.getInstance().loadInterstitial(
            this,
            getString(R.string.ad_unit_id),
            binding.adContainer, object :
                AdManager.AdListener {
                override fun onAdLoaded(adView: AdView?) {
                    try {
                        if (!isInterstitialAdShowed) {
                            isInterstitialAdShowed = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError?) {
                    if (!isFailedToLoadAd) {
                        isFailedToLoadAd = true
                    }
                }

                override fun onAdClosed() {
                }
            })
    }


    /**
     * Set the application icon image view
     * */
    private fun setAppIcon(imageView: ImageView, packageName: String) {
        // When the package is not found, the error is printed and the image is left as it is in
        // the layout.
        try {
            val icon = packageManager.getApplicationIcon(packageName)
            imageView.setImageDrawable(icon)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the first bitmap stored for a name; a later call for the same name is ignored, so the
     * first color stays.
     */
    fun cacheBitmap(contactName: String, bitmap: Bitmap) {
        if (getCachedBitmap(contactName) == null) {
            bitmapCache.put(contactName, bitmap)
        }
    }

    /**
     * An LruCache get also marks the entry as most recently used.
     */
    fun getCachedBitmap(contactName: String): Bitmap? {
        return bitmapCache.get(contactName)
    }

    /**
     * Restart the application
     * */
    private fun restartApp() {
        // Expects a launch intent to exist for this package. The flags start the app in a fresh
        // task and clear the old one, and this activity then finishes.
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Opens the exact alarm settings screen for this package, and only when the permission is
     * still missing on Android 12 and later.
     */
    private fun requestExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        // Dismissing fires the sheet's dismiss listener, which calls this method again; by then
        // the sheet is no longer showing, so that second call only calls finish.
        bottomSheetDialog?.takeIf {
            it.isShowing
        }?.dismiss()
        finish()
    }

    override fun onDestroy() {
        // The reference is cleared only while it still points to this instance.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }
}
