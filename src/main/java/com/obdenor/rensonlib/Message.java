/*
 * Record of one message: id, type, text, action, zone, url and a list of option strings. The
 * constructor fills the fields once, and the getters hand them back.
 */
package com.obdenor.rensonlib;

import java.util.ArrayList;

public final class Message {
    
    /*package*/ final String mId;

    
    /*package*/ final MessageType mType;

    
    /*package*/ final String mText;

    
    /*package*/ final ActionType mAction;

    
    /*package*/ final String mZone;

    
    /*package*/ final String mUrl;

    
    /*package*/ final ArrayList<String> mOptions;

    /**
     * Assigns each argument directly, and the options list is kept by reference, so the final
     * field still lets its contents change.
     */
    public Message(
            String id,
            MessageType type,
            String text,
            ActionType action,
            String zone,
            String url,
            ArrayList<String> options) {
        this.mId = id;
        this.mType = type;
        this.mText = text;
        this.mAction = action;
        this.mZone = zone;
        this.mUrl = url;
        this.mOptions = options;
    }

    public String getId() {
        return this.mId;
    }

    public MessageType getType() {
        return this.mType;
    }

    public String getText() {
        return this.mText;
    }

    public ActionType getAction() {
        return this.mAction;
    }

    public String getZone() {
        return this.mZone;
    }

    public String getUrl() {
        return this.mUrl;
    }

    public ArrayList<String> getOptions() {
        return this.mOptions;
    }

    @Override
    public String toString() {
        // Debug text with every field, where absent values print as null and options print through
        // the list's toString.
        return "Message{" +
                "mId=" + mId +
                "," + "mType=" + mType +
                "," + "mText=" + mText +
                "," + "mAction=" + mAction +
                "," + "mZone=" + mZone +
                "," + "mUrl=" + mUrl +
                "," + "mOptions=" + mOptions +
                "}";
    }
}
