/*
 * Builds a date-and-time chooser from the three WheelPicker wheels in the inflated layout. The day
 * wheel's labels start at firstDay. The date getter turns the three wheel positions into a moment,
 * and setDate turns a moment back into positions. Both setDate and the shared selection listener
 * compare firstDay with the current midnight, so labels built before a day change are rebuilt
 * before the wheels are read again.
 */
package com.velrotec.utils.datetimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velrotec.R
import com.velrotec.databinding.LayoutTimeDatePickerBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a day (today and the next DAY_COUNT - 1 days), an hour (00-23) and a minute (00-59) on
 * three wheels. date is the chosen moment in milliseconds, at the start of the chosen minute.
 */
class DateTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout's wheels as children of this FrameLayout.
     */
    private val binding = LayoutTimeDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private var onDateChangeListener: ((date: Long) -> Unit)? = null

    /** Midnight of the first day on the date wheel. */
    private var firstDay: Calendar = startOfToday()

    init {
        fillDays()
        // Hour labels run 00 to 23 in order, so a wheel position equals the hour it shows; the
        // minute wheel keeps the same rule for 0 to 59.
        binding.hourPicker.setData((0..23).map { String.format(Locale.getDefault(), "%02d", it) })
        binding.hourPicker.setCyclic(true)
        binding.minutesPicker.setData((0..59).map { String.format(Locale.getDefault(), "%02d", it) })
        binding.minutesPicker.setCyclic(true)
        // One listener serves all three wheels. If the day changed since the labels were built,
        // date is read against the old firstDay and passed to setDate, which rebuilds the labels
        // and moves the day wheel back by the days that passed. The callback then gets the moment
        // read against the new labels.
        val listener = WheelPicker.OnItemSelectedListener { _, _, _ ->
            if (startOfToday().timeInMillis != firstDay.timeInMillis) setDate(date)
            onDateChangeListener?.invoke(date)
        }
        binding.datePicker.setOnItemSelectedListener(listener)
        binding.hourPicker.setOnItemSelectedListener(listener)
        binding.minutesPicker.setOnItemSelectedListener(listener)
        // Runs last, after every wheel has its data, so the picker opens on the current day, hour
        // and minute.
        setDate(System.currentTimeMillis())
    }

    /**
     * Example: firstDay at midnight on 1 March, day position 2, hour 14 and minute 30 give 3 March
     * 14:30:00.000 in the default time zone.
     */
    val date: Long
        get() = Calendar.getInstance().apply {
            timeInMillis = firstDay.timeInMillis
            add(Calendar.DAY_OF_YEAR, binding.datePicker.currentItemPosition)
            set(Calendar.HOUR_OF_DAY, binding.hourPicker.currentItemPosition)
            set(Calendar.MINUTE, binding.minutesPicker.currentItemPosition)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    /**
     * Turns the wheels to the given moment without calling the listener. A day before today shows
     * as today, one past the last day as the last day.
     */
    fun setDate(date: Long) {
        val today = startOfToday()
        if (today.timeInMillis != firstDay.timeInMillis) {
            firstDay = today
            fillDays()
        }
        val target = Calendar.getInstance().apply { timeInMillis = date }
        val targetDay = (target.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        var days = 0
        val walker = firstDay.clone() as Calendar
        // Counts whole calendar days from firstDay to the target's midnight and stops at DAY_COUNT
        // - 1 = 364; a target before firstDay leaves the loop at once with 0.
        while (walker.before(targetDay) && days < DAY_COUNT - 1) {
            walker.add(Calendar.DAY_OF_YEAR, 1)
            days++
        }
        binding.datePicker.selectedItemPosition = days
        binding.hourPicker.selectedItemPosition = target.get(Calendar.HOUR_OF_DAY)
        binding.minutesPicker.selectedItemPosition = target.get(Calendar.MINUTE)
    }

    fun setOnDateChangeListener(listener: (date: Long) -> Unit) {
        onDateChangeListener = listener
    }

    private fun fillDays() {
        val format = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
        val day = firstDay.clone() as Calendar
        val labels = ArrayList<String>(DAY_COUNT)
        for (i in 0 until DAY_COUNT) {
            labels.add(
                when (i) {
                    0 -> context.getString(R.string.today)
                    1 -> context.getString(R.string.tomorrow)
                    else -> format.format(day.time)
                }
            )
            day.add(Calendar.DAY_OF_YEAR, 1)
        }
        binding.datePicker.setData(labels)
    }

    private fun startOfToday(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    companion object {
        const val DAY_COUNT = 365
    }
}
