/*
 * Bundles many small deferred jobs into one Runnable. The int kind picks a branch of run(), and
 * the two Object slots, target and payload, are cast to whatever that branch expects. Nothing
 * happens until run() is invoked. Many branches are a single call on the cast objects, and kinds
 * 18 to 28 delegate to private helpers. Kind 13 runs a long startup sequence that builds
 * components, restores preferences, resolves app identity and consent, then starts service work.
 * Kind 2 reuses the same runner as a loop over queued tasks, replacing payload as it goes, and any
 * unmatched kind falls to the default branch, which reports elapsed time.
 */
package app.coroutines.flow;

import S3.R0_2;
import S3.S0_2;
import S3.b1_2;
import S3.h1_2;
import S3.l1_2;
import S3.n1_2;

import Z2.a1_2;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.webkit.WebView;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.internal.ads.Zb;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Every branch of run() casts target and payload to the types it needs. A runner built with the
 * wrong objects for its kind fails with ClassCastException only when it runs, not when it is
 * constructed.
 */
public final class TaskRunner implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * Primary object for the chosen kind, usually the receiver of the call; it stays fixed for the
     * life of the runner.
     */
    public final Object target;

    /**
     * Left non-final because kind 2 overwrites it with each task it pulls from the worker, so
     * after run() it may hold a later task than the one passed in.
     */
    public Object payload;

    /**
     * Parameter order is kind, payload, target. The next constructor takes the same values in a
     * different order, so moving a caller between them swaps the two slots.
     */
    public TaskRunner(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Target comes first and kind last here; the fields filled are the same as in the
     * three-argument form.
     */
    public TaskRunner(Object target, boolean z, Object payload, int i) {
        this.kind = i;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a kind 12 runner: referrerClient becomes target and referrerService becomes payload
     * for the install referrer request in run().
     */
    public TaskRunner(S3.V_2 referrerClient, com.google.android.gms.internal.measurement.B_2 referrerService, S3.V_2 unusedClient) {
        this.kind = 12;
        this.target = referrerClient;
        this.payload = referrerService;
    }

    /**
     * Builds a kind 28 runner whose payload is the app name later passed to O4.h_2.e to select a
     * FirebaseAuth instance in refreshAuthToken.
     */
    public TaskRunner(X4.c_2 tokenRefresher, String appName) {
        this.kind = 28;
        this.target = tokenRefresher;
        w3.B_2.e(appName);
        this.payload = appName;
    }

    /**
     * Installs the payload interceptor in consentManager.f, reached through the service's b.r
     * field, after calling e() and c() on the manager and before reading the current value.
     */
    private final void setEventInterceptor() {
        S3.D0_2 consentManager = ((AppMeasurementDynamiteService) this.target).b.r;
        S3.f0_2.e(consentManager);
        com.google.android.gms.internal.measurement.h1_2 interceptor = (com.google.android.gms.internal.measurement.h1_2) this.payload;
        consentManager.e();
        consentManager.c();
        com.google.android.gms.internal.measurement.h1_2 currentInterceptor = consentManager.f;
        // Filling an empty slot or setting the same interceptor again skips the check. Only a
        // different non-null interceptor already present makes w3.B_2.k receive false along with
        // the "EventInterceptor already set." message.
        if (interceptor != currentInterceptor) {
            w3.B_2.k("EventInterceptor already set.", currentInterceptor == null);
        }
        // Reached after the check, so the old interceptor is replaced only when that call returns.
        consentManager.f = interceptor;
    }

    /**
     * Loads the request's a value through the view's b delegate. An IllegalStateException is not
     * rethrown; it is passed, tagged "BaseAdView.loadAd", to Zb.a(...).b for the view's context.
     */
    private final void loadAdView() {
        T2.i_2 adView = (T2.i_2) this.payload;
        T2.f_2 adRequest = (T2.f_2) this.target;
        try {
            adView.b.h(adRequest.a);
        } catch (IllegalStateException e) {
            Zb.a(adView.getContext()).b("BaseAdView.loadAd", e);
        }
    }

    /**
     * Pushes the payload screen to the bound service together with the app's package name, then
     * calls serviceClient.u(). With no service bound it only logs and returns; this method keeps
     * nothing to send later.
     */
    private final void sendCurrentScreen() {
        S0_2 serviceClient = (S0_2) this.target;
        S3.C_2 service = serviceClient.f;
        S3.f0_2 owner = (S3.f0_2) serviceClient.b;
        if (service == null) {
            S3.K_2 logger = owner.k;
            S3.f0_2.f(logger);
            logger.h.e("Failed to send current screen to service");
            return;
        }
        try {
            S3.H0_2 screen = (S3.H0_2) this.payload;
            // A null payload still produces one S1 call, with 0L and two nulls in place of the
            // screen's c, a and b fields.
            if (screen == null) {
                service.S1(0L, null, null, owner.b.getPackageName());
            } else {
                service.S1(screen.c, screen.a, screen.b, owner.b.getPackageName());
            }
            serviceClient.u();
        } catch (RemoteException e) {
            S3.K_2 logger = ((S3.f0_2) serviceClient.b).k;
            S3.f0_2.f(logger);
            logger.h.f(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Forces a token refresh for the named app only when the FirebaseAuth instance has a non-null
     * f field; otherwise nothing happens and nothing is logged.
     */
    private final void refreshAuthToken() {
        FirebaseAuth instance = FirebaseAuth.getInstance(O4.h_2.e((String) this.payload));
        if (instance.f != null) {
            // Only failures get a listener, built from this runner with argument 1; the task is
            // not awaited and success is not observed here.
            Task task = instance.a(true);
            X4.c_2.e.p("Token refreshing started");
            task.addOnFailureListener(new X4.r_2(this, 1));
        }
    }

    /**
     * Converts the request with the loader's a value through a1_2.a and hands the result to
     * loader.b.X. A RemoteException is logged under "Failed to load ad." and not rethrown.
     */
    private final void loadAdRequest() {
        Z2.A0_2 request = (Z2.A0_2) this.target;
        T2.e_2 loader = (T2.e_2) this.payload;
        try {
            loader.b.X(a1_2.a(loader.a, request));
        } catch (RemoteException e) {
            d3.j.g("Failed to load ad.", e);
        }
    }

    /**
     * Appends target to the client's r list and then calls u(). a() and k().e() run first, and the
     * list is created lazily, so the first queued runnable allocates it.
     */
    private final void queueRunnable() {
        h1_2 client = (h1_2) this.payload;
        client.a();
        client.k().e();
        if (client.r == null) {
            client.r = new ArrayList<>();
        }
        // Duplicates are not filtered: queuing the same Runnable twice adds two entries.
        client.r.add((Runnable) this.target);
        client.u();
    }

    /**
     * Logs the work spec's a value under the V0.a_2.e tag, then passes the spec to the target's
     * a.a. The log line comes first, so it appears even if that call fails.
     */
    private final void logWorkScheduling() {
        T0.v_2 logger = T0.v_2.e();
        String tag = V0.a_2.e;
        c1.o_2 workSpec = (c1.o_2) this.payload;
        logger.a(tag, "Scheduling work " + workSpec.a);
        ((V0.a_2) this.target).a.a(workSpec);
    }

    /**
     * Posts message 110 with the SurfaceHolder payload to the handler that U1.d_2.cJ returns for
     * the renderer. no(renderer) is called first, and when cJ returns null the holder is dropped
     * without a message.
     */
    private final void notifySurfaceHolder() {
        U1.d_2 renderer = (U1.d_2) this.target;
        U1.d_2.no(renderer);
        if (U1.d_2.cJ(renderer) != null) {
            U1.d_2.cJ(renderer).obtainMessage(110, (SurfaceHolder) this.payload).sendToTarget();
        }
    }

    /**
     * Same steps as notifySurfaceHolder, but posts code 111 carrying the SurfaceTexture payload.
     */
    private final void notifySurfaceTexture() {
        U1.d_2 renderer = (U1.d_2) this.target;
        U1.d_2.no(renderer);
        if (U1.d_2.cJ(renderer) != null) {
            U1.d_2.cJ(renderer).obtainMessage(111, (SurfaceTexture) this.payload).sendToTarget();
        }
    }

    /**
     * Same steps with code 107 and an O1.a_2 payload; the three notify helpers differ only in the
     * code and the payload type.
     */
    private final void notifyMessage() {
        U1.d_2 renderer = (U1.d_2) this.target;
        U1.d_2.no(renderer);
        if (U1.d_2.cJ(renderer) != null) {
            U1.d_2.cJ(renderer).obtainMessage(107, (O1.a_2) this.payload).sendToTarget();
        }
    }

    @Override
    public void run()
    {
        // Each case ends with return or a throw, so no branch falls through into the next.
        switch (kind) {
        // Kinds 0 and 1 call the same method name on target; the cast type of the payload picks
        // the overload.
        case 0: {
                ((l_2) this.target).B((a0_2) this.payload);
            return;
        }
        case 1: {
                ((l_2) this.target).B((B7.e_2) this.payload);
            return;
        }
        case 2: {
                // Run up to 16 queued tasks before handing the worker back to the dispatcher
                int rounds = 0;
                F7.i_2 worker;
                do {
                    // A task that throws is passed to E_2.o with k7.j.b and the loop continues, so
                    // one failing task does not stop the rest.
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable e) {
                        E_2.o(e, k7.j.b);
                    }
                    worker = (F7.i_2) this.target;
                    // worker.o() supplies the next task. Null means the queue is empty, and the
                    // runner returns without calling the dispatcher.
                    Runnable next = worker.o();
                    if (next == null) {
                        return;
                    }
                    // Storing the next task in payload lets this same object resume from it when
                    // run again.
                    this.payload = next;
                } while (++rounds < 16);
                // Trace: rounds reaches 1, 2, up to 16 after each task. After the 16th task the
                // loop exits with the 17th task already in payload but not yet run, and
                // dispatcher.f receives this runner so it can continue from there.
                H7.k_2 dispatcher = worker.d;
                dispatcher.f(worker, this);
                return;
            }
        case 3: {
                // Answers the TaskCompletionSource in target with an app set ID. It reads the
                // stored ID and its last-used time and keeps the ID while it is fresh; otherwise
                // it generates, stores and returns a new UUID.
                H3.e_2 appSetStore = (H3.e_2) this.payload;
                Context context = (Context) appSetStore.c;
                String appSetId = H3.e_2.S(context).getString("app_set_id", null);
                long lastUsedTime = H3.e_2.S((Context) appSetStore.c).getLong("app_set_id_last_used_time", -1L);
                // The offset is in milliseconds, 390 days. With lastUsedTime 1,000,000 the expiry
                // is 33,697,000,000. A missing time gives -1, and because the current time is
                // above -1, the stored ID is then treated as expired.
                long expiryTime = lastUsedTime != -1L ? lastUsedTime + 33696000000L : -1L;
                TaskCompletionSource result = (TaskCompletionSource) this.target;
                // Reuse the stored ID unless it is missing or expired
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        // H3.e_2.T can throw H3.d_2; the task then fails with that exception and
                        // no ID is returned.
                        H3.e_2.T(context);
                    } catch (H3.d_2 e) {
                        result.setException(e);
                        return;
                    }
                } else {
                    // Reached when the ID is absent or expired; the fresh ID overwrites any old
                    // one.
                    appSetId = UUID.randomUUID().toString();
                    try {
                        // commit() writes synchronously and reports failure as false. That false
                        // is turned into H3.d_2, so the task fails instead of handing out an ID
                        // that was not saved.
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                                .putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                                    : new String("Failed to store app set ID generated for App "));
                            throw new H3.d_2("Failed to store the app set ID.");
                        }
                        // The creation time is written only after the ID is committed and T has
                        // run. If this second commit fails, the new ID stays stored but the task
                        // still fails.
                        H3.e_2.T(context);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis)
                                .commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0
                                    ? "Failed to store app set ID creation time for App ".concat(packageName)
                                    : new String("Failed to store app set ID creation time for App "));
                            throw new H3.d_2("Failed to store the app set ID creation time.");
                        }
                    } catch (H3.d_2 e) {
                        result.setException(e);
                        return;
                    }
                }
                // Reached only on success paths; both failure paths return right after
                // setException, so the source is completed once.
                result.setResult(new AppSetIdInfo(appSetId, 1));
                return;
            }
        // Stores target into the payload's b field and does nothing else.
        case 4: {
                ((I.d_2) payload).b = target;
            return;
        }
        // Removes the target callbacks from the Application held in payload.
        case 5: {
                ((Application) payload).unregisterActivityLifecycleCallbacks((I.d_2) target);
                return;
            }
        case 6: {
                try {
                    // Calls a stop method by reflection on the activityThread payload with the
                    // token in target. It uses the three-argument Method in I.e_2.d, or the
                    // two-argument one in I.e_2.e when d is null.
                    Method performStop = I.e_2.d;
                    Object token = target;
                    Object activityThread = payload;
                    if (performStop != null) {
                        performStop.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        I.e_2.e.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only the framework's own failure to stop the activity is passed on
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    // Every other failure, including the checked wrapper that reflection throws
                    // when the invoked method fails, is logged here and run() returns normally.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
        case 7: {
                // Wraps the form's d reference in a B2.c_2 built with 3 and pairs it with a new
                // M5.b_2(13), then passes both to the target's a method.
                AtomicReference formReference = ((N3.k_2) payload).d;
                B2.c_2 listener = new B2.c_2(formReference, 3);
                M5.b_2 errorListener = new M5.b_2(13);
                ((N3.h_2) target).a(listener, errorListener);
                return;
            }
        case 8: {
                WebView webView = (N3.o_2) payload;
                String script = (String) target;
                boolean booleanValue;
                // Probe once whether evaluateJavascript is usable
                synchronized (N3.D_2.class) {
                    // N3.D_2.a caches, for the whole process, whether evaluateJavascript works. It
                    // is probed once with an empty function under the class lock, so concurrent
                    // runners do not probe twice.
                    if (N3.D_2.a == null) {
                        try {
                            webView.evaluateJavascript("(function(){})()", null);
                            N3.D_2.a = Boolean.TRUE;
                        } catch (IllegalStateException e) {
                            // An IllegalStateException from the probe marks the method unusable
                            // for every later script, not just this one.
                            N3.D_2.a = Boolean.FALSE;
                        }
                    }
                    booleanValue = N3.D_2.a;
                }
                if (booleanValue) {
                    webView.evaluateJavascript(script, null);
                } else {
                    // Fallback path: for the script "f()" the WebView loads "javascript:f()"
                    // instead.
                    webView.loadUrl("javascript:".concat(script));
                }
                return;
            }
        case 9: {
                // The callback sits in the payload's c field and may be null; in that case the
                // typeface in target is discarded.
                L.b_2 callback = (L.b_2) ((V5.c_2) this.payload).c;
                if (callback != null) {
                    callback.i((Typeface) this.target);
                }
                return;
            }
        // Hands target to the payload consumer as is.
        case 10: {
                ((R.f_2) this.payload).accept(this.target);

                return;
            }
        case 11: {
                ((S3.n0_2) this.payload).m();
                // When S3.w_2.a() is true, this same runner is handed to k().s, and the delayed
                // task is left untouched for now.
                if (S3.w_2.a()) {
                    ((S3.n0_2) this.payload).k().s(this);
                } else {
                    S3.l_2 delayedTask = (S3.l_2) this.target;
                    // c is read and zeroed before b() runs, so a second run does nothing. Example:
                    // with c = 5000, b() runs once; the next run sees c = 0 and skips it.
                    boolean isNotCanceled = delayedTask.c != 0L;
                    delayedTask.c = 0L;
                    if (isNotCanceled) {
                        ((S3.l_2) target).b();
                    }
                }
                return;
            }
        case 12: {
                // Asks the binder in payload about the package named by referrerClient.b. A Bundle
                // with package_name is written into a request parcel, sent with code 1, and the
                // reply is read back as a Bundle.
                S3.V_2 referrerClient = (S3.V_2) this.target;
                S3.W_2 connection = referrerClient.c;
                com.google.android.gms.internal.measurement.B_2 referrerService = (com.google.android.gms.internal.measurement.B_2) this.payload;
                S3.f0_2 owner = connection.a;
                S3.e0_2 scheduler = owner.l;
                S3.f0_2.f(scheduler);
                scheduler.e();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", referrerClient.b);
                try {
                    I3.b_2 binder = (com.google.android.gms.internal.measurement.z_2) referrerService;
                    Parcel request = binder.B();
                    com.google.android.gms.internal.measurement.y_2.c(request, bundle);
                    Parcel reply = binder.D0(request, 1);
                    Bundle response = (Bundle) com.google.android.gms.internal.measurement.y_2.a(reply, Bundle.CREATOR);
                    reply.recycle();
                    // A null reply Bundle is only logged; a non-null one is not kept here.
                    if (response == null) {
                        S3.K_2 logger = owner.k;
                        S3.f0_2.f(logger);
                        logger.h.e("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    // Any exception from the binder call is logged with its message, and the steps
                    // after the try block still run.
                    S3.K_2 logger = owner.k;
                    S3.f0_2.f(logger);
                    String message = e.getMessage();
                    logger.h.f(message, "Exception occurred while retrieving the Install Referrer");
                }
                S3.e0_2 scheduler2 = owner.l;
                S3.f0_2.f(scheduler2);
                scheduler2.e();
                throw new IllegalStateException("Unexpected call on client side");
            }
        case 13: {
                // Runs the one-time startup of the measurement object in target, using the init
                // info in payload. The four components are created and assigned first. Utils,
                // prefs and app identity are then each initialized behind their own c flag.
                // Consent, first-open time and service work come last, because they read the
                // fields filled earlier.
                S3.f0_2 measurement = (S3.f0_2) target;
                S3.e0_2 scheduler = measurement.l;
                S3.f0_2.f(scheduler);
                scheduler.e();
                S3.g_2 config = measurement.i;
                S3.m_2 measurementComponent = new S3.m_2(measurement);
                measurementComponent.h();
                measurement.x = measurementComponent;

                S3.r0_2 initInfo = (S3.r0_2) payload;
                S3.D_2 identity = new S3.D_2(measurement, initInfo.f);
                identity.f();
                measurement.y = identity;
                S3.E_2 storageComponent = new S3.E_2(measurement);
                storageComponent.f();
                measurement.v = storageComponent;
                S0_2 serviceClient = new S0_2(measurement);
                serviceClient.f();
                measurement.w = serviceClient;
                l1_2 utils = measurement.n;
                // Each initialized block checks its c flag first and sets it only at its end. A
                // second run throws "Can't initialize twice", while a block that failed midway has
                // not set its flag.
                if (utils.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.e();
                Random random = new SecureRandom();
                long nextLong = random.nextLong();
                // A zero draw is retried once; a second zero only adds a log line before being
                // stored.
                if (nextLong == 0L) {
                    nextLong = random.nextLong();
                    if (nextLong == 0L) {
                        S3.K_2 utilsLogger = ((S3.f0_2) utils.b).k;
                        S3.f0_2.f(utilsLogger);
                        utilsLogger.k.e("Utils falling back to Random for random id");
                    }
                }
                utils.f.set(nextLong);
                S3.f0_2 utilsOwner = (S3.f0_2) utils.b;
                utilsOwner.a();
                utils.c = true;

                S3.U_2 prefs = measurement.j;
                if (prefs.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.d = ((S3.f0_2) prefs.b).b.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                // r records whether has_been_opened was already true. The key is written only when
                // it was absent, so r is false only on that run.
                prefs.r = prefs.d.getBoolean("has_been_opened", false);
                if (!prefs.r) {
                    SharedPreferences.Editor edit = prefs.d.edit();
                    edit.putBoolean("has_been_opened", true);
                    edit.apply();
                }
                // The limit read from S3.A_2.d is clamped at 0, so a negative value becomes 0 and
                // w3.B_2.b then receives false.
                long max = Math.max(0L, ((Long) S3.A_2.d.a(null)).longValue());
                S3.T_2 healthMonitor = new S3.T_2();
                healthMonitor.g = prefs;
                w3.B_2.e("health_monitor");
                w3.B_2.b(max > 0L);
                // The monitor's three preference keys share the "health_monitor:" prefix, and it
                // keeps a reference to prefs in g.
                healthMonitor.c = "health_monitor:start";
                healthMonitor.d = "health_monitor:count";
                healthMonitor.f = "health_monitor:value";
                healthMonitor.b = max;
                prefs.f = healthMonitor;
                ((S3.f0_2) prefs.b).a();
                prefs.c = true;

                S3.D_2 appIdentity = measurement.y;
                if (appIdentity.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                S3.f0_2 owner = (S3.f0_2) appIdentity.b;
                Context context = owner.b;
                String resourcePackage = owner.u;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                S3.K_2 logger = owner.k;
                String versionName = "Unknown";
                String installer = "unknown";
                // These defaults remain when PackageManager is null or the lookups fail:
                // versionName "Unknown" and versionCode Integer.MIN_VALUE.
                int versionCode = Integer.MIN_VALUE;
                if (packageManager == null) {
                    S3.f0_2.f(logger);
                    logger.h.f(S3.K_2.r(packageName), "PackageManager is null, app identity information might be inaccurate. appId");
                } else {
                    try {
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        S3.f0_2.f(logger);
                        logger.h.f(S3.K_2.r(packageName), "Error retrieving app installer package name. appId");
                    }
                    // Installer normalization: null becomes "manual_install", the one store name
                    // matched below becomes an empty string, and a lookup that threw leaves
                    // "unknown".
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }
                    String appName = "Unknown";
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            appName = !TextUtils.isEmpty(applicationLabel) ? applicationLabel.toString() : "Unknown";
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        S3.f0_2.f(logger);
                        logger.h.g(S3.K_2.r(packageName), "Error retrieving package info. appId, appName", appName);
                    }
                }
                appIdentity.d = packageName;
                appIdentity.h = installer;
                appIdentity.f = versionName;
                appIdentity.g = versionCode;
                appIdentity.i = 0L;

                String appIdParam = owner.c;
                // The init parameter c is used as the o id only when it is non-empty and owner.d
                // is "am"; the resource lookup below can still overwrite it.
                boolean useAppIdParam = !TextUtils.isEmpty(appIdParam) && "am".equals(owner.d);
                // owner.g() returns a state code that here only picks a log line. Codes 0 to 7
                // have their own messages, and any other value, negative or above 7, gets the
                // denied-storage-consent message because the != 7 test comes before the final
                // else.
                int measurementState = owner.g();
                if (measurementState == 0) {
                    S3.f0_2.f(logger);
                    logger.p.e("App measurement collection enabled");
                } else if (measurementState == 1) {
                    S3.f0_2.f(logger);
                    logger.n.e("App measurement deactivated via the manifest");
                } else if (measurementState == 2) {
                    S3.f0_2.f(logger);
                    logger.p.e("App measurement deactivated via the init parameters");
                } else if (measurementState == 3) {
                    S3.f0_2.f(logger);
                    logger.n.e("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                } else if (measurementState == 4) {
                    S3.f0_2.f(logger);
                    logger.n.e("App measurement disabled via the manifest");
                } else if (measurementState == 5) {
                    S3.f0_2.f(logger);
                    logger.p.e("App measurement disabled via the init parameters");
                } else if (measurementState == 6) {
                    S3.f0_2.f(logger);
                    logger.m.e("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                } else if (measurementState != 7) {
                    S3.f0_2.f(logger);
                    logger.n.e("App measurement disabled due to denied storage consent");
                } else {
                    S3.f0_2.f(logger);
                    logger.n.e("App measurement disabled via the global data collection setting");
                }
                appIdentity.n = "";
                appIdentity.o = "";
                if (useAppIdParam) {
                    appIdentity.o = appIdParam;
                }
                try {
                    String googleAppId = S3.p0_2.i(context, resourcePackage);
                    appIdentity.n = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
                    // Once a Google app id is found, the admob_app_id string resource replaces any
                    // o value from the init parameters, and o becomes null when the resource is
                    // missing. Example: init value "x", a resolved Google app id and no resource
                    // end with o = null.
                    if (!TextUtils.isEmpty(googleAppId)) {
                        Resources resources = context.getResources();
                        int identifier = resources.getIdentifier("admob_app_id", "string",
                                TextUtils.isEmpty(resourcePackage) ? S3.p0_2.b(context) : resourcePackage);
                        String admobAppId;
                        if (identifier != 0) {
                            try {
                                admobAppId = resources.getString(identifier);
                            } catch (Resources.NotFoundException e) {
                                admobAppId = null;
                            }
                        } else {
                            admobAppId = null;
                        }
                        appIdentity.o = admobAppId;
                    }
                    // The enabled message shows n, or o when n is empty.
                    if (measurementState == 0) {
                        S3.f0_2.f(logger);
                        logger.p.g(appIdentity.d, "App measurement enabled for app package, google app id", TextUtils.isEmpty(appIdentity.n) ? appIdentity.o : appIdentity.n);
                    }
                } catch (IllegalStateException e) {
                    // An IllegalStateException while resolving ids is logged, and n and o keep
                    // whatever was set before the failure.
                    S3.f0_2.f(logger);
                    logger.h.g(S3.K_2.r(packageName), "Fetching Google App Id failed with exception. appId", e);
                }
                appIdentity.k = null;
                S3.g_2 ownerConfig = owner.i;
                w3.B_2.e("analytics.safelisted_events");
                BaseBundle metadata = ownerConfig.q();
                S3.f0_2 configOwner = (S3.f0_2) ownerConfig.b;
                Integer resourceId;
                // The safelist is a string-array resource whose id is stored as an int under
                // analytics.safelisted_events in the metadata. A missing bundle, key or resource
                // leaves the list null.
                if (metadata == null) {
                    S3.K_2 configLogger = configOwner.k;
                    S3.f0_2.f(configLogger);
                    configLogger.h.e("Failed to load metadata: Metadata bundle is null");
                    resourceId = null;
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    resourceId = metadata.getInt("analytics.safelisted_events");
                } else {
                    resourceId = null;
                }
                List<String> safelistedEvents;
                if (resourceId != null) {
                    try {
                        String[] stringArray = configOwner.b.getResources().getStringArray(resourceId);
                        if (stringArray != null) {
                            safelistedEvents = Arrays.asList(stringArray);
                        } else {
                            safelistedEvents = null;
                        }
                    } catch (Resources.NotFoundException e) {
                        S3.K_2 configLogger = configOwner.k;
                        S3.f0_2.f(configLogger);
                        configLogger.h.f(e, "Failed to load string array from metadata: resource not found");
                        safelistedEvents = null;
                    }
                } else {
                    safelistedEvents = null;
                }
                // The list is only kept when it is non-empty and every event name is valid
                boolean validSafelist = true;
                // A null list keeps validSafelist true, so k is set to null again. A single name
                // rejected by P discards the whole list, not just that name.
                if (safelistedEvents != null) {
                    if (safelistedEvents.isEmpty()) {
                        S3.f0_2.f(logger);
                        logger.m.e("Safelisted event list is empty. Ignoring");
                        validSafelist = false;
                    } else {
                        for (String eventName : safelistedEvents) {
                            l1_2 eventUtils = owner.n;
                            S3.f0_2.d(eventUtils);
                            if (!eventUtils.P("safelisted event", eventName)) {
                                validSafelist = false;
                                break;
                            }
                        }
                    }
                }
                if (validSafelist) {
                    appIdentity.k = safelistedEvents;
                }
                // m is 1 only when a PackageManager exists and D3.a_2.E(context) returns true.
                if (packageManager != null) {
                    appIdentity.m = D3.a_2.E(context) ? 1 : 0;
                } else {
                    appIdentity.m = 0;
                }
                // owner.a() and the c flag come last, after every identity field is filled.
                owner.a();
                appIdentity.c = true;

                S3.K_2 log = measurement.k;
                S3.f0_2.f(log);
                config.i();
                Long version = 77000L;
                S3.I_2 infoLog = log.n;
                infoLog.f(version, "App measurement initialized, version");
                S3.f0_2.f(log);
                infoLog.e("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugApp = identity.h();
                // Debug-logging hints appear only when measurement.c is empty. When the
                // debug.firebase.analytics.app property equals debugApp, the message explains how
                // to turn fast logging off rather than on.
                if (TextUtils.isEmpty(measurement.c)) {
                    if (!TextUtils.isEmpty(debugApp) && utilsOwner.i.f("debug.firebase.analytics.app").equals(debugApp)) {
                        S3.f0_2.f(log);
                        infoLog.e("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        S3.f0_2.f(log);
                        infoLog.e("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(debugApp)));
                    }
                }
                S3.f0_2.f(log);
                log.o.e("Debug-level message logging enabled");
                // expectedComponents and initializedComponents are compared only to log a
                // mismatch; startup continues either way.
                int expectedComponents = measurement.G;
                AtomicInteger initializedComponents = measurement.H;
                if (expectedComponents != initializedComponents.get()) {
                    S3.f0_2.f(log);
                    Integer expected = measurement.G;
                    Integer initialized = initializedComponents.get();
                    log.h.g(expected, "Not all components initialized", initialized);
                }
                // z is set before consent and upload work start, even when the component check
                // above logged a mismatch.
                measurement.z = true;

                com.google.android.gms.internal.measurement.P initParams = initInfo.g;
                S3.e0_2 consentScheduler = measurement.l;
                S3.f0_2.f(consentScheduler);
                consentScheduler.e();
                S3.f0_2.d(prefs);
                S3.i_2 storedConsent = prefs.j();
                prefs.e();
                SharedPreferences preferences = prefs.i();
                // Source 100 stays in place when no branch below picks a source.
                int consentSource = 100;
                int storedConsentSource = preferences.getInt("consent_source", 100);
                Boolean adStorageDefault = config.r("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorageDefault = config.r("google_analytics_default_allow_analytics_storage");
                long firstOpenTime = measurement.I;
                S3.D0_2 consentManager = measurement.r;
                S3.i_2 newConsent;
                // Consent is chosen in priority order. First come the manifest defaults, when
                // either is set and prefs.s(-10) returns true. Next, with an app id from j().i()
                // and a stored source in the listed set, S3.i_2.b is applied at -10 and nothing
                // new is built. Last, with no app id, the init bundle is parsed at source 30
                // unless it equals S3.i_2.b.
                if ((adStorageDefault != null || analyticsStorageDefault != null) && prefs.s(-10)) {
                    newConsent = new S3.i_2(adStorageDefault, analyticsStorageDefault);
                    consentSource = -10;
                } else if (!TextUtils.isEmpty(measurement.j().i())
                        && (storedConsentSource == 0 || storedConsentSource == 30 || storedConsentSource == 10 || storedConsentSource == 30 || storedConsentSource == 30 || storedConsentSource == 40)) {
                    S3.f0_2.e(consentManager);
                    consentManager.w(S3.i_2.b, -10, firstOpenTime);
                    newConsent = null;
                } else if (TextUtils.isEmpty(measurement.j().i()) && initParams != null) {
                    Bundle consentBundle = initParams.i;
                    if (consentBundle != null && prefs.s(30)) {
                        newConsent = S3.i_2.a(consentBundle);
                        if (!newConsent.equals(S3.i_2.b)) {
                            consentSource = 30;
                        } else {
                            newConsent = null;
                        }
                    } else {
                        newConsent = null;
                    }
                } else {
                    newConsent = null;
                }
                // Only a newly built consent is written through w. It also replaces storedConsent,
                // so x below receives the value just set.
                if (newConsent != null) {
                    S3.f0_2.e(consentManager);
                    consentManager.w(newConsent, consentSource, firstOpenTime);
                    storedConsent = newConsent;
                }
                S3.f0_2.e(consentManager);
                consentManager.x(storedConsent);
                S3.S_2 firstOpen = prefs.g;
                // First open is recorded only while the stored value is 0, so later starts keep
                // the first time recorded.
                if (firstOpen.a() == 0L) {
                    S3.f0_2.f(log);
                    log.p.f(Long.valueOf(firstOpenTime), "Persisting first open");
                    firstOpen.b(firstOpenTime);
                }
                S3.f0_2.e(consentManager);
                S3.W_2 connection = consentManager.p;
                // connectionPrefs.w is cleared only when both connection checks return true.
                if (connection.c() && connection.d()) {
                    S3.U_2 connectionPrefs = connection.a.j;
                    S3.f0_2.d(connectionPrefs);
                    connectionPrefs.w.o(null);
                }
                // Two paths follow. When measurement.c() is false, only diagnostics are logged;
                // otherwise app ids, consent-dependent values and service work are prepared.
                if (!measurement.c()) {
                    if (measurement.b()) {
                        S3.f0_2.d(utils);
                        // Missing permissions are logged but do not stop the remaining checks.
                        if (!utils.R("android.permission.INTERNET")) {
                            S3.f0_2.f(log);
                            log.h.e("App is missing INTERNET permission");
                        }
                        if (!utils.R("android.permission.ACCESS_NETWORK_STATE")) {
                            S3.f0_2.f(log);
                            log.h.e("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = measurement.b;
                        // Receiver and service registration are checked only when both
                        // D3.c_2.a(appContext).c() and config.w() are false.
                        if (!D3.c_2.a(appContext).c() && !config.w()) {
                            if (!l1_2.X(appContext)) {
                                S3.f0_2.f(log);
                                log.h.e("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!l1_2.Y(appContext)) {
                                S3.f0_2.f(log);
                                log.h.e("AppMeasurementService not registered/enabled");
                            }
                        }
                        S3.f0_2.f(log);
                        log.h.e("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    A0.k_2 appInstancePref = prefs.h;
                    boolean hasAppIds = true;
                    if (TextUtils.isEmpty(measurement.j().i())) {
                        S3.D_2 currentIdentity = measurement.j();
                        currentIdentity.c();
                        if (TextUtils.isEmpty(currentIdentity.o)) {
                            hasAppIds = false;
                        }
                    }
                    // hasAppIds is false only when both the app id from j().i() and the o id are
                    // empty.
                    if (hasAppIds) {
                        S3.f0_2.d(utils);
                        String gmpAppId = measurement.j().i();
                        prefs.e();
                        String storedGmpAppId = prefs.i().getString("gmp_app_id", null);
                        S3.D_2 currentIdentity = measurement.j();
                        currentIdentity.c();
                        String admobAppId = currentIdentity.o;
                        prefs.e();
                        // When l1_2.Z compares current and stored ids and returns true, the
                        // preferences file is wiped. measurement_enabled is read first and written
                        // back, so a stored false stays false and an absent key stays absent.
                        if (l1_2.Z(gmpAppId, storedGmpAppId, admobAppId, prefs.i().getString("admob_app_id", null))) {
                            S3.f0_2.f(log);
                            log.n.e("Rechecking which service to use due to a GMP App Id change");
                            prefs.e();
                            prefs.e();
                            Boolean measurementEnabled;
                            if (prefs.i().contains("measurement_enabled")) {
                                measurementEnabled = prefs.i().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor edit2 = prefs.i().edit();
                            edit2.clear();
                            edit2.apply();
                            if (measurementEnabled != null) {
                                prefs.e();
                                SharedPreferences.Editor edit3 = prefs.i().edit();
                                edit3.putBoolean("measurement_enabled", measurementEnabled);
                                edit3.apply();
                            }
                            // After the wipe come p().i(), the y and x calls on the service
                            // client, a fresh first-open write and a cleared app instance value.
                            measurement.p().i();
                            measurement.w.y();
                            measurement.w.x();
                            firstOpen.b(firstOpenTime);
                            appInstancePref.o(null);
                        }
                        // The current ids are written on every pass through this block, so the
                        // next start compares against them.
                        String newGmpAppId = measurement.j().i();
                        prefs.e();
                        SharedPreferences.Editor edit4 = prefs.i().edit();
                        edit4.putString("gmp_app_id", newGmpAppId);
                        edit4.apply();
                        S3.D_2 updatedIdentity = measurement.j();
                        updatedIdentity.c();
                        String newAdmobAppId = updatedIdentity.o;
                        prefs.e();
                        SharedPreferences.Editor edit5 = prefs.i().edit();
                        edit5.putString("admob_app_id", newAdmobAppId);
                        edit5.apply();
                    }
                    // Without analytics-storage consent the stored app instance value is cleared
                    // before m() reads it into consentManager.i.
                    if (!prefs.j().f(S3.h_2.ANALYTICS_STORAGE)) {
                        appInstancePref.o(null);
                    }
                    S3.f0_2.e(consentManager);
                    String appInstanceId = appInstancePref.m();
                    consentManager.i.set(appInstanceId);
                    ((e3_2) d3_2.c.b.zza()).getClass();
                    // When the S3.A_2.e0 flag is on and the FirebaseRemoteConfig class cannot be
                    // loaded, any active rollouts value is logged and cleared.
                    if (config.s(null, S3.A_2.e0)) {
                        S3.f0_2.d(utils);
                        try {
                            ((S3.f0_2) utils.b).b.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            A0.k_2 rollouts = prefs.v;
                            if (!TextUtils.isEmpty(rollouts.m())) {
                                S3.f0_2.f(log);
                                log.k.e("Remote config removed with active feature rollouts");
                                rollouts.o(null);
                            }
                        }
                    }
                    // With both ids empty, o.a(true) is set and the method returns before
                    // collection or service work starts.
                    if (TextUtils.isEmpty(measurement.j().i())) {
                        S3.D_2 currentIdentity = measurement.j();
                        currentIdentity.c();
                        if (TextUtils.isEmpty(currentIdentity.o)) {
                            prefs.o.a(true);
                            return;
                        }
                    }
                    boolean collectionEnabled = measurement.b();
                    SharedPreferences rawPrefs = prefs.d;
                    // prefs.q receives the inverse of the collection state only when
                    // deferred_analytics_collection has never been stored and config.u() is false.
                    if ((rawPrefs == null || !rawPrefs.contains("deferred_analytics_collection")) && !config.u()) {
                        prefs.q(!collectionEnabled);
                    }
                    if (collectionEnabled) {
                        S3.f0_2.e(consentManager);
                        consentManager.F();
                    }
                    // The last steps use the session component and the service client. The final
                    // step posts an N3.t_2 built with 11, the client, the metadata from s(false)
                    // and the default event parameters.
                    S3.a1_2 sessionComponent = measurement.m;
                    S3.f0_2.e(sessionComponent);
                    sessionComponent.f.x();
                    measurement.s().z(new AtomicReference<>());
                    S0_2 client = measurement.s();
                    Bundle defaultEventParams = prefs.y.m();
                    client.e();
                    client.c();
                    n1_2 appMetadata = client.s(false);
                    client.v(new N3.t_2(11, client, appMetadata, defaultEventParams, false));
                }
                // o.a(true) is set on every path that reaches the end, the same as on the early
                // return above.
                prefs.o.a(true);
                return;
            }
        case 14: {
                // Looks up app metadata for entry.b and passes the entry on, to r when entry.d.o()
                // is non-null and to j otherwise. An app id with no metadata is skipped silently.
                S3.k0_2 worker = (S3.k0_2) target;
                worker.b.a();
                S3.c_2 entry = (S3.c_2) payload;
                if (entry.d.o() != null) {
                    h1_2 client = worker.b;
                    String appId = entry.b;
                    w3.B_2.i(appId);
                    n1_2 appMetadata = client.z(appId);
                    if (appMetadata != null) {
                        client.r(entry, appMetadata);
                    }
                } else {
                    h1_2 client = worker.b;
                    String appId = entry.b;
                    w3.B_2.i(appId);
                    n1_2 appMetadata = client.z(appId);
                    if (appMetadata != null) {
                        client.j(entry, appMetadata);
                    }
                }
                return;
            }
            case 15: {
                // Stores target as identity.r. j() is called only when a non-null previous value
                // differs from the new one. Example: "a" to "b" calls j(), while null to "b" and
                // "b" to "b" do not.
                S3.D0_2 consentManager = (S3.D0_2) this.payload;
                S3.D_2 identity = ((S3.f0_2) consentManager.b).j();
                String previousValue = identity.r;
                String newValue = (String) this.target;
                boolean changed = previousValue != null && !previousValue.equals(newValue);
                identity.r = newValue;
                if (changed) {
                    ((S3.f0_2) consentManager.b).j().j();
                }
                return;
            }
            case 16: {
                // Returns a session id to the payload receiver. The id is null when the S3.A_2.p0
                // flag is off, analytics-storage consent is denied, prefs.r(now) is true, or the
                // stored q value is 0.
                S3.D0_2 consentManager = (S3.D0_2) this.target;
                S3.a1_2 sessionComponent = ((S3.f0_2) consentManager.b).m;
                S3.f0_2.e(sessionComponent);
                ((a4_2) Z3_2.c.b.zza()).getClass();
                S3.f0_2 sessionOwner = (S3.f0_2) sessionComponent.b;
                boolean sessionIdEnabled = sessionOwner.i.s(null, S3.A_2.p0);
                S3.K_2 logger = sessionOwner.k;
                Long sessionId;
                if (sessionIdEnabled) {
                    S3.U_2 prefs = sessionOwner.j;
                    S3.f0_2.d(prefs);
                    if (!prefs.j().f(S3.h_2.ANALYTICS_STORAGE)) {
                        S3.f0_2.f(logger);
                        logger.m.e("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        S3.f0_2.d(prefs);
                        if (!prefs.r(System.currentTimeMillis())) {
                            S3.f0_2.d(prefs);
                            if (prefs.q.a() != 0L) {
                                S3.f0_2.d(prefs);
                                sessionId = prefs.q.a();
                            } else {
                                sessionId = null;
                            }
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    S3.f0_2.f(logger);
                    logger.m.e("getSessionId has been disabled.");
                    sessionId = null;
                }
                S3.f0_2 owner = (S3.f0_2) consentManager.b;
                com.google.android.gms.internal.measurement.K_2 receiver = (com.google.android.gms.internal.measurement.K_2) this.payload;
                // A non-null id goes through utils.H. Otherwise the receiver gets W0(null)
                // directly, and a RemoteException there is only logged.
                if (sessionId != null) {
                    l1_2 utils = owner.n;
                    S3.f0_2.d(utils);
                    utils.H(receiver, sessionId);
                } else {
                    try {
                        receiver.W0(null);
                    } catch (RemoteException e) {
                        S3.K_2 ownerLogger = owner.k;
                        S3.f0_2.f(ownerLogger);
                        ownerLogger.h.f(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 17: {
                ((S3.D0_2) target).A((Boolean) payload, true);
                return;
            }
            case 18: {
                // Kinds 18 to 28 delegate to the private helpers above.
                sendCurrentScreen();
                return;
            }
            case 19: {
                // Hands the ComponentName payload to S0_2.w together with the service client held
                // in the target's d field.
                S0_2 serviceClient = ((R0_2) this.target).d;
                S0_2.w(serviceClient, (ComponentName) this.payload);
                return;
            }
            case 20: {
                queueRunnable();
                return;
            }
            case 21: {
                setEventInterceptor();
                return;
            }
            case 22: {
                loadAdRequest();
                return;
            }
            case 23: {
                loadAdView();
                return;
            }
            case 24: {
                notifySurfaceTexture();
                return;
            }
            case 25: {
                notifySurfaceHolder();
                return;
            }
            case 26: {
                notifyMessage();
                return;
            }
            case 27: {
                logWorkScheduling();
                return;
            }
            case 28: {
                refreshAuthToken();
                return;
            }
            default: {
                // Any kind not matched above lands here, so a wrong kind still runs and expects a
                // Long target and a ql payload. It reports the difference on the elapsed-realtime
                // clock under "cld_r": with the clock at 5000 and a target of 3200, b1_2.t
                // receives 1800.
                long elapsedRealtime = SystemClock.elapsedRealtime() - ((Long) target).longValue();
                b1_2.t((ql) payload, "cld_r", elapsedRealtime);
                return;
            }
        }
    }
};
