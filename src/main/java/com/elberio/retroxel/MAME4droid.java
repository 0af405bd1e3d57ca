package com.elberio.retroxel;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import ads.reward.RewardedAdManager;
import app.action.LoadStateAction;
import app.action.RewardAction;
import app.config.AppSettingsManager;

import com.elberio.retroxel.mame.Emulator;
import com.elberio.retroxel.mame.FileExplorer;
import com.elberio.retroxel.mame.helpers.DialogHelper;
import com.elberio.retroxel.mame.helpers.MainHelper;
import com.elberio.retroxel.mame.helpers.PrefsHelper;

/** The emulator screen; dialog 8 is the ROM folder picker. */
public class MAME4droid extends Activity {
    private final PrefsHelper prefsHelper = new PrefsHelper(this);
    private final MainHelper mainHelper = new MainHelper(this);
    // Kept while the picker moves between folders: each move re-creates dialog 8.
    private FileExplorer fileExplorer;

    public PrefsHelper getPrefsHelper() {
        return prefsHelper;
    }

    public MainHelper getMainHelper() {
        return mainHelper;
    }

    /** The picker comes first while no ROM folder is stored; its buttons run the game. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (prefsHelper.getROMsDIR() == null) {
            showDialog(8);
        } else {
            runMAME4droid();
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 8) {
            // A button sets savedDialog to -1 on leaving, so the next picker starts afresh.
            if (fileExplorer == null || DialogHelper.savedDialog != 8) {
                fileExplorer = new FileExplorer(this);
            }
            DialogHelper.savedDialog = 8;
            return fileExplorer.create();
        }
        return super.onCreateDialog(id);
    }

    /**
     * Pays for the play with coins, or with a rewarded ad when they are short, then hands the ROM
     * folder and the installation folder to the emulator core.
     */
    public void runMAME4droid() {
        RewardedAdManager.getInstance(this).showRewardedAd(this,
                new RewardAction("play", AppSettingsManager.getInstance().playCostAndAd) {
                    @Override
                    public void perform() {
                        // The game reminder reads it: no reminder within 3 days of a play.
                        LoadStateAction.editor.putLong("last_play_time", System.currentTimeMillis()).apply();
                        Emulator.emulate(prefsHelper.getROMsDIR(), mainHelper.getInstallationDIR());
                    }
                });
    }
}
