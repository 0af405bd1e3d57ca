// Stand-in for a dependency-injection factory.
package factory;

public interface ObjectFactory {
    Object create();
}
