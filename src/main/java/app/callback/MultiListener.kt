/*
 * Acts as one callback object that many callers hand to task, continuation, success, failure,
 * consent and single-method interfaces. Every method works only on the values captured in receiver
 * and argument, casting them to the types its case expects. Methods that serve several cases
 * switch on kind, while the rest ignore it. The object holds no state of its own beyond these
 * three fields. If a caller pairs a kind with objects of the wrong types, the cast in that branch
 * throws ClassCastException when the callback fires.
 */
package app.callback

import A7.s0_2
import G5.i_2
import G5.j
import G5.l_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Trace
import android.text.TextUtils
import android.util.Log

import androidx.collection.ArrayMap

import ads.reward.RewardPaidListener

import app.action.RewardAction
import app.analytics.Analytics
import app.config.AppSettingsManager
import app.reward.CoinManager

import com.firebase.ui.auth.KickoffActivity
import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.functions.FunctionsRegistrar

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared callback object; [kind] selects which behaviour each callback method runs,
 * [receiver] and [argument] are the captured values it works on.
 */
class MultiListener(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : OnCompleteListener<Any?>, Continuation<Any?, Any?>, P2.b_2, O2.f_2, y.i_2, Y4.c_2,
    SuccessContinuation<Any?, Any?>, z5.a_2, T2.m_2, A4.k_2, OnSuccessListener<Any?>, OnFailureListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Fixes kind to 7, which is the branch of c() that runs block on executor.
     */
    constructor(executor: Executor, block: Function0<Any?>) : this(7, executor, block)

    /**
     * On success, writes status -1 and the given fetch time in one edit. On failure, calls g() for
     * a W5.e_2 exception and f() for any other exception. A failed task with a null exception
     * changes nothing. The task is returned unchanged in every case.
     */
    private fun handleFetchTask(task: Task<*>): Any {
        val fetchHandler = receiver as X5.f_2
        val fetchTime = argument as Date
        if (task.isSuccessful) {
            val storageCache = fetchHandler.g
            // Holding storageCache.b keeps both keys written together with respect to other code
            // that locks the same object.
            synchronized(storageCache.b) {
                storageCache.a.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time)
                    .apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is W5.e_2) {
                    fetchHandler.g.g()
                } else {
                    fetchHandler.g.f()
                }
            }
        }
        return task
    }

    /**
     * Forwards the same provider to both captured listeners, receiver first.
     */
    override fun a(provider: z5.b_2) {
        (receiver as z5.a_2).a(provider)
        (argument as z5.a_2).a(provider)
    }

    /**
     * Loads up to config.b events for the transport context, then tops up from other priorities.
     * For example, with a limit of 10 and 6 events from the first query, the next priority may add
     * at most 4. Once the limit is reached the loop stops. Afterwards each event's metadata rows
     * are attached.
     */
    override fun apply(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val eventStore = receiver as O2.h_2
        val config = eventStore.f
        val maxEvents = config.b
        val transportContext = argument as H2.i_2
        val events = eventStore.m(database, transportContext, maxEvents)
        for (priority in E2.c_2.values()) {
            // Skips the context's own priority because the first query already read it.
            if (priority != transportContext.c) {
                val remaining = config.b - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(eventStore.m(database, transportContext.b(priority), remaining))
            }
        }
        val metadata = HashMap<Long, MutableSet<O2.g_2>>()
        // Joins the event ids with commas and no trailing comma, for example "event_id IN
        // (3,7,9)".
        val builder = StringBuilder("event_id IN (")
        for (index in 0 until events.size) {
            builder.append(events[index].a)
            if (index < events.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        val cursor: Cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
            null, null, null, null
        )
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Groups metadata rows by event id so that each event is rebuilt once with all its
                // entries.
                var entries = metadata[eventId]
                if (entries == null) {
                    entries = HashSet()
                    metadata[eventId] = entries
                }
                entries.add(O2.g_2(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close()
        }
        // The list iterator lets set() replace events in place, so order is kept. Events with no
        // metadata rows stay as they were.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!metadata.containsKey(event.a)) {
                continue
            }
            // Rebuilds the payload from event.c with every metadata name and value added, then
            // stores a new O2.b_2 with the same id and event.b.
            val eventBuilder = event.c.c()
            val eventId = event.a
            for (entry in metadata[eventId]!!) {
                eventBuilder.a(entry.a, entry.b)
            }
            val updatedEvent = eventBuilder.c()
            iterator.set(O2.b_2(eventId, event.b, updatedEvent))
        }
        return events
    }

    /**
     * Adds the configured reward amount to the current coin count. premiumBoostPackItem.perform()
     * runs only when decreaseCoin(...) returns true, and rewardCallback.onRewardPaid() always runs
     * last.
     */
    override fun b() {
        val rewardCallback = receiver as RewardPaidListener
        val coinManager = CoinManager.getInstance()
        val addCoin = AppSettingsManager.getInstance().adRewardAmount.downloadRom
        Log.d("CoinManager", "=============================")
        Log.d("CoinManager", "= currentCoin=" + coinManager.currentCoin)
        Log.d("CoinManager", "> increaseCoin=" + addCoin)
        Log.d("CoinManager", "=============================")
        // For example, 50 coins with a reward of 20 become 70, and the cost check below then runs
        // against 70.
        coinManager.setCurrentCoin(coinManager.currentCoin + addCoin)
        Log.d("AdManager", "The user earned the reward. -amount=" +
            AppSettingsManager.getInstance().adRewardAmount.downloadRom)
        val boostCoinManager = CoinManager.getInstance()
        val premiumBoostPackItem = argument as RewardAction
        if (boostCoinManager.decreaseCoin(premiumBoostPackItem.cost))
            premiumBoostPackItem.perform()
        rewardCallback.onRewardPaid()
    }

    /**
     * For kind 7, registers a cancellation flag on completer.c and submits i_2, which wraps the
     * flag, completer and block, to the executor; it returns Unit. For other kinds, attaches a
     * completion handler carrying completer to the job and returns argument.
     */
    override fun c(completer: y.h_2): Any? {
        when (kind) {
            7 -> {
                val cancelled = AtomicBoolean(false)
                val cancellationListener = T0.o_2(cancelled, 1)
                val directExecutor = T0.l_2.INSTANCE
                val future = completer.c
                // With no completer.c, no listener is registered, so nothing on this path sets the
                // flag.
                if (future != null) {
                    future.a(cancellationListener, directExecutor)
                }
                val work = i_2(cancelled, completer, argument as Function0<Any?>)
                (receiver as Executor).execute(work)
                return Unit
            }
            else -> {
                val job: s0_2 = receiver as A7.I_2
                job.invokeOnCompletion(B7.d_2(2, completer, job))
                return argument
            }
        }
    }

    /**
     * For kind 4, deletes the events whose ids are in argument. For other kinds, reports each log
     * source's count to the store with the INVALID_PAYLOD reason.
     */
    override fun d(): Any? {
        when (kind) {
            4 -> {
                val eventStore = (receiver as N2.k_2).c as O2.h_2
                val eventIds = argument as Iterable<*>
                // An empty id list skips the statement entirely, so no SQL runs.
                if (eventIds.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + O2.h_2.p(eventIds)
                    eventStore.a().compileStatement(statement).execute()
                }
                return null
            }
            else -> {
                val uploader = receiver as N2.k_2
                for (entry in (argument as HashMap<*, *>).entries) {
                    // Map values are expected to be Int; each is widened to Long for the store
                    // call.
                    val count = (entry.value as Int).toLong()
                    val reason = K2.c_2.INVALID_PAYLOD
                    val logSource = entry.key as String
                    (uploader.i as O2.h_2).n(count, reason, logSource)
                }
                return null
            }
        }
    }

    /**
     * Shows at most 8 characters on the tab and keeps the full text in tab.b. Text longer than 8
     * is cut to 7 characters plus an ellipsis, for example "abcdefghij" becomes "abcdefg…". Text
     * of exactly 8 characters stays whole.
     */
    override fun e(tab: A4.g_2, position: Int) {
        val accountText = (argument as Array<String?>)[position]
        val shortText = if (accountText != null && accountText.length > 8)
            accountText.substring(0, 7) + "\u2026"
        else
            accountText
        // Reads tab.b before it is overwritten below, so the content description is set only when
        // the tab had no text before and the short text is non-empty.
        if (TextUtils.isEmpty(tab.b) && !TextUtils.isEmpty(shortText)) {
            tab.f.setContentDescription(shortText)
        }
        tab.a = shortText
        val tabView = tab.f
        if (tabView != null) {
            // The view is refreshed after each field change.
            tabView.d()
        }
        tab.b = accountText
        val updatedTabView = tab.f
        if (updatedTabView != null) {
            updatedTabView.d()
        }
    }

    /**
     * For kind 8, derives a string chosen by the code in argument's b and pairs it with the
     * receiver string in V5.a_2. For kind 13, runs the component's factory inside a trace section
     * named by receiver. Any other kind delegates to FunctionsRegistrar.a.
     */
    override fun k(componentContainer: Z2.o_2): Any? {
        when (kind) {
            8 -> {
                val context = componentContainer.a(Context::class.java) as Context
                val usedTarget: String
                when ((argument as A5.g_2).b) {
                    16 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        usedTarget = if (applicationInfo != null)
                            applicationInfo.targetSdkVersion.toString()
                        else
                            ""
                    }
                    17 -> {
                        val applicationInfo: ApplicationInfo? = context.applicationInfo
                        // minSdkVersion is read only on API 24 and above; lower versions give an
                        // empty string.
                        usedTarget = if (applicationInfo != null && Build.VERSION.SDK_INT >= 24)
                            applicationInfo.minSdkVersion.toString()
                        else
                            ""
                    }
                    18 -> {
                        val sdkInt = Build.VERSION.SDK_INT
                        // The first matching feature wins in this order: television, watch,
                        // automotive (API 23+), embedded (API 26+). No match gives an empty
                        // string.
                        usedTarget =
                            if (context.packageManager.hasSystemFeature("android.hardware.type.television"))
                                "tv"
                            else if (context.packageManager.hasSystemFeature("android.hardware.type.watch"))
                                "watch"
                            else if (sdkInt >= 23
                                && context.packageManager.hasSystemFeature("android.hardware.type.automotive")
                            )
                                "auto"
                            else if (sdkInt >= 26
                                && context.packageManager.hasSystemFeature("android.hardware.type.embedded")
                            )
                                "embedded"
                            else
                                ""
                    }
                    else -> {
                        // When no installer is recorded, the value is an empty string.
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        usedTarget = if (installerPackageName != null)
                            FirebaseCommonRegistrar.a(installerPackageName)
                        else
                            ""
                    }
                }
                return V5.a_2(receiver as String, usedTarget)
            }
            13 -> {
                val sectionName = receiver as String
                val component = argument as Y4.a_2
                try {
                    // Ending the section in finally keeps begin and end balanced even when the
                    // factory throws.
                    Trace.beginSection(sectionName)
                    return component.f.k(componentContainer)
                } finally {
                    Trace.endSection()
                }
            }
            else -> return FunctionsRegistrar.a(receiver as Y4.o_2, argument as Y4.o_2, componentContainer)
        }
    }

    /**
     * For kind 0, passes the intent to j. For kind 3, launches the review flow or logs the
     * failure. The remaining kinds convert the task outcome into a k2.g_2 result for a handler.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                (receiver as j).a(argument as Intent)
            }

            3 -> {
                val reviewHelper = receiver as V5.c_2
                if (task.isSuccessful) {
                    val reviewInfo = task.result as H4.b_2
                    val activity = (reviewHelper.c as WeakReference<*>).get() as Activity?
                    val manager = argument as h1_2
                    val launchFlow: Task<Void?>
                    // When reviewInfo.c is set, completes at once without starting any activity.
                    if (reviewInfo.c)
                        launchFlow = Tasks.forResult<Void?>(null)
                    else {
                        // The wrapper activity receives the confirmation intent, the current
                        // system UI flags and a receiver on the manager's handler. That receiver
                        // completes taskCompletionSource.
                        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                        intent.putExtra("confirmation_intent", reviewInfo.b)
                        intent.putExtra("window_flags", activity!!.window.decorView.windowSystemUiVisibility)
                        val taskCompletionSource = TaskCompletionSource<Void?>()
                        val handler = manager.c as Handler
                        intent.putExtra("result_receiver", H4.c_2(handler, taskCompletionSource))
                        activity.startActivity(intent)
                        launchFlow = taskCompletionSource.task
                    }
                    // The same listener is attached whichever path produced launchFlow.
                    launchFlow.addOnCompleteListener(A5.g_2(14))
                } else {
                    Analytics.logError("Failed to request in-app review", task.exception)
                    Analytics.logEvent(
                        "error_review_request_in_app",
                        "error_message",
                        if (task.exception != null) task.exception!!.message else "unknown",
                        "status",
                        "error",
                        "scope",
                        "review"
                    )
                }
            }

            20 -> {
                val emailHandler: v2.b_2 = receiver as o2.c_2
                if (task.isSuccessful) {
                    val provider = task.result as String
                    val email = argument as String
                    // On success, the provider from the task and the captured email form the
                    // result.
                    emailHandler.g(k2.g_2.c(k2.h_2(provider, email, null, null, null)))
                } else {
                    emailHandler.g(k2.g_2.a(task.exception))
                }
            }

            24 -> {
                val passwordHandler: v2.b_2 = receiver as w2.c_2
                val email = argument as String?
                if (task.isSuccessful) {
                    if (!TextUtils.isEmpty(email)) {
                        passwordHandler.g(k2.g_2.a(j2.e_2(10)))
                    } else {
                        passwordHandler.g(k2.g_2.a(j2.e_2(9)))
                    }
                } else {
                    passwordHandler.g(k2.g_2.a(j2.e_2(7)))
                }
            }

            else -> {
                val emailHandler: v2.b_2 = receiver as w2.e_2
                // On success, the result carries the captured string; on failure, it carries the
                // task's exception.
                emailHandler.g(
                    if (task.isSuccessful) k2.g_2.c(argument as String?)
                    else k2.g_2.a(task.exception)
                )
            }
        }
    }

    /**
     * Logs the failure to the log and analytics, then shows a dialog built from string resources,
     * unless the activity is finishing.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val message = "Consent update failed: " + formError.errorCode + ": " + formError.message

        Log.w("GDPRHelper", message)
        Analytics.logError("GDPR consent update failed", Exception(message))
        Analytics.logEvent(
            "error_setting_gdpr_update",
            "error_code", formError.errorCode.toString(), "error_message", formError.message,
            "status", "error", "scope", "setting")

        val ctx: Activity = argument as j0.u_2
        if (!ctx.isFinishing) {
            val dialog = A1.a_2(ctx)
            val params = dialog.c as i.d_2
            params.d = params.a.getText(2131951800)
            params.f = params.a.getText(2131951799)
            params.m = false
            dialog.f(2131951774, B6.b_2(8))
            val alertDialog = dialog.e()
            alertDialog.setOnShowListener(j6.b_2(alertDialog))
            alertDialog.show()
        }
    }

    /**
     * Only W4.j and W4.i_2 failures pass the captured credential to the credentials client's d().
     * signInHandler.l() runs for every failure.
     */
    override fun onFailure(e: Exception) {
        val signInHandler = receiver as l2.n_2
        if (e is W4.j || e is W4.i_2)
            Credentials.getClient(signInHandler.c())
                .d(argument as Credential?)
        signInHandler.l()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        when (kind) {
            16 -> {
                val savedInstanceState = argument as Bundle?
                val local = receiver as KickoffActivity
                // The work runs only when there is no saved state, so a recreated activity does
                // not start the flow again.
                if (savedInstanceState == null) {
                    val handler = local.E
                    val flowParams = handler.d as k2.b_2
                    if (!TextUtils.isEmpty(flowParams.j)) {
                        val query = m2.c_2.z(
                            handler.c(),
                            EmailLinkCatcherActivity::class.java,
                            flowParams
                        )
                        // A non-empty flowParams.j routes to EmailLinkCatcherActivity with request
                        // code 106.
                        handler.g(k2.g_2.a(k2.c_2(query, 106)))
                    } else {
                        val pendingResult = handler.g.q.a
                        // A pending task is reused only if it is under one hour old (3600000 ms).
                        // For example, one stored 30 minutes ago is reused, while one stored 2
                        // hours ago is ignored.
                        val task = if (System.currentTimeMillis() - pendingResult.c < 3600000L)
                            pendingResult.a
                        else
                            null
                        if (task != null) {
                            task.addOnSuccessListener(l2.m_2(handler)).addOnFailureListener(
                                l2.m_2(handler)
                            )
                        } else {
                            // hasPassword is true when a "password" entry is found in
                            // flowParams.c.
                            val hasPassword = D3.a_2.w("password", flowParams.c) != null
                            val providers = ArrayList<String?>()
                            for (providerConfig in flowParams.c as List<j2.b_2>) {
                                val providerId = providerConfig.b
                                // Only "google.com" entries contribute account types.
                                if (providerId == "google.com")
                                    providers.add(D3.a_2.G(providerId))
                            }
                            val hasGoogleAccount: Boolean =
                                hasPassword || providers.size > 0
                            // The credential request runs only when flowParams.l is set and a
                            // password or Google entry exists; otherwise handler.l() proceeds
                            // directly.
                            if (flowParams.l && hasGoogleAccount) {
                                handler.g(k2.g_2.b())
                                val credentialsClient = Credentials.getClient(handler.c())
                                val list: Array<String?>? = providers.toTypedArray()
                                val accountTypes = list ?: arrayOf()
                                if (!hasPassword && accountTypes.isEmpty()) {
                                    throw IllegalStateException("At least one authentication method must be specified")
                                }
                                // The request carries hasPassword and the collected account types.
                                val request = q3.a_2(4, hasPassword, accountTypes, null, null, false, null, null, false)
                                val apiClient = credentialsClient.j
                                w3.B_2.j(apiClient, "client must not be null")
                                val apiCall = I3.e_2(apiClient, request, 2)
                                apiClient.b.b(0, apiCall)
                                val emptyResult = q3.b_2()
                                val resultConverter = w3.m_2(emptyResult)
                                val taskCompletionSource = TaskCompletionSource<Any?>()
                                apiCall.y(w3.s_2(apiCall, taskCompletionSource, resultConverter))
                                // Every outcome of the request goes to l2.m_2(handler).
                                taskCompletionSource.task.addOnCompleteListener(l2.m_2(handler))
                            } else {
                                handler.l()
                            }
                        }
                    }
                }
            }

            17 -> {
                val authResult = result as X4.v_2
                val handler: l2.h_2 = receiver as l2.f_2
                // Passes argument's h(), the auth result's b and d, and true to the handler.
                handler.k((argument as t3.i_2).h(), authResult.b, authResult.d, true)
            }

            18 -> {
                val authResult = result as X4.v_2
                (receiver as l2.n_2).i(argument as j2.g_2, authResult)
            }

            25 -> {
                val authResult = result as X4.v_2
                val sHandler = receiver as w2.c_2
                val application = sHandler.c()
                // Calls s2.b_2.a with the application before building the result.
                s2.b_2.a(application)

                val user = authResult.b
                val userInfo = user.c
                val email = userInfo.h
                val photoUri: Uri? = user.o()
                val displayName = userInfo.d
                // The result uses "emailLink" as provider, with the user's email, display name and
                // photo taken from the auth result.
                val pendingIntentHandlerResult = k2.h_2(
                    "emailLink",
                    email,
                    null,
                    displayName, photoUri
                )

                sHandler.i(A4.n_2(pendingIntentHandlerResult).b(), authResult)
            }

            26 -> {
                val authResult = result as X4.v_2
                (receiver as w2.d_2).i(argument as j2.g_2, authResult)
            }

            else -> {
                val authResult = result as X4.v_2
                (receiver as w2.h_2).i(argument as j2.g_2, authResult)
            }
        }
    }

    /**
     * Ignores its input, stores configs as an already-completed task under the cache client's
     * lock, and returns another completed task holding the same configs.
     */
    override fun then(result: Any?): Task<Any?> {
        val cacheClient = receiver as X5.c_2
        val configs = argument as X5.d_2
        synchronized(cacheClient) {
            cacheClient.c = Tasks.forResult(configs)
        }
        return Tasks.forResult<Any?>(configs)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> return if (B3.b_2.h() && (task.result as Int) == 402)
                l_2.a(receiver as Context, argument as Intent).continueWith(q.a_2(1), A5.g_2(2))
            else
                task

            2 -> {
                val deduplicator = receiver as l_2
                val key = argument as String
                // Removing the key under the same lock as the map's other users leaves no entry
                // for key once this task completes.
                synchronized(deduplicator) {
                    (deduplicator.b as ArrayMap<Any?, Any?>).remove(key)
                    return task
                }
            }

            10 -> {
                val customHttpHeaders = argument as HashMap<String, String>
                return (receiver as X5.f_2).b(task, 0L, customHttpHeaders)
            }

            11 -> {
                handleFetchTask(task)
                return task
            }

            else -> {
                // getResult rethrows an Exception failure of the task. Without a credential, the
                // auth result is returned as a completed task; otherwise, the link result
                // continues through S0.i_2, and link failures are logged.
                val authResult = task.getResult(Exception::class.java) as X4.v_2
                val credential = receiver as W4.d_2?
                return if (credential == null) Tasks.forResult(authResult)
                else authResult.b.r(credential).continueWithTask(S0.i_2(argument as j2.g_2, 29))
                    .addOnFailureListener(b5.b_2("WBPasswordHandler", "linkWithCredential+merge failed."))
            }
        }
    }
}
