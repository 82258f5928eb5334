// Stand-in for the Umeng feedback SDK's com.umeng.fb.FeedbackAgent (feedback service, not served): no feedback server;
// the default conversation gets an id made once on this device and kept in SharedPreferences.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;

import java.util.UUID;

public class FeedbackAgent {

    private static final String PREFS = "umeng_feedback";
    private static final String KEY_ID = "default_conversation_id";

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public Conversation getDefaultConversation() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return new Conversation(id);
    }
}
