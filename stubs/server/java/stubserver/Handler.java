/*
 * Part of the backend stand-in (stubs/server): one endpoint's work, computing its reply from the
 * request and the store.
 */
package stubserver;

public interface Handler {
    Reply handle(Request request);
}
