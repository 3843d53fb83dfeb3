/*
 * Records ads the user clicks, notices when their packages become installed, and reports them to
 * the server to claim tokens; one instance is shared process-wide. Work moves through
 * GoogleAdsEvent events handled asynchronously in onEvent. checkAds stores a row, installApk and
 * the periodic scan queue installed rows in mUploadDatas, and the upload sends their ad ids with
 * mGoogleAdsId. uploadObserver then marks each row done or finished from the server's reply.
 * initBroadCast must run before anything that touches mGoogleAdsDao or mPackageManager, because
 * both are assigned only there.
 */
package com.mirotor.mfun.sdk.controller.presenter;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.quadara.mfun.proto.ad.AdAd;
import com.mirotor.mfun.sdk.MfunSdk;
import com.mirotor.mfun.sdk.controller.request.GoogleAdsEvent;
import com.mirotor.mfun.sdk.controller.result.GoogleAdsResultEvent;
import com.mirotor.mfun.sdk.dao.GoogleAds;
import com.mirotor.mfun.sdk.greendao.GoogleAdsDao;
import com.mirotor.mfun.sdk.greendao.GreenDaoHelper;
import com.mirotor.mfun.sdk.helper.MEventBusHelper;
import com.mirotor.mfun.sdk.receiver.GoogleInstallReceiver;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.utils.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

public class GoogleAdsPresenter {


    private final String TAG = getClass().getSimpleName();
    /**
     * Created eagerly when the class loads, so the constructor's event-bus registration happens
     * once, before any caller gets the instance.
     */
    private static GoogleAdsPresenter mInstance = new GoogleAdsPresenter();
    private PackageManager mPackageManager;
    private GoogleAdsDao mGoogleAdsDao;
    /**
     * Rows waiting to be uploaded; every access in onEvent locks on this list because handlers run
     * on background threads.
     */
    private List<GoogleAds> mUploadDatas;
    private String mGoogleAdsId;

    private final int EVENT_SAVE_PACKAGENAME = 0;
    private final int EVENT_SYNC_GOOGLE_ADS = 1;
    private final int EVENT_INSTALL_SUCCESS = 2;
    private final int EVENT_UPLOAD_DATA = 3;
    public static final int EVENT_GET_TOKEN = 5;

    private final int EVENT_CHECK_ALL = 4;

    private final int STATUS_NORMAL = 0;
    private final int STATUS_DONE = 1;
    private final int STATUS_FINISH = 100;
    /**
     * The trailing l makes the last multiplication long: 30*24*60*60 = 2,592,000 times 1000 gives
     * 2,592,000,000 ms, which is above the int limit of 2,147,483,647.
     */
    private final long EXPIRE_TIME = 30 * 24 * 60 * 60 * 1000l;
    private final String RECEIVER_SCHEME_PACKAGE = "package";
    /**
     * Zero means not yet computed; see getToday.
     */
    private int today;


