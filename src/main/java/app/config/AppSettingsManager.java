/*
 * Holds the app's remote settings (game list version, language switch, starting coins, banner
 * flag, four CostAndAd entries, ad rewards, review and shop options) as one shared instance, with
 * a hard-coded DEFAULT built in the static initializer. loadFromJson stores the raw JSON in
 * preferences, parses each key with a fallback to the matching DEFAULT field, and installs the
 * result through createInstance, or installs DEFAULT itself when anything throws. getInstance
 * rebuilds the instance from the stored JSON whenever it is asked while instance is null. Every
 * static method takes the class lock, so loading, replacing and reading never interleave.
 */
package app.config;

import app.analytics.Analytics;

import android.util.Log;

import com.google.android.gms.internal.ads.d0_2;

import costs.CostAndAd;

import java.util.Collections;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.SettingsParser;

import app.action.LoadStateAction;

import review.ReviewRequest;

import rewards.AdRewardAmount;

import shop.ShopTab;

public final class AppSettingsManager {
    /**
     * Fallback values, used field by field when a key is missing and as a whole when parsing
     * fails; loadFromJson can make this very object the live instance, so writing its public
     * fields can change the live settings too.
     */
    public static final AppSettingsManager DEFAULT;
    /**
     * Current settings; null until one of the static methods runs, then either a freshly built
     * object or DEFAULT itself.
     */
    public static AppSettingsManager instance;
    public int gameListVersion;
    public boolean isLanguageChangeable;
    public int initialCoin;
    public boolean bannerAdDisplay;
    public d0_2 accountFeatures;
    public CostAndAd playCostAndAd;
    public CostAndAd downloadRomCostAndAd;
    public CostAndAd saveStateCostAndAd;
    public CostAndAd loadStateCostAndAd;
    public AdRewardAmount adRewardAmount;
    public ReviewRequest reviewRequest;
    public ShopTab shopTab;

    static {
        // An absent or non-numeric scalar key in loadFromJson takes these values, for example a
        // missing initialCoin yields 25.
        int defaultGameListVersion = 1;
        boolean defaultIsLanguageChangeable = true;
        int defaultInitialCoin = 25;
        boolean defaultBannerAdDisplay = true;
        d0_2 defaultAccountFeatures = new d0_2(true, 5);
        CostAndAd defaultPlayCostAndAd = new CostAndAd(4, 2, "Rewarded", true);
        CostAndAd defaultDownloadRomCostAndAd = new CostAndAd(1, 0, "Rewarded", true);
        CostAndAd defaultSaveStateCostAndAd = new CostAndAd(0, 3, "Rewarded", true);
        CostAndAd defaultLoadStateCostAndAd = new CostAndAd(4, 1, "Rewarded", true);
        AdRewardAmount defaultAdRewardAmount = new AdRewardAmount(20, 20, 4, 4);
        ReviewRequest defaultReviewRequest = new ReviewRequest(true, 30, 2, 35);
        ShopTab defaultShopTab = new ShopTab(false, 0, Collections.emptySet(), "");

        // Every field of DEFAULT is set here before the class finishes initializing, which is why
        // the requireNonNull checks in loadFromJson pass.
        DEFAULT = new AppSettingsManager();
        DEFAULT.gameListVersion = defaultGameListVersion;
        DEFAULT.isLanguageChangeable = defaultIsLanguageChangeable;
        DEFAULT.initialCoin = defaultInitialCoin;
        DEFAULT.bannerAdDisplay = defaultBannerAdDisplay;
        DEFAULT.accountFeatures = defaultAccountFeatures;
        DEFAULT.playCostAndAd = defaultPlayCostAndAd;
        DEFAULT.downloadRomCostAndAd = defaultDownloadRomCostAndAd;
        DEFAULT.saveStateCostAndAd = defaultSaveStateCostAndAd;
        DEFAULT.loadStateCostAndAd = defaultLoadStateCostAndAd;
        DEFAULT.adRewardAmount = defaultAdRewardAmount;
        DEFAULT.reviewRequest = defaultReviewRequest;
        DEFAULT.shopTab = defaultShopTab;
    }

