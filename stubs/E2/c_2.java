// Stand-in for Google's transport runtime Priority.
package E2;

public enum c_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
