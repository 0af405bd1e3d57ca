/*
 * Holds one insert-coin action behind many callback interfaces, and keeps no instance state, so
 * its methods can be called in any order. Most methods log, read the insert-coin key binding from
 * the ActionSettings singleton, build view models, or do nothing. The static
 * deleteSurroundingSpans stands alone. It turns a collapsed cursor plus before and after lengths
 * into a range, counted in chars or in code points. It then widens that range over AtomicSpans and
 * deletes it inside a batch edit on the given connection.
 */
package app.action

import app.analytics.Analytics
import android.graphics.Bitmap
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import binding.KeyBinding
import app.memory.DiskCache
import callback.OutcomeListener
import com.google.android.gms.internal.ads.d0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import command.Command
import config.ActionSettings
import control.ControlAction
import decode.DecodeCallbacks
import extras.ModelExtras
import factory.FactoryDefaults
import load.CacheKeyUpdater
import load.Key
import model.CoinViewModel
import pool.BitmapPool
import profile.DiagnosticsCallback
import state.TaskResults
import text.AtomicSpan
import java.io.File
import java.io.Serializable
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min
import views.LayoutBinding

/**
 * Declares no fields, so every instance behaves the same and createCommand can return a fresh one
 * without losing anything.
 */
class InsertCoinAction : OutcomeListener,
    CacheKeyUpdater,
    ViewModelProvider.Factory,
    DiskCache,
    Continuation<Any?, Any?>,
    DecodeCallbacks,
    KeyBinding,
    Command,
    DiagnosticsCallback,
    ControlAction {

    companion object {
        /**
         * Deletes the text around a collapsed selection, widening the range so that
         * any [AtomicSpan] touching it is removed as a whole.
         */
        @JvmStatic
        fun deleteSurroundingSpans(
            connection: EditConnection?,
            text: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Stays false unless text is actually removed. In this code that needs at least one
            // AtomicSpan in the computed range. A range with no such span is left untouched and
            // false is returned.
            var deleted = false
            // Null text or a negative length ends the call at once with false.
            if (text != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(text)
                var end = Selection.getSelectionEnd(text)
                // Works only on a collapsed cursor. A missing selection (-1) or a selected range
                // skips all deletion.
                if (start != -1 && end != -1 && start == end) {
                    var rangeEnd: Int
                    // In code point mode a surrogate pair counts as one unit, and a range that
                    // would split a pair is rejected. Otherwise the lengths are plain char counts.
                    if (inCodePoints) {

                        // Find the code point boundary `beforeLength` code points back; -1 on a broken surrogate pair.
                        var remainingBefore = max(beforeLength, 0)
                        val startLength = text.length
                        // Walks left from the cursor one char at a time. A low surrogate sets
                        // inPair, and only a high surrogate before it completes the code point.
                        // Example: in a four-char text a, H, L, b, where H and L are a surrogate
                        // pair, the cursor is at 3 and beforeLength is 1. The walk sees L at 2,
                        // then H at 1, and returns 1.
                        start = run findStart@{
                            if (start >= 0 && startLength >= start && remainingBefore >= 0) {
                                var inPair = false
                                while (true) {
                                    if (remainingBefore == 0) {
                                        return@findStart start
                                    }
                                    start--
                                    if (start < 0) {
                                        // Running off the start mid-pair means the text began with
                                        // a lone low surrogate. Otherwise there are fewer code
                                        // points than asked for, and start is clamped to 0.
                                        if (inPair) {
                                            return@findStart -1
                                        }
                                        return@findStart 0
                                    }
                                    val ch = text[start]
                                    if (inPair) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            return@findStart -1
                                        }
                                        remainingBefore--
                                        inPair = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remainingBefore--
                                    } else if (Character.isHighSurrogate(ch)) {
                                        return@findStart -1
                                    } else {
                                        inPair = true
                                    }
                                }
                            }
                            -1
                        }

                        // Find the code point boundary `afterLength` code points ahead; -1 on a broken surrogate pair.
                        var remainingAfter = max(afterLength, 0)
                        val endLength = text.length
                        // Mirrors the backward walk: a high surrogate opens a pair that the next
                        // char must close with a low one. With the cursor at 1 in the same a, H,
                        // L, b text and afterLength 1, the walk passes H then L and returns 3.
                        rangeEnd = run findEnd@{
                            if (end >= 0 && endLength >= end && remainingAfter >= 0) {
                                var inPair = false
                                while (true) {
                                    if (remainingAfter == 0) {
                                        return@findEnd end
                                    }
                                    // Reaching the end mid-pair means the text ends with a lone
                                    // high surrogate. Otherwise the range stops at the text
                                    // length.
                                    if (end >= endLength) {
                                        if (inPair) {
                                            return@findEnd -1
                                        }
                                        return@findEnd endLength
                                    }
                                    val ch = text[end]
                                    if (inPair) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            return@findEnd -1
                                        }
                                        remainingAfter--
                                        end++
                                        inPair = false
                                    } else if (!Character.isSurrogate(ch)) {
                                        remainingAfter--
                                        end++
                                    } else if (Character.isLowSurrogate(ch)) {
                                        return@findEnd -1
                                    } else {
                                        end++
                                        inPair = true
                                    }
                                }
                            }
                            -1
                        }
                        // If either walk fails, the text is left untouched and false is returned.
                        if (start == -1 || rangeEnd == -1) {
                            return deleted
                        }
                    } else {
                        // Char mode clamps to the text bounds. For example, cursor 5 with
                        // beforeLength 10 gives start 0.
                        start = max(start - beforeLength, 0)
                        rangeEnd = min(end + afterLength, text.length)
                    }

                    // Look for spans within the given range and expand the range to include them as well.
                    val spans: Array<AtomicSpan>? = text.getSpans(start, rangeEnd, AtomicSpan::class.java)
                    // Each span found stretches the range to its full extent, so it is removed
                    // whole rather than cut. For example, range 3..4 meeting a span at 1..6
                    // becomes 1..6.
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = text.getSpanStart(span)
                            val spanEnd = text.getSpanEnd(span)
                            start = min(spanStart, start)
                            rangeEnd = max(spanEnd, rangeEnd)
                        }

                        // Delete this range.
                        val deleteStart = max(start, 0)
                        val deleteEnd = min(rangeEnd, text.length)

                        // connection is dereferenced only on this path, so a null connection goes
                        // unnoticed unless spans are found.
                        connection!!.beginBatchEdit()
                        text.delete(deleteStart, deleteEnd)
                        connection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }
    }

    /**
     * Adds nothing to the digest for any key or value.
     */
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
    }

    /**
     * Ignores modelClass and always builds a new CoinViewModel.
     */
    override fun create(modelClass: Class<*>): ViewModel {
        return CoinViewModel()
    }

    /**
     * Logs the error event and then the error message. onSuccess logs the matching success event
     * under the same scope.
     */
    override fun onError() {
        Analytics.logEvent("error_game_db_update_search_after_db_upgrade", "status", "error", "scope", "game")
        Analytics.logError("Failed to update search data during DB upgrade.", null)
    }

    override fun execute() {
        Log.d("InsertCoinAction", "InsertCoinAction execute()")
    }

    /**
     * Maps each known result code to its constant name. Any other code, 9 included, leaves msg
     * empty and is still logged.
     */
    override fun onResultReceived(result: Int, content: Serializable?) {
        var msg = ""
        when (result) {
            1 -> msg = "RESULT_INSTALL_SUCCESS"
            2 -> msg = "RESULT_ALREADY_INSTALLED"
            3 -> msg = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> msg = "RESULT_NOT_WRITABLE"
            5 -> msg = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> msg = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> msg = "RESULT_IO_EXCEPTION"
            8 -> msg = "RESULT_PARSE_EXCEPTION"
            10 -> msg = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> msg = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 go to the error log with content cast to Throwable, so content must
        // then be a Throwable or null. All other codes log at debug level and ignore content.
        if (result != 6 && result != 7 && result != 8) {
            Log.d("ProfileInstaller", msg)
        } else {
            Log.e("ProfileInstaller", msg, content as Throwable?)
        }
    }

    /**
     * Reads the binding from the ActionSettings singleton on every call, so changes there take
     * effect without rebuilding this action.
     */
    override fun getKeyCode(): Int {
        return ActionSettings.getInstance().insertCoinBinding.keyCode
    }

    override fun getLabel(): String? {
        return ActionSettings.getInstance().insertCoinBinding.label
    }

    /**
     * Always a miss: put stores nothing and get returns null for any key.
     */
    override fun get(key: Key): File? {
        return null
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun create(modelClass: kotlin.jvm.internal.ClassReference, extras: ModelExtras): ViewModel {
        return FactoryDefaults.create(this, modelClass, extras)
    }

    override fun onSuccess() {
        Analytics.logEvent("game_db_update_search_after_db_upgrade", "scope", "game")
    }

    /**
     * Drops extras and uses the single-argument create, so the result is always a new
     * CoinViewModel.
     */
    override fun create(modelClass: Class<*>, extras: ModelExtras): ViewModel {
        return create(modelClass)
    }

    override fun clear() {
    }

    /**
     * Returns a new instance on each call. Nothing is shared, since the class has no fields.
     */
    override fun createCommand(): Command {
        return InsertCoinAction()
    }

    override fun onDecodeComplete(bitmap: Bitmap, pool: BitmapPool) {
    }

    override fun put(key: Key, writer: LayoutBinding) {
    }

    override fun getName(): String {
        return "InsertCoinAction"
    }

    /**
     * Returns null only when the ActionSettings singleton is absent. Otherwise the state is built
     * from the insert-coin binding's enabled flag.
     */
    override fun createState(): d0_2? {
        if (ActionSettings.getInstance() != null) {
            val keyCode = ActionSettings.getInstance().insertCoinBinding.keyCode
            val label = ActionSettings.getInstance().insertCoinBinding.label
            val enabled = ActionSettings.getInstance().insertCoinBinding.enabled
            return d0_2(enabled, 6)
        }
        return null
    }

    /**
     * Passes the completed task's result to TaskResults. Reading result on a failed or unfinished
     * task throws before process is reached.
     */
    override fun then(task: Task<Any?>): Any? {
        TaskResults.process(task.result)
        throw NullPointerException()
    }
}