    /**
     * Takes the class lock, as createInstance and loadFromJson do, so a caller never sees an
     * instance whose fields are still being set.
     */
    public static synchronized AppSettingsManager getInstance() {
        if (instance == null) {
            try {
                // lets the JSONException handler below compile
                if (false) {
                    throw (JSONException) null;
                }
                // Reads the JSON that loadFromJson last saved under app_setting; loadFromJson sets
                // instance on both its success path and its catch path, so the return below sees
                // the result.
                String appSettingStr = LoadStateAction.preferences.getString("app_setting", null);
                loadFromJson(appSettingStr);
            } catch (JSONException e) {
                Analytics.reportError("Error getting AppSetting instance: JSON Parsing Failed", e);
                throw new RuntimeException(e);
            }
        }
        return instance;
    }

    /**
     * Replaces instance outright, under the class lock. It checks no argument for null.
     */
    public static synchronized void createInstance(
        int gameListVersion,
        boolean isLanguageChangeable,
        int initialCoin,
        boolean bannerAdDisplay,
        d0_2 accountFeatures,
        CostAndAd playCostAndAd,
        CostAndAd downloadRomCostAndAd,
        CostAndAd saveStateCostAndAd,
        CostAndAd loadStateCostAndAd,
        AdRewardAmount adRewardAmount,
        ReviewRequest reviewRequest,
        ShopTab shopTab
    )
    {
        // A new object is built on each call, so a reference a caller got earlier keeps the old
        // values instead of seeing the change.
        instance = new AppSettingsManager();
        instance.isLanguageChangeable = isLanguageChangeable;
        instance.gameListVersion = gameListVersion;
        instance.initialCoin = initialCoin;
        instance.bannerAdDisplay = bannerAdDisplay;
        instance.accountFeatures = accountFeatures;
        instance.playCostAndAd = playCostAndAd;
        instance.downloadRomCostAndAd = downloadRomCostAndAd;
        instance.saveStateCostAndAd = saveStateCostAndAd;
        instance.loadStateCostAndAd = loadStateCostAndAd;
        instance.adRewardAmount = adRewardAmount;
        instance.reviewRequest = reviewRequest;
        instance.shopTab = shopTab;
    }

