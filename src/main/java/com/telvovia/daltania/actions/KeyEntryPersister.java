/*
 * Inserts each RcKey given to its a method through the PreferenceStore captured by of;
 * seedKeyDatabase uses it to write its freshly built key list.
 */
package com.telvovia.daltania.actions;

import com.telvovia.daltania.database.RcKey;
import com.telvovia.daltania.model.Persistable;
import com.telvovia.daltania.model.PreferenceStore;

final class KeyEntryPersister implements com.a.a.a.b_2 {
   private final PreferenceStore database;

   private KeyEntryPersister(PreferenceStore database) {
      this.database = database;
   }

   static com.a.a.a.b_2 of(PreferenceStore database) {
      return new KeyEntryPersister(database);
   }

   @Override
   public final void a(Object object) {
      this.database.insert((Persistable)((RcKey)object));
   }

}
