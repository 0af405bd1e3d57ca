// Stand-in for Kotlin's Function0: a block with a result.
package t7;

public interface a_2 {
    Object a();
}
