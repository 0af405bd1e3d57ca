package app.onboarding;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import generated.GeneratedComponentManager;

import j0.u_2;

import managers.ActivityComponentManager;
import managers.ComponentSupplier;

import viewbinding.MainBinding;

/**
 * The main screen as the settings and onboarding screens see it, until MainActivity and RetroxelApp
 * join the build: a Hilt host with the search view and a fragment container (id 1).
 */
public class HiltHost extends u_2 implements GeneratedComponentManager {
    public final ActivityComponentManager components = new ActivityComponentManager(this);

    /** The Hilt application the host's component comes from. */
    public static final class App extends Application implements GeneratedComponentManager {
        public final ComponentSupplier components = new ComponentSupplier(this);

        @Override
        public Object generatedComponent() {
            return components.generatedComponent();
        }
    }

    @Override
    public Object generatedComponent() {
        return components.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        SearchView searchView = new SearchView(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(1);
        root.addView(searchView);
        root.addView(container);
        new MainBinding(root, null, null, container, searchView, null, null);
        setContentView(root);
    }
}
