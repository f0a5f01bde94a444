/*
 * A notification in the message list. Every field is read-only except Status, whose setter changes
 * the read state of this object in place.
 */
package com.cyvevel.panto_cqqg.bean;

import java.io.Serializable;

/**
 * 通知 (message/notification). Type 1: a notice whose Content is HTML; Type 2: an H5 page at Url.
 * Status 0 unread, 1 read.
 */
public class MessageListResult implements Serializable {
    private String Id;
    private String Title;
    private String Date;
    /**
     * An int, so an unfilled Type reads as 0, which is neither of the two handled kinds.
     */
    private int Type;
    private String TypeName;
    private int Status;
    private String Content;
    private String Url;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getDate() {
        return Date;
    }

    public int getType() {
        return Type;
    }

    public String getTypeName() {
        return TypeName;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Changes only the local object; nothing in this class sends the new state to the server.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public String getContent() {
        return Content;
    }

    public String getUrl() {
        return Url;
    }
}
