package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

/**
 * DAO for DBUpdateNews rows in "update_news". The column order must agree across Properties,
 * createTable, the binders and b(Cursor). Bind indexes are 1-based and cursor indexes are 0-based,
 * so updateId is bind 4 and cursor column 3.
 */
public class DBUpdateNewsDao extends org.b.a.a_2 {

  public static final String TABLENAME = "update_news";
  private DaoSession daoSession;

  /**
   * Properties of entity DBUpdateNews.<br/>
   * Can be used for QueryBuilder and for referencing column names.
   */
  public static class Properties {
    public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
    public final static org.b.a.f_2 Lang = new org.b.a.f_2(1, String.class, "lang", false, "LANG");
    public final static org.b.a.f_2 Text = new org.b.a.f_2(2, String.class, "text", false, "TEXT");
    /**
     * UpdateId is a primitive long, so its column is NOT NULL and is always bound and read without
     * a null check.
     */
    public final static org.b.a.f_2 UpdateId = new org.b.a.f_2(3, long.class, "updateId", false, "UPDATE_ID");
  }

  private org.b.a.d.g_2<DBUpdateNews> updateNewsQuery;

  public DBUpdateNewsDao(org.b.a.c.a_2 config, DaoSession daoSession) {
    super(config);
    this.daoSession = daoSession;
  }

  /**
   * Creates the underlying database table.
   */
  public static void createTable(org.b.a.a.a_2 db, boolean ifNotExists) {
    // With ifNotExists false, the CREATE statement fails if the table already exists.
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    db.a("CREATE TABLE " + constraint + "\"update_news\" (" +
        "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
        "\"LANG\" TEXT," + // 1: lang
        "\"TEXT\" TEXT," + // 2: text
        "\"UPDATE_ID\" INTEGER NOT NULL );"); // 3: updateId
  }

  /**
   * Drops the underlying database table.
   */
  public static void dropTable(org.b.a.a.a_2 db) {
    String sql = "DROP TABLE IF EXISTS \"update_news\"";
    db.a(sql);
  }

  /**
   * Binds the entity's columns to an SQLite statement.
   */
  @Override
  protected final void a(SQLiteStatement stmt, Object o) {
    DBUpdateNews entity = (DBUpdateNews) o;
    // Clearing first makes a null id, lang or text leave its parameter unbound, which SQLite
    // stores as NULL, instead of keeping the previous entity's value.
    stmt.clearBindings();

    Long id = entity.getId();
    if (id != null) {
      stmt.bindLong(1, id);
    }

    String lang = entity.getLang();
    if (lang != null) {
      stmt.bindString(2, lang);
    }

    String text = entity.getText();
    if (text != null) {
      stmt.bindString(3, text);
    }
    // Bound unconditionally because updateId can never be null.
    stmt.bindLong(4, entity.getUpdateId());
  }

  /**
   * Binds the entity's columns to a database statement.
   */
  @Override
  protected final void a(org.b.a.a.c_2 stmt, Object o) {
    DBUpdateNews entity = (DBUpdateNews) o;
    stmt.c();

    Long id = entity.getId();
    if (id != null) {
      stmt.a(1, id);
    }

    String lang = entity.getLang();
    if (lang != null) {
      stmt.a(2, lang);
    }

    String text = entity.getText();
    if (text != null) {
      stmt.a(3, text);
    }
    stmt.a(4, entity.getUpdateId());
  }

  /**
   * Reads the key from the cursor's first column.
   */
  @Override
  public final Object a(Cursor cursor) {
    // Column 0 is _id; a NULL there yields a null key.
    return cursor.isNull(0) ? null : cursor.getLong(0);
  }

  /**
   * Creates an entity from the cursor's current row.
   */
  @Override
  public final Object b(Cursor cursor) {
    DBUpdateNews entity = new DBUpdateNews(
        cursor.isNull(0) ? null : cursor.getLong(0), // id
        cursor.isNull(1) ? null : cursor.getString(1), // lang
        cursor.isNull(2) ? null : cursor.getString(2), // text
        cursor.getLong(3) // updateId
    );
    return entity;
  }

  /**
   * Stores the row id as the entity's key after an insert.
   */
  @Override
  protected final Object a(Object o, long rowId) {
    DBUpdateNews entity = (DBUpdateNews) o;
    // _id is the INTEGER PRIMARY KEY, so the row id returned by the insert is the entity's key.
    entity.setId(rowId);
    return rowId;
  }

  /**
   * Returns the entity's key, or null for a null entity.
   */
  @Override
  public final Object b(Object o) {
    DBUpdateNews entity = (DBUpdateNews) o;
    if (entity != null) {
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
    DBUpdateNews entity = (DBUpdateNews) o;
    // A null entity throws NullPointerException here, unlike b(Object), which returns null.
    return entity.getId() != null;
  }

  /**
   * Internal query that returns the news entries of one update.
   */
  public List<DBUpdateNews> findByUpdateId(long updateId) {
    // The query is built once per DAO under the DAO's lock and reused by later calls.
    synchronized (this) {
      if (updateNewsQuery == null) {
        org.b.a.d.h_2 queryBuilder = org.b.a.d.h_2.a(this);
          queryBuilder.a(Properties.UpdateId.a(null));
        updateNewsQuery = queryBuilder.a();
      }
    }
    // The parameter is set on the object returned by b(), never on the shared updateNewsQuery
    // itself.
    org.b.a.d.g_2<DBUpdateNews> query = updateNewsQuery.b();
      query.c(0, updateId);
    return query.c();
  }

  /**
   * Attaches the entity and hands it the DAO session.
   */
  @Override
  protected final void c(Object o) {
    DBUpdateNews entity = (DBUpdateNews) o;
    super.c(entity);
    // Every entity attached through this DAO receives the session the DAO was constructed with.
    entity.setDaoSession(daoSession);
  }

}
