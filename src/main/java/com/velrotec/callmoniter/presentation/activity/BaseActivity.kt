/*
 * Open base activity whose onCreate runs the superclass setup first, then applies the theme mode
 * and updates the language for every subclass.
 */
package com.velrotec.callmoniter.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.velrotec.utils.applyThemeMode
import com.velrotec.utils.updateLanguage

open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeMode(this)
        updateLanguage()
    }
}
