// Stand-in for Hilt-generated code: GameListPageFragment's injector (it injects nothing, so it declares nothing).
package app.gamelist2;

public interface PageComponent {
}
