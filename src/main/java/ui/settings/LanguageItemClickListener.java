/*
 * Handles a pick in the settings language dropdown. It shows the chosen name with a matching
 * content description and makes the chosen code the process default Locale. It then saves the code
 * under the language preference and logs a setting_language_change event with the new and previous
 * codes. Last, it runs a LanguageUpdateTask on a new TaskExecutor.
 */
package ui.settings;

import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import app.action.LoadStateAction;

import app.analytics.Analytics;
import app.analytics.TaggedDelegate;

import app.gamelist2.LanguageUpdateTask;

import tasks.TaskExecutor;

import views.ViewBinder;

import languages.LanguageLoader;
import languages.LanguageManager;

import java.util.Locale;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * names and codes are parallel arrays, and the clicked position indexes both. They must share
     * one order, and each must be at least as long as the dropdown's item list.
     */
    public final String[] names;
    public final String[] codes;
    public final SettingsFragment fragment;

    public LanguageItemClickListener(SettingsFragment fragment, String[] names, String[] codes) {
        this.fragment = fragment;
        this.names = names;
        this.codes = codes;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        SettingsFragment fragment = this.fragment;
        // The dropdown is read through the fragment's binding at click time, so the binding must
        // already be set.
        AutoCompleteTextView img = (AutoCompleteTextView) fragment.binding.languageDropdown;
        String[] names = this.names;
        img.setText(names[position]);
        AutoCompleteTextView dropdown = (AutoCompleteTextView) fragment.binding.languageDropdown;
        String contentDescription = fragment.u().getString(R.string.language_toggle_description,
                new Object[]{names[position]});
        dropdown.setContentDescription(contentDescription);

        String language = codes[position];
        // The previous code is read before the locale and preference change below.
        String[] eventParams = new String[]{"new_language_code", language,
                "previous_language_code", ViewBinder.currentLanguageCode(),
                "scope", "setting"};

        // Set application locale
        Locale updatedLocale = new Locale(language);
        // setDefault changes the default Locale for the whole process, not just for this screen.
        Locale.setDefault(updatedLocale);
        Configuration config = new Configuration();
        config.setLocale(updatedLocale);
        fragment.V().createConfigurationContext(config);

        // Persist selection
        LoadStateAction.saveStringPref("language", language);
        Analytics.logEvent("setting_language_change", eventParams);

        LanguageManager languageManager = LanguageManager.getInstance();
        TaggedDelegate delegate = new TaggedDelegate(fragment, 7);
        LanguageLoader languageLoader = new LanguageLoader(languageManager, 2);

        // A new executor is created for each click.
        TaskExecutor executor = new TaskExecutor(0);
        executor.execute(new LanguageUpdateTask(
                languageManager,
                languageLoader,
                delegate,
                15
        ));
    }
}
