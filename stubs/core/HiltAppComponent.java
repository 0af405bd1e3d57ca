// Stand-in for Hilt-generated code: the application component (it injects nothing, so it declares nothing).
package core;

public interface HiltAppComponent {
}
