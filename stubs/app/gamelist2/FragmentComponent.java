// Stand-in for Hilt-generated code: GameListFragment's injector (it injects nothing, so it declares nothing).
package app.gamelist2;

public interface FragmentComponent {
}
