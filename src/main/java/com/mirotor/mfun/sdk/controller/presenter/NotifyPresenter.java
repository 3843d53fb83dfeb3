/*
 * Keeps the server's popup notices in a local Notify table and decides which one to show.
 * requestNotify replaces the table with the latest notices but keeps each notice's stored uts (the
 * last time it was shown). It posts a NoticeEvent after an error or after any response.
 * checkNotify uses expiry, frequency and uts to choose one notice for NotifyDialog, and updateTime
 * stamps uts so the per-day rule applies.
 */
package com.mirotor.mfun.sdk.controller.presenter;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.quadara.mfun.proto.api.Service;
import com.quadara.mfun.proto.notice.Notice;
import com.google.protobuf.InvalidProtocolBufferException;
import com.mirotor.mfun.sdk.controller.result.NoticeEvent;
import com.mirotor.mfun.sdk.dao.Notify;
import com.mirotor.mfun.sdk.greendao.GreenDaoHelper;
import com.mirotor.mfun.sdk.greendao.NotifyDao;
import com.mirotor.mfun.sdk.request.ServerManager;
import com.mirotor.mfun.sdk.ui.dialog.NotifyDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observer;

public class NotifyPresenter {

    private static NotifyPresenter mInstance = new NotifyPresenter();
    private NotifyDao mNotifyDao;

    private NotifyPresenter() {
        // Reads the DAO at class load, so GreenDaoHelper's session must exist before getInstance
        // is first used.
        mNotifyDao = GreenDaoHelper.getSession().getNotifyDao();
    }


    public static NotifyPresenter getInstance() {
        return mInstance;
    }

    /**
     * 请求通知并保存到数据库
     */
    public void requestNotify() {
        ServerManager.getNotify(new Observer<Service.ServiceRsp>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                NoticeEvent.Build().postSuccess(0);
            }

            @Override
            public void onNext(Service.ServiceRsp serviceRsp) {
                if(serviceRsp.getCode() == 0){
                    // 成功
                    try {
                        Notice.QueryPopupRsp rsp = Notice.QueryPopupRsp.parseFrom(serviceRsp.getRsp().getValue());
                        List<Notice.Popup> list = rsp.getItemsList();
                        if(list != null && list.size() > 0){
                            List<Notify> notifyList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                Notice.Popup popup = list.get(i);
                                Notify notify = parseToNotify(popup);

                                // Reloading by id keeps the shown time across refreshes; without
                                // this a re-sent notice would look never shown and pop up again.
                                Notify tmpNotify = mNotifyDao.load(popup.getId());
                                if(tmpNotify != null){
                                    notify.setUts(tmpNotify.getUts());
                                }
                                notifyList.add(notify);
                            }

                            // 先全部清空
                            mNotifyDao.deleteAll();

                            // 遍历插入
                            for (int j = 0; j < notifyList.size(); j++) {
                                mNotifyDao.insert(notifyList.get(j));
                            }
                        }

                    } catch (InvalidProtocolBufferException e) {
                        // On a parse failure the table is left unchanged, and listeners are still
                        // notified below.
                        e.printStackTrace();
                    }

                }
                NoticeEvent.Build().postSuccess(0);

            }
        });
    }

    /**
     * A null popup yields an empty Notify; uts is never set here, so it keeps the entity's default
     * until copied above.
     */
    private Notify parseToNotify(Notice.Popup popup){
        Notify notify = new Notify();
        if(popup != null) {
            notify.setId(popup.getId());
            notify.setAction(popup.getAction());
            notify.setContent(popup.getContent());
            notify.setConfirm(popup.getConfirm());
            notify.setDismiss(popup.getDismiss());
            notify.setExpire(popup.getExpire());
            notify.setFrequency(popup.getFrequency());
            notify.setIcon(popup.getIcon());
            notify.setImage(popup.getImage());
            notify.setTitle(popup.getTitle());
        }
        return notify;
    }

    /**
     * 检测
     */
    public void checkNotify(FragmentActivity activity){
        if(activity != null){

            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            // Seconds at today's local midnight, the same unit as uts and expire.
            int cts = (int) (c.getTime().getTime() / 1000);

            Log.i("NoticeQuery","cts:" + cts);
            QueryBuilder<Notify> qb = mNotifyDao.queryBuilder();
            // Unexpired notices that were never shown (uts 0), or with frequency 1 or more and
            // last shown at or before midnight, or with frequency 2 or more at any time. Example:
            // frequency 1 shown yesterday at 20:00 qualifies, shown today at 09:00 does not.
            List<Notify> mNotifys = qb.where(
                    NotifyDao.Properties.Expire.ge((int) (System.currentTimeMillis() / 1000)),
                    qb.or(qb.and(NotifyDao.Properties.Frequency.ge(0),NotifyDao.Properties.Uts.eq(0)),
                            qb.and(NotifyDao.Properties.Frequency.ge(1),NotifyDao.Properties.Uts.le(cts)),
                            NotifyDao.Properties.Frequency.ge(2))
                    )
                    .orderAsc(NotifyDao.Properties.Uts)
                    .list();
            if (mNotifys != null && mNotifys.size() > 0) {
                NotifyDialog dialog = new NotifyDialog();
                // Only one notice is shown per check; the dialog receives its id.
                dialog.show(activity.getSupportFragmentManager(),mNotifys.get(0).getId());
            }

        }
    }

    public Notify getNotify(long Id){
       return mNotifyDao.load(Id);
    }
    // 更新时间
    public void updateTime(long Id){
        Notify notify = getNotify(Id);
        if(notify != null){
            // Stamping seconds here is what makes the frequency 0 and 1 rules in checkNotify
            // exclude this notice afterwards.
            notify.setUts((int) (System.currentTimeMillis() /1000));
            mNotifyDao.update(notify);
        }
    }



}
