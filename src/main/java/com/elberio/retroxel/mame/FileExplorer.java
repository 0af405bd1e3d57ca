/*
 * Shows a dialog for picking a ROM directory by walking the device's folders, starting at the
 * external storage root. create rebuilds the list through loadFileList, which reads the non-hidden
 * subfolders of path and, below the first level, adds a leading Up entry. Tapping a folder or Up
 * changes path and the traversed segment list, then removes and re-shows dialog 8 on the
 * MAME4droid activity. Done stores path as the ROM directory and Manual stores a typed path, while
 * Cancel stores nothing; each then ensures the installation directory and calls runMAME4droid.
 */
package com.elberio.retroxel.mame;

import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elberio.retroxel.MAME4droid;
import com.elberio.retroxel.R;
import com.elberio.retroxel.mame.helpers.DialogHelper;

import util.Lists;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class FileExplorer {
    private String chosenFile;
    private File path;
    private Item[] fileList;
    protected MAME4droid mm;
    /**
     * Name of the directory most recently left through Up. loadFileList appends it when the
     * parent's listing lacks it, and entering a directory clears it.
     */
    private String downFile;
    /**
     * Becomes true only when Up empties traversed. While it is false, the list starts with an Up
     * entry at index 0.
     */
    private Boolean firstLvl = false;
    ListAdapter adapter;
    /**
     * Path segments from the root down to path, for example storage, emulated, 0 for
     * /storage/emulated/0. Entering a folder appends one segment and Up removes the last.
     */
    ArrayList<String> traversed = new ArrayList<String>();
    /**
     * Set once path has been /storage/emulated/0 and never cleared. While set, listing
     * /storage/emulated always includes "0".
     */
    private Boolean hasZero = false;

    private static final String TAG = "FE_PATH";

    public FileExplorer(MAME4droid mm_) {
        String extR = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Browsing starts at the external storage root; create splits this path into traversed.
        path = new File(extR + "/");
        mm = mm_;

    }

    private void loadFileList() {
        if (path.exists()) {

            // Keeps only directories that are not hidden, so plain files never reach the list.
            FilenameFilter filter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {

                    File sel = new File(dir, filename);
                    return sel.isDirectory() && !sel.isHidden();
                }
            };

            String[] listed = path.list(filter);
            // File.list returns null when the directory cannot be read. An empty array is used
            // instead, so only the entries added below appear.
            if (listed == null) {
                listed = new String[0];
            }
            String[] fList = listed;

            {

                // After going up from /storage/emulated/0, downFile is "0". If the
                // /storage/emulated listing lacks "0", the array grows by one and "0" is placed
                // last, so the user can go back down.
                if (downFile != null) {
                    boolean mD = false;
                    int i = 0;
                    while ((i < listed.length) && !mD) {
                        if (downFile.equals(listed[i])) {
                            mD = true;
                        }
                        i++;
                    }
                    if (!mD) {
                        fList = new String[listed.length + 1];
                        for (int k = 0; k < listed.length; k++) {
                            fList[k] = listed[k];
                        }
                        fList[listed.length] = downFile;
                    }
                }

                // Adds "0" only when neither the real listing nor the downFile step already
                // supplied it, so the name never appears twice.
                if (hasZero && (path!=null)) {
                    if (path.getAbsolutePath().equals("/storage/emulated")) {
                        boolean mD = false;
                        int i = 0;
                        while ((i < fList.length) && !mD) {
                            if ("0".equals(fList[i])) {
                                mD = true;
                            }
                        i++;
                        }
                        if (!mD) {
                            String[] withZero = new String[fList.length + 1];
                            for (int k = 0; k < fList.length; k++) {
                                withZero[k] = fList[k];
                            }
                            withZero[fList.length] = "0";
                            fList = withZero;
                        }
                    }
                }

                // Each name gets the file icon, and only names that resolve to a directory under
                // path get the folder icon. Added entries that are not real directories keep the
                // file icon.
                fileList = new Item[fList.length];
                for (int i = 0; i < fList.length; i++) {
                    fileList[i] = new Item(fList[i], R.drawable.ic_file);

                    // Convert into file path
                    File sel = new File(path, fList[i]);
                    if (sel.isDirectory()) {
                        fileList[i].icon = R.drawable.ic_folder;
                        Log.d("DIRECTORY", fileList[i].file);
                    } else {
                        Log.d("FILE", fileList[i].file);
                    }
                }

                // Shifts every entry up by one and puts Up at index 0, so list positions and
                // fileList indices stay equal for the click handler. For example, three folders
                // become four rows.
                if (!firstLvl) {
                    Item temp[] = new Item[fileList.length + 1];
                    for (int i = 0; i < fileList.length; i++) {
                        temp[i + 1] = fileList[i];
                    }
                    temp[0] = new Item("Up", R.drawable.ic_up);
                    fileList = temp;
                }
            }
        } else {
            Log.e(TAG, "path does not exist");
        }

        // If fileList was never filled, or was cleared before the re-show, it is still null and no
        // adapter is built; create checks for this.
        if (fileList == null) {
            return;
        }
        adapter = new ArrayAdapter<Item>(mm,
                android.R.layout.simple_list_item_1, android.R.id.text1,
                fileList) {
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                //Use super class to create the View
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v.findViewById(android.R.id.text1);

                //Put the image on the TextView
                tv.setCompoundDrawablesWithIntrinsicBounds(fileList[position].icon, 0, 0, 0);

                //Add margin between image and text (support various screen densities)
                int dp5 = (int) (5 * mm.getResources().getDisplayMetrics().density + 0.5f);
                tv.setCompoundDrawablePadding(dp5);

                return v;
            }
        };


    }

    public Dialog create() {
        // traversed is seeded from path only once, while it is empty. Later steps keep it in step
        // by adding or removing one segment.
        if (!firstLvl) {
            if (traversed.isEmpty()) {
                String[] prep = path.getPath().split("/");

                for (int i = 0; i < prep.length; i++) {
                    if (prep[i].trim().length()!=0) {
                        traversed.add(prep[i]);
                    }
                }
            }
        }

        // Opening the dialog at /storage/emulated/0 turns on the "0" entry for its parent listing.
        if (path.getAbsolutePath().equals("/storage/emulated/0")) {
            hasZero = true;
        }
        loadFileList();

        Builder builder = new Builder(mm);

        // A null list gives a bare dialog with no title, items or buttons.
        if (fileList==null) {
            Log.e(TAG, "No files loaded");
            return builder.create();
        }

        builder.setTitle("Selected: " + path.getPath());
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes fileList directly, because the adapter was built from the same
                // array, including the Up row at 0.
                chosenFile = fileList[which].file;
                //Convert into file path
                File sel = new File(path + "/" + chosenFile);
                // Outside the first level, index 0 is the Up entry, even where a directory has the
                // same name; other directories are entered.
                boolean up = !firstLvl && which == 0;
                if (!up && sel.isDirectory()) {
                    firstLvl = false;
                    downFile = null;
                    // traversed log
                    traversed.add(chosenFile);
                    fileList = null;
                    path = new File(sel + "");
                    mm.removeDialog(8);
                    mm.showDialog(8);
                    Log.d(TAG, path.getAbsolutePath());
                }

                // "Up" entry selected
                else  if (up) {
                    String select = Lists.getFromEnd(1, traversed);
                    downFile = select;
                    // Cuts path at the last occurrence of the popped segment name. For example,
                    // with select "0", /storage/emulated/0 becomes /storage/emulated/. traversed
                    // and firstLvl change only if that parent is a directory.
                    File parentDir = new File(path.toString().substring(0, path.toString().lastIndexOf(select)));
                    if (parentDir.isDirectory()) {
                        path = parentDir;
                        fileList = null;
                        traversed.remove(traversed.size()-1);
                        if (traversed.isEmpty()) {
                            firstLvl = true;
                        }
                        mm.removeDialog(8);
                        mm.showDialog(8);
                        Log.d(TAG, path.getAbsolutePath());
                    }

                    else {
                        // If the parent is not a directory, path and traversed stay as they were,
                        // but downFile has already been set. Dismiss then re-shows the same
                        // dialog.
                        Builder builder = new Builder(mm);
                        builder.setCancelable(false);
                        builder.setTitle("The directory is not readable!");
                        builder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mm.removeDialog(8);
                                mm.showDialog(8);
                            }
                        });
                        builder.show();
                    }

                }
            }
        });

        // Offers a text box pre-filled with the current path, for directories the browser cannot
        // reach.
        builder.setNeutralButton("Manual", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                final EditText edittext = new EditText(mm);
                Builder builder = new Builder(mm);
                builder.setCancelable(false);
                builder.setTitle("Custom ROM path");
                builder.setMessage("Set your custom ROM path directly if it is not accesible to file browser. Ensure is readable and writable!");
                edittext.setText(path.getAbsolutePath());
                edittext.setSelection(edittext.getText().length());
                builder.setView(edittext);
                builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The typed text is stored as the ROM directory exactly as entered;
                        // nothing here checks that it exists.
                        DialogHelper.savedDialog=-1;
                        mm.removeDialog(8);
                        String value = edittext.getText().toString();
                        mm.getPrefsHelper().setROMsDIR(value);
                        mm.getMainHelper().ensureInstallationDIR(mm.getMainHelper().getInstallationDIR());
                        mm.runMAME4droid();
                    }

                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mm.removeDialog(8);
                        mm.showDialog(8);
                    }
                });
                builder.show();
            }
        });

        // Stores the folder now being shown, not a tapped entry, as the ROM directory.
        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                DialogHelper.savedDialog=-1;
                mm.removeDialog(8);
                mm.getPrefsHelper().setROMsDIR(path.getAbsolutePath());
                mm.getMainHelper().ensureInstallationDIR(mm.getMainHelper().getInstallationDIR());
                mm.runMAME4droid();
            }
        });
        // Leaves the ROM directory setting untouched but still prepares the installation directory
        // and starts the emulator.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                DialogHelper.savedDialog=-1;
                mm.removeDialog(8);
                mm.getMainHelper().ensureInstallationDIR(mm.getMainHelper().getInstallationDIR());
                mm.runMAME4droid();
            }
        });
        // The back key and outside touches cannot close the dialog, so one of the three buttons
        // must be used.
        builder.setCancelable(false);
        Dialog dialog = builder.show();
        return dialog;

    }

    public File getPath() {
        return this.path;
    }

    public class Item {
        public String file;
        public int icon;

        public Item(String file, Integer icon) {
            this.file = file;
            this.icon = icon;
        }

        @Override
        public String toString() {
            return file;
        }
    }

}
