/*
 * Converts WB_User objects to rows of WB__USER and back for greenDAO's AbstractDao, which calls
 * these methods when it stores, loads or keys a user. Properties ordinal n is bind index n + 1 and
 * cursor column offset + n, following the order in createTable. Rows are keyed by the local "_id",
 * and USER_ID has no uniqueness rule, so the same userId can be stored more than once. nick, face
 * and sign may be null, while sex and birth are stored as plain integers.
 */
package com.wb.wbs.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "WB__USER". */
public class WB_UserDao extends AbstractDao<WB_User, Long> {

    public static final String TABLENAME = "WB__USER";

    /**
     * Properties of entity WB_User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the createTable order. For example, Sign at ordinal 6 binds at index
         * 7 and is read from cursor column offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Nick = new Property(2, String.class, "nick", false, "NICK");
        public final static Property Face = new Property(3, String.class, "face", false, "FACE");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Birth = new Property(5, long.class, "birth", false, "BIRTH");
        public final static Property Sign = new Property(6, String.class, "sign", false, "SIGN");
    }


    public WB_UserDao(DaoConfig config) {
        super(config);
    }

    public WB_UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_ID, SEX and BIRTH are NOT NULL because their fields are primitives, so a user whose
        // birth was never set stores 0. NICK, FACE and SIGN allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WB__USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"NICK\" TEXT ," + // 2: nick
                "\"FACE\" TEXT ," + // 3: face
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"BIRTH\" INTEGER NOT NULL ," + // 5: birth
                "\"SIGN\" TEXT);"); // 6: sign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws; in either case every stored user
        // row is gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WB__USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WB_User entity) {
        // Resets earlier bindings so that a null nick, face or sign goes in as NULL instead of the
        // previous user's value when the statement is reused.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }

        String face = entity.getFace();
        if (face != null) {
            stmt.bindString(4, face);
        }
        // sex is an int widened to long for binding, and birth is stored as the given long without
        // conversion, so both read back unchanged.
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getBirth());

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(7, sign);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WB_User entity) {
        // Mirrors the DatabaseStatement overload for an Android SQLiteStatement; both must bind
        // the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());

        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(3, nick);
        }

        String face = entity.getFace();
        if (face != null) {
            stmt.bindString(4, face);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getBirth());

        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(7, sign);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block and returns null for a NULL
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WB_User readEntity(Cursor cursor, int offset) {
        // Builds a new user from column offset onward. With offset 0, for example, sex is read
        // from column 4 with getInt and birth from column 5 with getLong, and text columns become
        // null when NULL.
        WB_User entity = new WB_User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nick
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // face
            cursor.getInt(offset + 4), // sex
            cursor.getLong(offset + 5), // birth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // sign
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WB_User entity, int offset) {
        // Overwrites all fields of an existing user from the row, in the same column order as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setNick(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFace(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setBirth(cursor.getLong(offset + 5));
        entity.setSign(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    @Override
    protected final Long updateKeyAfterInsert(WB_User entity, long rowId) {
        // Stores the row id SQLite assigned on the entity. A user inserted with a null id into row
        // 3 then has getId() equal to 3, so later updates or deletes of that object target row 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WB_User entity) {
        // Null-safe for a null entity, whereas hasKey calls getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WB_User entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
