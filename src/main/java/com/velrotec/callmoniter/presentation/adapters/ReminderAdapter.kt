/*
 * Shows a list of Reminder items in a RecyclerView, one row per reminder with title, time, day
 * label and a colour marker. setReminderList fills the list, and addNewItem, updateReminder and
 * removeReminder change it in place; each sends the matching notify call so the rows redraw.
 * Delete and edit taps on a row go to the ReminderClick listener set through setOnReminderClick. A
 * delete tap removes the row from the list before the listener is told.
 */
package com.velrotec.callmoniter.presentation.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrotec.R
import com.velrotec.callmoniter.domain.entity.Reminder
import com.velrotec.callmoniter.presentation.interfaces.ReminderClick
import com.velrotec.databinding.ItemReminderHistoryBinding
import com.velrotec.utils.Companion
import com.velrotec.utils.FontType
import com.velrotec.utils.applySdkFont
import com.velrotec.utils.logDebug
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReminderAdapter(private val context : Context) :
    RecyclerView.Adapter<ReminderAdapter.CallLogListHolder>() {

    /**
     * Backing list for all rows; every change to it below is followed by a notify call so the
     * RecyclerView stays in step.
     */
    private val callLogList = mutableListOf<Reminder>()
    /**
     * Stays null until setOnReminderClick is called; the safe calls below then skip the callback,
     * though a delete tap still removes the row.
     */
    private var onReminderClick: ReminderClick? = null
    /**
     * Uses the default locale, so a time prints like 03:07 PM in English.
     */
    private val timeFormatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
    /**
     * Weekday, month abbreviation and two-digit day with no year, so the same day in different
     * years formats alike.
     */
    private val dateFormatter = SimpleDateFormat("E, MMM dd", Locale.getDefault())
    /**
     * Captured once when the adapter is built, in the same format as dateFormatter, so binding can
     * compare plain strings.
     */
    private val todayDate = dateFormatter.format(Calendar.getInstance().time)

    fun updateReminder(reminder: Reminder) {
        // Matches by id, so the replacement may differ in every other field; an unknown id leaves
        // the list and the rows untouched.
        val index = callLogList.indexOfFirst { it.id == reminder.id }
        if (index != -1) {
            callLogList[index] = reminder
            notifyItemChanged(index)
        }
    }


    fun removeReminder(reminder: Reminder) {
        // indexOf compares with equals, so this needs an equal Reminder and not just the same id;
        // no match means no change.
        val position = callLogList.indexOf(reminder)
        if (position != -1) {
            callLogList.removeAt(position)
            notifyItemRemoved(position)
        }
    }



    fun addNewItem(reminder: Reminder) {
        this.callLogList.add(reminder)
        // The item is appended, so its index is the last one; for example, the list has 5 items
        // after the add, so row 4 is inserted.
        notifyItemInserted(callLogList.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setReminderList(reminders: List<Reminder>) {
        this.callLogList.clear()
        this.callLogList.addAll(reminders)
        notifyDataSetChanged()
    }

    fun setOnReminderClick(onReminderClick: ReminderClick) {
        this.onReminderClick = onReminderClick
    }

    inner class CallLogListHolder(root: ItemReminderHistoryBinding) :
        RecyclerView.ViewHolder(root.root) {
        /**
         * Kept so onBindViewHolder can reach the row views through the holder.
         */
        val binding = root
    }

    override fun getItemCount(): Int {
        return callLogList.size
    }

    override fun onBindViewHolder(holder: CallLogListHolder, position: Int) {
        logDebug("adapter")
        val reminder = callLogList[position]

        // Parse reminder time
        val reminderDate = Date(reminder.time)
        val formattedTime = timeFormatter.format(reminderDate)
        val formattedDate = dateFormatter.format(reminderDate)

        // Set UI values
        with(holder.binding) {
            // A null title falls back to the localized no-title text.
            reminderDetails.text = reminder.title ?: context.getString(R.string.no_title)
            txtTime.text = formattedTime
            // Because both strings come from the same pattern, a reminder due today matches
            // todayDate and shows the localized today label instead of the date.
            txtDay.text = if (formattedDate.equals(todayDate, ignoreCase = true)) {
                context.getString(R.string.title_today)
            } else {
                formattedDate
            }

            // Tint the color marker with the reminder color
            frameColorItem.imageTintList = ColorStateList.valueOf(reminder.color)

            reminderDetails.applySdkFont(FontType.MEDIUM)
            txtTime.applySdkFont(FontType.LIGHT)
            txtDay.applySdkFont(FontType.LIGHT)

            // Change text color based on theme
            if (Companion.prefs.isNightTheme.get()) {
                // White text for dark theme
                reminderDetails.setTextColor(Color.parseColor("#FFFFFF"))
                txtDay.setTextColor(Color.parseColor("#AFAFAF"))
                txtTime.setTextColor(Color.parseColor("#AFAFAF"))
                imgDelete.imageTintList = ColorStateList.valueOf(Color.parseColor("#AFAFAF"))
                btnEdit.imageTintList = ColorStateList.valueOf(Color.parseColor("#AFAFAF"))
            } else {
                // Black text for light theme
                reminderDetails.setTextColor(Color.parseColor("#000000"))
                txtDay.setTextColor(Color.parseColor("#5F5F5F"))
                txtTime.setTextColor(Color.parseColor("#5F5F5F"))
                imgDelete.imageTintList = ColorStateList.valueOf(Color.parseColor("#5F5F5F"))
                btnEdit.imageTintList = ColorStateList.valueOf(Color.parseColor("#5F5F5F"))
            }

            // Click listeners for delete/edit
            imgDelete.setOnClickListener {
                // Reads the holder's position at tap time instead of the bind-time position, since
                // earlier removals can shift rows.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    val removedReminder = callLogList.removeAt(currentPosition)
                    // The whole list is redrawn after the removal, and only then is the listener
                    // given the removed reminder.
                    notifyDataSetChanged()
                    onReminderClick?.onDelete(removedReminder)
                }
            }
            btnEdit.setOnClickListener {
                if (position != RecyclerView.NO_POSITION) {
                    // Passes the reminder captured when this row was bound.
                    onReminderClick?.onEdit(reminder)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallLogListHolder {
        // Inflates a new row without attaching it; RecyclerView attaches the row itself.
        return CallLogListHolder(
            ItemReminderHistoryBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }
}
