/*
 * Turns each settings JSON object into its value type. The four cost objects share one parser,
 * while the reward, review and shop tab objects each read their own fields. A required field that
 * is missing or can't be converted makes the org.json getter throw JSONException, which reaches
 * the caller unhandled.
 */
package parsing;

import costs.CostAndAd;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import review.ReviewRequest;
import rewards.AdRewardAmount;
import shop.ShopTab;

/**
 * Parses the nested objects of the app settings JSON. An absent object gives null, so that the
 * caller keeps its default; an object that lacks a required field throws.
 */
public final class SettingsParser {
    private SettingsParser() {
    }

    /**
     * Play, download, save and load costs share one shape, so each entry point only forwards to
     * parseCostAndAd.
     */
    public static CostAndAd parsePlayCostAndAd(JSONObject json) throws JSONException {
        return parseCostAndAd(json);
    }

    public static CostAndAd parseDownloadRomCostAndAd(JSONObject json) throws JSONException {
        return parseCostAndAd(json);
    }

    public static CostAndAd parseSaveStateCostAndAd(JSONObject json) throws JSONException {
        return parseCostAndAd(json);
    }

    public static CostAndAd parseLoadStateCostAndAd(JSONObject json) throws JSONException {
        return parseCostAndAd(json);
    }

    private static CostAndAd parseCostAndAd(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // For example {"cost":5,"adCount":1,"adType":"rewarded","isAdEnabled":true} gives
        // CostAndAd(cost=5, adCount=1, adType=rewarded, adEnabled=true).
        return new CostAndAd(json.getInt("cost"), json.getInt("adCount"), json.getString("adType"), json.getBoolean("isAdEnabled"));
    }

    public static AdRewardAmount parseAdRewardAmount(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        // The argument order is play, downloadRom, saveState, loadState, matching the four cost
        // kinds above.
        return new AdRewardAmount(json.getInt("play"), json.getInt("downloadRom"), json.getInt("saveState"), json.getInt("loadState"));
    }

    public static ReviewRequest parseReviewRequest(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        return new ReviewRequest(json.getBoolean("isEnabled"), json.getInt("maxPlayCount"), json.getInt("initialDelayDays"), json.getInt("intervalDays"));
    }

    /** platforms and title are optional: an empty set and "" when absent. */
    public static ShopTab parseShopTab(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        Set<String> platforms = new HashSet<>();
        JSONArray array = json.optJSONArray("platforms");
        // A missing or non-array "platforms" leaves array null, so the loop runs zero times, and
        // duplicate names collapse in the set.
        for (int i = 0; array != null && i < array.length(); i++) {
            platforms.add(array.getString(i));
        }
        return new ShopTab(json.getBoolean("isEnabled"), json.getInt("version"), platforms, json.optString("title"));
    }
}
