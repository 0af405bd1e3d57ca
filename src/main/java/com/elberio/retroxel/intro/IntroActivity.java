/*
 * Runs the intro screen. It inflates and checks the layout first. If the device is online, it
 * posts a delayed IntroTask, turns on crash report collection, shows a build label and hands three
 * background jobs to a three-thread pool. If the device is offline, it only shows a toast and logs
 * the failure, so nothing else is started. The activity owns the pool and a main-thread Handler:
 * postOnUiThread moves work onto the UI thread, and onDestroy stops the pool. It also supplies the
 * ViewModel factory and a lazily created component manager.
 */
package com.elberio.retroxel.intro;

import startup.StartupRunnable;

import binding.ViewBinder;

import config.Registry;
import config.Settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.intro.IntroCompletion;
import app.intro.IntroTask;

import util.Connectivity;
import com.elberio.retroxel.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import crashcore.CrashCore;

import crashreport.CrashReporter;

import datacollection.DataCollectionSettings;

import entrypoints.FactoryEntryPoint;

import executor.TaskExecutor;

import factory.ViewModelCFactory;

import generated.GeneratedComponentManager;

import host.ComponentHost;

import listeners.ActivityListener;

import managers.ActivityComponentManager;

import messages.Toasts;

import base.BaseActivity;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ui.ProgressHolder;

import viewmodel.ViewModelFactory;

public class IntroActivity extends BaseActivity implements GeneratedComponentManager {

  /**
   * Created at most once by generatedComponent. It is volatile so that a thread reading it without
   * the lock sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock;
  public boolean injected;

  public final ExecutorService executor;

  public final Handler mainHandler;
  public ProgressHolder progressHolder;
  /**
   * Set with a count of 2 in onCreate, after the connectivity check. It stays null when the device
   * is offline.
   */
  public CountDownLatch initLatch;
  public FirebaseAuth auth;

  public IntroActivity() {
    componentLock = new Object();
    injected = false;
    n(new ActivityListener(this, /* arg = */ 1));
    // Three worker threads for the two IntroTask jobs and the wait for the start steps, submitted
    // at the end of onCreate. onDestroy shuts it down.
    executor = Executors.newFixedThreadPool(3);
    // Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
    // posts it.
    mainHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    View root = getLayoutInflater().inflate(R.layout.activity_intro, null, false);
    ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(R.id.intro_progress, root);
    // Both views must be in the inflated layout. If either is missing, the activity fails at once
    // with an exception that names the missing resource.
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.intro_progress)));
    }
    if (ViewBinder.findChildViewById(R.id.intro_version, root) == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(R.id.intro_version)));
    }

    ConstraintLayout layout = (ConstraintLayout) root;
    ProgressHolder holder = new ProgressHolder();
    holder.progressBar = progressBar;
    progressHolder = holder;
    setContentView(layout);

    // Offline start-up ends here: the delayed task, the latch and the background jobs are never
    // created.
    if (!Connectivity.isConnected(this)) {
      Toasts.show(
          /* context = */ this,
          /* resourceId = */ R.string.network_error);
      Analytics.logEvent("error_intro_disconnect",
          "status", "error",
          "scope", "intro");
      Analytics.logError(
          "Network connection failed in IntroActivity",
          new Exception("Network unavailable: Internet connection is required."));

      return;
    }

    Runnable timeoutGuard = new IntroTask(this, /* arg = */ 0);
    // Runs on the main thread 120000 ms (two minutes) after posting, unless it is removed from
    // mainHandler first.
    mainHandler.postDelayed(
        /* r = */ timeoutGuard,
        /* delayMillis = */ 120000L);

    initLatch = new CountDownLatch(2);

    Context appContext = getApplicationContext();
    // The Analytics fields are static, so each is filled once per process and later launches reuse
    // them.
    if (Analytics.analytics == null) {
      Analytics.analytics = FirebaseAnalytics.getInstance(appContext);
    }
    if (Analytics.crashlytics == null) {
      CrashReporter reporter = (CrashReporter) ComponentHost.getInstance().get(CrashReporter.class);
      if (reporter == null) {
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
      }
      Analytics.crashlytics = reporter;
      CrashCore core = reporter.core;
      Boolean enabled = Boolean.TRUE;
      DataCollectionSettings collectionSettings = core.dataCollection;
      // Turn crash report collection on and keep the pending collection task in step with it
      synchronized (collectionSettings) {
        collectionSettings.configuredInManifest = false;
        collectionSettings.collectionEnabled = enabled;
        SharedPreferences.Editor editor =
            collectionSettings.preferences.edit();
        editor.putBoolean("firebase_crashlytics_collection_enabled", true);
        editor.apply();
        // taskResolved records whether dataCollectionTask has been completed. With collection on,
        // an open task is completed once. With collection off, a completed task is replaced by a
        // new open one, so the task again matches the setting.
        synchronized (collectionSettings.taskLock) {
          if (collectionSettings.isCollectionEnabled()) {
            if (!collectionSettings.taskResolved) {
              ((TaskCompletionSource) collectionSettings.dataCollectionTask).trySetResult(null);
              collectionSettings.taskResolved = true;
            }
          } else if (collectionSettings.taskResolved) {
            collectionSettings.dataCollectionTask = new TaskCompletionSource<>();
            collectionSettings.taskResolved = false;
          }
        }
      }
    }

    new TaskExecutor(2)
        .start(new IntroCompletion(this));
    TextView versionPlaceholder = findViewById(R.id.intro_version);
    versionPlaceholder.setText("0.2.43_97");

    // Three jobs go to a three-thread pool, so each starts at once on its own thread instead of
    // waiting in the queue.
    executor.execute(new IntroTask(this, 1));
    executor.execute(new IntroTask(this, 2));

    executor
        .execute(new StartupRunnable(this, 3));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Ends the pool's threads, and a wait for the start steps that a left splash still has.
    executor.shutdownNow();
  }

  @Override
  public final ViewModelProvider.Factory d() {
    ViewModelProvider.Factory delegate = super.d();
    ViewBinder.getEntryPoint(this, FactoryEntryPoint.class);
    int viewModelInstanceId = Registry.FLAGS;
    Settings instance = Settings.instance;
    ViewModelCFactory viewModelFactory = new ViewModelCFactory();
    return new ViewModelFactory(
        instance,
        Objects.requireNonNull(delegate),
        viewModelFactory);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Can be called from any thread. It queues IntroTask 3 on the main looper, so it runs on the UI
   * thread after messages already posted there.
   */
  public final void postOnUiThread() {
    Runnable checkLoopback = new IntroTask(this, /* arg = */ 3);
    mainHandler.post(checkLoopback);
  }
}
