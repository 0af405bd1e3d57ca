// Stand-in for Hilt's generated ViewModelComponentBuilder: the app has no @HiltViewModel classes,
// so there is nothing to build.
package app.action;

public final class ComponentBuilder {
}
