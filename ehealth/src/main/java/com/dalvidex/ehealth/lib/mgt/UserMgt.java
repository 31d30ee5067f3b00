/*
 * Stores UserLogin records in a greenDAO table and reads back the one marked online. The DAO comes
 * from a DaoSession, either injected or opened by newInstance on the eh.db database. Reads through
 * getQueryBuilder first detach cached entities. The constructor also stores the instance
 * statically for newInstance.
 */
package com.dalvidex.ehealth.lib.mgt;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.dalvidex.ehealth.lib.EhApplication;
import com.dalvidex.ehealth.lib.greendao.DaoMaster;
import com.dalvidex.ehealth.lib.greendao.DaoSession;
import com.dalvidex.ehealth.lib.greendao.UserLoginDao;
import com.dalvidex.ehealth.lib.mgt.imgt.IListMgt;
import com.dalvidex.ehealth.lib.model.account.UserLogin;
import com.dalvidex.ehealth.lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.query.QueryBuilder;

@Singleton
public class UserMgt implements IListMgt<UserLogin> {

    private static UserMgt userMgt;
    private UserLoginDao userLoginDao;

    public static UserMgt newInstance()
    {
        if(userMgt == null)
        {
            // Runs only while no instance exists. The helper opens or creates eh.db, and the
            // writable database backs the session that the constructor takes its DAO from.
            DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(EhApplication.getContext(), "eh.db", null);
            SQLiteDatabase db = mHelper.getWritableDatabase();
            DaoMaster mDaoMaster = new DaoMaster(db);
            DaoSession mDaoSession = mDaoMaster.newSession();
            userMgt = new UserMgt(mDaoSession);
        }
        return userMgt;
    }

    /**
     * Two account kinds, each carrying a version string that getVersion returns.
     */
    public enum AccountVersion {
        idVersion("1.0"), phoneVersion("2.0");
        String version;

        AccountVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    @Inject
    public UserMgt(DaoSession daoSession) {
        userLoginDao = daoSession.getUserLoginDao();
        userMgt = this;
    }

    @Override
    public void addToMgt(@NonNull UserLogin userLogin) {
        // Inserts a new row or replaces the row with the same key, so adding an existing user
        // updates it.
        userLoginDao.insertOrReplace(userLogin);
    }

    @Override
    public void remove(@NonNull UserLogin userLogin) {
        userLoginDao.delete(userLogin);
    }

    @Override
    public void checkMgtStatus() {
        List<UserLogin> userLogins = getAll();
        for (UserLogin i : userLogins) {
            LogUtil.logv("name: " + i.getName() + "; id: " + i.getIdNo() + "; acc no: " + i.getAccountNo() + "; isOnline: " + i.getIsOnline());
        }
    }

    @Override
    public List<UserLogin> getAll() {
        return userLoginDao.loadAll();
    }

    public QueryBuilder<UserLogin> getQueryBuilder() {
        // detach作用是清空缓存,再同数据库进行同步,以应对db在不执行本方法的操作时改变其内容的情况
        userLoginDao.detachAll();
        return userLoginDao.queryBuilder();
    }

    public List<UserLogin> queryAllBy(QueryBuilder<UserLogin> queryBuilder) {
        return queryBuilder.list();
    }

    /**
     * 返回当前已登录用户
     */
    @Override
    public UserLogin getLastMember() {
        // unique() gives null when no user is online and throws if more than one row has IsOnline
        // true, so callers must keep at most one user online.
        return getQueryBuilder().where(UserLoginDao.Properties.IsOnline.eq(true)).unique();
    }

    @Override
    public void clear() {
        userLoginDao.deleteAll();
    }

    /**
     * 更新整个表的其中一列
     * @param colName 列名 需满足[a-zA-Z]+\w*
     * @param value 值 直接拼入SQL, 字符串需自行用单引号引起来
     */
    public void updateAllColumn(String colName, String value) {
        // Skipped when the DAO reports no columns. A SQL error is printed and swallowed, so
        // callers get no signal that the update failed.
        if (userLoginDao.getProperties().length > 0) {
            String sql = "UPDATE " + userLoginDao.getTablename() + " SET " + colName + " = " + value;
            try {
                userLoginDao.getDatabase().execSQL(sql);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
