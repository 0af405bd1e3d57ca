/*
 * Bundles several unrelated roles in one class, and each role reads the three shared fields
 * differently depending on which constructor built it. In the Context role it checks connectivity,
 * consent and coins before showing a ready rewarded ad held in target, or before starting a new
 * request. In the StateOwner role it attaches a StateRegistry to a lifecycle, where
 * registerRestarter must run during initialization before performRestore, and saveState merges the
 * restored bundle with each provider's bundle. In the mn/Ld role the three fail methods report at
 * most one failure under the object lock, and in the SignalHandler/Sb role it sends URI lists over
 * a binder proxy and pings them.
 */
package ads.reward

import savedstate.AttachObserver
import savedstate.RestartObserver
import savedstate.StateOwner
import savedstate.StateProvider
import savedstate.StateRegistry

import app.callback.MultiListener

import adclient.AdFailure
import adclient.ClientFlags

import adbinder.BinderProxy

import adrequest.AdRequestSpec

import adsignal.SignalHandler

import adutil.AdExecutors
import adutil.AdLog

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.Lifecycle

import app.action.RewardAction

import app.analytics.Analytics
import app.analytics.RequestOptions

import app.onboarding.OnboardingManager

import app.reward.AppInitializer
import app.reward.CoinManager

import app.ui.Alerts

import collection.LinkedIterableMap
import collection.MapIterator

import util.Connectivity
import com.elberio.retroxel.R
import com.google.android.gms.internal.ads.Ae
import com.google.android.gms.internal.ads.C7_2
import com.google.android.gms.internal.ads.Ge
import com.google.android.gms.internal.ads.Jw
import com.google.android.gms.internal.ads.Kw
import com.google.android.gms.internal.ads.Ld
import com.google.android.gms.internal.ads.Ly
import com.google.android.gms.internal.ads.Pc
import com.google.android.gms.internal.ads.Qb
import com.google.android.gms.internal.ads.Sb
import com.google.android.gms.internal.ads.T3_2
import com.google.android.gms.internal.ads.Wu
import com.google.android.gms.internal.ads.Z3_2
import com.google.android.gms.internal.ads.b4_2
import com.google.android.gms.internal.ads.be
import com.google.android.gms.internal.ads.ds
import com.google.android.gms.internal.ads.mn
import com.google.android.gms.internal.ads.nv
import com.google.android.gms.internal.ads.on
import com.google.android.ump.UserMessagingPlatform

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.Executor

// The fields below are shared by the different roles this class takes; the constructor used decides what they hold.
class RewardedAdManager : Wu, Jw {
    /**
     * Every constructor assigns this once; the casts in each method assume the constructor that
     * matches its role.
     */
    @JvmField
    val payload: Any?

    @JvmField
    var target: Any? = null

    /**
     * Its meaning depends on the role: a loaded ad is ready, the registry is already attached, a
     * failure was already reported, the owner is passed on in zza_4, or pinging is enabled in zzb.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * Used by zza_4, where flag decides whether target is also handed to Ae as its owner.
     */
    constructor(target: Ge, payload: String, flag: Boolean) {
        this.target = target
        this.payload = payload
        this.flag = flag
    }

    constructor(target: mn, payload: Ld) {
        this.target = target
        this.payload = payload
        flag = false
    }

    constructor(payload: SignalHandler, target: Sb, flag: Boolean) {
        this.target = target
        this.flag = flag
        this.payload = payload
    }

    /**
     * Kind 6 gives an empty list target and Ly.b payload; any other kind leaves target null and
     * flag false and stores the background executor.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> {
                target = ArrayList<Any?>()
                payload = Ly.b
                flag = false
            }
            else -> payload = AdExecutors.background
        }
    }

    constructor(source: T3_2) {
        target = source.B()
        flag = source.E()
        payload = source.z()
        source.A()
    }

    constructor(target: String) {
        this.target = target
        flag = false
        payload = Z3_2.z()
        b4_2.zza
    }

    /**
     * flag stays false, so the first performRestore call runs registerRestarter itself.
     */
    constructor(target: StateOwner) {
        this.target = target
        payload = StateRegistry()
    }

    /**
     * getInstance passes kind 0, which stores the application context that createRewardAdRequest
     * and showRewardedAd cast payload to; kind 3 instead stores the executor and submits a Kw task
     * to it.
     */
    constructor(context: Context, kind: Int) {
        when (kind) {
            3 -> {
                val executor: Executor = AdExecutors.background
                payload = executor
                executor.execute(Kw(6, this, context))
            }
            else -> {
                flag = false
                payload = context.applicationContext
            }
        }
    }

