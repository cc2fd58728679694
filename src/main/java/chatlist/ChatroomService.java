/*
 * Declares chatroom queries and message deletion as RxJava sources; each Completable method
 * signals only completion or error, carrying no data.
 */
package chatlist;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ChatroomService {
    Single getChatrooms();

    Completable getChatroom(int chatroomId);

    Completable getChatroomMessages(int chatroomId);

    Completable deleteChatroomMessage(int messageId);
}
