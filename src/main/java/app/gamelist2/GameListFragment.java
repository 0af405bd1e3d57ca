/*
 * Shows the games of one category in a list and pages them into the list view as the user scrolls.
 * onCreate builds the adapter and runs startup work (ads SDK, app settings and coin balance from
 * preferences) behind three flags; onSaveInstanceState saves those flags so a recreated fragment
 * skips that work. onCreateView binds the views, posts a delayed action and requests app update
 * info, whose success listener gets the current version name. onViewCreated reloads the list,
 * shows onboarding on first run and may show a review dialog. reloadGameList either hands loading
 * to a background executor or fills the list from the database at once; loadMoreGames then appends
 * pageSize items of allGames per page, and both scroll callbacks call it.
 */
package app.gamelist2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import app.R;
import app.action.LoadStateAction;
import app.analytics.Analytics;
import app.common.DelayedAction;
import app.config.AppSettingsManager;
import app.data.LanguageManager;
import app.gamelist.DialogActionListener;
import app.gamelist.GameListAdapter;
import app.host.HostActivity;
import app.inject.ComponentHolder;
import app.logging.TaggedLogger;
import app.onboarding.HiltIntroFragment;
import app.review.ReviewRequester;
import app.review.dialog.ReviewDialogListener;
import app.reward.AppInitializer;
import app.reward.CoinManager;
import app.ui.ViewBinder;
import app.update.AppUpdateClient;
import app.update.AppUpdateSupport;
import app.update.UpdateContextModule;
import app.update.UpdateRequestTask;
import app.update.UpdateService;
import app.update.core.UpdateClientProvider;
import app.update.core.UpdateServiceConnection;
import app.update.error.UpdateException;
import views.LayoutBinding;

public class GameListFragment extends HiltBaseFragment implements AbsListView.OnScrollListener {

    /**
     * Static and single-threaded, so background loads from every instance run one at a time in the
     * order they were submitted.
     */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    public GameListAdapter adapter;
    /**
     * Category id that the database queries filter by.
     */
    public int category;
    public int pageSize;
    /**
     * 1-based number of the next page that loadMoreGames appends.
     */
    public int page = 1;
    /**
     * List handed to the adapter at construction; the code changes it and then calls
     * notifyDataSetChanged.
     */
    public ArrayList games;
    public ArrayList allGames;
    /**
     * Once false, loadMoreGames and onScroll stop paging until reloadGameList sets it back to
     * true.
     */
    public boolean hasMoreGames = true;
    public LayoutBinding binding;
    /**
     * These three flags are saved in onSaveInstanceState and read back in onCreate, so each
     * startup step is skipped after recreation.
     */
    public boolean mobileAdsInitiated = false;
    public boolean appSettingInitiated = false;
    public boolean coinManagerInitiated = false;
    /**
     * Bound to the main looper, so posted actions run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted with a 5000 ms delay in onCreateView and removed by loadMoreGames, by the empty
     * branch of reloadGameList and by onDestroyView.
     */
    public DelayedAction loadMoreRunnable;

    public GameListFragment(int category) {
        Log.d("ListFragment", "===== ListFragment i=" + category);
        this.category = category;
    }

    /**
     * Leaves category at 0.
     */
    public GameListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("ListFragment", "onCreate()");
        super.onCreate(savedInstanceState);

        // The list must exist before the adapter is built, because the adapter is given it.
        games = new ArrayList();
        HostActivity activity = requireActivity();
        adapter = new GameListAdapter(activity, R.layout.game_row, games);
        GameListAdapter gameListAdapter = adapter;

        activity.getResources().getString(R.string.game_subscription);
        // A missing key counts as not accepted.
        boolean licenseAccepted = LoadStateAction.preferences.getBoolean("agree_license", false);
        gameListAdapter.activity = activity;
        gameListAdapter.licenseAccepted = licenseAccepted;
        // Only a recreated fragment restores the flags; on a fresh create they stay false, so all
        // three startup steps run.
        if (savedInstanceState != null) {
            mobileAdsInitiated = savedInstanceState.getBoolean("MobileAdsInitiated");
            appSettingInitiated = savedInstanceState.getBoolean("AppSettingInitiated");
            coinManagerInitiated = savedInstanceState.getBoolean("CoinManagerInitiated");
        }

        HostActivity appActivity = this.requireActivity();
        if(!mobileAdsInitiated) {
            MobileAds.initialize(appActivity.getApplicationContext(), new StartupCallback(this, appActivity));
        }

