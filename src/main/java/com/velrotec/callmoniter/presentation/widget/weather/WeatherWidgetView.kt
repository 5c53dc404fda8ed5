/*
 * Shows a greeting card whose text, sunrise and sunset times and image come from GreetingManager.
 * GreetingManager is given the device's last known position, or else latitude, longitude and a
 * zone id saved earlier in preferences. Construction reads colors and a debug flag from XML
 * attributes, then starts the location lookup, then tints the card. With permission the lookup is
 * asynchronous: the views are filled later in the success callback, after a fresh position has
 * been saved. Without permission the saved values fill the views synchronously inside the
 * constructor.
 */
package com.velrotec.callmoniter.presentation.widget.weather

import android.content.Context
import android.content.res.ColorStateList
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.velrotec.R
import com.velrotec.databinding.CdoWidgetWeatherBinding
import com.velrotec.utils.Companion
import com.velrotec.utils.hasLocationPermission
import com.velrotec.utils.logI
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class WeatherWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child. Because
     * it is declared above init, it exists before init runs.
     */
    private val binding = CdoWidgetWeatherBinding.inflate(LayoutInflater.from(context), this, true)
    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    private var cardColor: Int = ContextCompat.getColor(context, android.R.color.transparent)
    private var titleTextColor: Int = ContextCompat.getColor(context, android.R.color.black)
    private var subTextColor: Int = ContextCompat.getColor(context, android.R.color.darker_gray)
    private var isDebuggable: Boolean = false

    init {
        // The property initializers above have already run, but isDebuggable is still false here,
        // so this message is never printed.
        log("Initializing WeatherWidgetView")
        initAttributes(attrs)
        fetchLocationData()
        setupView()
        bindData() // This is for any additional data binding if needed.
    }

    private fun bindData() {
        log("Binding additional data (if needed)")
    }

    private fun fetchLocationData() {
        log("Fetching location data")

        if (context.hasLocationPermission()) {
            log("Location permission granted")
            // Store the zone ID so it can be resolved again with TimeZone.getTimeZone
            Companion.prefs.timeZone.set(TimeZone.getTimeZone(TimeZone.getDefault().id).id)

            // The callback runs later, only when the task succeeds; a success with no cached fix
            // gives a null location, handled by the else branch.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    log("Location fetched successfully: Latitude=${location.latitude}, Longitude=${location.longitude}")
                    // Stored as Float, which keeps about seven significant digits, so 12.3456789
                    // reads back later as roughly 12.345679.
                    Companion.prefs.latitude.set(location.latitude.toFloat())
                    Companion.prefs.longitude.set(location.longitude.toFloat())
                    // The zone id passed here is the one just stored above.
                    setLocationData(location.latitude, location.longitude, Companion.prefs.timeZone.get())
                } else {
                    log("Location is null, using stored prefs")
                    setLocationData(Companion.prefs.latitude.get().toDouble(), Companion.prefs.longitude.get().toDouble(), Companion.prefs.timeZone.get())
                }
            }
        } else {
            log("Location permission denied, using stored prefs")
            setLocationData(Companion.prefs.latitude.get().toDouble(), Companion.prefs.longitude.get().toDouble(), Companion.prefs.timeZone.get())
        }
    }

    private fun formatTime(calendar: Calendar): String {
        // Gives 12-hour time with a marker, so 18:05 prints as "06:05 PM" in an English locale,
        // using the device's default zone rather than the Calendar's own zone. A new instance per
        // call avoids sharing SimpleDateFormat, which is not thread-safe.
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        log("Initializing attributes from XML")

        // A view built in code has no attributes, so every default above stays, including
        // isDebuggable false.
        attrs ?: return

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeatherWidgetView, 0, 0)

        // Retrieve the color attributes from the XML layout
        cardColor = typedArray.getColor(R.styleable.WeatherWidgetView_cardColor, cardColor)
        // Each getColor falls back to the field's current value, so an absent attribute keeps the
        // default.
        titleTextColor = typedArray.getColor(R.styleable.WeatherWidgetView_titleTextColor, titleTextColor)
        subTextColor = typedArray.getColor(R.styleable.WeatherWidgetView_subTextColor, subTextColor)
        isDebuggable = typedArray.getBoolean(R.styleable.WeatherWidgetView_isDebuggable, false)
        // Returns the array to its pool, so it must not be read after this line.
        typedArray.recycle()

        log("Attributes initialized: cardColor=$cardColor, titleTextColor=$titleTextColor, subTextColor=$subTextColor, isDebuggable=$isDebuggable")
    }

    private fun log(message: String) {
        if (isDebuggable) {
            logI(message)
        }
    }

    /**
     * Builds a new GreetingManager on every call and writes its result straight into the views.
     */
    private fun setLocationData(latitude: Double, longitude: Double, timeZoneId: String) {
        log("Setting location data: Latitude=$latitude, Longitude=$longitude, TimeZone=$timeZoneId")

        val greetingManager = GreetingManager(
            latitude,
            longitude,
            TimeZone.getTimeZone(timeZoneId)
        )

        val greetingData = greetingManager.getGreeting(context)
        log("Greeting data received: greeting=${greetingData.greeting}, subtitle=${greetingData.subtitle}")

        // Update the UI with greeting and time data
        binding.tvGreetingName.text = greetingData.greeting


        // A null time makes the let result null, and the TextView then shows empty text.
        binding.tvSunsetTime.text = greetingData.sunsetTime?.let { formatTime(it) }
        binding.tvSunriseTime.text = greetingData.sunriseTime?.let { formatTime(it) }

        // Update the image resource
        val imageRes = greetingData.imageRes
        binding.ivCurrentTime.setImageResource(imageRes)

        log("UI updated with greeting data")
    }

    private fun setupView() {
        log("Setting up view with colors")
        // Apply the card tint and title text color
        with(binding) {
            // Reads the colors set by initAttributes, so it must run after it.
            cardView.backgroundTintList = ColorStateList.valueOf(cardColor)
            tvGreetingName.setTextColor(titleTextColor)
        }
        log("View setup complete")
    }
}
