/*
 * Implements one configurable action whose integer actionType picks the branch taken in create,
 * initializeExtractor, initialize and createState. The remaining callbacks allocate or recycle
 * bitmaps directly, trim stack traces, build a fixed settings policy, or log. The bitmap pool
 * keeps nothing: get and getDirty allocate fresh bitmaps, and put recycles them at once. The
 * companion holds static SharedPreferences save helpers, whose editor must be assigned first. It
 * also holds a pair of recursive converters between plain Java values and org.json trees, in which
 * a Long travels as an Int64Value-typed object.
 */
package app.action

import android.content.SharedPreferences
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import binding.KeyBinding
import cache.DigestContainer
import callback.Callback
import com.google.android.gms.internal.ads.d0_2
import command.Command
import config.ActionSettings
import crash.CrashSettings
import crash.SettingsTransform
import decode.MediaInitializer
import extras.ModelExtras
import factory.FactoryDefaults
import features.FeatureFlags
import game.DefaultAction
import loader.PooledEntry
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pool.BitmapPool
import pooling.PoolFactory
import session.SessionLimits
import state.StateViewModel
import time.TimeProvider
import trace.StackTraceTrimmer
import util.Strings
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * actionType is fixed at construction and exposed to Java as a public field. Each type-dependent
 * method reads it on every call.
 */
