// Stand-in for Hilt-generated code: the activity component (it injects nothing, so it declares nothing).
package core;

public interface ActivityComponent {
}
