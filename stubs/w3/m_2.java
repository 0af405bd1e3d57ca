// Stand-in for Play services' PendingResultUtil converter: a is the response a successful call gives.
package w3;

public final class m_2 {
    public final Object a;

    public m_2(Object response) {
        this.a = response;
    }
}
