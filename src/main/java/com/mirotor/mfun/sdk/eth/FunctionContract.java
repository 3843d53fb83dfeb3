/*
 * Contract for the friend-invite and notice features: IPresenter starts requests and manages
 * registered listeners, and each IView receives the responses with a result flag and a list.
 */
package com.mirotor.mfun.sdk.eth;

import com.quadara.mfun.proto.notice.NoticeOuterClass;
import com.quadara.mfun.proto.user.User;

import java.util.List;

public class FunctionContract {

    public interface IPresenter {

        void requestInviteList(int offset, int limit);

        /**
         * In FunctionPresenter, type 1 selects the main-page popup callbacks and any other value
         * selects the full notice list.
         */
        void requestNoticeList(int type);

        void closeMainNotice();

        void addIView(IView iView);

        void removeIView(IView iView);
    }

    public interface IView {

        // 邀请的朋友列表回包
        void onInviteListResponse(boolean result, List<User.InvitationFriend> list);

        // 消息列表回包
        void onNotifyListResponse(boolean result, List<NoticeOuterClass.Notice> list,String noticeTs);


        // 主页消息弹层回包
        void onNotifyMainResponse(boolean result, List<NoticeOuterClass.Notice> list,String noticeTs);

    }
}
