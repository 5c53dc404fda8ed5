package com.velrotec.callmoniter.presentation.interfaces

import com.velrotec.callmoniter.domain.entity.Reminder

interface ReminderClick{
    /**
     * Both callbacks receive the Reminder the user acted on.
     */
    fun onEdit(key: Reminder)
    fun onDelete(key: Reminder)
}
