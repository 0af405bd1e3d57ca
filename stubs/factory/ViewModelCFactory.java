// Stand-in for Hilt's generated ViewModelComponentBuilder under the splash's name: the app has no
// @HiltViewModel classes, so there is nothing to build.
package factory;

public final class ViewModelCFactory {
}