        // The null check reloads settings even when a restored flag says true but the shared
        // instance is gone.
        if(!appSettingInitiated || AppSettingsManager.getInstance() == null) {
            try {
                // loadFromJson reports parse errors itself; this lets the JSONException handler compile.
                if (false) {
                    throw (JSONException) null;
                }
                // getString returns null when the key was never stored, and that null is what gets
                // passed.
                AppSettingsManager.loadFromJson(LoadStateAction.preferences.getString("app_setting", null));
            } catch (JSONException e) {
                Log.e("ListFragment", e.getMessage());
            }
            // Set even when parsing threw, so a failed load is retried only while the shared
            // instance stays null.
            appSettingInitiated = true;
        }

        if(!coinManagerInitiated) {
            // Starts from 0 coins when nothing is stored; writing the value back makes the key
            // exist from then on, and apply saves it asynchronously.
            int currentCoin = LoadStateAction.preferences.getInt("current_coin", 0);
            CoinManager.initialize(currentCoin);
            LoadStateAction.editor.putInt("current_coin", currentCoin).apply();
            coinManagerInitiated = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootView) {

        // attachToRoot is false, because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_game_list, rootView, false);
        // Tracks which required view is being looked up, so the exception below names the first
        // one missing; if the empty text is found but the list view is not, it names listview.
        int viewIdx = R.id.empty;
        TextView emptyTextView = (TextView) ViewBinder.findChildViewById(R.id.empty, view);
        if (emptyTextView != null) {
            viewIdx = R.id.listview;
            ListView listView = (ListView) ViewBinder.findChildViewById(R.id.listview, view);
            if (listView != null) {
                binding = new LayoutBinding((RelativeLayout) view, emptyTextView, listView, 15);

                // The list has no dividers, reports scrolling to this fragment, and shows the
                // empty text, set to the searching string, until items arrive.
                listView.setAdapter(adapter);
                ((ListView) binding.f).setDivider(null);
                ((ListView) binding.f).setOnScrollListener(this);
                ((ListView) binding.f).setEmptyView((TextView) binding.d);
                ((TextView) binding.d).setText(R.string.searching);

                // Create and post the Runnable
                loadMoreRunnable = new DelayedAction(this, 3);
                // The action runs after five seconds unless one of the removeCallbacks calls
                // cancels it first.
                handler.postDelayed(loadMoreRunnable, 5000);

                ((SearchView) hostActivity.activityBinding.searchView).setVisibility(View.VISIBLE);

                Context context = requireContext();
                ComponentHolder updateManager;
                // Locking the class lets only one thread create the shared ComponentHolder; later
                // calls reuse the same holder.
                synchronized (AppUpdateSupport.class) {
                    if (AppUpdateSupport.componentHolder == null) {
                        Context applicationContext = context.getApplicationContext();
                        // The application context is used when it exists, otherwise the context
                        // passed in.
                        UpdateContextModule module = new UpdateContextModule(
                                applicationContext != null ? applicationContext : context, 0);
                        AppUpdateSupport.componentHolder = new ComponentHolder(module);
                    }
                    updateManager = AppUpdateSupport.componentHolder;
                }
                AppUpdateClient updateInfo = (AppUpdateClient) ((UpdateClientProvider) updateManager.provider).get();
                String packageName = updateInfo.context.getPackageName();
                TaggedLogger logger = UpdateService.LOGGER;
                UpdateService service = updateInfo.service;
                UpdateServiceConnection updateService = service.connection;
                Task task;
                // With no service connection the task fails at once with UpdateException(-9), and
                // the error is logged only when the PlayCore tag is loggable at ERROR.
                if (updateService == null) {
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", TaggedLogger.format(logger.tag, "onError(%d)", new Object[]{-9}));
                    }
                    task = Tasks.forException(new UpdateException(-9));
                } else {
                    logger.info("requestUpdateInfo(%s)", new Object[]{packageName});
                    // The request is posted to the connection's handler, and the returned task
                    // completes through this completion source.
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    UpdateRequestTask request = new UpdateRequestTask(service, taskCompletionSource, packageName, taskCompletionSource);
                    UpdateRequestTask postTask = new UpdateRequestTask(updateService, taskCompletionSource, taskCompletionSource, request);
                    updateService.getHandler().post(postTask);
                    task = taskCompletionSource.getTask();
                }

                String currentVersion;
                Context appContext = requireActivity().getApplicationContext();
                // The version name comes from PackageManager; if the package lookup fails, an
                // analytics event and an error are logged and a fixed text stands in, so the
                // listener below still gets a string.
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                    currentVersion = packageInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    String errorMsg = "Failed to get current app version.";
                    String errorDesc = e.getMessage() != null ? e.getMessage() : "Unknown error";
                    Analytics.logEvent(
                            "error_game_list_get_current_version",
                            "error_message", errorDesc,
                            "status", "error",
                            "scope", "game_list"
                    );
                    Analytics.logError(errorMsg, e);

                    currentVersion = "Version not found";
                }
                // A success listener runs only if the task succeeds, so on the failed -9 path
                // LanguageUpdateTask is never called.
                task.addOnSuccessListener(new LanguageUpdateTask(this, currentVersion, updateInfo, 0));

                return ((RelativeLayout) binding.c);
            }
        }
        // Reached only when the empty text view or the list view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewIdx)));
    }


    @Override
    public void onDestroyView() {
        // Removes the pending delayed action so it cannot run after the views are gone.
        handler.removeCallbacks(loadMoreRunnable);
        super.called = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("ListFragment", "onSaveInstanceState()");
        // These keys must match the ones read in onCreate.
        outState.putBoolean("MobileAdsInitiated", mobileAdsInitiated);
        outState.putBoolean("AppSettingInitiated", appSettingInitiated);
        outState.putBoolean("CoinManagerInitiated", coinManagerInitiated);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.d("ListFragment", "onViewCreated()");
        // The list is reloaded before the onboarding and review checks.
        reloadGameList();
        // A missing key counts as first run; the flag is saved as false before onboarding opens,
        // so onboarding shows only once.
        boolean isFirstRun = LoadStateAction.preferences.getBoolean("is_first_run", true);
        int totalPlayCount = 0;
        if (isFirstRun) {
            LoadStateAction.saveBooleanPref("is_first_run", false);

            // Show the onboarding dialog
            HiltIntroFragment introFragment = new HiltIntroFragment();
            introFragment.show(this.requireActivity().getSupportFragmentManager(), "Onboarding Dialog");
        }

        HostActivity activity = this.requireActivity();
        ReviewRequester reviewRequest = new ReviewRequester(activity);

        // A review request is considered only when settings are loaded, the user has not chosen to
        // ignore requests and the config enables them.
        boolean ignoreReviewRequest = LoadStateAction.preferences.getBoolean("review_request_ignore", false);
        if(AppSettingsManager.getInstance() != null && !ignoreReviewRequest) {
            if(AppSettingsManager.getInstance().reviewRequest.enabled) {
                LanguageManager gameDatabase = LanguageManager.getInstance();
                // Sum the play counts of all games; stays 0 when the query yields nothing or fails
                try (Cursor cursor = gameDatabase.database.rawQuery("SELECT SUM(play_count) FROM games", null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        totalPlayCount = cursor.getInt(0);
                    }
                } catch (Exception e) {
                    Analytics.logEvent("error_game_db_get_total_play_count", "error_message",
                            e.getMessage() != null ? e.getMessage() : "Unknown error", "status", "error", "scope",
                            "game");
                    Analytics.logError("Error retrieving total play count.", e);
                } finally {
                    Analytics.logEvent("game_db_get_total_play_count", "scope", "game");
                }
                // Only players at or under the configured count get asked; with maxPlayCount 10, a
                // total of 12 skips the dialog.
                if (totalPlayCount <= AppSettingsManager.getInstance().reviewRequest.maxPlayCount) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long storedDate = LoadStateAction.preferences.getLong("last_review_request_date", 0);

                    if (storedDate == 0) {
                        // If no date is stored, store a date shifted back by the configured number of days
                        long diff = AppSettingsManager.getInstance().reviewRequest.initialDelayDays * 86400000L;
                        // Backdating means the first dialog comes after intervalDays minus
                        // initialDelayDays: with 5 and 3, stored is now minus 3 days, so the check
                        // passes just after 2 more days. The multiplication uses a long literal,
                        // so it does not overflow int.
                        long lastReviewRequestDate = currentTimeMillis - diff;
                        LoadStateAction.editor.putLong("last_review_request_date", lastReviewRequestDate).apply();
                    } else {
                        // Check if the configured number of days has passed
                        long twoDaysInMillis = AppSettingsManager.getInstance().reviewRequest.intervalDays * 86400000L;
                        // The test is strict, and the new date is stored before the dialog opens,
                        // so the next request waits a full interval.
                        if (currentTimeMillis - storedDate > twoDaysInMillis) {
                            LoadStateAction.editor.putLong("last_review_request_date", currentTimeMillis).apply();
                            // The review-now and ignore buttons each get a ReviewDialogListener on
                            // the same requester, told apart by their second argument.
                            AppUpdateSupport.showDialog(
                                    (Context) reviewRequest.activityRef.get(),
                                    R.drawable.ic_review_dialog_header,
                                    R.string.review_request_dialog_title,
                                    R.string.review_request_dialog_message,
                                    R.string.review_now,
                                    R.string.ignore,
                                    new ReviewDialogListener(reviewRequest, 0),
                                    new ReviewDialogListener(reviewRequest, 1),
                                    new DialogActionListener(3),
                                    true
                            );
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the adapter's contents with every game in the category from the database; the
     * keyword appears only in the log line.
     */
    public void loadGamesBySearchKeyword() {
        Log.d("ListFragment", "loadGameListBySearchKeyword() searchKeyword=" + AppInitializer.instance.searchKeyword);
        ArrayList ks = LanguageManager.getInstance().getGamesByCategory(this.category);
        adapter.clear();
        adapter.addAll(ks);
        adapter.notifyDataSetChanged();
        // An empty result changes the empty view's text from searching to no matching apps.
        if(ks.isEmpty()) {
            ((TextView)binding.d).setText(R.string.no_matching_apps);
        }
    }

    public void loadMoreGames() {
        Log.d("ListFragment", "loadMoreGames");
        // Does nothing until allGames is set, after the last page, or while a search is on.
        if(!hasMoreGames || allGames == null || AppInitializer.instance.hasSearchKeyword())
            return;

        // Calculate the range of games to add
        int fromIndex = (page - 1) * pageSize;
        // Example with pageSize 10, page 3 and 25 games: fromIndex is 20, toIndex is min(30, 25) =
        // 25, five games are added, page becomes 4, and since 25 >= 25 paging stops.
        int toIndex = Math.min(page * pageSize, allGames.size());

        // Ensure you don't go out of bounds
        if(fromIndex < allGames.size()) {
            // subList is a view over allGames, and addAll copies its elements into games.
            List newGames = allGames.subList(fromIndex, toIndex);
            games.addAll(newGames);
        }

        // The page advances even when nothing was added.
        page++;

        // Check if all games are loaded
        if(toIndex >= allGames.size()) {
            // Reaching the end of allGames ends paging until the next reload.
            hasMoreGames = false;
        }

        // Called even when no games were added.
        adapter.notifyDataSetChanged();
        // Cancel the pending delayed Runnable
        handler.removeCallbacks(loadMoreRunnable);
    }

    public void reloadGameList() {
        Log.d("ListFragment", "reloadGameList()");
        hasMoreGames = true;
        page = 1;
        Resources resources = requireContext().getResources();
        // Large and extra-large screens get 20 games per page; every other size gets 10.
        int screenSize = resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        pageSize = (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) ? 20 : 10;
        // Resets the initialized flag on the shared AppInitializer before loading.
        AppInitializer.instance.initialized = false;
        // Cleared, and the list view told, before either path below adds to it.
        games.clear();
        // Clearing and notifying here means neither branch below shows stale rows.
        adapter.notifyDataSetChanged();
        // State 1 loads on the background executor; any other state fills the list from the
        // database on this thread.
        boolean update = (AppInitializer.instance.state == 1);
        int category = this.category;
        if(update) {
            // Runs on the static single-thread executor, not on the UI thread.
            CallbackRunnable loadGameList2Task = new CallbackRunnable(category, 0, this);
            backgroundExecutor.execute(loadGameList2Task);
        } else {
            ArrayList cannedGameListItems = LanguageManager.getInstance().getGamesByCategory(category);
            if(cannedGameListItems.isEmpty()) {
                ((TextView)binding.d).setText(R.string.no_matching_apps);
                // An empty category also cancels the delayed action.
                handler.removeCallbacks(loadMoreRunnable);
            } else {
                games.addAll(cannedGameListItems);
                adapter.notifyDataSetChanged();
            }
            // The whole category is already in the list, so scrolling never pages.
            hasMoreGames = false;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AppInitializer appInitializer = AppInitializer.instance;
            // Loads when the last visible row reaches the end: first 5, visible 5, total 10 gives
            // 10 >= 10. totalItemCount > 0 keeps an empty list, where 0 + 0 >= 0, from triggering
            // a load.
            if (appInitializer.state == 1 &&
                    !appInitializer.hasSearchKeyword() &&
                    firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 0 &&
                    hasMoreGames) {

            loadMoreGames();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        AppInitializer appInitializer = AppInitializer.instance;
            // Second trigger, for when scrolling stops with the last adapter item visible: with 10
            // items the last index is 9, and 9 >= 9 loads. hasMoreGames is not tested here because
            // loadMoreGames checks it itself.
            if (appInitializer.state == 1 && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && !appInitializer.hasSearchKeyword() && (((ListView) binding.f).getLastVisiblePosition() >= adapter.getCount() - 1)) {

            loadMoreGames();
        }
    }
}
