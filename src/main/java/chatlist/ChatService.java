/*
 * Declares chatroom list, message, history and key lookups as RxJava sources; getChatroomMessage
 * only signals completion or error.
 */
package chatlist;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ChatService {
    Single getChatroomList();

    Completable getChatroomMessage(int chatroomId);

    Single getChatroomHistory();

    Single getChatroomByKey(String chatroomKey);
}
