package bririvan;

import rx.Completable;
import rx.Single;

/**
 * Chat endpoints for chatroom lists, messages and history lookup by key.
 */
public interface ChatService {
    Single getChatroomList();

    Completable getChatroomMessage(int chatroomId);

    Single getChatroomHistory();

    Single getChatroomByKey(String chatroomKey);
}
