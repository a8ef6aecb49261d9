/*
 * Part of the backend stand-in (stubs/server): a group of endpoints. Every class in the package
 * stubserver.area that implements this is found and registered at start; see README.md.
 */
package stubserver;

public interface Area {
    void register(Routes routes);
}
