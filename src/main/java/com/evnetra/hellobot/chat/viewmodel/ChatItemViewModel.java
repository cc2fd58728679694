/*
 * Holds the presentation state for one chatroom row. Setting a ChatbotData fires a callback that
 * copies the profile URL, name, formatted last chat time, badge and open flags into public
 * observables for the layout. The same callback fills the last message text either from the
 * chatroom or from the local database. A click passes the chatroom to Manager.validateChatbot; a
 * long click shows an options list whose confirm dialogs reset or delete the chatroom on the
 * server, or clear only the local message log. After a reset or a local clear the last message is
 * reloaded; after a server delete the row is removed through the adapter handler.
 */
package com.evnetra.hellobot.chat.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import android.view.View;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.adapter.ChatAdapter;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.QuestionMessageData;
import com.evnetra.hellobot.chatroom.model.TextUserMessageData;
import com.evnetra.hellobot.chatroom.model.UserMessageData;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.utils.HandlerCallback;
import com.evnetra.hellobot.utils.Manager;
import resource.ResourceProvider;
import com.evnetra.hellobot.utils.analytics.FAManager;
import com.evnetra.hellobot.utils.connector.RetrofitCallback;
import com.evnetra.hellobot.utils.connector.RetrofitManager;
import com.evnetra.hellobot.utils.custom.SafeDialog;
import com.evnetra.hellobot.utils.database.DBManager;

public class ChatItemViewModel extends BaseObservable {

    /**
     * Used only to remove a row after a server delete; it may be null, in which case that step is
     * skipped.
     */
    private final ChatAdapter.ChatroomHandler handler;

    /**
     * Resolved once and used for all formatting and fallback strings, including inside
     * asynchronous callbacks.
     */
    private final Resources resources;

    /**
     * Source for every public observable below; those are derived from it in the constructor's
     * callback, never set from outside.
     */
    private final ObservableField<ChatbotData> observableChatroom = new ObservableField<>();

    public final ObservableField<String> profileUrl = new ObservableField<>();

    public final ObservableField<String> name = new ObservableField<>();

    public final ObservableField<String> lastChatTime = new ObservableField<>();

    public final ObservableField<String> lastMessage = new ObservableField<>();

    public final ObservableBoolean isBadge = new ObservableBoolean();

    public final ObservableBoolean isOpen = new ObservableBoolean();

