// Stand-in for the Hilt-generated component: the one component object every injector cast reaches.
package generated;

import app.gamelist2.FragmentComponent;
import app.gamelist2.PageComponent;
import app.onboarding.HiltIntroFragmentInjector;

import core.ActivityComponent;
import core.HiltAppComponent;

import entrypoints.EntryPoint;
import entrypoints.FactoryEntryPoint;

import ui.settings.SettingsFragment_GeneratedInjector;

import java.util.Collections;
import java.util.Set;

/**
 * The application's component. Activities and fragments answer it as theirs: their injectors
 * inject nothing, so one object serves every scope.
 */
public final class GeneratedComponent implements HiltAppComponent, ActivityComponent, FragmentComponent,
        PageComponent, HiltIntroFragmentInjector, SettingsFragment_GeneratedInjector, EntryPoint, FactoryEntryPoint {
    /** The @DisableFragmentGetContextFix bindings: none in this app. */
    public final Set<Boolean> disableFragmentGetContextFix = Collections.emptySet();
}
