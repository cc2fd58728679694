package app.chatroom.repository;

import network.BaseRepository;

public interface NameResolver extends BaseRepository {
    gr.b_2 find(String nickname);
}