    /**
     * The string is saved before it is parsed, so text that fails to parse is still what
     * getInstance reads back later.
     */
    public static synchronized void loadFromJson(String settingsJsonString) {
        try {
            LoadStateAction.saveStringPref("app_setting", settingsJsonString);
            JSONObject obj = new JSONObject(settingsJsonString);

            // Default to DEFAULT instance if value is not optained
            int gameListVersion = obj.optInt("gameListVersion", DEFAULT.gameListVersion);
            boolean isLanguageChangeable = obj.optBoolean("isLanguageChangeable", DEFAULT.isLanguageChangeable);
            int initialCoin = obj.optInt("initialCoin", DEFAULT.initialCoin);
            boolean bannerAdDisplay = obj.optBoolean("bannerAdDisplay", DEFAULT.bannerAdDisplay);
            // object parsing
            JSONObject jsonAccountFeatures = obj.optJSONObject("accountFeatures");
            // A present accountFeatures object without an isEnabled boolean makes getBoolean
            // throw, which sends the whole load to the catch and replaces every setting with
            // DEFAULT; an absent or non-object value instead takes DEFAULT.accountFeatures on the
            // next line.
            d0_2 accountFeatures = jsonAccountFeatures == null ? null : new d0_2(jsonAccountFeatures.getBoolean("isEnabled"), 5);
            accountFeatures = accountFeatures == null ? Objects.requireNonNull(DEFAULT.accountFeatures, "defaultObj") : accountFeatures;

            // Each parser gets null when the key is missing or not an object; a null result is
            // swapped for the DEFAULT field, so one section falls back alone while the rest keep
            // their parsed values, unless a parser throws.
            CostAndAd playCostAndAd = SettingsParser.parsePlayCostAndAd(obj.optJSONObject("playCostAndAd"));
            playCostAndAd = playCostAndAd == null ? Objects.requireNonNull(DEFAULT.playCostAndAd, "defaultObj") : playCostAndAd;

            CostAndAd downloadRomCostAndAd = SettingsParser.parseDownloadRomCostAndAd(obj.optJSONObject("downloadRomCostAndAd"));
            downloadRomCostAndAd = downloadRomCostAndAd == null ? Objects.requireNonNull(DEFAULT.downloadRomCostAndAd, "defaultObj") : downloadRomCostAndAd;

            CostAndAd saveStateCostAndAd = SettingsParser.parseSaveStateCostAndAd(obj.optJSONObject("saveStateCostAndAd"));
            saveStateCostAndAd = saveStateCostAndAd == null ? Objects.requireNonNull(DEFAULT.saveStateCostAndAd, "defaultObj") : saveStateCostAndAd;

            CostAndAd loadStateCostAndAd = SettingsParser.parseLoadStateCostAndAd(obj.optJSONObject("loadStateCostAndAd"));
            loadStateCostAndAd = loadStateCostAndAd == null ? Objects.requireNonNull(DEFAULT.loadStateCostAndAd, "defaultObj") : loadStateCostAndAd;

            AdRewardAmount adRewardAmount = SettingsParser.parseAdRewardAmount(obj.optJSONObject("adRewardAmount"));
            adRewardAmount = adRewardAmount == null ? Objects.requireNonNull(DEFAULT.adRewardAmount, "defaultObj") : adRewardAmount;

            ReviewRequest reviewRequest = SettingsParser.parseReviewRequest(obj.optJSONObject("reviewRequest"));
            reviewRequest = reviewRequest == null ? Objects.requireNonNull(DEFAULT.reviewRequest, "defaultObj") : reviewRequest;
            
            ShopTab shopTab = SettingsParser.parseShopTab(obj.optJSONObject("shopTab"));
            shopTab = shopTab == null ? Objects.requireNonNull(DEFAULT.shopTab, "defaultObj") : shopTab;

            // The instance is replaced only after every field is resolved, so a failure part way
            // through installs no half-built object.
            createInstance(
                gameListVersion, isLanguageChangeable, initialCoin, bannerAdDisplay, accountFeatures,
                playCostAndAd, downloadRomCostAndAd, saveStateCostAndAd, loadStateCostAndAd, adRewardAmount, reviewRequest, shopTab
            );

        } catch (Exception e) {
            // Any exception from the preference save, the JSON syntax or a parser ends here, and
            // instance becomes the shared DEFAULT object itself.
            Log.e("AppState", "Error parsing JSON, falling back to default settings", e);
            instance = DEFAULT;
            Analytics.reportError("Error parsing JSON for AppSetting", e);
        }
    }

    @Override
    public final String toString() {
        return "AppSettingsManager(" +
            "gameListVersion=" + this.gameListVersion + ", " +
            "isLanguageChangeable=" + this.isLanguageChangeable + ", " +
            "initialCoin=" + this.initialCoin + ", " +
            "bannerAdDisplay=" + this.bannerAdDisplay + ", " +
            "accountFeatures=" + this.accountFeatures + ", " +
            "playCostAndAd=" + this.playCostAndAd + ", " +
            "downloadRomCostAndAd=" + this.downloadRomCostAndAd + ", " +
            "saveStateCostAndAd=" + this.saveStateCostAndAd + ", " +
            "loadStateCostAndAd=" + this.loadStateCostAndAd + ", " +
            "adRewardAmount=" + this.adRewardAmount + ", " +
            "reviewRequest=" + this.reviewRequest + ", " +
            "shopTab=" + this.shopTab + ")"
        ;
    }
}