    /**
     * Receives the server's claim reply for the ids sent in EVENT_UPLOAD_DATA and writes each
     * item's outcome back to the table.
     */
    private Observer<AdAd.EpomClaimRsp> uploadObserver = new Observer<AdAd.EpomClaimRsp>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(AdAd.EpomClaimRsp epomClaimRsp) {
            Log.i(TAG, "接口回执\n " + epomClaimRsp.toString());
            List<AdAd.EpomClaimItem> list = epomClaimRsp.getItemsList();
            if (list != null && list.size() > 0) {
                double count = 0;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    AdAd.EpomClaimItem item = list.get(i);
                    // Items with a code other than 0 or 11000 leave their row untouched, so the
                    // scan can pick them up again. Example: code-0 items with tokens 2 and 0 give
                    // count 2, rows FINISH and DONE, and one EVENT_GET_TOKEN post with 2.
                    if (item.getCode() == 0) {
                        if (item.getToken() > 0) {
                            count += item.getToken();
                            // 获得代币，标记为完成
                            updateStatus(item.getBid(), STATUS_FINISH);
                        } else {
                            // 未获得代币，标记为已处理
                            updateStatus(item.getBid(), STATUS_DONE);
                        }
                    } else if (item.getCode() == 11000) {
                        // Finished without adding to count, so no token event comes from this
                        // item.
                        updateStatus(item.getBid(), STATUS_FINISH);
                    }
                }
                Log.i(TAG, "恭喜你，成功获得了 : " + count);
                if (count > 0) {
                    GoogleAdsResultEvent.build().postSuccess(EVENT_GET_TOKEN, count, true);
                }
            }

        }
    };

    private GoogleAdsPresenter() {
        // Registration is what makes the @Subscribe onEvent below receive GoogleAdsEvent posts.
        MEventBusHelper.register(this);
        mUploadDatas = new ArrayList<>();
    }

    public static GoogleAdsPresenter getInstance() {
        return mInstance;
    }

    public void initBroadCast(Application context) {
        mGoogleAdsDao = GreenDaoHelper.getSession().getGoogleAdsDao();

        GoogleInstallReceiver receiver = new GoogleInstallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addDataScheme(RECEIVER_SCHEME_PACKAGE);
        // Receives package-added broadcasts; the "package" data scheme is needed because those
        // intents carry a package: URI, and a filter without it would not match them.
        context.registerReceiver(receiver, intentFilter);
        Log.i(TAG, "注册安装广播");

        mPackageManager = context.getPackageManager();

        // The id fetch runs first so an upload triggered by the check-all scan is more likely to
        // find mGoogleAdsId set.
        GoogleAdsEvent.build().postSuccess(EVENT_SYNC_GOOGLE_ADS);
        GoogleAdsEvent.build().postSuccess(EVENT_CHECK_ALL);

    }

    /**
     * 点击广告时保存广告 Id 和包名
     */
    public void checkAds(int advId, String packagName) {
        Log.i(TAG, "点击了广告，Id : " + advId + ", packageName ： " + packagName);
        // Clicks without a package name are ignored because install detection matches on package
        // name.
        if (!TextUtils.isEmpty(packagName)) {
            GoogleAdsEvent.build(advId).postSuccess(EVENT_SAVE_PACKAGENAME, packagName);
        }
    }


    public void clearData() {
        Log.i(TAG, "清除数据");
        mGoogleAdsDao.deleteAll();
    }


    public String getGoogleAdsId() {
        return mGoogleAdsId;
    }

    public void installApk(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            // Only NORMAL rows are queued, so rows already answered by the server are not claimed
            // again.
            if (UserPresenter.getInstance().isLogin()) {
                List<GoogleAds> list = mGoogleAdsDao.queryBuilder().where(GoogleAdsDao.Properties.PackageName.eq(packageName), GoogleAdsDao.Properties.Status.eq(STATUS_NORMAL)).list();
                if (list != null && list.size() > 0) {
                    GoogleAdsEvent.build().postSuccess(EVENT_INSTALL_SUCCESS, list);
                }
            }
        }
    }


    public boolean checkApkExist(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            try {
                // GET_UNINSTALLED_PACKAGES also lets a package that is installed but not fully
                // present resolve, which then counts as existing here.
                mPackageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Updates only the first row with this ad id, and stamps lastDay so EVENT_CHECK_ALL skips it
     * until getToday returns another value.
     */
    private boolean updateStatus(int Id, int status) {
        List<GoogleAds> list = mGoogleAdsDao.queryBuilder()
                .where(GoogleAdsDao.Properties.AdvId.eq(Id))
                .list();
        if (list != null && list.size() > 0) {
            GoogleAds ads = list.get(0);
            ads.setStatus(status);
            ads.setLastDay(getToday());
            mGoogleAdsDao.update(ads);
            return true;
        }
        return false;
    }

    /**
     * Deletes only the first row with this ad id; returns false when none exists.
     */
    private boolean deleteAdv(int Id) {
        List<GoogleAds> list = mGoogleAdsDao.queryBuilder()
                .where(GoogleAdsDao.Properties.AdvId.eq(Id))
                .list();
        if (list != null && list.size() > 0) {
            GoogleAds ads = list.get(0);
            mGoogleAdsDao.delete(ads);
            return true;
        }
        return false;
    }


    /**
     * ASYNC delivery runs each event on a background thread, so database and network work here
     * stays off the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(GoogleAdsEvent event) {
        int type = event.getType();
        switch (type) {
            case EVENT_SAVE_PACKAGENAME:

                Log.i(TAG, "开始 EVENT_SAVE_PACKAGENAME");
                if (event.getData() != null) {
                    String packagename = event.getData().toString();
                    int Id = event.getAdvId();
                    List<GoogleAds> list = mGoogleAdsDao.queryBuilder().where(GoogleAdsDao.Properties.AdvId.eq(Id)).list();
                    // An ad id already stored, in any status, is never re-added or reset.
                    if (list != null && list.size() > 0) {
                        Log.i(TAG, "\"" + packagename + "\"数据库里已存在！" + "状态为 ： " + list.get(0).getStatus());
                    } else {
                        //手机内是否已经安装了
                        if (checkApkExist(packagename)) {
                            Log.i(TAG, "\"" + packagename + "\"手机里已存在！");
                            return;
                        } else {
                            GoogleAds data = new GoogleAds();
                            data.setAdvId(Id);
                            data.setPackageName(packagename);
                            data.setStatus(STATUS_NORMAL);
                            // -1 can never equal a day of the month, so a new row is always picked
                            // up by the next check-all scan.
                            data.setLastDay(-1);
                            data.setExpireTime(System.currentTimeMillis() + EXPIRE_TIME);
                            mGoogleAdsDao.insert(data);
                            Log.i(TAG, "\"" + packagename + "\"添加进数据库！");

                        }
                    }
                }
                break;
            case EVENT_SYNC_GOOGLE_ADS:

                // Double-checked flag so only one thread fetches the id at a time; a concurrent
                // sync request is dropped rather than waiting.
                if (!requestGoogleAds) {
                    synchronized (GoogleAdsPresenter.class) {
                        if (!requestGoogleAds) {
                            requestGoogleAds = true;

                            try {
                                Log.i(TAG, "开始 EVENT_SYNC_GOOGLE_ADS");

                                try {
                                    mGoogleAdsId = AdvertisingIdClient.getGoogleAdId(MfunSdk.getApplication());
                                    Log.i(TAG, "获取 mGoogleAdsId : " + mGoogleAdsId);
                                    // Covers installs queued while the id was missing:
                                    // EVENT_INSTALL_SUCCESS defers to this sync, which starts the
                                    // upload once the id is known.
                                    if (mUploadDatas.size() > 0) {
                                        GoogleAdsEvent.build().postSuccess(EVENT_UPLOAD_DATA);
                                    }
                                } catch (Exception e) {

                                }


                            } catch (Exception e) {

                            }

                            // Reset after the attempt, failed or not, so a later sync can retry;
                            // on failure mGoogleAdsId keeps its previous value.
                            requestGoogleAds = false;
                        }
                    }
                }
                break;

            case EVENT_INSTALL_SUCCESS:
                Log.i(TAG, "开始 EVENT_INSTALL_SUCCESS");
                if (UserPresenter.getInstance().isLogin()) {
                    List<GoogleAds> list = (List<GoogleAds>) event.getData();
                    synchronized (mUploadDatas) {
                        mUploadDatas.addAll(list);
                    }
                    if (!TextUtils.isEmpty(mGoogleAdsId)) {
                        GoogleAdsEvent.build().postSuccess(EVENT_UPLOAD_DATA);
                    } else {
                        // Without an id the rows stay queued; the sync posts the upload after it
                        // fetches the id.
                        GoogleAdsEvent.build().postSuccess(EVENT_SYNC_GOOGLE_ADS);
                    }
                } else {
                    Log.i(TAG, "没有登录");
                }


                break;
            case EVENT_UPLOAD_DATA:
                Log.i(TAG, "开始 EVENT_UPLOAD_DATA");
                // The queue is not deduplicated, so a row queued by both installApk and the scan
                // sends its ad id twice.
                synchronized (mUploadDatas) {
                    if (mUploadDatas.size() > 0) {
                        if (UserPresenter.getInstance().isLogin()) {
                            List<Integer> advIds = new ArrayList<>();
                            for (int i = 0; i < mUploadDatas.size(); i++) {
                                advIds.add(mUploadDatas.get(i).getAdvId());
                            }
                            ServerManager.uploadGoogleAdv(advIds, mGoogleAdsId, uploadObserver);
                            // Cleared as soon as the request is issued; the reply is handled later
                            // by uploadObserver, and a failed request does not refill the queue.
                            // When logged out the queue is kept for a later upload.
                            mUploadDatas.clear();
                            Log.i(TAG, "EVENT_UPLOAD_DATA 发送给服务器");
                        } else {
                            Log.i(TAG, "EVENT_UPLOAD_DATA 未登录");
                        }
                    } else {
                        Log.i(TAG, "EVENT_UPLOAD_DATA 没数据");
                    }
                }
                break;
            case EVENT_CHECK_ALL:
                Log.i(TAG, "开始 EVENT_CHECK_ALL");
                // Selects NORMAL and DONE rows whose lastDay differs from today, so a row updated
                // today is not checked again on the same day.
                List<GoogleAds> list = mGoogleAdsDao.queryBuilder()
                        .where(GoogleAdsDao.Properties.Status.lt(STATUS_FINISH), GoogleAdsDao.Properties.LastDay.notEq(getToday()))
                        .list();

                if (list != null && list.size() > 0) {
                    List<GoogleAds> deleteds = new ArrayList<>();
                    List<GoogleAds> installeds = new ArrayList<>();
                    long now = System.currentTimeMillis();
                    for (int i = 0; i < list.size(); i++) {
                        GoogleAds ads = list.get(i);
                        if (checkApkExist(ads.getPackageName())) {
                            Log.i(TAG, ads.getPackageName() + " 已安装");
                            installeds.add(ads);
                        } else {
                            // Expired rows are deleted only while their package is absent;
                            // installed rows are claimed regardless of expiry.
                            if (ads.getExpireTime() < now) {
                                Log.i(TAG, ads.getPackageName() + " 已过期");
                                deleteds.add(ads);
                            } else {
                                Log.i(TAG, ads.getPackageName() + " 未安装");
                            }
                        }
                    }
                    if (installeds.size() > 0) {
                        GoogleAdsEvent.build().postSuccess(EVENT_INSTALL_SUCCESS, installeds);
                    }
                    if (deleteds.size() > 0) {
                        for (GoogleAds deleted : deleteds) {
                            deleteAdv(deleted.getAdvId());
                        }
                    }


                } else {
                    Log.i(TAG, "没有需要检测的");

                }

                break;
        }
    }

    /**
     * The day of the month (1 to 31) is read once and cached for the life of the process, so it
     * does not change at midnight; a month later the same value recurs.
     */
    public int getToday() {
        if (today == 0) {
            today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        return today;
    }

    /**
     * Written and read under the class lock in EVENT_SYNC_GOOGLE_ADS; the first check outside the
     * lock is a fast path.
     */
    boolean requestGoogleAds;

}
