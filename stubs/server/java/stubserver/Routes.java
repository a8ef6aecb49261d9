/*
 * Part of the backend stand-in (stubs/server): the endpoints by path. A path is written without
 * its leading and trailing slashes and answers every method and every host.
 */
package stubserver;

import java.util.HashMap;
import java.util.Map;

public final class Routes {

    private final Map<String, Handler> handlers = new HashMap<>();

    public void on(String path, Handler handler) {
        String key = Request.normalise(path);
        if (handlers.put(key, handler) != null) {
            throw new IllegalStateException("two handlers for " + key);
        }
    }

    Handler find(String path) {
        return handlers.get(path);
    }
}
