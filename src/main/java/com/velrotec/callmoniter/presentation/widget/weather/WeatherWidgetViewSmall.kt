/*
 * Smaller variant of the greeting card that shows a greeting, a subtitle and a tinted vector icon,
 * and leaves out sunrise and sunset times. Construction reads XML attributes, including an icon
 * color, then applies all colors, and only then looks up the location. When permission is granted
 * the lookup is asynchronous. It saves a fresh position to preferences and fills the views from
 * the success callback. Otherwise the values saved in preferences fill the views synchronously
 * during construction. Logging uses the platform log directly and is gated by the isDebuggable
 * attribute.
 */
package com.velrotec.callmoniter.presentation.widget.weather

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.velrotec.R
import com.velrotec.databinding.CdoWidgetWeatherSmallBinding
import com.velrotec.utils.Companion
import com.velrotec.utils.hasLocationPermission
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class WeatherWidgetViewSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this FrameLayout and declared before init, so the views exist when init tints
     * them.
     */
    private val binding = CdoWidgetWeatherSmallBinding.inflate(LayoutInflater.from(context), this, true)
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private var cardColor: Int = ContextCompat.getColor(context, android.R.color.transparent)
    private var titleTextColor: Int = ContextCompat.getColor(context, android.R.color.black)
    private var subTextColor: Int = ContextCompat.getColor(context, android.R.color.darker_gray)
    /**
     * The default is opaque black, which is nonzero, so the theme-color fallback in setupView
     * applies only when XML supplies a zero color.
     */
    private var vectorColor: Int = ContextCompat.getColor(context, android.R.color.black)
    private var isDebuggable: Boolean = false

    init {
        // isDebuggable is not read until the next line, so this message is never printed.
        log("Initializing WeatherWidgetView")
        initAttributes(attrs)
        // Runs before fetchLocationData, so the card is tinted even while the location callback is
        // still pending.
        setupView()
        bindData() // Binds any additional data, if needed
        fetchLocationData()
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

            // Fires only on success, and location is null when no cached fix exists.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                if (location != null) {
                    log("Location fetched: lat=${location.latitude}, lng=${location.longitude}")
                    // Float storage keeps about seven significant digits of the coordinate.
                    Companion.prefs.latitude.set(location.latitude.toFloat())
                    Companion.prefs.longitude.set(location.longitude.toFloat())
                    setLocationData(location.latitude, location.longitude, Companion.prefs.timeZone.get())
                } else {
                    log("Location is null, using stored prefs")
                    // Reuses whatever coordinates and zone id were last saved.
                    setLocationData(Companion.prefs.latitude.get().toDouble(), Companion.prefs.longitude.get().toDouble(), Companion.prefs.timeZone.get())
                }
            }
        } else {
            log("Location permission denied, using stored values")
            setLocationData(Companion.prefs.latitude.get().toDouble(), Companion.prefs.longitude.get().toDouble(), Companion.prefs.timeZone.get())
        }
    }

    private fun formatTime(calendar: Calendar): String {
        // With the pattern "hh:mm a", 18:05 formats as "06:05 PM" in an English locale.
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        log("Initializing attributes from XML")

        // When there is no AttributeSet, all defaults stay and logging stays off.
        attrs ?: return

        // Reads the same styleable as WeatherWidgetView, plus vectorColor.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeatherWidgetView, 0, 0)

        // Retrieve color attributes from XML layout
        cardColor = typedArray.getColor(R.styleable.WeatherWidgetView_cardColor, cardColor)
        titleTextColor = typedArray.getColor(R.styleable.WeatherWidgetView_titleTextColor, titleTextColor)
        subTextColor = typedArray.getColor(R.styleable.WeatherWidgetView_subTextColor, subTextColor)
        vectorColor = typedArray.getColor(R.styleable.WeatherWidgetView_vectorColor, vectorColor)
        isDebuggable = typedArray.getBoolean(R.styleable.WeatherWidgetView_isDebuggable, false)
        // Returns the pooled array; it must not be read afterwards.
        typedArray.recycle()

        log("Attributes initialized: cardColor=$cardColor, titleTextColor=$titleTextColor, subTextColor=$subTextColor, isDebuggable=$isDebuggable")
    }

    private fun log(message: String) {
        if (isDebuggable) {
            // Uses the WeatherWidgetView tag, so messages from both views share one tag.
            Log.d("WeatherWidgetView", message)
        }
    }

    private fun setLocationData(latitude: Double, longitude: Double, timeZoneId: String) {
        log("Setting location data: Latitude=$latitude, Longitude=$longitude, TimeZone=$timeZoneId")

        // Unlike the larger view, this one passes an extra true argument to GreetingManager.
        val greetingManager = GreetingManager(latitude, longitude, TimeZone.getTimeZone(timeZoneId), true)

        val greetingData = greetingManager.getGreeting(context)
        log("Greeting received: ${greetingData.greeting} / ${greetingData.subtitle}")


        // Update the UI with greeting data
        with(binding) {
            tvGreetingName.text = greetingData.greeting
            tvSubTitle.text = greetingData.subtitle
            // Uses the vector image field rather than imageRes, so the tint set in setupView
            // applies to it.
            val imageRes = greetingData.vectorImageRes
            ivCurrentTime.setImageResource(imageRes)
        }

        log("UI updated with greeting data")
    }

    private fun setupView() {
        log("Setting up view with colors")

        // Apply the card tint, icon tint and text colors; a zero vector color falls back to the theme color
        with(binding) {
            cardView.backgroundTintList = ColorStateList.valueOf(cardColor)
            ivCurrentTime.setImageTintList(
                ColorStateList.valueOf(
                    vectorColor.takeIf { it != 0 }
                        ?: Companion.prefs.themeColor.get()
                )
            )
            tvGreetingName.setTextColor(titleTextColor)
            tvSubTitle.setTextColor(subTextColor)
        }

        log("View setup complete")
    }

}