    public ChatItemViewModel(final Context context, ChatAdapter.ChatroomHandler handler) {
        this.handler = handler;

        resources = ResourceProvider.getInstance(context).getResources();

        // Registered once per view model; because the holder reuses this view model across rows,
        // each new chatroom object recomputes every field here.
        observableChatroom.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ChatbotData chatroom = observableChatroom.get();

                // A null chatroom leaves the previous row's values in place.
                if (chatroom == null) {
                    return;
                }

                profileUrl.set(chatroom.getActiveProfileUrl());
                name.set(chatroom.getName());
                lastChatTime.set(chatroom.getLastChatTimeString(resources.getString(R.string.chat_message_time_format)));
                isBadge.set(chatroom.isBadge());
                isOpen.set(chatroom.isOpen());

                // Filled last, and possibly later than the other fields, because the database path
                // is asynchronous.
                setLastMessage(context, chatroom);
            }
        });
    }

    public void clickChatroom(View view) {
        final ChatbotData chatroom = observableChatroom.get();

        if (chatroom == null) {
            return;
        }

        // Uses the view's own context rather than the application context passed to the
        // constructor.
        Manager.validateChatbot(view.getContext(), chatroom);
    }

    /**
     * Always returns true, so the long press is consumed even when no dialog is shown.
     */
    public boolean longClickChatroom(View view) {
        final ChatbotData chatroom = observableChatroom.get();
        final Context context = view.getContext();

        // The option dialogs need an Activity; any other context, or no chatroom, skips them.
        if (chatroom == null || !Activity.class.isInstance(context)) {
            return true;
        }

        final Activity activity = (Activity) context;

        SafeDialog.Builder builder = new SafeDialog.Builder(context);
        builder.setTitle(chatroom.getName());
        builder.setItems(R.array.chat_dialog_item_list, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SafeDialog.Builder dialogBuilder;
                switch (which) {
                    // First option: anonymous chatrooms are reset instead of deleted. Neither of
                    // these builders sets a negative button, so it is added here.
                    case 0:
                        if (chatroom.isChatAnonymous()) {
                            dialogBuilder = buildResetChatroomDialog(activity, chatroom);
                        } else {
                            dialogBuilder = buildDeleteChatroomDialog(activity, chatroom);
                        }

                        dialogBuilder.setNegativeButton(R.string.dialog_button_negative_no, Manager.dialogCancel);
                        break;
                    // Any other option clears the local messages; that builder already sets its
                    // own negative button.
                    default:
                        dialogBuilder = buildDeleteMessagesDialog(context, chatroom);
                        break;
                }

                dialogBuilder.show();
            }
        });
        builder.show();

        return true;
    }

    public void setChatroom(ChatbotData chatroom) {
        // ObservableField notifies only when the new reference differs from the current one, so
        // passing the same ChatbotData object again does not refresh the fields.
        observableChatroom.set(chatroom);
    }

    private void setLastMessage(Context context, final ChatbotData chatroom) {
        // The cached text is used only when it is present and the badge is on; otherwise the
        // latest stored message is read. Example: after a reset the cached text is null, so the
        // database path runs.
        if (chatroom.getLastMessage() == null || !chatroom.isBadge()) {
            if (context == null) {
                return;
            }

            // Asynchronous: lastMessage is set in the callback, not when this call returns.
            DBManager.getInstance(context).selectLastMessage(chatroom.getSeq(), new HandlerCallback<MessageData>() {
                @Override
                public void onResult(MessageData messageData) {
                    // Fallback for any type not listed below.
                    String messageString = resources.getString(R.string.chat_message_empty);

                    switch (messageData.getType()) {
                        case Ad:
                            messageString = resources.getString(R.string.chat_message_ads);
                            break;
                        case Image:
                            messageString = resources.getString(R.string.chat_message_image);
                            break;
                        case Question:
                            QuestionMessageData questionMessageData = (QuestionMessageData) messageData;
                            messageString = questionMessageData.getQuestion();
                            break;
                        case Text:
                            // Text messages take their string from the subclass chosen by the
                            // message direction.
                            if (messageData.getDirection() == MessageData.Direction.User) {
                                messageString = ((TextUserMessageData) messageData).getText();
                            } else {
                                messageString = ((UserMessageData) messageData).getText();
                            }

                            break;
                        case Tarot:
                            messageString = resources.getString(R.string.chat_message_tarot);
                            break;
                        default:
                            break;
                    }

                    lastMessage.set(messageString);
                }
            });
        } else {
            lastMessage.set(chatroom.getLastMessage());
        }
    }

    /**
     * Builds, without showing, the confirm dialog for anonymous chatrooms; the caller adds the
     * negative button and shows it.
     */
    private SafeDialog.Builder buildResetChatroomDialog(final Activity activity, final ChatbotData chatroom) {
        SafeDialog.Builder builder = new SafeDialog.Builder(activity);
        builder.setMessage(resources.getString(R.string.chat_dialog_label_cannot_delete_chatroom, chatroom.getName()))
                .setPositiveButton(R.string.dialog_button_positive_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FAManager.exitChatroom(activity, chatroom);
                        // Local logs are cleared only after the server confirms; on failure
                        // nothing local changes and the response goes to handleError.
                        RetrofitManager.resetChat(activity, chatroom.getSeq(), new RetrofitCallback() {
                            @Override
                            public void onSuccess(String responseString) {
                                DBManager.getInstance(activity).deleteLogs(chatroom.getSeq());

                                // Clearing the cached text makes setLastMessage read the database,
                                // which now reflects the deleted logs.
                                chatroom.setLastMessage(null);
                                setLastMessage(activity, chatroom);
                            }

                            @Override
                            public void onFailure(String responseString) {
                                RetrofitManager.handleError(activity, responseString);
                            }
                        });
                    }
                });
        return builder;
    }

    private SafeDialog.Builder buildDeleteChatroomDialog(final Activity activity, final ChatbotData chatroom) {
        SafeDialog.Builder builder = new SafeDialog.Builder(activity);
        builder.setMessage(resources.getString(R.string.chat_dialog_label_delete_chatroom, chatroom.getName()))
                .setPositiveButton(R.string.dialog_button_positive_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FAManager.exitChatroom(activity, chatroom);
                        RetrofitManager.deleteChat(activity, chatroom.getSeq(), new RetrofitCallback() {
                            @Override
                            public void onSuccess(String responseString) {
                                DBManager.getInstance(activity).deleteLogs(chatroom.getSeq());

                                // With no handler the local logs are gone but the row stays in the
                                // list.
                                if (handler == null) {
                                    return;
                                }

                                handler.deleteChatroom(chatroom);
                            }

                            @Override
                            public void onFailure(String responseString) {
                                RetrofitManager.handleError(activity, responseString);
                            }
                        });
                    }
                });
        return builder;
    }

    /**
     * Clears messages only on the device: no server call is made, and the chatroom row stays.
     */
    private SafeDialog.Builder buildDeleteMessagesDialog(final Context context, final ChatbotData chatroom) {
        SafeDialog.Builder builder = new SafeDialog.Builder(context);
        builder.setMessage(R.string.chat_dialog_label_delete_all_messages)
                .setPositiveButton(R.string.dialog_button_positive_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FAManager.deleteChatAll(context, chatroom);

                        DBManager.getInstance(context).deleteLogs(chatroom.getSeq());

                        chatroom.setLastMessage(null);
                        setLastMessage(context, chatroom);
                    }
                })
                .setNegativeButton(R.string.dialog_button_negative_no, Manager.dialogCancel);

        return builder;
    }
}
