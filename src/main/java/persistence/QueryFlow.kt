@file:JvmName("QueryFlow")

package persistence

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

// Runs block once when collected and again whenever one of tables changes in database.
fun <T> create(database: Database, tables: Array<String>, block: () -> T): Flow<T> = callbackFlow {
    val observer: (String) -> Unit = { if (it in tables) trySend(Unit) }
    database.observers.add(observer)
    send(Unit)
    awaitClose { database.observers.remove(observer) }
}.conflate().map { block() }