    /**
     * Offline, it logs an event and a message and shows the network error alert on the current
     * activity if there is one, without making any request; online, it builds a spec from
     * RequestOptions(14) and hands the ad unit id and a callback bound to this manager to Pc.a.
     */
    fun createRewardAdRequest() {
        Log.d(TAG, "createRewardAdRequest")
        val context = payload as Context

        if (!Connectivity.isConnected(context)) {
            Analytics.logEvent(
                "error_ad_network_disconnect",
                "ad_type", "rewarded",
                "status", "error",
                "scope", "ad"
            )
            Analytics.logMessage("Network connection failed while trying to display advertisement.", null)
            AppInitializer.instance.getActivity()?.let { activity ->
                Alerts.show(activity, R.string.network_error)
            }
        } else {
            val options = RequestOptions(14)
            val adRequest = AdRequestSpec(options)
            Pc.a(context, context.getString(R.string.rewarded_ad_unit_id), adRequest,
                RewardedAdLoadCallbackImpl(this))
        }
    }

    /**
     * A null policy ends the call at once. Only when policy c is set, the coins are short and the
     * type is "Rewarded" does the ad path run; for example 3 coins against cost 5 reaches the
     * consent check. Every other case falls through to spend coins, and the action runs only if
     * decreaseCoin succeeds.
     */
    fun showRewardedAd(
        activity: Activity,
        ad: RewardAction,
    ) {
        val passes = ad.getAdConfig().getAdPolicy() ?: return

        if (passes.c) {
            val coinManager = CoinManager.getInstance()
            val cost = ad.getCost()
            if (coinManager.currentCoin < cost) {
                // A short balance on a non-rewarded action returns without charging or performing
                // anything.
                if (ad.getType() != "Rewarded") {
                    return
                }
                Log.d(TAG, "showRewardedAd")
                OnboardingManager.getInstance()
                val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
                if (!consentInformation.canRequestAds()) {
                    Analytics.logEvent("ad_gdpr_decline", "ad_type", "rewarded", "scope", "ad")
                    return
                }

                // This relies on payload holding a Context, which is true only for the Context
                // constructor.
                if (!Connectivity.isConnected(payload as Context)) {
                    Analytics.logEvent(
                        "error_ad_check_gdpr",
                        "ad_type", "rewarded",
                        "status", "error",
                        "scope", "ad"
                    )
                    Analytics.logMessage("Network unavailable while requesting ad of type: rewarded", null)
                    AppInitializer.instance.getActivity()?.let { currentActivity ->
                        Alerts.show(currentActivity, R.string.network_error)
                    }
                    return
                }

                // flag is cleared before showing, so a second call cannot reuse the same ad
                // object. If flag is set but target is null, the call falls through to a fresh
                // request.
                if (flag) {
                    val rewardedAd = target as Pc?
                    if (rewardedAd != null) {
                        flag = false
                        rewardedAd.b(activity, MultiListener(14, this, ad))
                        return
                    }
                }
                // No ready ad, so the action is not performed in this call.
                createRewardAdRequest()
                return
            }
        }
        Analytics.logEvent("ad_not_enough_coins", "action", ad.getActionName(), "scope", "ad")
        if (CoinManager.getInstance().decreaseCoin(ad.getCost())) {
            ad.perform()
        }
    }

    /**
     * Throws unless the owner's lifecycle is still INITIALIZED, and throws if the registry is
     * already attached. The restart observer is added before the attach observer. Setting flag
     * keeps performRestore from registering a second time.
     */
    fun registerRestarter() {
        val owner = target as StateOwner
        val lifecycle = owner.l()
        if (lifecycle.c != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner's initialization stage")
        }
        lifecycle.a(RestartObserver(owner, 0))
        val savedStateRegistry = payload as StateRegistry
        check(!savedStateRegistry.attached) { "SavedStateRegistry was already attached." }
        lifecycle.a(AttachObserver(savedStateRegistry))
        savedStateRegistry.attached = true
        flag = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!flag) {
            registerRestarter()
        }
        val lifecycle = (target as StateOwner).l()
        val currentState = lifecycle.c
        // CREATED passes, while STARTED and RESUMED throw.
        if (currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw IllegalStateException("performRestore cannot be called when owner is $currentState")
        }

