/*
 * Builds the map of predefined properties attached to an event: device hardware and OS details,
 * network state, app and SDK versions, device and install identifiers, a region-specific
 * advertising id, and per-event session, timestamp and index values. The options supply the
 * context, channel, game version and region. A GidService looked up once at construction supplies
 * gid and tdid. Each call to provide returns a new map and advances the event context's shared
 * counter.
 */
package com.taptap.sdk.db.properties

import android.os.Build
import android.util.Log

import com.taptap.sdk.common.services.GidService
import com.taptap.sdk.db.EventContext
import com.taptap.sdk.db.TapDB
import com.taptap.sdk.initializer.api.model.RegionType
import com.taptap.sdk.initializer.api.option.TapTapSdkOptions
import com.taptap.sdk.kit.internal.identifier.TapIdentifierUtil
import com.taptap.sdk.kit.internal.utils.DeviceUtils
import com.taptap.sdk.kit.internal.utils.NetworkUtil
import com.taptap.sdk.kit.internal.utils.OSUtil
import com.taptap.sdk.servicemanager.ServiceManager

import java.util.Locale
import java.util.UUID

class PredefinedProvider constructor(private val options: TapTapSdkOptions) {

    /**
     * Null when no GidService is registered, in which case gid and tdid are stored as null values.
     */
    private val gidService: GidService? = ServiceManager.getService(GidService::class.java)

    suspend fun provide(eventContext: EventContext, isAutoLog: Boolean): Map<String, Any?> {
        val map = hashMapOf<String, Any?>()

        map["os"] = "Android"
        map["dv"] = DeviceUtils.getDeviceBrand()
        map["md"] = DeviceUtils.getDeviceModel()
        map["install_uuid"] = TapIdentifierUtil.getInstallUUID()
        // Index 0 is read as width and index 1 as height.
        val deviceWidthHeight: IntArray = DeviceUtils.getDeviceSize(options.context)
        map["width"] = deviceWidthHeight[0]
        map["height"] = deviceWidthHeight[1]
        map["sv"] = DeviceUtils.getOS()
        map["provider"] = DeviceUtils.getCarrier(options.context)
        // The game version from options wins unless it is null or empty, so "" falls back to the
        // installed package version.
        map["app_version"] = options.gameVersion.takeUnless { it.isNullOrEmpty() }
            ?: DeviceUtils.getPackageVersion(options.context)
        map["sdk_version"] = "4.6.2"
        map["network_type"] = NetworkUtil.getConnectedType(options.context)
        map["mobile_type"] = NetworkUtil.getNetworkType(options.context)
        map["cpu"] = DeviceUtils.getCPUAbi()
        map["rom"] = DeviceUtils.getRemainingRomSize()
        map["ram"] = DeviceUtils.getRemainingRamSize(options.context)
        map["total_rom"] = DeviceUtils.getDeviceTotalRom(options.context)
        map["total_ram"] = DeviceUtils.getDeviceTotalRam(options.context)
        map["hardWare"] = DeviceUtils.getCPUHardware()
        map["lang_system"] = Locale.getDefault().language
        map["os_type"] = DeviceUtils.getOSType()
        map["mos"] = OSUtil.getCustomOS(Build.BRAND)
        map["mosv"] = OSUtil.getCustomOSVersion(Build.BRAND)

        map["device_id5"] = TapIdentifierUtil.getUniqueDeviceId(options.context)
        map["channel"] = options.channel
        map["device_id1"] = DeviceUtils.getIMEI(options.context)
        map["android_id"] = TapIdentifierUtil.getAndroidID(options.context)
        map["gid"] = gidService?.getGid()
        map["tdid"] = gidService?.getTdid()

        // Only one of oaid (CN) or device_id2 (GLOBAL) is written, and the other key is absent
        // from the map.
        when (options.region) {
            RegionType.CN -> {
                map["oaid"] = TapDB.getInstance().getOAID()
                Log.i("PredefinedProvider", "oaid: ${map["oaid"]}")

            }
            RegionType.GLOBAL -> {
                map["device_id2"] = TapDB.getInstance().getGAID()
                Log.i("PredefinedProvider", "gaid: ${map["device_id2"]}")
            }
        }
        map["open_id"] = TapIdentifierUtil.getOpenId()
        map["android_id"] = TapIdentifierUtil.getAndroidID(options.context)
        // A fresh random id per call, so no two events share a log id.
        map["t_log_id"] = UUID.randomUUID().toString()
        map["session_uuid"] = eventContext.sessionId
        map["timestamp"] = System.currentTimeMillis()
        // Increments the counter shared through the event context, so a counter at 0 gives this
        // event index 1.
        map["event_index"] = eventContext.eventIndex.incrementAndGet()
        // The flag is added only for automatic events, and is otherwise left out rather than set
        // to false.
        if (isAutoLog) {
            map["is_automatically_log"] = true
        }

        return map
    }

}
