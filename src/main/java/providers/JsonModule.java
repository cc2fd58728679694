/*
 * A static factory that builds a new ServiceRepository on every call, over the shared session and
 * token repository singletons.
 */
package providers;

import app.chatlog.TokenRepository;
import network.ServiceRepository;
import session.AppSession;

/** App-wide binding 1: the main server's API, which every repository is built on. */
public final class JsonModule {
    private JsonModule() {
    }

    public static ServiceRepository provide() {
        return new ServiceRepository(AppSession.INSTANCE, TokenRepository.INSTANCE);
    }
}
