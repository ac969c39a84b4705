/*
 * Implements AutoClickDao on top of a RoomDatabase. Insert, update, delete and delete by id each
 * go through DBUtil.performSuspending as writable calls inside a transaction, while getConfigById
 * runs read-only outside one. Each call hands Room a small runner object built with its own
 * integer value. getAllConfigs instead returns a Flow that Room runs again whenever the
 * click_configs table is invalidated.
 */
package com.solnero.fastClick.data;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class AutoClickDaoImpl implements AutoClickDao {
    public final RoomDatabase __db;
    public final AutoClickDaoInsertAdapter __insertAdapterOfAutoClickConfig;
    public final AutoClickDaoUpdateAdapter __updateAdapterOfAutoClickConfig;
    public final AutoClickDaoDeleteAdapter __deleteAdapterOfAutoClickConfig;

    public AutoClickDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfAutoClickConfig = new AutoClickDaoInsertAdapter();
        this.__updateAdapterOfAutoClickConfig = new AutoClickDaoUpdateAdapter();
        this.__deleteAdapterOfAutoClickConfig = new AutoClickDaoDeleteAdapter();
    }

    @Override // com.solnero.fastClick.data.AutoClickDao
    public Object insertConfig(AutoClickConfig autoClickConfig, Continuation<? super Long> continuation) {
        // The insert result is returned as is, either the Long from the runner or the
        // COROUTINE_SUSPENDED marker, so nothing needs unwrapping here.
        return DBUtil.performSuspending(this.__db, false, true, new DaoStatementRunner(this, autoClickConfig, 1), continuation);
    }

    @Override // com.solnero.fastClick.data.AutoClickDao
    public Object updateConfig(AutoClickConfig autoClickConfig, Continuation<? super Unit> continuation) {
        Object performSuspending = DBUtil.performSuspending(this.__db, false, true, new DaoStatementRunner(this, autoClickConfig, 0), continuation);
        // A suspended call must pass the marker back up so the caller suspends too; only a
        // finished call becomes Unit, and the runner's own result is dropped.
        if (performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return performSuspending;
        }
        return Unit.INSTANCE;
    }

    @Override // com.solnero.fastClick.data.AutoClickDao
    public Object deleteConfig(AutoClickConfig autoClickConfig, Continuation<? super Unit> continuation) {
        Object performSuspending = DBUtil.performSuspending(this.__db, false, true, new DaoStatementRunner(this, autoClickConfig, 2), continuation);
        if (performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return performSuspending;
        }
        return Unit.INSTANCE;
    }

    @Override // com.solnero.fastClick.data.AutoClickDao
    public Object deleteConfigById(long id, Continuation<? super Unit> continuation) {
        Object performSuspending = DBUtil.performSuspending(this.__db, false, true, new ConfigByIdQuery(id, 3), continuation);
        if (performSuspending == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return performSuspending;
        }
        return Unit.INSTANCE;
    }

    @Override // com.solnero.fastClick.data.AutoClickDao
    public Flow getAllConfigs() {
        // The table array tells Room which invalidations start a fresh query, so any change Room
        // records on click_configs makes the Flow emit again; false keeps the query outside a
        // transaction.
        return FlowUtil.createFlow(this.__db, false, new String[]{"click_configs"}, new app.ui.actions.MultiCaseLambda(6));
    }

    @Override // com.solnero.fastClick.data.AutoClickDao
    public Object getConfigById(long id, Continuation<? super AutoClickConfig> continuation) {
        // The flags true and false make this call read-only and outside a transaction, the reverse
        // of the write methods above.
        return DBUtil.performSuspending(this.__db, true, false, new ConfigByIdQuery(id, 2), continuation);
    }
}
