/*
 * Hands out one DAO for each entity, built from per-session copies of the configs registered by
 * DaoMaster. Cloning each config gives this session its own identity cache of the requested type,
 * which clear() empties.
 */
package com.wb.wbs.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig vC_ChatDaoConfig;
    private final DaoConfig wB_TopicDaoConfig;
    private final DaoConfig wB_UserDaoConfig;

    private final VC_ChatDao vC_ChatDao;
    private final WB_TopicDao wB_TopicDao;
    private final WB_UserDao wB_UserDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Copies the shared config so that the identity cache belongs to this session only; a
        // missing registration would fail here.
        vC_ChatDaoConfig = daoConfigMap.get(VC_ChatDao.class).clone();
        vC_ChatDaoConfig.initIdentityScope(type);

        wB_TopicDaoConfig = daoConfigMap.get(WB_TopicDao.class).clone();
        wB_TopicDaoConfig.initIdentityScope(type);

        wB_UserDaoConfig = daoConfigMap.get(WB_UserDao.class).clone();
        wB_UserDaoConfig.initIdentityScope(type);

        vC_ChatDao = new VC_ChatDao(vC_ChatDaoConfig, this);
        wB_TopicDao = new WB_TopicDao(wB_TopicDaoConfig, this);
        wB_UserDao = new WB_UserDao(wB_UserDaoConfig, this);

        // Maps each entity class to its DAO, so the session's generic entity methods find the
        // right table.
        registerDao(VC_Chat.class, vC_ChatDao);
        registerDao(WB_Topic.class, wB_TopicDao);
        registerDao(WB_User.class, wB_UserDao);
    }

    /**
     * Drops the cached entities; later loads read from the database again.
     */
    public void clear() {
        vC_ChatDaoConfig.clearIdentityScope();
        wB_TopicDaoConfig.clearIdentityScope();
        wB_UserDaoConfig.clearIdentityScope();
    }

    public VC_ChatDao getVC_ChatDao() {
        return vC_ChatDao;
    }

    public WB_TopicDao getWB_TopicDao() {
        return wB_TopicDao;
    }

    public WB_UserDao getWB_UserDao() {
        return wB_UserDao;
    }

}
