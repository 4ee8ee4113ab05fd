/*
 * Maps VC_Chat objects to rows of the VC__CHAT table and back for greenDAO's AbstractDao, which
 * calls these hooks when it inserts, updates, loads or keys a chat message. One column order ties
 * everything together: Properties ordinal n is bind index n + 1 and cursor column offset + n, as
 * laid out in createTable. The id and the four strings may be null, while the other fields are NOT
 * NULL, with isSend stored as 1 or 0. A new row takes its id from SQLite, and updateKeyAfterInsert
 * writes that id back onto the object.
 */
package com.wb.wbs.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "VC__CHAT". */
public class VC_ChatDao extends AbstractDao<VC_Chat, Long> {

    public static final String TABLENAME = "VC__CHAT";

    /**
     * Properties of entity VC_Chat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key, and userId and toUserId are plain columns, so one pair of
         * users can have many rows. These ordinals must follow the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property UserHeadPhoto = new Property(2, String.class, "userHeadPhoto", false, "USER_HEAD_PHOTO");
        public final static Property ToUserId = new Property(3, long.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToUserNick = new Property(4, String.class, "toUserNick", false, "TO_USER_NICK");
        public final static Property ToUserHeadPhoto = new Property(5, String.class, "toUserHeadPhoto", false, "TO_USER_HEAD_PHOTO");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property ChatType = new Property(8, int.class, "chatType", false, "CHAT_TYPE");
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property IsSend = new Property(10, boolean.class, "isSend", false, "IS_SEND");
    }


    public VC_ChatDao(DaoConfig config) {
        super(config);
    }

    public VC_ChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it unbound gets a
        // fresh id, and SQLite does not reuse ids after deletes. Primitive fields map to NOT NULL
        // columns, and String fields map to TEXT columns that accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VC__CHAT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"USER_HEAD_PHOTO\" TEXT ," + // 2: userHeadPhoto
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 3: toUserId
                "\"TO_USER_NICK\" TEXT ," + // 4: toUserNick
                "\"TO_USER_HEAD_PHOTO\" TEXT ," + // 5: toUserHeadPhoto
                "\"CONTENT\" TEXT ," + // 6: content
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 8: chatType
                "\"TYPE\" INTEGER NOT NULL ," + // 9: type
                "\"IS_SEND\" INTEGER NOT NULL);"); // 10: isSend
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; in either case all stored messages
        // are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VC__CHAT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VC_Chat entity) {
        // Statements can be reused across entities. Clearing first makes a field that is skipped
        // below because it is null bind as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id stays unbound, so SQLite assigns the next AUTOINCREMENT value. A set id, such
        // as 5, is written to "_id" as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String userHeadPhoto = entity.getUserHeadPhoto();
        if (userHeadPhoto != null) {
            stmt.bindString(3, userHeadPhoto);
        }
        stmt.bindLong(4, entity.getToUserId());

        String toUserNick = entity.getToUserNick();
        if (toUserNick != null) {
            stmt.bindString(5, toUserNick);
        }

        String toUserHeadPhoto = entity.getToUserHeadPhoto();
        if (toUserHeadPhoto != null) {
            stmt.bindString(6, toUserHeadPhoto);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getChatType());
        stmt.bindLong(10, entity.getType());
        // true binds 1 and false binds 0 at index 11, which is Properties.IsSend ordinal 10 plus
        // one.
        stmt.bindLong(11, entity.getIsSend() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VC_Chat entity) {
        // Binds the same values as the DatabaseStatement overload above, but for a plain Android
        // SQLiteStatement; any column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String userHeadPhoto = entity.getUserHeadPhoto();
        if (userHeadPhoto != null) {
            stmt.bindString(3, userHeadPhoto);
        }
        stmt.bindLong(4, entity.getToUserId());

        String toUserNick = entity.getToUserNick();
        if (toUserNick != null) {
            stmt.bindString(5, toUserNick);
        }

        String toUserHeadPhoto = entity.getToUserHeadPhoto();
        if (toUserHeadPhoto != null) {
            stmt.bindString(6, toUserHeadPhoto);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getChatType());
        stmt.bindLong(10, entity.getType());
        stmt.bindLong(11, entity.getIsSend() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, and a NULL there comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VC_Chat readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row, reading this entity's columns from offset onward. With
        // offset 0, for example, the content is at index 6 and isSend at index 10, where any
        // nonzero value becomes true. Nullable columns are checked with isNull first, and
        // primitives are read directly.
        VC_Chat entity = new VC_Chat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userHeadPhoto
            cursor.getLong(offset + 3), // toUserId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // toUserNick
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // toUserHeadPhoto
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getLong(offset + 7), // time
            cursor.getInt(offset + 8), // chatType
            cursor.getInt(offset + 9), // type
            cursor.getShort(offset + 10) != 0 // isSend
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VC_Chat entity, int offset) {
        // Overwrites every field of an existing object in place, in the same column order as the
        // method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setUserHeadPhoto(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToUserId(cursor.getLong(offset + 3));
        entity.setToUserNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setToUserHeadPhoto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setChatType(cursor.getInt(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
        entity.setIsSend(cursor.getShort(offset + 10) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(VC_Chat entity, long rowId) {
        // Called after an insert with the row id SQLite assigned. Inserting a chat with a null id
        // that lands in row 12 leaves getId() returning 12, so later updates or deletes of that
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VC_Chat entity) {
        // Null-safe, unlike hasKey below, which calls getId on the entity directly and so throws
        // for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VC_Chat entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true makes AbstractDao call updateKeyAfterInsert after each insert, so
        // inserted objects carry their new ids.
        return true;
    }

}
