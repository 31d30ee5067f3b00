/*
 * Manages locally stored UserLogin rows through a greenDAO UserLoginDao taken from the injected
 * DaoSession. Inserts replace any row with the same key, and the online user is found by querying
 * for IsOnline true. Each query builder handed out first detaches all cached entities, so its
 * results are loaded from the table rather than from the DAO's identity scope.
 */
package com.dalvidex.ehealth_lib.mgt;

import android.database.SQLException;
import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.mgt.imgt.IListMgt;
import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserLoginDao;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.query.QueryBuilder;

@Singleton
public class UserMgt implements IListMgt<UserLogin> {

    /**
     * Pairs each account scheme with a version string; for example, phoneVersion.getVersion()
     * gives "2.0".
     */
    public enum AccountVersion {
        idVersion("1.0"),
        phoneVersion("2.0");
        String version;

        AccountVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    private UserLoginDao userLoginDao;

    /**
     * Detaching first means entities reflect the current rows, including changes made by
     * updateAllColumn's raw SQL, which the DAO cache does not see.
     */
    public QueryBuilder<UserLogin> getQueryBuilder() {
        userLoginDao.detachAll();
        return userLoginDao.queryBuilder();
    }

    @Inject
    public UserMgt(DaoSession session) {
        userLoginDao = session.getUserLoginDao();
    }

    @Override
    public void addToMgt(@NonNull UserLogin user) {
        userLoginDao.insertOrReplace(user);
    }

    @Override
    public void remove(@NonNull UserLogin user) {
        userLoginDao.delete(user);
    }

    @Override
    public void checkMgtStatus() {
        List<UserLogin> users = getAll();
        for (UserLogin user : users) {
            LogUtil.logv("name: " + user.getName() + "; id: " + user.getIdNo() + "; acc no: " + user.getAccountNo() + "; isOnline: " + user.getIsOnline());
        }
    }

    @Override
    public List<UserLogin> getAll() {
        return userLoginDao.loadAll();
    }

    @Override
    public UserLogin getLastMember() {
        // unique() returns null when no row is online and throws when more than one is, so at most
        // one user may have IsOnline true.
        return getQueryBuilder().where(UserLoginDao.Properties.IsOnline.eq(true)).unique();
    }

    @Override
    public void clear() {
        userLoginDao.deleteAll();
    }

    /**
     * Sets one column to the same value in every row with raw SQL. colName and colValue are
     * inserted exactly as written, so ("col", "0") gives UPDATE <table> SET col = 0, and a text
     * value must already carry its SQL quotes. SQL errors are printed and then ignored.
     */
    public void updateAllColumn(String colName, String colValue) {
        if (userLoginDao.getProperties().length > 0) {
            String sql = "UPDATE " + userLoginDao.getTablename() + " SET " + colName + " = " + colValue;
            try {
                userLoginDao.getDatabase().execSQL(sql);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public List<UserLogin> queryAllBy(QueryBuilder<UserLogin> qb) {
        return qb.list();
    }

}
