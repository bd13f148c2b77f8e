/*
 * Implements the data access calls for the `Remotes` table on top of the RoomDatabase it is given.
 * The constructor prepares reusable statements: whole-row adapters for insert, delete and update,
 * and two single-purpose statements, one that deletes by id and one that sets the favorite flag.
 * Each public call wraps its work in a Callable and hands it to CoroutinesRoom.execute, which runs
 * it for a suspending caller. Writes open a transaction and commit only on success, while reads
 * turn cursor rows into EntityRemotes objects. Acquired statements and queries are released in
 * finally blocks so they go back to Room's pools even when SQLite throws.
 */
package com.LanriRia.ir.room.remotes;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DaoRemotes_Impl implements DaoRemotes {
    /**
     * Shared database: every statement and query below is bound to it and runs through it.
     */
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<EntityRemotes> __deletionAdapterOfEntityRemotes;
    /**
     * Binds all eight columns in table order. Because of INSERT OR REPLACE, an entity whose id
     * already exists overwrites the stored row instead of failing.
     */
    public final EntityInsertionAdapter<EntityRemotes> __insertionAdapterOfEntityRemotes;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;
    public final EntityDeletionOrUpdateAdapter<EntityRemotes> __updateAdapterOfEntityRemotes;

    public DaoRemotes_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Creating the adapters does not prepare any SQL yet. Each SharedSQLiteStatement builds
        // its statement from createQuery when it is acquired and reuses it afterwards.
        this.__insertionAdapterOfEntityRemotes = new EntityInsertionAdapter<EntityRemotes>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement sqlStatement, EntityRemotes entityRemotes) {
                // A null value is bound as SQL NULL, otherwise as a string. The same pattern
                // repeats for each text column, and placeholders 1 to 8 follow the column list in
                // createQuery.
                if (entityRemotes.getId() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, entityRemotes.getId());
                }
                if (entityRemotes.getRemoteName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, entityRemotes.getRemoteName());
                }
                if (entityRemotes.getMyRemoteName() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, entityRemotes.getMyRemoteName());
                }
                if (entityRemotes.getMyType() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, entityRemotes.getMyType());
                }
                if (entityRemotes.getPrototype() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, entityRemotes.getPrototype());
                }
                if (entityRemotes.getImage() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, entityRemotes.getImage());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0. This matches
                // the read side, which treats any non-zero value as true.
                sqlStatement.bindLong(7, entityRemotes.isFavorite() ? 1L : 0L);
                if (entityRemotes.getRemoteType() == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, entityRemotes.getRemoteType());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Remotes` (`id`,`remoteName`,`myRemoteName`,`myType`,`prototype`,`image`,`isFavorite`,`remoteType`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfEntityRemotes = new EntityDeletionOrUpdateAdapter<EntityRemotes>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement sqlStatement, EntityRemotes entityRemotes) {
                // Only the primary key is bound, so the delete matches by id alone and ignores
                // every other field of the entity.
                if (entityRemotes.getId() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, entityRemotes.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `Remotes` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfEntityRemotes = new EntityDeletionOrUpdateAdapter<EntityRemotes>(roomDatabase) {
            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement sqlStatement, EntityRemotes entityRemotes) {
                // Placeholders 1 to 8 fill the SET list in column order, the same order the insert
                // adapter uses.
                if (entityRemotes.getId() == null) {
                    sqlStatement.bindNull(1);
                } else {
                    sqlStatement.bindString(1, entityRemotes.getId());
                }
                if (entityRemotes.getRemoteName() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, entityRemotes.getRemoteName());
                }
                if (entityRemotes.getMyRemoteName() == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, entityRemotes.getMyRemoteName());
                }
                if (entityRemotes.getMyType() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, entityRemotes.getMyType());
                }
                if (entityRemotes.getPrototype() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, entityRemotes.getPrototype());
                }
                if (entityRemotes.getImage() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, entityRemotes.getImage());
                }
                sqlStatement.bindLong(7, entityRemotes.isFavorite() ? 1L : 0L);
                if (entityRemotes.getRemoteType() == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, entityRemotes.getRemoteType());
                }
                // Placeholder 9 is the WHERE id, taken from the same entity, so the row is found
                // by the entity's id. For example, an entity with id "a" rewrites the row whose id
                // is "a".
                if (entityRemotes.getId() == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, entityRemotes.getId());
                }
            }

            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint violation cancel this statement and raise an error
                // instead of skipping the row.
                return "UPDATE OR ABORT `Remotes` SET `id` = ?,`remoteName` = ?,`myRemoteName` = ?,`myType` = ?,`prototype` = ?,`image` = ?,`isFavorite` = ?,`remoteType` = ? WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM Remotes WHERE id = ?";
            }
        };
        this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // The flag is placeholder 1 and the id is placeholder 2. updateFavorite binds them
                // in that order.
                return "UPDATE Remotes SET isFavorite = ? WHERE id = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        // An empty list tells the database class that this DAO needs no type converters.
        return Collections.emptyList();
    }

    // Deletes the given remote by its primary key
    @Override // com.LanriRia.ir.room.remotes.DaoRemotes
    public Object delete(final EntityRemotes entityRemotes, Continuation<? super Unit> continuation) {
        // The true flag marks this work as a write that runs in a transaction. Room runs it off
        // the calling thread and resumes the coroutine when it finishes.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                DaoRemotes_Impl.this.__db.beginTransaction();
                try {
                    // handle binds the entity's id and runs the DELETE. An id that matches no row
                    // deletes nothing and raises no error.
                    DaoRemotes_Impl.this.__deletionAdapterOfEntityRemotes.handle(entityRemotes);
                    DaoRemotes_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If handle throws, setTransactionSuccessful is skipped, and ending the
                    // transaction here rolls the delete back.
                    DaoRemotes_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // Loads only the remotes marked as favorite
    @Override // com.LanriRia.ir.room.remotes.DaoRemotes
    public Object getAll(Continuation<? super List<EntityRemotes>> continuation) {
        // The query takes no arguments, so zero bind slots are requested. The pooled query object
        // is released in the Callable's finally block.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Remotes WHERE isFavorite = 1", 0);
        // false means the read needs no transaction. The cancellation signal lets Room stop the
        // query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<EntityRemotes>>() {
            @Override // java.util.concurrent.Callable
            public List<EntityRemotes> call() {
                String remoteType;
                Cursor query = DBUtil.query(DaoRemotes_Impl.this.__db, acquire, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop, so the column
                    // order of the SELECT * result does not matter. A missing column throws an
                    // exception here instead of giving wrong values later.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "myRemoteName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "myType");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "prototype");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "remoteType");
                    // Sized from the cursor's row count. If there are no favorites, the loop never
                    // runs and an empty list, never null, is returned.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        // Any non-zero integer counts as favorite, so 1 maps to true and 0 to
                        // false.
                        boolean favorite = query.getInt(columnIndexOrThrow7) != 0;
                        if (query.isNull(columnIndexOrThrow8)) {
                            remoteType = null;
                        } else {
                            remoteType = query.getString(columnIndexOrThrow8);
                        }
                        // Values go to the constructor in column order. Reordering the
                        // constructor's String parameters would silently swap fields, because they
                        // all share one type.
                        arrayList.add(new EntityRemotes(string, string2, string3, string4, string5, string6, favorite, remoteType));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed and the query released even if mapping a row throws,
                    // which returns the query object to Room's pool.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override // com.LanriRia.ir.room.remotes.DaoRemotes
    public Object updateFavorite(final String id, final boolean isFavorite, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // acquire hands out the shared prepared statement. It must be released in the
                // outer finally so that later calls can reuse it.
                SupportSQLiteStatement acquire = DaoRemotes_Impl.this.__preparedStmtOfUpdateFavorite.acquire();
                // Example: updateFavorite("tv1", true) binds 1 to the flag and "tv1" to the id,
                // which runs UPDATE Remotes SET isFavorite = 1 WHERE id = 'tv1'.
                acquire.bindLong(1, isFavorite ? 1L : 0L);
                String remoteId = id;
                if (remoteId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, remoteId);
                }
                try {
                    // Binding happens before the transaction opens. The update itself runs inside
                    // the transaction and is committed only if executeUpdateDelete returns
                    // normally.
                    DaoRemotes_Impl.this.__db.beginTransaction();
                    try {
                        // The count of changed rows is discarded, so the caller cannot tell
                        // whether the id existed.
                        acquire.executeUpdateDelete();
                        DaoRemotes_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        DaoRemotes_Impl.this.__db.endTransaction();
                    }
                } finally {
                    DaoRemotes_Impl.this.__preparedStmtOfUpdateFavorite.release(acquire);
                }
            }
        }, continuation);
    }

    @Override // com.LanriRia.ir.room.remotes.DaoRemotes
    public Object insertAll(final List<EntityRemotes> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                DaoRemotes_Impl.this.__db.beginTransaction();
                try {
                    // Each entity is bound and run on the same statement. Because of INSERT OR
                    // REPLACE, duplicate ids within the list leave the last entity's values in the
                    // table, e.g. two entries with id "a" keep the second.
                    DaoRemotes_Impl.this.__insertionAdapterOfEntityRemotes.insert(list);
                    DaoRemotes_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DaoRemotes_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    // Loads every stored remote
    @Override // com.LanriRia.ir.room.remotes.DaoRemotes
    public Object getAllRemotes(Continuation<? super List<EntityRemotes>> continuation) {
        // Same row mapping as getAll, but without the isFavorite filter, so favorite and
        // non-favorite rows both come back.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Remotes", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<EntityRemotes>>() {
            @Override // java.util.concurrent.Callable
            public List<EntityRemotes> call() {
                String remoteType;
                Cursor query = DBUtil.query(DaoRemotes_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "remoteName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "myRemoteName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "myType");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "prototype");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "image");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "remoteType");
                    // An empty table gives an empty list, because the loop body never runs.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        // A stored 0 becomes false and any other integer becomes true, just as in
                        // getAll.
                        boolean favorite = query.getInt(columnIndexOrThrow7) != 0;
                        if (query.isNull(columnIndexOrThrow8)) {
                            remoteType = null;
                        } else {
                            remoteType = query.getString(columnIndexOrThrow8);
                        }
                        arrayList.add(new EntityRemotes(string, string2, string3, string4, string5, string6, favorite, remoteType));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor before releasing the query keeps the pooled query from
                    // being reused while the cursor still reads from it.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
