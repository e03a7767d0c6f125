/*
 * Wraps one CardSet write so it can run later against the SQLiteConnection passed to invoke: kind
 * 0 updates the set, kind 1 deletes it, and any other kind inserts it.
 */
package app.flashcard.dao;

import androidx.sqlite.SQLiteConnection;

import com.brinetix.easyhefz.data.flashcard.entity.CardSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardSetWriter implements Function1 {
   public final int kind;
   public final CardSetDao_Impl dao;
   public final CardSet cardSet;

   public CardSetWriter(CardSetDao_Impl dao, CardSet cardSet, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.cardSet = cardSet;
   }

   @Override
   public final Object invoke(Object arg) {
      SQLiteConnection connection = (SQLiteConnection)arg;
      switch(this.kind) {
      case 0:
         this.dao.updateAdapter.handle(connection, this.cardSet);
         return Unit.INSTANCE;
      case 1:
         this.dao.deleteAdapter.handle(connection, this.cardSet);
         return Unit.INSTANCE;
      default:
         // Only the insert branch returns a value, the id from insertAndReturnId; update and
         // delete return Unit.
         return this.dao.insertAdapter.insertAndReturnId(connection, this.cardSet);
      }
   }
}
