/*
 * Keeps one locally stored Stellar record, holding an address and private key, behind a lazily
 * created singleton, and caches it in memory after the first read. insertStellar overwrites the
 * cached row when one exists and inserts otherwise, so writes through this class never add a
 * second row. clear() empties both the table and the cache.
 */
package com.mirotor.mfun.sdk.helper;

import android.text.TextUtils;

import com.mirotor.mfun.sdk.dao.Stellar;
import com.mirotor.mfun.sdk.greendao.GreenDaoHelper;
import com.mirotor.mfun.sdk.greendao.StellarDao;

import java.util.List;

public class StellarHelper {
    private static StellarHelper mInstance;

    private StellarDao mStellarDao;
    /**
     * In-memory copy of the first stored row; null until first loaded, and null again after
     * clear().
     */
    private Stellar mStellar;

    /**
     * 单例
     */
    private StellarHelper() {
        mStellarDao = GreenDaoHelper.getSession().getStellarDao();
    }

    /**
     * 实例化对象
     */
    public synchronized static StellarHelper getInstance() {
        if (mInstance == null) {
            mInstance = new StellarHelper();
        }
        return mInstance;
    }

    /**
     * 插入Stellar
     *
     * @param stellar
     */
    public void insertStellar(Stellar stellar) {
        if (stellar == null || TextUtils.isEmpty(stellar.getAddress())) {
            return;
        }
        // getStellar() fills mStellar from the table when needed, so an existing row gets updated
        // instead of a duplicate being inserted.
        if (getStellar() != null) {
            mStellar.setPrivateKey(stellar.getPrivateKey());
            mStellar.setAddress(stellar.getAddress());
            mStellarDao.update(mStellar);
        } else {
            mStellar = stellar;
            mStellarDao.insert(mStellar);
        }
    }

    /**
     * 获取天顶星
     */
    public Stellar getStellar() {
        if (mStellar == null) {
            // Only the first row is used; an empty table leaves mStellar null, so the query runs
            // again on each call until something is stored.
            List<Stellar> list = mStellarDao.queryBuilder().list();
            if (list != null && list.size() > 0) {
                mStellar = list.get(0);
            }
        }
        return mStellar;
    }


    /**
     * 清除数据
     */
    public void clear() {
        mStellarDao.deleteAll();
        mStellar = null;
    }

}
