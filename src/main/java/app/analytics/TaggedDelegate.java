/*
 * A single delegate class serves many unrelated callbacks, and the tag chosen at construction
 * decides what object target holds and so which methods can be called. Each interface method casts
 * target to the type it expects without checking, so calling a method that does not match the
 * constructed tag fails with a ClassCastException. The constructors open content provider clients,
 * settings files, random access files, handler executors and ad request configs. The callbacks
 * then pass work to target, log events, or drive retries. The webview failure and success
 * callbacks share the signal generator's retry counter and initialized flag.
 */
package app.analytics;

import common.ApplicationHolder;
import common.ApplicationScope;
import common.HandlerExecutor;
import common.InstanceProvider;
import common.SettingsProvider;
import common.TaggedTask;

import network.ResponseHandler;
import network.ResponseListener;

import adsconfig.AdsSettings;
import adsconfig.DeliveryCallback;
import adsconfig.RequestConfig;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;

import androidx.work.impl.WorkDatabase_Impl;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.internal.ads.A3_2;
import com.google.android.gms.internal.ads.B3_2;
import com.google.android.gms.internal.ads.C7_2;
import com.google.android.gms.internal.ads.Jw;
import com.google.android.gms.internal.ads.Ld;
import com.google.android.gms.internal.ads.x7_2;
import com.google.android.gms.tasks.Task;

import crash.CrashController;
import crash.CrashIoUtils;
import crash.TaskAwait;
import crash.UncaughtExceptionTask;

import adcallback.RewardCallback;
import adcallback.RewardedAdCallback;

import actionbar.ActionBarHost;
import actionbar.WindowCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONObject;

import widget.MenuSelectionCallback;

import menu.MenuContainer;
import menu.MenuModeCallback;

import perf.logging.LoggerConfig;

import tasks.TaskExecutor;

import ui.settings.SettingsFragment;

import accessibility.LegacyNodeProvider;
import accessibility.ModernNodeProvider;
import accessibility.NodeInfo;
import actions.TaggedAction;
import adapi.AdFailure;
import compat.Api24Impl;
import factory.ObjectFactory;
import inject.ContextModule;
import logging.AdLog;
import persistence.FileStore;
import platform.PlatformContext;
import platform.PlatformServices;
import provider.ContentQuery;
import reporting.EventLogger;
import requests.NetworkRequest;
import resources.Releasable;
import responses.NetworkResponse;
import rewarded.RewardedAdWrapper;
import sdk.AdsRuntime;
import signals.InitializedWebView;
import signals.SignalGenerator;
import storage.StorageException;
import sync.SyncCallback;
import threading.MainThread;
import trust.TrustIndex;
import util.BufferOwner;
import util.ListUtils;
import wrappers.TaggedValue;

/**
 * Multi-purpose delegate; {@link #tag} selects what {@link #target} holds and how it is used.
 */
