/*
 * Defines the Room database that holds a single `Remotes` table and hands out its DAO.
 * createOpenHelper builds the SQLite helper, and its delegate creates, drops and validates the
 * schema at version 4 and reports when the file is opened. The other overrides tell Room which
 * table to watch for changes, declare that no auto-migrations or type converters are needed, and
 * remove all rows on demand. The DAO is built on the first getDao call and then shared by every
 * caller, and all callers work through this same RoomDatabase instance.
 */
package com.LanriRia.ir.room.remotes;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabaseRemotes_Impl extends AppDatabaseRemotes {
    /**
     * Volatile so that a thread which sees a non-null value in getDao's unlocked check also sees a
     * fully built DaoRemotes_Impl. It is set once and never cleared.
     */
    public volatile DaoRemotes _daoRemotes;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room's open helper compares the identity hash stored in room_master_table with the first
        // hash passed below to decide whether the file matches this schema, and it also accepts
        // the second, legacy hash. Version 4 is given to the delegate so Room can choose
        // migrations when it opens an older file.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(4) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Column types and NOT NULL flags here must agree with the TableInfo built in
                // onValidateSchema. If they differ, a freshly created database fails its own
                // validation the next time it is opened.
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Remotes` (`id` TEXT NOT NULL, `remoteName` TEXT NOT NULL, `myRemoteName` TEXT NOT NULL, `myType` TEXT NOT NULL, `prototype` TEXT NOT NULL, `image` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `remoteType` TEXT NOT NULL, PRIMARY KEY(`id`))");
                sqlDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema hash under a fixed row id. INSERT OR REPLACE keeps that one
                // row current instead of adding a new row on each create.
                sqlDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79982280e6ea4cca15b5e884deeb8aba')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase sqlDatabase) {
                // Runs during a destructive migration, so all stored remotes are lost. Registered
                // callbacks are told only after the drop, so they see the emptied database.
                sqlDatabase.execSQL("DROP TABLE IF EXISTS `Remotes`");
                List<? extends RoomDatabase.Callback> list = AppDatabaseRemotes_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onDestructiveMigration(sqlDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase sqlDatabase) {
                List<? extends RoomDatabase.Callback> list = AppDatabaseRemotes_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onCreate(sqlDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase sqlDatabase) {
                // mDatabase must be set and the invalidation tracker initialized before the
                // callbacks run. That way any callback that queries through Room already uses this
                // connection, and change tracking is already live.
                AppDatabaseRemotes_Impl.this.mDatabase = sqlDatabase;
                AppDatabaseRemotes_Impl.this.internalInitInvalidationTracker(sqlDatabase);
                List<? extends RoomDatabase.Callback> list = AppDatabaseRemotes_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onOpen(sqlDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase sqlDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase sqlDatabase) {
                // Drops Room's full-text-search content sync triggers once a migration has run.
                DBUtil.dropFtsSyncTriggers(sqlDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase sqlDatabase) {
                // Builds the expected shape of Remotes: eight NOT NULL columns, id as the only
                // primary-key column at position 1, and no foreign keys or indices. It then
                // compares this with what SQLite reports. A mismatch returns a failure that prints
                // both shapes, and Room then refuses to open the file.
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("remoteName", new TableInfo.Column("remoteName", "TEXT", true, 0, null, 1));
                hashMap.put("myRemoteName", new TableInfo.Column("myRemoteName", "TEXT", true, 0, null, 1));
                hashMap.put("myType", new TableInfo.Column("myType", "TEXT", true, 0, null, 1));
                hashMap.put("prototype", new TableInfo.Column("prototype", "TEXT", true, 0, null, 1));
                hashMap.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
                hashMap.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                hashMap.put("remoteType", new TableInfo.Column("remoteType", "TEXT", true, 0, null, 1));
                TableInfo tableInfo = new TableInfo("Remotes", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(sqlDatabase, "Remotes");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "Remotes(com.LanriRia.ir.room.remotes.EntityRemotes).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "79982280e6ea4cca15b5e884deeb8aba", "392c3bb0339714bfbc55988f9c84788a")).build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Guards against running this bulk delete on the main thread. The table itself stays; only
        // its rows are removed.
        super.assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Remotes`");
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Only Remotes is observed. The two empty maps mean there are no shadow tables or views to
        // map.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Remotes");
    }

    @Override // androidx.room.RoomDatabase
    public List getAutoMigrations(Map map) {
        // Empty, because this schema declares no automatic migrations.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO needs no converters, so its entry maps to an empty list.
        hashMap.put(DaoRemotes.class, DaoRemotes_Impl.getRequiredConverters());
        return hashMap;
    }

    // Lazily creates the DAO with double-checked locking
    @Override // com.LanriRia.ir.room.remotes.AppDatabaseRemotes
    public DaoRemotes getDao() {
        DaoRemotes daoRemotes;
        if (this._daoRemotes != null) {
            return this._daoRemotes;
        }
        synchronized (this) {
            if (this._daoRemotes == null) {
                this._daoRemotes = new DaoRemotes_Impl(this);
            }
            // Read into a local while the lock is held, so the method returns the value this
            // thread saw inside the lock.
            daoRemotes = this._daoRemotes;
        }
        return daoRemotes;
    }
}
