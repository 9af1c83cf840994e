/*
 * Converts DBUpdateSettings objects to and from rows of the update_settings table for the generic
 * DAO base class it extends. createTable and dropTable manage the schema. Both bind methods write
 * an entity into statement slots 1 to 8, and b(Cursor) reads columns 0 to 7 back, all in the order
 * of the Properties ordinals. Boolean fields travel as 0 or 1 integers, and a null field leaves
 * its slot unbound. After an insert the generated row id becomes the entity's key, and c(Object)
 * gives attached entities this DAO's session.
 */
package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class DBUpdateSettingsDao extends org.b.a.a_2 {

  public static final String TABLENAME = "update_settings";

  /**
   * Properties of entity DBUpdateSettings.<br/>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    /**
     * The first argument is the cursor column index that b(Cursor) reads, the statement slot is
     * that index plus one, and the last argument is the SQL column name. Reordering an entry means
     * changing createTable, both bind methods and b(Cursor) together.
     */
    public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
    /**
     * Flags are Boolean and timestamps Long rather than primitives, so each can be null, meaning
     * not set, which is stored as SQL NULL.
     */
    public final static org.b.a.f_2 Auto_check_updates = new org.b.a.f_2(1, Boolean.class, "auto_check_updates", false, "AUTO_CHECK_UPDATES");
    public final static org.b.a.f_2 Last_check_timestamp = new org.b.a.f_2(2, Long.class, "last_check_timestamp", false, "LAST_CHECK_TIMESTAMP");
    public final static org.b.a.f_2 Next_check_timestamp = new org.b.a.f_2(3, Long.class, "next_check_timestamp", false, "NEXT_CHECK_TIMESTAMP");
    public final static org.b.a.f_2 Use_root = new org.b.a.f_2(4, Boolean.class, "use_root", false, "USE_ROOT");
    public final static org.b.a.f_2 Auto_update_enabled = new org.b.a.f_2(5, Boolean.class, "auto_update_enabled", false, "AUTO_UPDATE_ENABLED");
    /**
     * Days and time to install are kept as plain text; nothing in this class checks their format.
     */
    public final static org.b.a.f_2 Days_to_install = new org.b.a.f_2(6, String.class, "days_to_install", false, "DAYS_TO_INSTALL");
    public final static org.b.a.f_2 Time_to_install = new org.b.a.f_2(7, String.class, "time_to_install", false, "TIME_TO_INSTALL");
  }

  private DaoSession daoSession;


  public DBUpdateSettingsDao(org.b.a.c.a_2 config, DaoSession daoSession) {
    super(config);
    this.daoSession = daoSession;
  }

  /**
   * Creates the underlying database table.
   */
  public static void createTable(org.b.a.a.a_2 db, boolean ifNotExists) {
    // With ifNotExists true an existing table is left alone; with false, creating the table a
    // second time makes SQLite report an error.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // Only _id is constrained. When _id is bound as NULL, SQLite assigns the next rowid, which
    // a(Object, long) then copies into the entity.
    db.a("CREATE TABLE " + constraint + "\"update_settings\" (" +
        "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
        "\"AUTO_CHECK_UPDATES\" INTEGER," + // 1: auto_check_updates
        "\"LAST_CHECK_TIMESTAMP\" INTEGER," + // 2: last_check_timestamp
        "\"NEXT_CHECK_TIMESTAMP\" INTEGER," + // 3: next_check_timestamp
        "\"USE_ROOT\" INTEGER," + // 4: use_root
        "\"AUTO_UPDATE_ENABLED\" INTEGER," + // 5: auto_update_enabled
        "\"DAYS_TO_INSTALL\" TEXT," + // 6: days_to_install
        "\"TIME_TO_INSTALL\" TEXT);"); // 7: time_to_install
  }

  /**
   * Drops the underlying database table.
   */
  public static void dropTable(org.b.a.a.a_2 db) {
    String sql = "DROP TABLE IF EXISTS \"update_settings\"";
    db.a(sql);
  }

  /**
   * Binds the entity's columns to an SQLite statement.
   */
  @Override
  protected final void a(SQLiteStatement stmt, Object o) {
    DBUpdateSettings entity = (DBUpdateSettings) o;
    // clearBindings resets every slot to NULL, so a field skipped below because it is null is
    // stored as NULL rather than as a value left from an earlier binding.
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }
 
    Boolean auto_check_updates = entity.getAutoCheckUpdates();
    if (auto_check_updates != null) {
      // True is stored as 1 and false as 0; b(Cursor) reads any non-zero value back as true.
      stmt.bindLong(2, auto_check_updates ? 1L: 0L);
    }
 
    Long last_check_timestamp = entity.getLastCheckTimestamp();
    if (last_check_timestamp != null) {
      stmt.bindLong(3, last_check_timestamp);
    }
 
    Long next_check_timestamp = entity.getNextCheckTimestamp();
    if (next_check_timestamp != null) {
      stmt.bindLong(4, next_check_timestamp);
    }
 
    Boolean use_root = entity.getUseRoot();
    if (use_root != null) {
      stmt.bindLong(5, use_root ? 1L: 0L);
    }
 
    Boolean auto_update_enabled = entity.getAutoUpdateEnabled();
    if (auto_update_enabled != null) {
      stmt.bindLong(6, auto_update_enabled ? 1L: 0L);
    }
 
    String days_to_install = entity.getDaysToInstall();
    if (days_to_install != null) {
      stmt.bindString(7, days_to_install);
    }
 
    String time_to_install = entity.getTimeToInstall();
    if (time_to_install != null) {
      stmt.bindString(8, time_to_install);
    }
  }

  /**
   * Binds the entity's columns to a database statement.
   */
  @Override
  protected final void a(org.b.a.a.c_2 stmt, Object o) {
    // Mirrors the SQLiteStatement version slot by slot, so a change to one must be repeated in the
    // other.
    DBUpdateSettings entity = (DBUpdateSettings) o;
    stmt.c();
 
    Long id = entity.getId();
    if (id != null) {
      stmt.a(1, id);
    }
 
    Boolean auto_check_updates = entity.getAutoCheckUpdates();
    if (auto_check_updates != null) {
      stmt.a(2, auto_check_updates ? 1L: 0L);
    }
 
    Long last_check_timestamp = entity.getLastCheckTimestamp();
    if (last_check_timestamp != null) {
      stmt.a(3, last_check_timestamp);
    }
 
    Long next_check_timestamp = entity.getNextCheckTimestamp();
    if (next_check_timestamp != null) {
      stmt.a(4, next_check_timestamp);
    }
 
    Boolean use_root = entity.getUseRoot();
    if (use_root != null) {
      stmt.a(5, use_root ? 1L: 0L);
    }
 
    Boolean auto_update_enabled = entity.getAutoUpdateEnabled();
    if (auto_update_enabled != null) {
      stmt.a(6, auto_update_enabled ? 1L: 0L);
    }
 
    String days_to_install = entity.getDaysToInstall();
    if (days_to_install != null) {
      stmt.a(7, days_to_install);
    }
 
    String time_to_install = entity.getTimeToInstall();
    if (time_to_install != null) {
      stmt.a(8, time_to_install);
    }
  }

  /**
   * Reads the key from the cursor's first column.
   */
  @Override
  public final Object a(Cursor cursor) {
    // The key sits in column 0; a NULL there yields null instead of a number.
    return cursor.isNull(0) ? null : cursor.getLong(0);
  }    

  /**
   * Creates an entity from the cursor's current row.
   */
  @Override
  public final Object b(Cursor cursor) {
    // Columns are read by fixed index in the CREATE TABLE order. For flags, 1 reads as true, 0 as
    // false and NULL as null, which keeps unset apart from false.
    DBUpdateSettings entity = new DBUpdateSettings(
        cursor.isNull(0) ? null : cursor.getLong(0), // id
        cursor.isNull(1) ? null : cursor.getShort(1) != 0, // auto_check_updates
        cursor.isNull(2) ? null : cursor.getLong(2), // last_check_timestamp
        cursor.isNull(3) ? null : cursor.getLong(3), // next_check_timestamp
        cursor.isNull(4) ? null : cursor.getShort(4) != 0, // use_root
        cursor.isNull(5) ? null : cursor.getShort(5) != 0, // auto_update_enabled
        cursor.isNull(6) ? null : cursor.getString(6), // days_to_install
        cursor.isNull(7) ? null : cursor.getString(7) // time_to_install
    );
    return entity;
  }
  
  /**
   * Stores the row id as the entity's key after an insert.
   */
  @Override
  protected final Object a(Object o, long rowId) {
    DBUpdateSettings entity = (DBUpdateSettings) o;
    // Gives the in-memory entity the key of its newly inserted row and returns that same id as the
    // key object.
    entity.setId(rowId);
    return rowId;
  }
  
  /**
   * Returns the entity's key, or null for a null entity.
   */
  @Override
  public final Object b(Object o) {
    DBUpdateSettings entity = (DBUpdateSettings) o;
    // A null entity gives a null key here, whereas a(Object) below dereferences its argument and
    // so needs a non-null entity.
    if(entity != null) {
      return entity.getId();
    } else {
      return null;
    }
  }

  /**
   * Tells whether the entity has a key.
   */
  @Override    
  public final boolean a(Object o) {
    DBUpdateSettings entity = (DBUpdateSettings) o;
    return entity.getId() != null;
  }
  
  /**
   * Attaches the entity and hands it the DAO session.
   */
  @Override
  protected final void c(Object o) {
    DBUpdateSettings entity = (DBUpdateSettings) o;
    // Base-class handling runs first, then the entity is handed this DAO's session.
    super.c(entity);
    entity.setDaoSession(daoSession);
  }

}
