/*
 * A singleton that saves chat messages through the shared DaoSession, where insert returns the new
 * row id.
 */
package com.wb.wbs.data;

public class VC_ChatManager {
    private static final VC_ChatManager INSTANCE = new VC_ChatManager();

    public static VC_ChatManager getINSTANCE() {
        return INSTANCE;
    }

    /** Stores the message and sets its new row id on it. */
    public long insert(VC_Chat chat) {
        return WB_DataManager.getINSTANCE().getDaoSession().getVC_ChatDao().insert(chat);
    }
}
