/*
 * Builds one session over the database. It copies the master's configuration for each of the three
 * DAOs, gives each copy its own identity scope, creates the DAOs and registers them by entity
 * class so that generic session calls reach the right table.
 */
package com.mirotor.mfun.sdk.greendao;

import com.mirotor.mfun.sdk.dao.GoogleAds;
import com.mirotor.mfun.sdk.dao.Notify;
import com.mirotor.mfun.sdk.dao.Stellar;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the DAOs of one session; entities are cached per session by their key.
 */
public class DaoSession extends AbstractDaoSession {

    private final GoogleAdsDao googleAdsDao;
    private final NotifyDao notifyDao;
    private final StellarDao stellarDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that the cache set up below belongs to this session's copy
        // alone; get returns null, and clone then throws, if the master never registered this DAO.
        DaoConfig googleAdsDaoConfig = daoConfigMap.get(GoogleAdsDao.class).clone();
        googleAdsDaoConfig.initIdentityScope(type);
        DaoConfig notifyDaoConfig = daoConfigMap.get(NotifyDao.class).clone();
        notifyDaoConfig.initIdentityScope(type);
        DaoConfig stellarDaoConfig = daoConfigMap.get(StellarDao.class).clone();
        stellarDaoConfig.initIdentityScope(type);

        googleAdsDao = new GoogleAdsDao(googleAdsDaoConfig, this);
        notifyDao = new NotifyDao(notifyDaoConfig, this);
        stellarDao = new StellarDao(stellarDaoConfig, this);

        // Maps each entity class to its DAO, which the session's generic insert, load and delete
        // calls rely on.
        registerDao(GoogleAds.class, googleAdsDao);
        registerDao(Notify.class, notifyDao);
        registerDao(Stellar.class, stellarDao);
    }

    public GoogleAdsDao getGoogleAdsDao() {
        return googleAdsDao;
    }

    public NotifyDao getNotifyDao() {
        return notifyDao;
    }

    public StellarDao getStellarDao() {
        return stellarDao;
    }
}