open class LoadStateAction(@JvmField val actionType: Int) : Callback,
    ViewModelProvider.Factory,
    SettingsTransform,
    StackTraceTrimmer,
    PoolFactory,
    BitmapPool,
    MediaInitializer,
    KeyBinding,
    Command {

    /**
     * Uses actionType 11, which matches none of the explicit cases in this class's when
     * expressions, so each of them takes its default branch.
     */
    constructor() : this(11) {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Allocates a new bitmap on every call; nothing is reused from earlier put calls.
     */
    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun create(modelClass: Class<*>): ViewModel {
        return StateViewModel(true)
    }

    /**
     * Recycles at once, so a bitmap handed to put must not be drawn or read afterwards.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun execute() {
        Log.d("LoadStateAction", "LoadStateAction execute()")
    }

    /**
     * actionType 7 yields a PooledEntry. Any other type yields a DigestContainer around its own
     * new SHA-256 MessageDigest, so results never share digest state. A missing algorithm is
     * rethrown as an unchecked exception.
     */
    override fun create(): Any {
        return when (this.actionType) {
            7 -> PooledEntry()
            else -> try {
                val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                DigestContainer(digest)
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    override fun getKeyCode(): Int {
        return ActionSettings.getInstance().loadStateBinding.keyCode
    }

    override fun getLabel(): String? {
        return ActionSettings.getInstance().loadStateBinding.label
    }

    /**
     * Same as get: the bitmap is freshly created, so there is no leftover content to clear.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun trimMemory(level: Int) {
    }

    override fun create(modelClass: kotlin.jvm.internal.ClassReference, extras: ModelExtras): ViewModel {
        return FactoryDefaults.create(this, modelClass, extras)
    }

    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Traces of 1024 frames or fewer are returned as the same array, not a copy.
        if (elements.size <= 1024) {
            return elements
        }
        // Example: a 1500-frame trace copies indices 0..511 to 0..511 and 988..1499 to 512..1023.
        // The 476 frames in between are dropped.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    override fun create(modelClass: Class<*>, extras: ModelExtras): ViewModel {
        return create(modelClass)
    }

    @Throws(IOException::class)
    override fun initializeExtractor(dataSource: MediaExtractor, source: Any) {
        // actionType 12 expects an AssetFileDescriptor and reads only its offset and length slice
        // of the file. Any other type expects a ParcelFileDescriptor and uses the whole file. A
        // source of the wrong class fails with ClassCastException.
        when (this.actionType) {
            12 -> {
                val descriptor = source as AssetFileDescriptor
                dataSource.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> dataSource.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun createCommand(): Command {
        return DefaultAction()
    }

    /**
     * The JSON is not read. Settings always come from createExpiringPolicy, so each call yields a
     * new policy expiring one hour ahead.
     */
    override fun buildFromJson(timeProvider: TimeProvider, json: JSONObject): CrashSettings {
        return createExpiringPolicy(timeProvider)
    }

    override fun clearMemory() {
    }

    override fun getName(): String {
        return "LoadStateAction"
    }

    override fun createState(): d0_2 {
        // actionType 15 reads the secondary binding, and any other type reads the primary one.
        // Only the binding's enabled flag reaches the returned state.
        return when (this.actionType) {
            15 -> {
                val keyCode = ActionSettings.getInstance().secondaryBinding.keyCode
                val label = ActionSettings.getInstance().secondaryBinding.label
                val enabled = ActionSettings.getInstance().secondaryBinding.enabled
                d0_2(enabled, 6)
            }
            else -> {
                val keyCode = ActionSettings.getInstance().primaryBinding.keyCode
                val label = ActionSettings.getInstance().primaryBinding.label
                val enabled = ActionSettings.getInstance().primaryBinding.enabled
                d0_2(enabled, 6)
            }
        }
    }

    /**
     * Applies the same source rules as initializeExtractor, but to a MediaMetadataRetriever.
     */
    override fun initialize(mmr: MediaMetadataRetriever, source: Any) {
        when (this.actionType) {
            12 -> {
                val descriptor = source as AssetFileDescriptor
                mmr.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> mmr.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    companion object {
        /**
         * Shared by all instances. The save helpers dereference it with !!, so it must be assigned
         * before any save call.
         */
        @JvmField var editor: SharedPreferences.Editor? = null
        @JvmField var preferences: SharedPreferences? = null
        @JvmField var instance: LoadStateAction? = null

        // Default settings that expire one hour from now.
        @JvmStatic fun createExpiringPolicy(timeProvider: TimeProvider?): CrashSettings {
            val dependencies_reason = SessionLimits(8, 14)
            val ipAddressCheck = FeatureFlags(true, false, false)
            // Expiry is the system clock plus 3,600,000 ms (60 × 60 × 1000, one hour).
            // timeProvider is not consulted.
            val policyExpiryMillis: Long = System.currentTimeMillis() + 3600000L
            return CrashSettings(policyExpiryMillis, dependencies_reason, ipAddressCheck, 10.0, 1.2, 60)
        }

        @JvmStatic fun saveStringPref(key: String?, value: String?) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a failed write is not reported to the caller.
            editor!!.putString(key, value).apply()
        }

        @JvmStatic fun saveBooleanPref(key: String?, newValue: Boolean) {
            editor!!.putBoolean(key, newValue).apply()
        }

        /**
         * Converts values recursively into org.json values. Both null and JSONObject.NULL become
         * JSONObject.NULL, and any type without a branch raises IllegalArgumentException.
         */
        @JvmStatic fun encodeJsonValue(value: Any?): Any? {
            if (value == null || value === JSONObject.NULL) {
                return JSONObject.NULL
            } else if (value is Long) {
                val result = JSONObject()
                try {
                    result.put("@type", "type.googleapis.com/google.protobuf.Int64Value")
                    result.put("value", value.toString())
                } catch (e: JSONException) {
                    throw RuntimeException("Error encoding Long.", e)
                }
                return result
            } else if (value is Number) {
                return value
            } else if (value is String) {
                return value
            } else if (value is Boolean) {
                return value
            } else if (value is JSONObject) {
                // An existing JSONObject, like an existing JSONArray, is returned as given,
                // without walking its contents.
                return value
            } else if (value is JSONArray) {
                return value
            } else if (value is Map<*, *>) {
                val jsonObject = JSONObject()
                for (subKey in value.keys) {
                    // The first non-string key aborts the whole conversion, and the partly built
                    // object is discarded. Values are converted by the same rules.
                    if (subKey !is String) throw IllegalArgumentException("Object keys must be strings.")
                    val subValue = encodeJsonValue(value[subKey])
                    try {
                        jsonObject.put(subKey, subValue)
                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }

                }
                return jsonObject
            } else if (value is List<*>) {
                // Keeps list order, converting each element in turn.
                val jsonArray = JSONArray()
                for (entry in value) {
                    jsonArray.put(encodeJsonValue(entry))
                }
                return jsonArray
            } else if (value is JSONObject) {
                val input = value as JSONObject
                val output = JSONObject()
                for (subKey in input.keys()) {
                    if (subKey == null) throw IllegalArgumentException("Object keys cannot be null.")
                    val subVal = encodeJsonValue(input.opt(subKey))
                    try {
                        output.put(subKey, subVal)
                    } catch (e: JSONException) {
                        throw RuntimeException(e)
                    }

                }
                return output
            } else if (value is JSONArray) {
                val input = value as JSONArray
                val output = JSONArray()
                for (i in 0 until input.length()) {
                    output.put(encodeJsonValue(input.opt(i)))
                }
                return output
            } else {
                throw IllegalArgumentException("Object cannot be encoded in JSON: $value")
            }
        }

        /**
         * Reverses encodeJsonValue. Numbers, strings and booleans pass through, objects become
         * HashMaps and arrays become ArrayLists, all converted recursively. JSONObject.NULL
         * becomes null, but a plain Java null matches no branch and raises
         * IllegalArgumentException.
         */
        @JvmStatic fun decodeJsonValue(obj: Any?): Serializable? {
            if (obj is Number) {
                return obj as Serializable
            } else if (obj is String) {
                return obj as Serializable
            } else if (obj is Boolean) {
                return obj as Serializable
            } else if (obj is JSONObject) {
                val jsonObject = obj as JSONObject
                if (jsonObject.has("@type")) {
                    val type = jsonObject.optString("@type")
                    val value = jsonObject.optString("value")
                    // Int64Value and UInt64Value objects decode to a Long. A missing or
                    // non-numeric value raises IllegalArgumentException.
                    if (type == "type.googleapis.com/google.protobuf.Int64Value") {
                        try {
                            return value.toLong()
                        } catch (e: NumberFormatException) {
                            throw IllegalArgumentException(Strings.concat("Invalid Long format:", value))
                        }

                    } else if (type == "type.googleapis.com/google.protobuf.UInt64Value") {
                        try {
                            return java.lang.Long.parseLong(value)
                        } catch (e: NumberFormatException) {
                            throw IllegalArgumentException(Strings.concat("Invalid Long format:", value))
                        }

                    }
                }
                // Objects without a recognised @type, including those carrying some other @type,
                // become a map in which @type stays an ordinary key.
                val output = HashMap<String, Any?>()
                for (key in jsonObject.keys()) {
                    val subValue = jsonObject.opt(key)
                    output[key] = decodeJsonValue(subValue)
                }
                return output
            } else if (obj is JSONArray) {
                val `object`: JSONArray = obj as JSONArray
                val results = ArrayList<Any?>()
                for (i in 0 until `object`.length()) {
                    results.add(decodeJsonValue(`object`.opt(i)))
                }
                return results
            } else if (obj === JSONObject.NULL) {
                return null
            } else {
                throw IllegalArgumentException("Object cannot be decoded from JSON: $obj")
            }
        }
    }
}
