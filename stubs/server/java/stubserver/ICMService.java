/*
 * Part of the FastFix stand-in server (see FastFixServer): ICMService.asmx, feedback and the users' notices.
 */
package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datamodel.ICM_FEEDBACK;
import top.bellatix.fixstation.datamodel.ICM_NOTICE_MASTER;
import top.bellatix.fixstation.datamodel.STRING_RESULT;
import top.bellatix.fixstation.datamodel.SYS_USER;

public class ICMService {
    private static final String PAGE = "ICMService.asmx/";

    private final Backend backend;
    /** The NOTICE_IDs of the notices their users have read. */
    public final Set<String> readNotices = new HashSet<String>();
    /** The feedback users sent, latest last. */
    public final List<ICM_FEEDBACK> feedbacks = new ArrayList<ICM_FEEDBACK>();

    ICMService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "CheckUserNotice", call -> String.valueOf(noticesOf(call.user(), false).size()));
        backend.on(PAGE + "GetUserNoticeItems", call -> noticesOf(call.user(), "Y".equals(call.param("readFlag"))));
        backend.on(PAGE + "ReadNotice", call -> {
            ICM_NOTICE_MASTER notice = noticeOf(call.user(), call.param("noticeId"));
            if (notice == null) {
                return "没有这条消息";
            }
            readNotices.add(notice.getNOTICE_ID());
            return "Y";
        });
        backend.on(PAGE + "DeleteUserNotice", call -> {
            ICM_NOTICE_MASTER notice = noticeOf(call.user(), call.param("noticeId"));
            if (notice == null) {
                return "没有这条消息";
            }
            backend.notices.remove(notice);
            return "Y";
        });
        backend.on(PAGE + "CreateFeedBack", this::createFeedback);
    }

    /** transData: an ICM_FEEDBACK of the token's user; stored with a new FEEDBACK_ID. */
    private STRING_RESULT createFeedback(Backend.Call call) {
        String userId = call.user().getUSER_ID();
        ICM_FEEDBACK feedback = GsonHelper.gson.fromJson(call.param("transData"), ICM_FEEDBACK.class);
        if (feedback == null || feedback.getFEEDBACK_CONTENT() == null || feedback.getFEEDBACK_CONTENT().trim().isEmpty()) {
            return Backend.result("N", "反馈内容不能为空");
        }
        feedback.setFEEDBACK_ID(backend.newId());
        feedback.setCREATED_BY(userId);
        feedbacks.add(feedback);
        return Backend.result("Y", feedback.getFEEDBACK_ID());
    }

    /** The user's read or unread notices (Backend.notice), newest first. */
    public List<ICM_NOTICE_MASTER> noticesOf(SYS_USER user, boolean read) {
        List<ICM_NOTICE_MASTER> list = new ArrayList<ICM_NOTICE_MASTER>();
        for (ICM_NOTICE_MASTER notice : backend.notices) {
            if (user.getUSER_ID().equals(notice.getCREATED_BY()) && readNotices.contains(notice.getNOTICE_ID()) == read) {
                list.add(0, notice);
            }
        }
        return list;
    }

    private ICM_NOTICE_MASTER noticeOf(SYS_USER user, String noticeId) {
        for (ICM_NOTICE_MASTER notice : backend.notices) {
            if (user.getUSER_ID().equals(notice.getCREATED_BY()) && notice.getNOTICE_ID().equals(noticeId)) {
                return notice;
            }
        }
        return null;
    }
}
