/*
 * Stores each incoming value as a DBProfile's display resolution; the private constructor leaves
 * of as the only way to build one.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.b_2;
import com.telvovia.daltania.database.DBProfile;

final class DatabaseStringSetter2 implements b_2 {

  private final DBProfile database;

  private DatabaseStringSetter2(DBProfile psDatabase) {
    database = psDatabase;
  }

  static b_2 of(DBProfile profile) {
    return new DatabaseStringSetter2(profile);
  }

  /**
   * A non-String argument fails the cast with ClassCastException; null passes through to the
   * profile.
   */
  @Override
  public final void a(Object tvSystem) {
    database.setDisplayResolution((String) tvSystem);
  }
}