public class TaggedDelegate implements ObjectFactory, SyncCallback, InstanceProvider,
        ContentQuery, Releasable, ResponseListener, A3_2, com.google.gson.internal.ObjectConstructor,
        MenuModeCallback, Jw, PAGRewardedAdInteractionListener, MenuSelectionCallback,
        android.widget.SearchView.OnQueryTextListener {

    /**
     * Set by whichever constructor picked the tag, and its runtime type must match the method that
     * is invoked.
     */
    public Object target;
    /**
     * Fixed at construction; among the methods only create() reads it, choosing the platform
     * services for tag 4 and the application scope for any other tag.
     */
    public final int tag;

    public TaggedDelegate(Context context, Uri uri) {
        tag = 10;
        // An unstable client is used so that a crash in the provider's process does not take this
        // process down. It can be null when no provider matches, and query() and close() check for
        // that.
        target = context.getContentResolver()
                .acquireUnstableContentProviderClient(uri);
    }

    public TaggedDelegate(FileStore fileStore) {
        tag = 29;
        // Points at the cached settings file that readCachedSettings() parses; the file need not
        // exist yet.
        target = new File(fileStore.filesDir, "com.crashlytics.settings.json");
    }

    public TaggedDelegate(Handler handler) {
        tag = 25;
        // deliverResponse() hands its response tasks to this executor.
        target = new HandlerExecutor(handler, 2);
    }

    // Tag 1: target is the main screen (a SearchHost); tag 7: the settings screen after a language change.
    public TaggedDelegate(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    /**
     * Builds a default target for the given tag; tag 11 leaves target null, and any tag without
     * its own case gets an empty ArrayList.
     */
    public TaggedDelegate(int i) {
        tag = i;
        switch (i) {
            case 6:
                // API 24 and up gets the newer implementation, and older devices fall back to a
                // LoggerConfig.
                if (Build.VERSION.SDK_INT >= 24) {
                    target = new Api24Impl();
                } else
                    target = new LoggerConfig(8);
                return;
            case 16:
                // API 26 and up uses the modern node provider; both providers receive this
                // delegate.
                if (Build.VERSION.SDK_INT >= 26)
                    target = new ModernNodeProvider(this);
                else
                    target = new LegacyNodeProvider(this);
                return;
            case 11:
                return;
            case 14:
                // A fresh request config with one test device id, which applyExtras() can remove
                // again.
                RequestConfig requestConfig = new RequestConfig();
                target = requestConfig;
                requestConfig.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            case 21:
                target = new HashMap();
                return;
            default:
                target = new ArrayList();
        }
    }

    public TaggedDelegate(WorkDatabase_Impl workDatabase_Impl) {
        this.tag = 0;
        this.target = workDatabase_Impl;
        new DatabaseAccessor(workDatabase_Impl, 3);
    }

    public TaggedDelegate(File file, String str) throws StorageException {
        this.tag = 18;
        try {
            // A missing file or a bad mode is rethrown as StorageException, so callers deal with a
            // single storage error type.
            this.target = new RandomAccessFile(file, str);
        } catch (FileNotFoundException e) {
            throw new StorageException(e);
        }
    }

    /**
     * Forwards all five response values unchanged to the target handler.
     */
    @Override
    public void onResponse(String str, int i, IOException error, byte[] body,
                  Map map) {
        ((ResponseHandler)this.target).handleResponse(str,i,error,body,map);
    }

    // Tag 1: a submitted search keeps the keyword without spaces and reloads the current list page.
    @Override
    public boolean onQueryTextSubmit(String query) {
        ((SearchHost) this.target).setSearchKeyword(query.replaceAll(" ", ""));
        ((SearchHost) this.target).searchKeyword();
        // false lets the search box hide the keyboard as usual.
        return false;
    }

    // Typing alone does not search, so clearing the box with setQuery("", false) starts none.
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onItemSelected(MenuContainer menu, MenuItem menuItem) {
        // Reports the selection as not handled.
        return false;
    }

    @Override
    public void onFailure() {
        // A failed sync during settings setup is recorded both as an analytics event and as a
        // logged error, and nothing is retried here.
        Analytics.logEvent("error_setting_sync_game_list", "status", "error", "scope", "setting");
        Analytics.logError("Failed to fetch game list during setting initialization.", null);
    }

    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.target;
        // Null when the provider could not be acquired, in which case there is nothing to release.
        if (client != null) {
            client.release();
        }
    }

    public void applyExtras(Bundle extras) {
        RequestConfig config = (RequestConfig) this.target;
        config.getClass();
        String name = AdMobAdapter.class.getName();
        // Stores the extras under the AdMob adapter's class name, replacing any earlier bundle
        // kept under that key.
        config.networkExtras.putBundle(name, extras);
        if (AdMobAdapter.class.equals(AdMobAdapter.class)) {
            // When _emulatorLiveAds is true, the test device id added by the tag 14 constructor is
            // dropped from the config.
            if (extras.getBoolean("_emulatorLiveAds")) {
                config.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
            }
        }
    }

    @Override
    public void e(B3_2 value) {
        ((Ld) this.target).c(value);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.target;
        Cursor query;
        if (client == null)
            return null;
        // A RemoteException from the provider is logged and turned into a null cursor, the same
        // result as a missing client.
        try {
            // The selection is fixed to the query column, so the first entry of selectionArgs
            // supplies the value it is compared with.
            query = client.query(uri, projection, "query = ?", selectionArgs, null, null);
            return query;
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    // Walks from the leaf certificate towards a trusted, self-signed root in at most nine steps.
    public ArrayList buildTrustedChain(List list) throws SSLPeerUnverifiedException {
        // The deque holds the certificates not yet placed in the chain, and its first entry is
        // taken as the leaf.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList<X509Certificate> arrayList = new ArrayList<>();
        arrayList.add((X509Certificate) arrayDeque.removeFirst());
        // Set once the trust index has supplied an issuer; after that, running out of candidates
        // returns the chain built so far instead of failing.
        int foundTrusted = 0;
        l1:
        for ( int j = 0;j <9;j++) {

            X509Certificate certificate = ListUtils.fromEnd(1, arrayList);
            X509Certificate trustedIssuer = ((TrustIndex)this.target).findIssuer(certificate);
            if (trustedIssuer == null) {
                Iterator it = arrayDeque.iterator();
                do {
                    if (!it.hasNext()) {
                        if (foundTrusted != 0) {
                            return arrayList;
                        }
                        throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + certificate);
                    }
                    X509Certificate candidate = (X509Certificate)it.next();
                    // A candidate must have the current certificate's issuer as its subject, and
                    // its key must verify the signature. A candidate that matches by name but
                    // fails verification is skipped and the search goes on.
                    if (!certificate.getIssuerDN().equals(candidate.getSubjectDN())) {
                        continue;
                    }
                    try {
                        certificate.verify(candidate.getPublicKey());
                        it.remove();
                        arrayList.add(candidate);
                        // Restarts the outer loop so the next round searches from the certificate
                        // just added.
                        continue l1;
                    } catch (GeneralSecurityException unused) { }
                }
                while ( true );
            } else {
                // The issuer is left out only when the chain is just the leaf and the leaf is
                // itself the trusted certificate, so that certificate is not listed twice.
                boolean addIssuer = (arrayList.size() > 1 || !certificate.equals(trustedIssuer));
                if (addIssuer)
                    arrayList.add(trustedIssuer);
                // Stops only at a self-signed root whose signature checks out; a trusted
                // intermediate lets the walk go on toward its own issuer.
                if (trustedIssuer.getIssuerDN().equals(trustedIssuer.getSubjectDN())) {
                    try {
                        trustedIssuer.verify(trustedIssuer.getPublicKey());
                        return arrayList;
                    } catch (GeneralSecurityException unused) { }
                }
                foundTrusted = 1;
            }
        }

        // Nine rounds without reaching a verified root end in this error, even if a trusted issuer
        // was seen.
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
    }

    @Override
    public Object get() {
        // Provides the package name of the module's context and refuses a null result.
        String packageName = ((ContextModule)this.target).context.getPackageName();
        if (packageName == null)
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        return packageName;
    }

    @Override
    public void h(Throwable th) {
        // Runs when the signal webview fails to initialize. The error is reported, then logged as
        // an sgf event with the current retry count. When the gating flag from AdsSettings is on,
        // a new initialization starts unless one already succeeded or the retry limit from the
        // second flag is reached.
        AdsRuntime.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        SignalGenerator generator = (SignalGenerator) this.target;
        EventLogger.log(generator.reportingContext, "sgf", new Pair("sgf_reason", th.getMessage()),
                new Pair("se", "query_g"), new Pair("ad_format", "BANNER"),
                new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"),
                new Pair("sgi_rn", Integer.toString(generator.retryCount.get())));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
        x7_2 flag = C7_2.p9;
        AdsSettings settings = AdsSettings.instance;
        if (((Boolean) settings.flags.get(flag)).booleanValue()) {
            if (generator.initialized.get())
                return;
            // getAndIncrement returns the count from before this failure. With a limit of 3, the
            // failures seen at counts 0, 1 and 2 each retry, and the fourth failure stops.
            int increment = generator.retryCount.getAndIncrement();
            flag = C7_2.q9;
            if (increment < ((Integer) settings.flags.get(flag)).intValue())
                generator.initializeWebView();
        }
    }

    public NodeInfo getMenuView(int featureId) {
        // Returns no node, whatever the feature id.
        return null;
    }

    public NodeInfo getMenuPanel(int featureId) {
        return null;
    }

    @Override
    public void onSuccess() {
        Analytics.logEvent("setting_game_list_sync", "scope", "setting");
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        settingsFragment.getClass();
        Log.d("SettingFragment", "syncAppSettings()");
        // After a successful sync, the settings fragment's follow-up work is handed to a new
        // TaskExecutor as a TaggedAction with tag 10.
        new TaskExecutor(2).execute(new TaggedAction(settingsFragment,10));
    }

    public void syncAndClose() {
        RandomAccessFile randomAccessFile = (RandomAccessFile) this.target;
        Handler handler = MainThread.handler;
        // A null file means there is nothing to flush or close.
        if (randomAccessFile != null) {
            try {
                // Syncing pushes written data to the device before closing, which runs even when
                // the sync fails. Any failure in either step is ignored.
                try {
                    randomAccessFile.getFD().sync();
                } finally {
                    randomAccessFile.close();
                }
            } catch (Throwable t) {
            }
        }
    }

    @Override
    public void onModeChange(MenuContainer menu) {
        ActionBarHost host = (ActionBarHost) this.target;
        boolean overflowShowing = host.decorToolbar.toolbar.isOverflowShowing();
        WindowCallback callback = host.windowCallback;
        // If the overflow menu is showing, the mode change closes the panel; otherwise the menu
        // opens only when the window callback agrees to prepare it.
        if (overflowShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    @Override
    public Object construct() {
        // Builds an empty EnumSet from the declared type, which must be parameterized with a
        // concrete enum class, such as EnumSet<Color>. A raw EnumSet, or an argument that is a
        // wildcard or a type variable, throws JsonIOException.
        Type cls = (Type)this.target;
        if (!(cls instanceof ParameterizedType))
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + cls.toString());
        cls = ((ParameterizedType)cls).getActualTypeArguments()[0];
        if (!(cls instanceof Class))
            throw new com.google.gson.JsonIOException("Invalid EnumSet type: " + this.target.toString());
        return EnumSet.noneOf((Class)cls);
    }

    public void flush() {
        ((BufferOwner)this.target).buffer.flush();
    }

    @Override
    public Object create() {
        // Tag 4 expects a TaggedValue wrapping a PlatformContext, and every other tag expects an
        // ApplicationHolder.
        switch (tag) {
            case 4:
                Context context = ((PlatformContext) ((TaggedValue) this.target).value).context;
                return new PlatformServices(context);
            default:
                Application application = ((ApplicationHolder) this.target).application;
                return new ApplicationScope(application);
        }
    }

    @Override
    public void onAdClicked() {
        RewardedAdCallback callback = ((RewardedAdWrapper) this.target).callback;
        // Each ad event is dropped while the wrapper has no callback.
        if (callback != null) {
            callback.recordClick();
        }
    }

    @Override
    public void onAdDismissed() {
        RewardedAdCallback callback = ((RewardedAdWrapper) this.target).callback;
        if (callback != null) {
            callback.onClosed();
        }
    }

    @Override
    public void onAdShowed() {
        RewardedAdWrapper rewardedAd = (RewardedAdWrapper) this.target;
        RewardedAdCallback callback = rewardedAd.callback;
        if (callback != null) {
            // The ad opening is reported before the impression is recorded.
            callback.onOpened();
            rewardedAd.callback.recordImpression();
        }
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem rewardItem) {
        // The reward item is wrapped in a TaggedValue before it is passed to the callback.
        TaggedValue reward = new TaggedValue(rewardItem,1);
        RewardCallback callback = ((RewardedAdWrapper) this.target).callback;
        if (callback != null) {
            callback.onRewarded(reward);
        }
    }

    @Override
    public void onUserEarnedRewardFail(int i, String str) {
        // A failed reward is only logged, and no callback is told about it.
        AdFailure failure = android.support.v4.media.session.a_2.h(i, "Failed to reward user: " + str);
        Log.d(PangleMediationAdapter.TAG, failure.toString());
    }

    public void handleUncaughtException(SettingsProvider settingsProvider, Thread thread, Throwable th) {
        CrashController controller  = (CrashController)this.target;
        // Holding the controller's lock makes concurrent crashes get handled one at a time.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
                Log.d("FirebaseCrashlytics", message, (Throwable) null);
            // The crash time is captured on the crashing thread, before the worker runs the report
            // task.
            long millis = System.currentTimeMillis();
            Task task = controller.worker.submit(
                    new UncaughtExceptionTask(controller, millis, th, thread, settingsProvider));
            try {
                // Blocks this thread until the report task finishes; a timeout or any other
                // failure is logged rather than rethrown.
                TaskAwait.await(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
            return;
        }
    }

    public boolean onTransact(int n, int n2, Bundle bundle) {
        // Handles no transaction code.
        return false;
    }

    public void deliverResponse(NetworkRequest request, NetworkResponse response, DeliveryCallback callback) {
        // The request is marked delivered under its own lock before the response is posted. The
        // request, response and callback then go to the handler-backed executor as a TaggedTask
        // with tag 21.
        synchronized (request.lock) { request.delivered = true; }
        request.mark("post-response");
        ((HandlerExecutor)this.target)
                .execute(new TaggedTask(request, response, callback, 21));
    }

    /**
     * Returns the parsed settings, or null when the file is missing, unreadable or not valid JSON;
     * errors are logged and not thrown.
     */
    public JSONObject readCachedSettings() {
        JSONObject settings = null;
        FileInputStream fileInputStream = null;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        try {
            File file = (File) target;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                settings = new JSONObject(CrashIoUtils.readStream(fileInputStream));
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE))
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception);
        } finally {
            CrashIoUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
        return settings;
    }

    @Override
    public void zzb(Object marked) {
        InitializedWebView webView = (InitializedWebView) marked;
        AdLog.debug("Initialized webview successfully for SDKCore.");
        x7_2 flag = C7_2.p9;
        // This is the success path that matches h(). When the same gating flag is on, an sgs event
        // is logged and initialized is set, which makes later failure callbacks skip their retry.
        if (((Boolean) AdsSettings.instance.flags.get(flag)).booleanValue()) {
            SignalGenerator generator = (SignalGenerator) this.target;
            EventLogger.log(generator.reportingContext, "sgs", new Pair("se", "query_g"), new Pair("ad_format", "BANNER"),
                    new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"),
                    new Pair("sgi_rn", Integer.toString(generator.retryCount.get())));
            generator.initialized.set(true);
        }
    }
}
