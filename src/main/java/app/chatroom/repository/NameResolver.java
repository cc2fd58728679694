/*
 * Repository contract whose find method takes a nickname and returns a Completable with no result
 * value.
 */
package app.chatroom.repository;

import io.reactivex.Completable;
import network.BaseRepository;

public interface NameResolver extends BaseRepository {
    Completable find(String nickname);
}
