/*
 * Robolectric tests of the ROM-folder picker that MAME4droid opens at start: listing, entering and
 * leaving folders, the Done, Cancel and Manual buttons, and storage that is missing. setUp builds
 * a fake external storage tree with one visible folder chain, a hidden folder and a plain file,
 * then launches the activity. Helpers always read the latest dialog, because each step replaces
 * it. click and press idle the main looper so that the next dialog is already shown.
 */
package com.elberio.retroxel.mame;

import static com.elberio.retroxel.gamelist.MainScreen.startAsReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;

import app.reward.CoinManager;

import com.elberio.retroxel.MAME4droid;
import com.elberio.retroxel.mame.helpers.DialogHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {
    private MAME4droid mm;
    private File ext;

    @Before
    public void setUp() throws Exception {
        Emulator.emulate(null, null);
        ext = Environment.getExternalStorageDirectory();
        // roms/mame is the visible chain, while .hidden and readme.txt exist only to show that the
        // picker filters them out.
        new File(ext, "roms/mame").mkdirs();
        new File(ext, ".hidden").mkdirs();
        new File(ext, "readme.txt").createNewFile();
        // Two plays at the default cost.
        startAsReturningUser();
        CoinManager.initialize(8);
        // setup() runs the activity lifecycle; with no ROM folder stored, the picker (dialog 8)
        // opens.
        mm = Robolectric.buildActivity(MAME4droid.class).setup().get();
    }

    /**
     * Always the newest dialog, since entering a folder shows a new one.
     */
    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The labels, in adapter order, taken from each item's toString.
     */
    private static List<String> items() {
        ListAdapter a = dialog().getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            out.add(a.getItem(i).toString());
        }
        return out;
    }

    private static void click(String item) {
        // Picks the first item with that label, so the label must be listed.
        shadowOf(dialog()).clickOnItem(items().indexOf(item));
        // Runs the posted work that shows the next dialog before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsEntersGoesUpAndDoneSavesAndRuns() {
        // savedDialog holds 8, the same id later passed to showDialog, while the picker is open,
        // and -1 once it closes.
        assertEquals(8, DialogHelper.savedDialog);
        // Hidden folders and plain files stay out; Up leads.
        assertEquals(Arrays.asList("Up", "roms"), items());

        click("roms");
        // The title shows the full path of the folder entered.
        assertEquals("Selected: " + new File(ext, "roms").getPath(), shadowOf(dialog()).getTitle());
        assertEquals(Arrays.asList("Up", "mame"), items());

        // Up from roms goes back to the storage root listing.
        click("Up");
        assertEquals(Arrays.asList("Up", "roms"), items());
        click("roms");
        press(AlertDialog.BUTTON_POSITIVE);

        String roms = new File(ext, "roms").getAbsolutePath();
        // Done closes the picker, stores the folder, creates the installation directory and hands
        // both paths to Emulator.
        assertEquals(-1, DialogHelper.savedDialog);
        assertEquals(roms, mm.getPrefsHelper().getROMsDIR());
        assertTrue(new File(mm.getMainHelper().getInstallationDIR()).isDirectory());
        assertEquals(roms, Emulator.romsDir);
        assertEquals(mm.getMainHelper().getInstallationDIR(), Emulator.installationDir);
    }

    @Test
    public void cancelRunsWithoutSavingAndManualSavesTypedPath() {
        // Cancel starts the core with no ROM folder stored.
        press(AlertDialog.BUTTON_NEGATIVE);
        // Cancel stores no ROM folder, but still creates the installation directory and passes it
        // to Emulator.
        assertNull(mm.getPrefsHelper().getROMsDIR());
        assertEquals(mm.getMainHelper().getInstallationDIR(), Emulator.installationDir);
        assertTrue(new File(Emulator.installationDir).isDirectory());

        // Manual's Cancel goes back to the picker.
        mm.showDialog(8);
        // The neutral button opens Manual entry; its Cancel returns to the picker at the storage
        // root.
        press(AlertDialog.BUTTON_NEUTRAL);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("Up", "roms"), items());

        // Manual's Done saves the typed path as it is, even one that does not exist.
        press(AlertDialog.BUTTON_NEUTRAL);
        ((EditText) shadowOf(dialog()).getView()).setText("/typed/roms");
        press(AlertDialog.BUTTON_POSITIVE);
        // The path is stored exactly as typed, without checking that it exists.
        assertEquals("/typed/roms", mm.getPrefsHelper().getROMsDIR());
        assertEquals("/typed/roms", Emulator.romsDir);
        assertEquals(-1, DialogHelper.savedDialog);
    }

    @Test
    public void upLeavesAFolderNamedUp() {
        new File(ext, "roms/mame/Up").mkdirs();
        click("roms");
        click("mame");
        // The first Up is the navigation entry, the second the folder named Up.
        assertEquals(Arrays.asList("Up", "Up"), items());
        // Index 0 is the navigation entry; the title then shows roms, so it went up a level
        // instead of into the folder.
        shadowOf(dialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Selected: " + new File(ext, "roms").getPath(), shadowOf(dialog()).getTitle());
    }

    @Test
    public void missingStorageOpensAnEmptyPicker() throws Exception {
        // Reverse order puts deeper paths first, so children are deleted before their folders, the
        // storage root included.
        Files.walk(ext.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        Robolectric.buildActivity(MAME4droid.class).setup();
        // With no storage, the picker has no item list at all.
        assertNull(dialog().getListView());
    }
}
