/*
 * Shows, creates, edits and deletes time-based reminders for the contact number of the current
 * call. Each reminder is stored through ReminderDao and scheduled as an exact wake-up alarm
 * delivered to ReminderReceiver. onViewCreated loads the list for that number, then sets up the
 * list adapter, a horizontal color picker and a time picker. A save first passes the exact-alarm
 * permission check; then saveReminder validates the form and createAndSaveReminder updates the
 * database, the adapter, the in-memory list and AlarmManager. The reminder id doubles as the
 * PendingIntent request code, so an alarm can later be replaced or cancelled.
 */
package com.velrotec.callmoniter.presentation.fragments

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrotec.R
import com.velrotec.callmoniter.data.database.ReminderDao
import com.velrotec.callmoniter.data.database.ReminderDatabase
import com.velrotec.callmoniter.domain.entity.CallDetails
import com.velrotec.callmoniter.domain.entity.Reminder
import com.velrotec.callmoniter.domain.usecase.CallStatePrams
import com.velrotec.callmoniter.presentation.adapters.ReminderAdapter
import com.velrotec.callmoniter.presentation.interfaces.ReminderClick
import com.velrotec.callmoniter.presentation.receiver.ReminderReceiver
import com.velrotec.databinding.FragmentReminderBinding
import com.velrotec.databinding.ListItemReminderColorBinding
import com.velrotec.utils.Companion
import com.velrotec.utils.FontType
import com.velrotec.utils.applySdkFont
import com.velrotec.utils.beGone
import com.velrotec.utils.beVisible
import com.velrotec.utils.beVisibleIf
import com.velrotec.utils.hideKeyboard
import com.velrotec.utils.logDebug
import com.velrotec.utils.logE
import com.velrotec.utils.showToast
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ReminderFragment : Fragment() {

    /**
     * Inflated on first access, which happens in onCreateView, and then kept for the fragment
     * instance.
     */
    private val binding by lazy { FragmentReminderBinding.inflate(layoutInflater) }
    private var reminderAdapter: ReminderAdapter? = null
    /**
     * In-memory copy of the rows for contactNumber; filled by initDataBaseReminder and kept in
     * step with the adapter on insert, update and delete. Duplicate checks run against it.
     */
    private var reminderList: ArrayList<Reminder>? = null
    private var reminderColorAdapter: ReminderColorAdapter? = null
    private var reminderColors: IntArray? = null
    /**
     * An index into reminderColors, not a color value: 0 picks the first array entry, and the
     * color adapter shows its check mark at this position.
     */
    private var selectedColor: Int = 0
    private var reminderDao: ReminderDao? = null
    /**
     * Used as the filter for the reminder query and stored on each new or edited reminder; set in
     * onViewCreated.
     */
    private var contactNumber = ""
    private val calendar = Calendar.getInstance()
    /**
     * Chosen alarm time in epoch milliseconds; 0 means nothing was chosen, and
     * createAndSaveReminder then falls back to the picker's date.
     */
    private var selectTime: Long = 0L
    /**
     * Non-null while the form edits an existing reminder; null makes a save insert a new row.
     */
    private var editingReminder: Reminder? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. The result code is ignored; the permission is checked
     * again after returning from the settings screen, and the save runs only if exact alarms are
     * now allowed.
     */
    val alarmPermissionRequestLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val alarmManager =
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Below Android 12 no exact-alarm permission is checked, so the save always proceeds
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            saveReminder()
        } else {
            Toast.makeText(
                requireContext(),
                "Please allow alarm permission",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun applyFontToAllViews() {
        with(binding) {
            reminderTitle.applySdkFont(FontType.LIGHT)
            cancelReminder.applySdkFont(FontType.MEDIUM)
            saveReminder.applySdkFont(FontType.MEDIUM)
            btnAddReminder.applySdkFont(FontType.MEDIUM)
            tvEmptyViewTitle.applySdkFont(FontType.BOLD)
            tvEmptyViewDesc.applySdkFont(FontType.LIGHT)
        }
    }

    /**
     * Builds a PendingIntent with the same component and request code (the reminder id) as
     * setReminder. Extras are not part of PendingIntent matching, so the title put here need not
     * equal the scheduled one for the cancel to reach that alarm.
     */
    private fun cancelReminder(reminder: Reminder) {
        val intent = Intent(requireContext(), ReminderReceiver::class.java).apply {
            putExtra("extra_reminder_name", binding.reminderTitle.text.toString())
            putExtra("extra_reminder_id", reminder.id)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(), reminder.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    private fun createAndSaveReminder(reminderTitle: String) {
        // A 0 here means neither the picker listener nor a create button set a time, so the
        // picker's current date is used.
        selectTime = selectTime.takeIf {
            it != 0L
        } ?: binding.timePicker.date
        logE("createAndSaveReminder selectTime : $selectTime")
        if (editingReminder != null) {
            // --- UPDATE EXISTING REMINDER ---
            val reminderToUpdate = editingReminder!!

            // 1. Update the reminder object's properties
            reminderToUpdate.title = reminderTitle
            reminderToUpdate.time = selectTime
            // selectedColor is an index, so the stored color is the array entry at that index.
            reminderToUpdate.color = reminderColors!![selectedColor]
            reminderToUpdate.mobileNumber = contactNumber

            // 2. Update the database
            reminderDao!!.update(reminderToUpdate)

            // 3. Update the UI
            reminderAdapter!!.updateReminder(reminderToUpdate)

            // Also update the master list
            val index = reminderList!!.indexOfFirst { it.id == reminderToUpdate.id }
            // indexOfFirst returns -1 when no item has this id; the list is then left unchanged.
            if (index != -1) {
                reminderList!!.set(index, reminderToUpdate)
            }

            // 4. Reschedule the alarm: Cancel the old one first, then set the new one
            cancelReminder(reminderToUpdate)
            // setReminder reads selectTime, which was just written to the reminder, so the new
            // alarm uses the edited time under the same request code as the alarm cancelled above.
            setReminder(reminderToUpdate.id, reminderToUpdate.title.toString())

        } else {
            // --- INSERT NEW REMINDER ---
            val newReminder = Reminder()
            newReminder.title = reminderTitle
            newReminder.time = binding.timePicker.date
            newReminder.color = reminderColors!![selectedColor]
            newReminder.mobileNumber = contactNumber
            // The id is not known until the insert below; the returned row id is narrowed to Int
            // and then serves as both the item's id and the alarm request code.
            logE("reminder time: ${newReminder.time}")

            // 1. Insert into database to get the new ID
            newReminder.id = reminderDao!!.insert(newReminder).toInt()

            // 2. Add the new item to the adapter
            reminderAdapter!!.addNewItem(newReminder)

            // 3. Add to the master list
            reminderList!!.add(newReminder)

            // 4. Schedule the alarm
            setReminder(newReminder.id, newReminder.title.toString())
        }

        // --- COMMON UI UPDATE AFTER SAVE ---
        hideReminderCreationLayout()
        binding.apply {
            // createReminder comes back only when the empty view is hidden;
            // showReminderCreationLayout hid it when the form opened.
            if (emptyView.isVisible.not()) createReminder.beVisible()
            reminderListView.beVisible()
            binding.reminderTitle.text.clear()
            hideKeyboard(binding.reminderTitle)
        }
        // Cleared last, so the next save inserts unless onEdit runs again.
        editingReminder = null
    }

    private fun hideReminderCreationLayout() {
        binding.setReminderLayout.beGone()
    }

    private fun initAdapter() {
        reminderAdapter = ReminderAdapter(requireActivity()).apply {
            setOnReminderClick(object : ReminderClick {
                // Removes the row from the database and the master list, updates the screen from
                // the adapter's count, then cancels the alarm by the reminder's id.
                override fun onDelete(key: Reminder) {
                    reminderDao!!.deleteReminderById(key.id)
                    reminderList!!.remove(key)
                    updateUIAfterDeletion(reminderAdapter!!.itemCount)
                    cancelReminder(key)
                }

                override fun onEdit(key: Reminder) {
                    editingReminder = key
                    // indexOf returns -1 when the stored color is not in the array, and
                    // coerceAtLeast maps that to 0. Example: colors [red, green, blue] with stored
                    // green give 1; a stored color missing from the array gives 0.
                    selectedColor = reminderColors!!.indexOf(key.color).coerceAtLeast(0)
                    selectTime = key.time
                    binding.reminderTitle.setText(key.title)
                    binding.timePicker.setDate(key.time)
                    // Redraws the color row so the check mark moves to the reminder's color before
                    // the form opens.
                    reminderColorAdapter!!.notifyDataSetChanged()
                    showReminderCreationLayout()
                }
            })
        }
        reminderColorAdapter = ReminderColorAdapter()
    }

    private fun initClick() {
        binding.apply {
            // Resets the form to the current moment in new-reminder mode; btnAddReminder below
            // does the same.
            createReminder.setOnClickListener {
                val currentCalendar = Calendar.getInstance()
                binding.timePicker.setDate(currentCalendar.timeInMillis)
                selectTime = currentCalendar.timeInMillis
                editingReminder = null
                showReminderCreationLayout()
            }
            cancelReminder.setOnClickListener {
                hideReminderCreationLayout()
                resetUIAfterCancel()
                reminderTitle.text.clear()
                hideKeyboard(reminderTitle)
                editingReminder = null
            }
            saveReminder.setOnClickListener {
                val alarmManager =
                    requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // Saves at once when exact alarms are allowed; otherwise sends the user to the
                // settings screen and lets alarmPermissionRequestLauncher finish the save on
                // return.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
                    saveReminder()
                } else {
                    requestExactAlarmPermission()
                }
            }
            btnAddReminder.setOnClickListener {
                val currentCalendar = Calendar.getInstance()
                binding.timePicker.setDate(currentCalendar.timeInMillis)
                selectTime = currentCalendar.timeInMillis
                logE("button click select time : $selectTime")
                editingReminder = null
                showReminderCreationLayout()
            }
        }
    }

    private fun initColors() {
        // getColor yields 0 for an entry that cannot be read as a color. recycle must come after
        // all reads, because it releases the TypedArray.
        val colorsFromArrays = resources.obtainTypedArray(R.array.reminder_colors)
        reminderColors = IntArray(colorsFromArrays.length()) { i ->
            colorsFromArrays.getColor(i, 0)
        }
        colorsFromArrays.recycle()
    }

    private fun initDataBaseReminder() {
        // The result is cast to ArrayList so that later add, set and remove calls can change it in
        // place.
        reminderList = reminderDao!!.getReminderList(contactNumber) as ArrayList<Reminder>
        logE(reminderList.toString())
        // An empty result shows the empty view and hides the list; otherwise the list and the
        // create button are shown.
        if (reminderList!!.isEmpty()) {
            binding.apply {
                reminderListView.beGone()
                emptyView.beVisible()
            }
        } else {
            binding.apply {
                createReminder.beVisible()
                reminderListView.beVisible()
                emptyView.beGone()
            }
        }
    }

    /**
     * setupReminderListView needs reminderList and reminderAdapter, and setupColorListView needs
     * reminderColorAdapter, so this must run after initDataBaseReminder and initAdapter.
     */
    private fun initView() {
        setupReminderListView()
        setupColorListView()
        setupTimePicker()
    }

    private fun requestExactAlarmPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager =
                requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                // Opens the system screen where the user grants exact alarms; the package URI
                // points that screen at this app.
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                    data = "package:${requireActivity().packageName}".toUri()
                }
                alarmPermissionRequestLauncher.launch(intent)
            }
        }
    }

    private fun resetUIAfterCancel() {
        binding.apply {
            // The createReminder check below reads emptyView after it is set here, so the button
            // shows only when the list has items.
            if (reminderList!!.isNotEmpty()) {
                reminderListView.beVisible()
                emptyView.beGone()
            } else {
                reminderListView.beGone()
                emptyView.beVisible()
            }
            if (emptyView.isVisible.not()) createReminder.beVisible()
        }
    }

    private fun saveReminder() {
        val title = binding.reminderTitle.text.trim().toString()
        if (title.isEmpty()) {
            showToast(requireActivity(), "Please add reminder title")
            return
        }

        // The new title is trimmed and times compare to the millisecond. In edit mode the reminder
        // being edited is skipped by id, so saving it unchanged is allowed. Example: editing id 5
        // while id 7 has the same title and time is a duplicate; if only id 5 matches, it is not.
        val isDuplicate = reminderList!!.any {
            if (editingReminder != null) {
                (it.id != editingReminder!!.id && it.title == title && it.time == selectTime)
            } else {
                (it.title == title && it.time == selectTime)
            }
        }

        if (isDuplicate) {
            showToast(requireActivity(), "Reminder already exists")
            return
        }
        createAndSaveReminder(title)
    }

    private fun setReminder(reminderId: Int, reminderTitle: String) {
        val currentTimeMillis = System.currentTimeMillis()

        // Schedule at the selected minute, seconds dropped
        val reminderTime = Calendar.getInstance().apply {
            // Only seconds are zeroed; milliseconds stay. Example: selectTime 10:30:45.500 becomes
            // 10:30:00.500.
            timeInMillis = selectTime
            set(Calendar.SECOND, 0)
        }
        val scheduleTime = reminderTime.timeInMillis
        val title = binding.reminderTitle.text.toString()

        // --- Debug Logs ---
        logE("----- SET REMINDER DEBUG -----")
        logE("Reminder ID       : $reminderId")
        logE("Title (from Edit) : '$title'")
        logE("selectTime raw    : $selectTime")
        logE("scheduleTime final: $scheduleTime")
        logE("Current Time (now): $currentTimeMillis")
        logE("Time difference   : ${scheduleTime - currentTimeMillis} ms")
        logE("Human readable    : ${Date(scheduleTime)}")
        logE("Is in past?       : ${scheduleTime < currentTimeMillis}")
        logE("--------------------------------")
        val intent = Intent(requireContext(), ReminderReceiver::class.java).apply {
            putExtra("extra_reminder_name", reminderTitle)
            putExtra("extra_reminder_id", reminderId)
        }
        // The request code is the reminder id, so each reminder gets its own PendingIntent.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with that id, and
        // FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(), reminderId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device. A time already in the past fires
        // at once. Setting an alarm with an equal PendingIntent replaces the earlier one.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminderTime.timeInMillis, pendingIntent)
    }

    private fun setupColorListView() {
        binding.apply {
            reminderColorListView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // initAdapter has already created the color adapter by the time initView calls this.
            reminderColorListView.adapter = reminderColorAdapter
        }
    }

    private fun setupReminderListView() {
        binding.apply {
            reminderListView.layoutManager = LinearLayoutManager(requireContext())
            reminderListView.adapter = reminderAdapter
            // Hands the master list to the adapter; the empty view is shown when the resulting
            // count is 0.
            reminderAdapter!!.setReminderList(reminderList!!)
            emptyView.beVisibleIf(reminderAdapter!!.itemCount <= 0)
        }
    }

    private fun setupTimePicker() {
        binding.timePicker.apply {
            // Keeps selectTime in step with each picker change, so saves and duplicate checks use
            // the shown time.
            setOnDateChangeListener { date ->
                selectTime = date
                logE("selected time : $date")
            }
            // calendar was captured when the fragment was constructed, so the picker starts at
            // that moment with seconds and milliseconds zeroed.
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            setDate(calendar.timeInMillis)
        }
    }

    private fun showReminderCreationLayout() {
        binding.apply {
            setReminderLayout.beVisible()
            emptyView.beGone()
            createReminder.beGone()
            reminderListView.beGone()
            // An edit keeps the index set by onEdit; a new reminder starts with the first color.
            if (editingReminder == null) {
                selectedColor = 0
            }
            reminderColorAdapter!!.notifyDataSetChanged()
        }
    }

    private fun updateUIAfterDeletion(itemCount: Int) {
        logE("itemCount = $itemCount")
        binding.apply {
            // emptyView is read before the next line updates it, so its state from before the
            // deletion decides this.
            createReminder.beVisibleIf(
                itemCount > 0 && emptyView.isVisible.not()
            )
            emptyView.beVisibleIf(itemCount == 0)
            reminderListView.beVisibleIf(itemCount > 0)
        }
    }

    /**
     * Tints the action buttons from stored preference colors; the cancel button always uses the
     * grey resource color.
     */
    fun initTheme() {
        binding.apply {
            createReminder.backgroundTintList = ColorStateList.valueOf(Companion.prefs.buttonColor.get())
            createReminder.imageTintList = ColorStateList.valueOf(Companion.prefs.buttonTextColor.get())
            btnAddReminder.backgroundTintList = ColorStateList.valueOf(Companion.prefs.buttonColor.get())
            btnAddReminder.setTextColor(Companion.prefs.buttonTextColor.get())
            btnAddReminder.compoundDrawableTintList = ColorStateList.valueOf(Companion.prefs.buttonTextColor.get())
            saveReminder.backgroundTintList = ColorStateList.valueOf(Companion.prefs.buttonColor.get())
            saveReminder.setTextColor(Companion.prefs.buttonTextColor.get())
            cancelReminder.backgroundTintList = ColorStateList.valueOf(requireActivity().getColor(R.color.cdo_grey_button_color))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        logDebug("onConfigurationChanged")
        // Rebinds every reminder row after a configuration change.
        reminderAdapter!!.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The DAO is obtained here, before onViewCreated, whose init steps all use it.
        reminderDao = ReminderDatabase.getInstance(requireActivity()).reminderDao()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the shared call-details flow. When the details, contact or number are null,
        // toString yields the text "null", which then serves as the query filter and is stored on
        // new reminders.
        contactNumber = (CallStatePrams.detailsFlow.value as CallDetails?)?.contact?.number.toString()
        applyFontToAllViews()
        // Order matters: colors must load before adapters bind, the reminder list before
        // setupReminderListView, adapters before initView, and click handlers last.
        initColors()
        initDataBaseReminder()
        initAdapter()
        initView()
        initTheme()
        initClick()
    }

    /**
     * An inner class, so it reads the fragment's reminderColors and selectedColor directly; it
     * shows one item per array entry.
     */
    inner class ReminderColorAdapter :
        RecyclerView.Adapter<ReminderColorAdapter.ReminderColorViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ReminderColorViewHolder {
            val binding = ListItemReminderColorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ReminderColorViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ReminderColorViewHolder, position: Int) {
            holder.binding.apply {
                imageView.imageTintList =
                    ColorStateList.valueOf(reminderColors!![position])
                // Only the item at the selected index shows the check mark.
                ivChecked.beVisibleIf(position == this@ReminderFragment.selectedColor)
            }
        }

        override fun getItemCount() = reminderColors!!.size

        inner class ReminderColorViewHolder(val binding: ListItemReminderColorBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {

                // Redraws only the old and new positions, so the check mark moves without
                // rebinding the whole row. Example: moving from 2 to 4 notifies items 2 and 4.
                binding.root.setOnClickListener {
                    val prev = selectedColor
                    selectedColor = bindingAdapterPosition

                    notifyItemChanged(prev)
                    notifyItemChanged(selectedColor)
                }
            }

        }

    }
}
