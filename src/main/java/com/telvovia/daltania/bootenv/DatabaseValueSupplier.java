/*
 * Supplies a DBProfile's serial number, asking the profile again on every call to a; instances are
 * built only through of.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;
import com.telvovia.daltania.database.DBProfile;

final class DatabaseValueSupplier implements f_2 {

  private final DBProfile database;

  private DatabaseValueSupplier(DBProfile psSerial2) {
    database = psSerial2;
  }

  static f_2 of(DBProfile profile) {
    return new DatabaseValueSupplier(profile);
  }

  @Override
  public final Object a() {
    return database.getSerialNumber();
  }
}
