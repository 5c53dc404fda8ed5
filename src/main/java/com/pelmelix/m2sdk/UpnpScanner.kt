/*
 * Handles SSDP responses by pulling out the LOCATION header and, for each location not seen
 * before, fetching the device description XML from it. The XML is decoded into a UpnpRoot and the
 * device is turned into JSON. That JSON is then merged with the response's SERVER, USN and
 * LOCATION headers and cached per location. saveDevicesToJson then turns a map of such entries
 * into one JSON array string. Each failure is logged and reported as an analytics event instead of
 * being thrown, and it leaves a null result.
 */
package com.pelmelix.m2sdk

import android.content.Context
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.logger.M2SDKLogger
import com.pelmelix.m2sdk.utils.FirebaseAnalyticsEvents
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import nl.adaptivity.xmlutil.serialization.XML
import org.json.JSONArray
import org.json.JSONObject
import java.io.StringReader

/**
 * Case-insensitive, and the capture takes the rest of the header line after optional whitespace,
 * so "location:   x" yields "x".
 */
private const val USN_LOCATION_REGEX = "(?i)LOCATION:\\s*(.*)"

class UpnpScanner(context: Context, private val stateProvider: WifiDataSource) {
    private var scanInProgress: Boolean = false
    private var multicastLockHeld: Boolean = false
    /**
     * A failed fetch or parse is cached as null, so that location is still treated as seen and is
     * not retried.
     */
    private val devicesByLocation = hashMapOf<String, JSONObject?>()

    private val scope = CoroutineScope(Dispatchers.IO + Job() + CoroutineName("scopeUPnP") + ConcurrencyScopes.exceptionHandler)
    private val analytics: FirebaseAnalyticsEvents? = FirebaseAnalyticsEventsProvider.getInstance()
    private var lastSearchResponse: String? = null

    // Serialization policy used when decoding device description XML
    private val xmlConfig = nl.adaptivity.xmlutil.serialization.n.a_2().apply {
        p(true)
        s(false)
        t(false)
        v(false)
        u(false)
        y(UpnpXmlPolicyHandler())
    }.a()

    /**
     * One XML format is built from the policy above and reused for every description decode.
     */
    private val xmlFormat = XML { s(xmlConfig) }

    /**
     * "ssdp:all" is the SSDP search target that asks every device and service to answer.
     */
    private val searchTargets = listOf("ssdp:all")

    fun onSsdpResponse(msg: String) {
        // Only the first LOCATION match in the response is used.
        val regex = Regex(USN_LOCATION_REGEX)
        val location = regex.find(msg)?.groupValues?.get(1)
        location?.let { loc ->
            if (!devicesByLocation.contains(loc)) {
                // Appends each new location to the Wi-Fi UPnP text kept in SDKState.
                SDKState.getInstance().setCompleteWifiUpnp("\nLOCATION=$loc")
                val uPnPStr = fetchDeviceDescription(msg, loc)
                M2SDKLogger.getLogger("WIFI").d("UPNP", "loadLocation LOCATION: $loc")
                M2SDKLogger.getLogger("WIFI").d("UPNP", "loadLocation notify: $msg")
                M2SDKLogger.getLogger("WIFI").d("UPNP", "loadLocation uPnPStr: $uPnPStr")
                devicesByLocation[loc] = uPnPStr
            }
        }
    }

