/*
 * Hosts the game list screen. onCreate warns when offline, locks portrait, inflates activity_main
 * and checks its required views. setUpToolbar then makes the toolbar the action bar and sets up
 * search, the bottom navigation, the banner ad, back handling, the first game list page and the
 * consent form. Genre and search state lives on AppInitializer.instance: idx tags the page in the
 * container, game_id picks the list inside it and searchKeyword holds the submitted query.
 * switchGenre swaps the page and resets game_id, setSearchKeyword stores a query, and
 * searchKeyword() finds the matching list by these tags and calls its loadGamesBySearchKeyword.
 */
package com.elberio.retroxel.gamelist;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import actionbar.SupportBar;

import ads.BannerRequest;

import app.action.ComponentBuilder;
import app.action.LoadStateAction;
import app.analytics.Analytics;
import app.analytics.SearchHost;
import app.analytics.TaggedDelegate;
import app.config.AppSettingsManager;
import app.gamelist2.GameListFragment;
import app.gamelist2.GameListPageFragment;
import app.reward.AppInitializer;

import collect.Defaults;
import collect.Scope;

import com.applovin.sdk.AppLovinPrivacySettings;
import util.Connectivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.elberio.retroxel.R;

import compat.ActivityDelegate;
import compat.DecorActionBar;
import compat.ToolbarBar;
import compat.WindowCallback;

import consent.OnboardingManager;

import core.ActivityComponent;
import core.HiltBaseActivity;
import core.HiltBaseFragment;

import dialogs.DialogHelper;

import entrypoints.EntryPoint;

import fragments.FragmentBase;
import fragments.FragmentRegistry;
import fragments.TransactionRecord;

import generated.GeneratedComponentManager;

import listeners.AdLoadListener;
import listeners.BackPressCallback;
import listeners.ContextListener;
import listeners.NavigationListener;

import managers.ActivityComponentManager;

import navigation.NavigationBar;

import tags.FragmentTags;

import viewbinding.MainBinding;

import viewmodel.ViewModelFactory;

import views.ViewBinder;

import java.util.Locale;
import java.util.Objects;

public class MainActivity extends HiltBaseActivity implements GeneratedComponentManager, SearchHost {

    public static final int DEFAULT_GENRE = 0;

