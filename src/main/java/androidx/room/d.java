package androidx.room;

import a5.k_2;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class d implements k_2 {
    public final int a;
    public final RoomDatabase b;

    public d(RoomDatabase roomDatabase, int i) {
        this.a = i;
        this.b = roomDatabase;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 1 casts to DatabaseConfiguration; other values cast to SupportSQLiteDatabase,
        // so a mismatched argument throws ClassCastException.
        switch (this.a) {
            case 0:
                return RoomDatabase.b(this.b, (SupportSQLiteDatabase) obj);
            case 1:
                return RoomDatabase.c(this.b, (DatabaseConfiguration) obj);
            default:
                return RoomDatabase.a(this.b, (SupportSQLiteDatabase) obj);
        }
    }
}