        val savedStateRegistry = payload as StateRegistry
        check(savedStateRegistry.attached) { "You must call performAttach() before calling performRestore(Bundle)." }
        // A second restore throws even if the first one got a null bundle.
        check(!savedStateRegistry.restored) { "SavedStateRegistry was already restored." }
        // Only the nested bundle under the registry key is kept, and a null savedState stores null
        // but still marks the registry restored.
        val bundle =
            if (savedState != null) savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") else null
        savedStateRegistry.restoredState = bundle
        savedStateRegistry.restored = true
    }

    /**
     * Restored entries are copied first, then each provider's saveState goes under its key, so a
     * provider key that matches a restored key overwrites it. When both sources are empty,
     * outBundle is left untouched.
     */
    fun saveState(outBundle: Bundle) {
        val savedStateRegistry = payload as StateRegistry
        val components = Bundle()
        val restoredState = savedStateRegistry.restoredState as Bundle?
        if (restoredState != null) {
            components.putAll(restoredState)
        }
        val providers = savedStateRegistry.components as LinkedIterableMap
        val it = MapIterator(providers)
        // Register the iterator so that removals during iteration are tracked.
        providers.iterators.put(it, false)
        while (it.hasNext()) {
            val entry = it.next() as Map.Entry<*, *>
            components.putBundle(entry.key as String, (entry.value as StateProvider).saveState())
        }
        if (!components.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components)
        }
    }

    /**
     * flag is shared with fail and failWithMessage, so only the first of the three calls delivers
     * an error. Code 3 gives the message "Error from: " plus target's a plus ", code: 3".
     */
    @Synchronized
    fun failWithCode(code: Int) {
        if (flag) {
            return
        }
        flag = true
        val message = "Error from: " + (target as mn).a + ", code: " + code
        deliverError(AdFailure(code, message, "undefined", null, null))
    }

    /**
     * The text is sent on transaction code 2, and a null exception message yields "Internal error:
     * null". A RemoteException from the send is logged and not rethrown.
     */
    override fun h(e: Throwable) {
        try {
            val callback = target as Sb
            val message = "Internal error: " + e.message
            val proxy: BinderProxy = callback as Qb
            val parcel = proxy.obtainData()
            parcel.writeString(message)
            proxy.send(parcel, 2)
        } catch (e1: RemoteException) {
            AdLog.error("", e1)
        }
    }

    @Synchronized
    fun fail(error: AdFailure) {
        if (flag) {
            return
        }
        flag = true
        deliverError(error)
    }

    @Synchronized
    fun failWithMessage(code: Int, message: String?) {
        if (flag) {
            return
        }
        flag = true
        // A null message falls back to the same text that failWithCode builds.
        val errorMessage = message ?: ("Error from: " + (target as mn).a + ", code: " + code)
        deliverError(AdFailure(code, errorMessage, "undefined", null, null))
    }

    /**
     * Unlike the failure methods, it neither reads nor sets flag.
     */
    @Synchronized
    fun complete() {
        (payload as Ld).b(null)
    }

    /**
     * It delivers whatever the flag state is, because the guarding is done by its callers.
     */
    @Synchronized
    fun deliverError(error: AdFailure) {
        // The boolean read for C7_2.i5 selects 3 or 1 as the first argument to on.
        val code = if (ClientFlags.instance.reader.a(C7_2.i5) as Boolean) 3 else 1
        val result = on(code, error)
        (payload as Ld).c(result)
    }

    /**
     * flag decides whether config becomes the owner of the new Ae. Config.v holds it only through
     * a WeakReference, so that list does not keep it reachable.
     */
    override fun zza_4(): nv {
        val config = target as Ge
        val owner: Ge? = if (flag) config else null
        Ae.v
        val settings: be = config.f
        val ae = Ae(payload as String, owner, settings.d, settings.e, settings.h)
        val reference = WeakReference(ae)
        config.v.add(reference)
        return ae
    }

    /**
     * The result must be an ArrayList of Uri. The whole list is always sent on transaction code 1
     * before any pinging. A RemoteException anywhere in the block is logged and ends the loop.
     */
    override fun zzb(result: Any?) {
        val handler = payload as SignalHandler
        @Suppress("UNCHECKED_CAST")
        val uris = result as ArrayList<Uri>
        try {
            val proxy: BinderProxy = target as Sb as Qb
            val parcel = proxy.obtainData()
            parcel.writeTypedList(uris)
            proxy.send(parcel, 1)
            // Pinging needs handler.enabled or the constructor's flag; with both false, only the
            // send happens.
            if (!handler.enabled && !flag) {
                return
            }
            for (uri in uris) {
                val matches = SignalHandler.matchesAny(uri, handler.matchHosts, handler.matchPaths)
                val pinger: ds = handler.pinger
                // A URI that matches the handler's hosts and paths is pinged with signalParam set
                // to "1". Any other URI is pinged unchanged, and only while the C7_2.a7 flag is
                // true.
                if (matches) {
                    pinger.b(SignalHandler.withQueryParam(uri, handler.signalParam, "1").toString(), null, null)
                    continue
                }
                if (ClientFlags.instance.reader.a(C7_2.a7) as Boolean) {
                    pinger.b(uri.toString(), null, null)
                }
            }
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }
    }

    companion object {
        private const val TAG = "AdManager"

        @JvmField
        var instance: RewardedAdManager? = null

        /**
         * The lock makes creation happen once, and the first call also starts a request right
         * away. Later calls ignore their context and return the existing instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): RewardedAdManager {
            if (instance == null) {
                instance = RewardedAdManager(context, 0)
                instance?.createRewardAdRequest()
            }
            return instance!!
        }
    }
}