    /**
     * Created lazily in generatedComponent; volatile so a thread that sees it non-null also sees
     * it fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public MainBinding binding;
    public String gameListTitle;       // 현재 게임 목록 제목 (타이틀 표시용)
    public final Object componentManagerLock = new Object();
    public boolean isReady = false;
    public long lastUpdateTime;

    /**
     * Registered in the constructor so the listener is in place before the activity receives its
     * context.
     */
    public MainActivity() {
        addOnContextAvailableListener(new ContextListener(this, 0));
        lastUpdateTime = 0L;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one, under componentManagerLock, keeps two threads from both creating it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in a ViewModelFactory with an empty key scope; requireNonNull
        // fails at once if the superclass returns no factory.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponent activityComponent = (ActivityComponent) ViewBinder.getEntryPoint(this, EntryPoint.class);
        int defaultSize = Defaults.size;
        Scope keys = Scope.EMPTY;
        ComponentBuilder componentBuilder = new ComponentBuilder();
        return new ViewModelFactory(keys, Objects.requireNonNull(defaultFactory), componentBuilder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing connection only shows a toast and logs; the screen is still built.
        if (!Connectivity.isConnected(this)) {
            DialogHelper.showToast(this, R.string.нет_соединения);
            // 인터넷 체크 실패 분석 이벤트 로깅
            Analytics.logEvent("error_main_disconnect", "status", "error", "scope", "game_list");
            Analytics.logError("Internet connection failed in MainActivity", null);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId follows the lookup so the exception at the end names the first absent view;
        // e.g. if adView and appBar exist but nav_view is absent, it reports nav_view.
        int missingId = R.id.adView;
        AdView adView = (AdView) ViewBinder.findChildViewById(R.id.adView, root);
        if (adView != null) {
            missingId = R.id.appBar;
            // The app bar is only required to exist; the binding does not keep it.
            if ((AppBarLayout) ViewBinder.findChildViewById(R.id.appBar, root) != null) {
                missingId = R.id.nav_view;
                BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBinder.findChildViewById(R.id.nav_view, root);
                if (bottomNavigationView != null) {
                    FrameLayout container = (FrameLayout) ViewBinder.findChildViewById(R.id.container, root);
                    if (container != null) {
                        SearchView searchView = (SearchView) ViewBinder.findChildViewById(R.id.searchview, root);
                        if (searchView != null) {
                            Toolbar toolbarView = (Toolbar) ViewBinder.findChildViewById(R.id.toolbar, root);
                            if (toolbarView != null) {
                                TextView txtPlatformName = (TextView) ViewBinder.findChildViewById(R.id.txtPlatformName, root);
                                if (txtPlatformName != null) {
                                    ConstraintLayout layout = (ConstraintLayout) root;
                                    binding = new MainBinding(layout, adView, bottomNavigationView, container, searchView, toolbarView, txtPlatformName);
                                    setContentView(layout);
                                    // Runs after the binding is set and the content view attached,
                                    // since it reads both.
                                    setUpToolbar();
                                    return;
                                }
                                missingId = R.id.txtPlatformName;
                            } else {
                                missingId = R.id.toolbar;
                            }
                        } else {
                            missingId = R.id.searchview;
                        }
                    } else {
                        missingId = R.id.container;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    private void setUpToolbar() {
        // Toolbar를 액션바로 등록
        Toolbar toolbar = (Toolbar) binding.toolbar;
        ActivityDelegate delegate = getDelegate();
        // Installs binding.toolbar as the action bar when the delegate's host is an Activity: it
        // makes sure a bar exists, refuses one supplied by the window decor, releases any earlier
        // bar and replaces it with a ToolbarBar carrying the activity title and window callback.
        if (delegate.host instanceof Activity) {
            delegate.ensureActionBar();
            SupportBar currentBar = delegate.actionBar;
            if (currentBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (currentBar != null) {
                currentBar.release();
            }
            delegate.actionBar = null;
            Object host = delegate.host;
            CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.title;
            WindowCallback windowCallback = delegate.windowCallback;
            ToolbarBar toolbarBar = new ToolbarBar(toolbar, title, windowCallback);
            delegate.actionBar = toolbarBar;
            delegate.windowCallback.actionBarCallback = toolbarBar.menuCallback;
            toolbar.setBackInvokedCallbackEnabled(true);
            // Rebuilds the options menu against the new bar.
            delegate.invalidateOptionsMenu();
        }
        SupportBar supportActionBar = getSupportActionBar();
        // Throws at once if no action bar was installed.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.hideTitle();

        // ToolBar CustomView
        gameListTitle = getResources().getString(R.string.단말기_본체_게임);
        binding.txtPlatformName.setText(getResources().getString(R.string.전기종,
                getResources().getString(R.string.단말기_본체_게임), getResources().getString(R.string.최신_게임)));

        // Looks up the SearchView's internal button and text field by androidx ids; each lookup
        // may return null, so each is checked before use.
        ImageView searchIcon = ((SearchView) binding.searchview).findViewById(androidx.appcompat.R.id.search_button);
        if (searchIcon != null) {
            searchIcon.setContentDescription(getString(R.string.о));
            Drawable drawable = searchIcon.getDrawable();
            if (drawable != null) {
                drawable.setTint(Color.WHITE); // Make the icon white
            }
        }

        EditText searchEditText = ((SearchView) binding.searchview).findViewById(androidx.appcompat.R.id.search_src_text);
        if (searchEditText != null) {
            searchEditText.setHint(getString(R.string.search_hint));
            // Lets the field take focus from a tap.
            searchEditText.setFocusable(true);
            searchEditText.setFocusableInTouchMode(true);
        }

        // 검색창 이벤트 등록
        ((SearchView) binding.searchview).setOnQueryTextListener(new TaggedDelegate(this, 1));

        // BottomNavigationView Listener
        NavigationBar navView = (BottomNavigationView) findViewById(R.id.nav_view);
        AppSettingsManager settingsManager = AppSettingsManager.getInstance();
        // The shop tab is removed when the settings disable it, before the listener is attached
        // and the first item is selected.
        if (!settingsManager.shopTab.enabled) {
            navView.getMenu().removeItem(R.id.shopProductFragment);
        }
        navView.setOnItemSelectedListener(new NavigationListener(this, 0));
        navView.setSelectedItemId(R.id.nav_recommend);

        // Load banner
        // Ad Request
        TaggedDelegate requestBuilder = new TaggedDelegate(14);
        BannerRequest request = new BannerRequest(requestBuilder);
        // Ad Listener
        ((AdView) binding.adView).setAdListener(new AdLoadListener());
        ((AdView) binding.adView).a(request);

        // BackPress 콜백 등록
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this));

        // add default game list fragment
        GameListPageFragment fragment = new GameListPageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        // Tagged with the current idx, which need not be DEFAULT_GENRE. searchKeyword finds the
        // page by the same tag.
        String tag = FragmentTags.tagFor(AppInitializer.instance.idx);
        // Replaces whatever the container holds with the first page.
        FragmentRegistry fragmentManager = getSupportFragmentManager();
        TransactionRecord fragmentTransaction = new TransactionRecord(fragmentManager);
        fragmentTransaction.replace(R.id.container, fragment, tag);
        fragmentTransaction.commitInternal(false);

        // show consent form
        OnboardingManager onboardingManager = OnboardingManager.getInstance();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
        // Consent counts once it is given or where none is needed. The form passes a choice made
        // in it on when it closes.
        boolean hasUserConsent = consentInformation.canRequestAds();
        // AppLovin is told the current consent state before the form shows.
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, getApplicationContext());
        onboardingManager.showConsentForm(this, false);
    }

    /**
     * 지정된 장르 프래그먼트로 화면을 전환합니다.
     *
     * @param fragment 표시할 프래그먼트
     * @param genreVal 이동할 장르의 고유 식별자
     * @param idx      장르명 문자열 리소스 ID
     */
    public final void switchGenre(HiltBaseFragment fragment, int genreVal, int idx) {
        // 기존과 다른 장르를 선택한 경우에만 전환 처리
        if (AppInitializer.instance.idx != genreVal) {
            // 타이틀 업데이트: '단말기명 + 장르명' 형태로 표시
            binding.txtPlatformName.setText(
                    this.getResources().getString(R.string.전기종, gameListTitle, this.getResources().getString(idx))
            );
            // 현재 프래그먼트 상태를 AppInitializer에 반영
            AppInitializer appInitializer = AppInitializer.instance;
            // Selecting the same genre is a no-op. A new genre resets game_id to 0, so
            // searchKeyword then looks for child tag "f0".
            appInitializer.idx = genreVal;
            appInitializer.game_id = 0;
            // 장르별 프래그먼트 태그 생성
            String tag = FragmentTags.tagFor(genreVal);
            // 프래그먼트 트랜잭션 시작
            FragmentRegistry fragmentManager = getSupportFragmentManager();
            // Replacing the container page under the new genre's tag lets searchKeyword find it
            // again from idx.
            TransactionRecord transaction = new TransactionRecord(fragmentManager);
            // 컨테이너의 프래그먼트를 새 프래그먼트로 교체
            transaction.replace(R.id.container, fragment, tag);
            // 트랜잭션 커밋
            transaction.commitInternal(false);
        }
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Reads LoadStateAction.preferences, which RetroxelApp.onCreate fills before any activity
        // is attached; with no saved language it uses "en".
        SharedPreferences sharedPref = LoadStateAction.preferences;
        String language = sharedPref.getString("language", "en");
        // Set the Locale
        Locale locale = new Locale(language);
        // This also changes the process-wide default locale, which affects formatting across the
        // app, not only this activity.
        Locale.setDefault(locale);
        // Update the configuration
        Resources resources = base.getResources();
        // Works on a copy so the base context's configuration is left unchanged;
        // createConfigurationContext then gives this activity resources in the saved language,
        // e.g. a saved "en" gives new Locale("en") and resources for that language.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(base.createConfigurationContext(configuration));
    }

    /**
     * Two-level lookup: the page in the container by FragmentTags.tagFor(idx), then the list
     * inside it by "f" + game_id; e.g. idx 3 and game_id 2 look for tagFor(3), then child "f2".
     * Each miss is logged instead of thrown.
     */
    public final void searchKeyword() {
        FragmentBase fragment = getSupportFragmentManager().findByTag(FragmentTags.tagFor(AppInitializer.instance.idx));
        if (fragment instanceof GameListPageFragment) {
            GameListPageFragment pageFragment = (GameListPageFragment) fragment;
            // Also catches a failed cast when the child under that tag is not a GameListFragment,
            // logging it rather than crashing.
            try {
                int genreIndex = AppInitializer.instance.game_id;
                GameListFragment listFragment = (GameListFragment) pageFragment.getChildFragmentManager().findByTag("f" + genreIndex);
                if (listFragment != null) {
                    listFragment.loadGamesBySearchKeyword();
                } else {
                    Log.d("GameListPageFragment", "searchKeyword() - Fragment not found for currentGenreIndex: " + genreIndex);
                    Analytics.logError("Fragment not found for searchKeyword, genre index: " + genreIndex, null);
                }
            } catch (Exception e) {
                Analytics.logError("Error during searchKeyword", e);
            }
        } else {
            Analytics.logError("Current fragment is not a GameListPageFragment. Search operation skipped.", null);
        }
    }

    /**
     * Keeps a submitted search where the game list and the game database read it, for the list of
     * the genre tab selected (game_id).
     */
    @Override
    public final void setSearchKeyword(String keyword) {
        AppInitializer.instance.searchKeyword = keyword;
        // game_id takes currentTab so searchKeyword() searches the list of the tab the user is on;
        // e.g. currentTab 2 makes it look for child "f2".
        AppInitializer.instance.game_id = AppInitializer.instance.currentTab;
    }
}
