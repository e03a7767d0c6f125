/*
 * Runs Room transactions and statements directly on one SupportSQLiteConnection, which is also
 * exposed as the raw connection. withTransaction delegates to runTransaction, which begins a
 * transaction of the requested kind, runs the block in a ConnectionScope and always ends the
 * transaction.
 */
package db.transaction

import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.coroutines.RawConnectionAccessor
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import db.connection.ConnectionScope

class DatabaseTransactor(
  private val database: SupportSQLiteConnection,
) : Transactor,
  RawConnectionAccessor {
  override val rawConnection: SQLiteConnection
    get() = database

  override suspend fun inTransaction(): Boolean = database.db.inTransaction()

  override suspend fun <R> usePrepared(
    sql: String,
    block: (SQLiteStatement) -> R,
  ): R = database.prepare(sql).use(block)

  override suspend fun <R> withTransaction(
    transactionType: SQLiteTransactionType,
    block: suspend TransactionScope<R>.() -> R,
  ): R = runTransaction(transactionType, block)

  suspend fun <R> runTransaction(
    transactionType: SQLiteTransactionType,
    block: suspend TransactionScope<R>.() -> R,
  ): R {
    val query = database.db
    // The transaction state is read here and after ending, but not used.
    query.inTransaction()
    // DEFERRED maps to a read-only begin, IMMEDIATE to a non-exclusive one and EXCLUSIVE to a full
    // exclusive one.
    when (transactionType) {
      SQLiteTransactionType.DEFERRED -> query.beginTransactionReadOnly()
      SQLiteTransactionType.IMMEDIATE -> query.beginTransactionNonExclusive()
      SQLiteTransactionType.EXCLUSIVE -> query.beginTransaction()
    }
    return try {
      // Success is marked only when the block returns normally; if it throws, the finally block
      // ends the transaction unmarked, so it rolls back.
      block(ConnectionScope(1, this)).also { query.setTransactionSuccessful() }
    } finally {
      query.endTransaction()
      query.inTransaction()
    }
  }
}