    /**
     * Returns null on either failure: XML that decodes to nothing, or an exception while merging
     * headers.
     */
    private fun buildUPnPJson(notify: String, xmlBuilder: String): JSONObject? {
        val jsonString = buildDeviceJsonFromXml(xmlBuilder)
        if (jsonString == null) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_error_building_json")
            M2SDKLogger.getLogger("WIFI").i("UPNP", "buildUPnPJsonFromXml jsonString is null $notify\n$xmlBuilder\nXML parse null")
            return null
        }
        try {
            val uPnPStr = mergeUpnpFields(notify = notify, deviceJson = jsonString)
            M2SDKLogger.getLogger("WIFI").i("UPNP", "buildUPnPJsonFromXml Device description URL buildUPnPJsonFromXml: $uPnPStr")
            return uPnPStr
        } catch (e: Exception) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_error_building_json")
            M2SDKLogger.getLogger("WIFI").e("UPNP", "buildUPnPJsonFromXml Failed to parse device XML: ${e.message}")
            return null
        }
    }

    private fun fetchDeviceDescription(notify: String, location: String): JSONObject? {
        return try {
            // Any exception from the download is caught below and reported as a network error.
            val xmlBuilder = XmlDescriptionFetcher.fetchXml(location)
            M2SDKLogger.getLogger("WIFI").i("UPNP", "getXMLDeviceDescription xmlBuilder=$xmlBuilder")
            buildUPnPJson(notify, xmlBuilder)
        } catch (e: Exception) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_network_error_opening_xml")
            M2SDKLogger.getLogger("WIFI").e("UPNP", "getXMLDeviceDescription Failed to fetch device description: ${e.message}")
            null
        }
    }

    /**
     * Any decode failure is caught and turned into null, so callers only need to check for null.
     */
    private fun buildDeviceJsonFromXml(xml: String): JSONObject? {
        M2SDKLogger.getLogger("WIFI").d("UPNP_HANDLER", "Custom buildDeviceJsonFromXml")

        return try {
            val parser = nl.adaptivity.xmlutil.k.b(nl.adaptivity.xmlutil.l0.a(), StringReader(xml), false, 2, null)

            // UpnpXmlReader wraps the raw parser, and only the root's device element is kept.
            val upnpRoot = xmlFormat.decodeFromReader(UpnpRoot.serializer(), UpnpXmlReader(parser), null)

            val upnpDevice = upnpRoot.device
            val upnpDeviceStr = upnpDevice.toJson()
            M2SDKLogger.getLogger("WIFI").d("UPNP_HANDLER", "buildDeviceJsonFromXml upnpDeviceStr=$upnpDeviceStr")
            upnpDeviceStr
        } catch (e: Exception) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_error_parsing_xml")
            M2SDKLogger.getLogger("WIFI").e("UPNP_HANDLER", "buildDeviceJsonFromXml Failed to parse device XML: ${e.message}")
            null
        }
    }

    /**
     * Null entries are skipped, so a map of three entries with one null gives a two-element array.
     * If no entries remain, the result is null instead of "[]".
     */
    fun saveDevicesToJson(devices: HashMap<String, JSONObject?>): String? {
        val devicesArray = JSONArray()
        devices.forEach { data ->
            data.value?.let { devicesArray.put(it) }
        }
        return if (devicesArray.length() == 0) {
            analytics?.pushEvent("tag_upnp", "upnp_scan_no_devices_to_saved")
            null
        } else {
            devicesArray.toString()
        }
    }

    /**
     * Only clears the flag and logs.
     */
    fun stopScan() {
        multicastLockHeld = false
        M2SDKLogger.getLogger("WIFI").d("UPNP", "stop Multicast lock released")
    }

    companion object {
        /**
         * Header names match case-insensitively, and all three keys are always present as
         * JSONObject.NULL when missing.
         */
        fun mergeUpnpFields(
            notify: String,
            deviceJson : JSONObject
        ) : JSONObject {
            val flatJson = JSONObject()
            flatJson.put("location", JSONObject.NULL)
            flatJson.put("server", JSONObject.NULL)
            flatJson.put("usn", JSONObject.NULL)
            // Each line is split at its first colon only, so "LOCATION: host:8080/d.xml" keeps
            // "host:8080/d.xml" whole. A repeated header overwrites the earlier value.
            notify.lines()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .forEach { line ->
                    val (key, value) = line.split(":", limit = 2)
                        .takeIf { it.size == 2 }
                        ?.map { it.trim() }
                        ?: return@forEach

                    when (key.lowercase()) {
                        "server" -> flatJson.put("server", value)
                        "usn" -> flatJson.put("usn", value)
                        "location" -> flatJson.put("location", value)
                    }
                }
            flatJson.put("device", deviceJson)
            return flatJson
        }
    }
}
