// Stand-in for javax.inject's Provider.
package common;

public interface InstanceProvider {
    Object get();
}
