/*
 * Two calls returning untyped Task: a token request with a forceRefresh flag, and an id.
 */
package taskapi;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    Task requestToken(boolean forceRefresh);

    Task getId();
}
