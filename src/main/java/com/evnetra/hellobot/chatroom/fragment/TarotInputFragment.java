/*
 * Shows a set of tarot cards whose number comes from the message JSON. newInstance parses the JSON
 * once and stores only the card count in the arguments. onCreateView reads that count and, once a
 * context is available, sets up the custom layout manager, decoration and adapter. After the first
 * layout, it passes half the visible child count to the adapter as its extra count. Starting a
 * drag clears any selected card.
 */
package com.evnetra.hellobot.chatroom.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.adapter.TarotAdapter;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.TarotMessageData;
import com.evnetra.hellobot.chatroom.utils.TarotDecorator;
import com.evnetra.hellobot.chatroom.util.TarotLayoutManager;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.listener.ContextEnabledListener;
import com.evnetra.hellobot.utils.parser.JSONParser;

public class TarotInputFragment extends ChatInputFragment {

    private RecyclerView tarotView;

    private TarotAdapter adapter;
    /**
     * Used only when arguments are missing, since newInstance always stores a count.
     */
    private int count = 10;

    private static int VALUE_TAROT_COUNT_DEFAULT = 78;

    private static String KEY_TAROT_COUNT = "tarot_count";

    public TarotInputFragment() {
    }

    /**
     * A null JSON, or one that is not a tarot message, falls back to 78 cards.
     */
    private static int parseCount(@Nullable String json) {
        if (json == null) return VALUE_TAROT_COUNT_DEFAULT;
        MessageData data = JSONParser.parseMessageData(json);
        if (TarotMessageData.class.isInstance(data)) {
            TarotMessageData tarot = (TarotMessageData) data;
            return tarot.getCount();
        }
        return VALUE_TAROT_COUNT_DEFAULT;
    }

    public static TarotInputFragment newInstance(@Nullable String json) {
        Bundle args = new Bundle();
        args.putInt(KEY_TAROT_COUNT, parseCount(json));
        TarotInputFragment fragment = new TarotInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.input_fragment_tarot, container, false);
        Bundle args = getArguments();

        if (args != null) {
            // The default applies only if the key is absent from a non-null bundle.
            count = args.getInt(KEY_TAROT_COUNT, VALUE_TAROT_COUNT_DEFAULT);
        }

        tarotView = view.findViewById(R.id.chatroom_tarot_view);

        getAvailableContext(new ContextEnabledListener() {
            @Override
            public void onContextEnabled(Context context) {

                TarotLayoutManager layoutManger = new TarotLayoutManager(context,
                        (int) Manager.convertDpToPixel(500, context), 0, true);
                adapter = new TarotAdapter(context, tarotView, count);

                tarotView.addItemDecoration(new TarotDecorator((int) Manager.convertDpToPixel(-25, context)));
                tarotView.setLayoutManager(layoutManger);
                tarotView.setAdapter(adapter);
                // Posted so that getChildCount counts laid-out children; for example, 7 visible
                // children give an extra count of 3, by integer division.
                tarotView.post(new Runnable() {
                    @Override
                    public void run() {
                        int extraCount = layoutManger.getChildCount() / 2;
                        adapter.setExtraCount(extraCount);
                    }
                });
                tarotView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Only the start of a drag deselects; settling or idle states leave the
                        // selection as it is.
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            adapter.deselectItem();
                        }
                    }
                });
            }
        });
        return view;
    }
}
