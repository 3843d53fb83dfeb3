/*
 * Fetches invite-friend lists and notice lists from the server on a two-thread pool and delivers
 * the results to registered views on the main thread. Each request method runs a blocking
 * ServerManager call in a background task, wraps the response in a Message whose what code names
 * the outcome, and posts it to mHandler, which fans it out to every IView in mIViewList. Notice
 * requests of type 1 feed the main-page popup and use two stored timestamps: the handler saves the
 * newest notice time as main_notice_time, closeMainNotice copies it to last_main_notice_time, and
 * the next type 1 request sends that value to the server.
 */
package com.mirotor.mfun.sdk.eth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.quadara.mfun.proto.user.User;
import com.mirotor.mfun.sdk.DataUtils;
import com.mirotor.mfun.sdk.controller.presenter.UserPresenter;
import com.mirotor.mfun.sdk.request.ServerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FunctionPresenter implements FunctionContract.IPresenter {

    /**
     * Message codes posted from worker tasks to mHandler; each request kind has a success code and
     * a failure code, and handleMessage switches on them.
     */
    private static final int MSG_INVITE_LIST_SUCCESS = 1;
    private static final int MSG_INVITE_LIST_FAILED = 2;
    private static final int MSG_NOTICE_LIST_SUCCESS = 3;
    private static final int MSG_NOTICE_LIST_FAILED = 4;

    /*
     * 主页消息弹层 消息回调
     * */
    private static final int MSG_NOTICE_MAIN_SUCCESS = 5;
    private static final int MSG_NOTICE_MAIN_FAILED = 6;

    private Context context;
    /**
     * At most two server calls run at once; further requests queue in the pool until a worker is
     * free.
     */
    private ExecutorService mExecutorService = Executors.newFixedThreadPool(2);
    /**
     * Only touched on the main thread: addIView and removeIView throw on any other thread, and
     * handleMessage runs on the main looper, so the list is never read and changed concurrently.
     */
    private List<FunctionContract.IView> mIViewList = new ArrayList<>();
    /**
     * Created eagerly when the class loads; getInstance returns this one object every time.
     */
    private static FunctionPresenter mFunctionPresenter = new FunctionPresenter();
    /**
     * Bound to the main looper, so every IView callback runs on the UI thread whichever worker
     * posted the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INVITE_LIST_SUCCESS:
                    User.FriendsResp friendsResp = (User.FriendsResp) msg.obj;
                    if (friendsResp != null) {
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onInviteListResponse(true,friendsResp.getFriendsList());
                        }
                    } else {
                        // A success message with a null payload is still reported to the views as
                        // a failure.
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onInviteListResponse(false,null);
                        }
                    }
                    break;
                case MSG_INVITE_LIST_FAILED:
                    for (FunctionContract.IView iView : mIViewList) {
                        iView.onInviteListResponse(false,null);
                    }
                    break;
                case MSG_NOTICE_LIST_SUCCESS:
                    NoticeOuterClass.NoticeResp noticesListRequest = (NoticeOuterClass.NoticeResp) msg.obj;
                    if (noticesListRequest != null) {
                        int noticeTs = noticesListRequest.getNoticeTs();
                        //有时间戳的时候再存，避免存了个0出问题
                        if (noticeTs != 0) {
                            DataUtils.putInt("last_notice_time",noticeTs);
                        }
                        // The views get the notices only; the noticeTs argument is passed as null
                        // here, as in every notice callback below.
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onNotifyListResponse(true,noticesListRequest.getNoticesList(),null);
                        }
                    } else {
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onNotifyListResponse(false,null,null);
                        }
                    }
                    break;
                case MSG_NOTICE_LIST_FAILED:
                    for (FunctionContract.IView iView : mIViewList) {
                        iView.onNotifyListResponse(false,null,null);
                    }
                    break;
                case MSG_NOTICE_MAIN_SUCCESS:
                    NoticeOuterClass.NoticeResp noticesListRequestMain = (NoticeOuterClass.NoticeResp) msg.obj;
                    if (noticesListRequestMain != null) {
                        // The newest notice's time, which closeMainNotice marks as seen.
                        if (noticesListRequestMain.getNoticeTs() != 0) {
                            DataUtils.putInt("main_notice_time", noticesListRequestMain.getNoticeTs());
                        }
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onNotifyMainResponse(true,noticesListRequestMain.getNoticesList(),null);
                        }
                    } else {
                        for (FunctionContract.IView iView : mIViewList) {
                            iView.onNotifyMainResponse(false,null,null);
                        }
                    }
                    break;
                case MSG_NOTICE_MAIN_FAILED:
                    for (FunctionContract.IView iView : mIViewList) {
                        iView.onNotifyMainResponse(false,null,null);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    public static FunctionPresenter getInstance() {
        return mFunctionPresenter;
    }

    public void init(Context context) {
        this.context = context;
    }


    /**
     * offset and limit go straight into the server request; a null response and an IOException
     * both end in MSG_INVITE_LIST_FAILED.
     */
    @Override
    public void requestInviteList(int offset, int limit) {
        // Copies captured by the anonymous Runnable.
        final int os = offset;
        final int size = limit;
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    User.FriendsResp friendsListRequest = ServerManager.getFriendsListRequest(os, size);
                    if (friendsListRequest != null) {
                        Message msg = Message.obtain();
                        msg.what = MSG_INVITE_LIST_SUCCESS;
                        msg.obj = friendsListRequest;
                        mHandler.sendMessage(msg);
                        // Returning here skips the failure message below, so a call never posts
                        // both success and failure.
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mHandler.sendEmptyMessage(MSG_INVITE_LIST_FAILED);
            }
        });
    }

    @Override
    public void requestNoticeList(int type) {
        // A logged-out user gets no callback at all, not even a failure, because nothing is
        // posted.
        if (!UserPresenter.getInstance().isLogin()) {
            return;
        }
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                int last_notice_time = 0;
                // Type 1 sends the time that closeMainNotice last saved, or 0 if none is stored;
                // any other type sends 0.
                if (type == 1) {
                    last_notice_time = DataUtils.getInt("last_main_notice_time",0);
                } else {
                    last_notice_time = 0;
                }
                try {
                    NoticeOuterClass.NoticeResp noticesListRequest = ServerManager.getNoticesListRequest(last_notice_time);
                    if (noticesListRequest != null) {
                        Message msg = Message.obtain();
                        // The same type picks the callback family: for example, type 2 lands in
                        // onNotifyListResponse, and type 1 lands in onNotifyMainResponse.
                        if (type == 1) {
                            msg.what = MSG_NOTICE_MAIN_SUCCESS;
                        } else {
                            msg.what = MSG_NOTICE_LIST_SUCCESS;
                        }
                        msg.obj = noticesListRequest;
                        mHandler.sendMessage(msg);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (type == 1) {
                    mHandler.sendEmptyMessage(MSG_NOTICE_MAIN_FAILED);
                } else {
                    mHandler.sendEmptyMessage(MSG_NOTICE_LIST_FAILED);
                }
            }
        });
    }

    public void addIView(FunctionContract.IView iView) {
        // Enforces the main-thread rule that lets mIViewList go without locking; a call from a
        // worker thread throws.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("Please use in Main Thread");
        }
        mIViewList.add(iView);
    }

    public void removeIView(FunctionContract.IView iView) {
        // Same main-thread rule as addIView.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new RuntimeException("Please use in Main Thread");
        }
        mIViewList.remove(iView);
    }

    @Override
    public void closeMainNotice() {
        // Marks the popup's notices as seen by copying main_notice_time, written by the last type
        // 1 success, into last_main_notice_time. If no type 1 response has stored a time yet, 0 is
        // copied.
        int mainTime = DataUtils.getInt("main_notice_time",0);
        DataUtils.putInt("last_main_notice_time",mainTime);
    }

}
