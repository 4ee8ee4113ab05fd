/*
 * Converts WB_Topic objects to rows of WB__TOPIC and back for greenDAO's AbstractDao, which calls
 * these methods when it stores, loads or keys a topic. Column order is the single contract:
 * Properties ordinal n is bind index n + 1 and cursor column offset + n, as laid out in
 * createTable. The local "_id" key is separate from topicId, and TOPIC_ID has no uniqueness rule,
 * so the same topicId can appear in several rows. Join state is kept as 1 or 0.
 */
package com.wb.wbs.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "WB__TOPIC". */
public class WB_TopicDao extends AbstractDao<WB_Topic, Long> {

    public static final String TABLENAME = "WB__TOPIC";

    /**
     * Properties of entity WB_Topic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key. TopicId is an ordinary NOT NULL column, so a
         * lookup by topic must filter on it explicitly.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TopicId = new Property(1, long.class, "topicId", false, "TOPIC_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property IsJoin = new Property(5, boolean.class, "isJoin", false, "IS_JOIN");
    }


    public WB_TopicDao(DaoConfig config) {
        super(config);
    }

    public WB_TopicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TITLE, CONTENT and IMAGE accept NULL. TOPIC_ID and IS_JOIN are NOT NULL because their
        // fields are primitives, so a topic whose topicId was never set stores 0.
        db.execSQL("CREATE TABLE " + constraint + "\"WB__TOPIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOPIC_ID\" INTEGER NOT NULL ," + // 1: topicId
                "\"TITLE\" TEXT ," + // 2: title
                "\"CONTENT\" TEXT ," + // 3: content
                "\"IMAGE\" TEXT ," + // 4: image
                "\"IS_JOIN\" INTEGER NOT NULL);"); // 5: isJoin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WB__TOPIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WB_Topic entity) {
        // Clears values left from a previous entity, so a null title, content or image is written
        // as NULL rather than reusing the last bound string.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTopicId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
        // A joined topic binds 1 at index 6 (ordinal 5 plus one), and a topic that is not joined
        // binds 0.
        stmt.bindLong(6, entity.getIsJoin() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WB_Topic entity) {
        // Must stay identical to the DatabaseStatement overload; which one runs depends on the
        // statement type in use.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTopicId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
        stmt.bindLong(6, entity.getIsJoin() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WB_Topic readEntity(Cursor cursor, int offset) {
        // Reads a topic from column offset onward. With offset 0, for example, the image is column
        // 4 and IS_JOIN is column 5, where any nonzero value becomes true. Each nullable text
        // column is checked with isNull before it is read.
        WB_Topic entity = new WB_Topic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // topicId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.getShort(offset + 5) != 0 // isJoin
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WB_Topic entity, int offset) {
        // Refreshes an existing topic object in place instead of allocating a new one, using the
        // same column positions as above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopicId(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsJoin(cursor.getShort(offset + 5) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(WB_Topic entity, long rowId) {
        // rowId is the value SQLite assigned to "_id". Writing it back means the same object can
        // later be updated or deleted by key; a topic stored in row 7 now reports getId() of 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WB_Topic entity) {
        // Returns null both for a null entity and for a topic that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WB_Topic entity) {
        // Unlike getKey, this dereferences entity without a null check, so it needs a non-null
        // topic.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
