/*
 * Part of the FastFix stand-in server (see FastFixServer): KddService.asmx, the questions and answers of the forum.
 */
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datamodel.KDD_ANSWER_LIST;
import top.bellatix.fixstation.datamodel.KDD_QUESTION_LIST;
import top.bellatix.fixstation.datamodel.SYS_USER;

public class KddService {
    private static final String PAGE = "KddService.asmx/";
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    private final Backend backend;
    /** The questions, newest first. CURRENT_STATE Y open, S closed (an answer accepted). */
    public final List<KDD_QUESTION_LIST> questions = new ArrayList<KDD_QUESTION_LIST>();
    /** The answers of all questions, newest first. */
    public final List<KDD_ANSWER_LIST> answers = new ArrayList<KDD_ANSWER_LIST>();

    KddService(Backend backend) {
        this.backend = backend;
        backend.on(PAGE + "GetKddQuestionListCount", call -> String.valueOf(find(call).size()));
        backend.on(PAGE + "GetKddQuestionListPaged", call -> {
            List<KDD_QUESTION_LIST> found = find(call);
            int from = Math.max(1, Integer.parseInt(call.param("startIndex")));
            int to = Math.min(found.size(), Integer.parseInt(call.param("endIndex")));
            List<KDD_QUESTION_LIST> page = new ArrayList<KDD_QUESTION_LIST>();
            for (int i = from; i <= to; i++) {
                page.add(view(found.get(i - 1)));
            }
            return page;
        });
        backend.on(PAGE + "CreateQuestion", call -> {
            KDD_QUESTION_LIST sent = GsonHelper.gson.fromJson(call.param("transData"), KDD_QUESTION_LIST.class);
            if (sent == null || StringHelper.isEmpty(sent.getQUESTION_DESC())) {
                return Backend.result("N", "描述不能留空");
            }
            return Backend.result("Y", create(call.user(), sent).getQUESTION_ID());
        });
        backend.on(PAGE + "GetQuestionById", call -> {
            KDD_QUESTION_LIST question = question(call.param("Id"));
            return question == null ? null : view(question);
        });
        backend.on(PAGE + "GetAnswerItemsByQuestionId", call -> {
            List<KDD_ANSWER_LIST> list = new ArrayList<KDD_ANSWER_LIST>();
            for (KDD_ANSWER_LIST answer : answers) {
                if (answer.getQUESTION_ID().equals(call.param("questionId"))) {
                    list.add(answer);
                }
            }
            return list;
        });
        backend.on(PAGE + "CreateAnswer", call -> answer(call.user(), GsonHelper.gson.fromJson(call.param("transData"), KDD_ANSWER_LIST.class)));
        backend.on(PAGE + "MarkAsAnswer", call -> mark(call.user(), call.param("answerId")));
        backend.on(PAGE + "DeleteQuestion", call -> {
            KDD_QUESTION_LIST question = question(call.param("Id"));
            if (question == null || !question.getCREATED_BY().equals(call.user().getUSER_ID())) {
                return "没有找到您的问题";
            }
            questions.remove(question);
            answers.removeIf(answer -> answer.getQUESTION_ID().equals(question.getQUESTION_ID()));
            return "Y";
        });
        for (int n = 1; n <= 3; n++) {
            int slot = n;
            backend.uploads.put("QUESTION_THUMB" + n, (user, fields, jpeg) -> storeThumb(user, fields.get("questionId"), slot, jpeg));
        }
    }

    /**
     * The questions matching the filters of the list calls: brandName, modelName and keyCode (in
     * the description) are parts of the text, questionFlag the asker; empty ones match all.
     */
    private List<KDD_QUESTION_LIST> find(Backend.Call call) {
        List<KDD_QUESTION_LIST> list = new ArrayList<KDD_QUESTION_LIST>();
        for (KDD_QUESTION_LIST question : questions) {
            if (String.valueOf(question.getBRAND_NAME()).contains(call.param("brandName"))
                    && String.valueOf(question.getMODEL_NAME()).contains(call.param("modelName"))
                    && question.getQUESTION_DESC().contains(call.param("keyCode"))
                    && (call.param("questionFlag").isEmpty() || call.param("questionFlag").equals(question.getCREATED_BY()))) {
                list.add(question);
            }
        }
        return list;
    }

    private KDD_QUESTION_LIST question(String id) {
        for (KDD_QUESTION_LIST question : questions) {
            if (question.getQUESTION_ID().equals(id)) {
                return question;
            }
        }
        return null;
    }

    /** A copy of the question to send, with ELAPSE_TIME the time since it was asked. */
    private static KDD_QUESTION_LIST view(KDD_QUESTION_LIST question) {
        KDD_QUESTION_LIST copy = GsonHelper.gson.fromJson(GsonHelper.gson.toJson(question), KDD_QUESTION_LIST.class);
        long minutes;
        try {
            minutes = (System.currentTimeMillis() - new SimpleDateFormat(DATE, Locale.US).parse(question.getCREATION_DATE()).getTime()) / 60000;
        } catch (ParseException e) {
            minutes = 0;
        }
        copy.setELAPSE_TIME(minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前"
                : minutes < 24 * 60 ? minutes / 60 + "小时前" : minutes / (24 * 60) + "天前");
        return copy;
    }

    /** A new open question of the user (the description and car of sent); it is listed first. */
    public KDD_QUESTION_LIST create(SYS_USER user, KDD_QUESTION_LIST sent) {
        KDD_QUESTION_LIST question = new KDD_QUESTION_LIST();
        question.setQUESTION_ID(backend.newId());
        question.setQUESTION_DESC(sent.getQUESTION_DESC());
        question.setBRAND_NAME(sent.getBRAND_NAME());
        question.setMODEL_NAME(sent.getMODEL_NAME());
        question.setCREATED_BY(user.getUSER_ID());
        question.setRS_CHAR1(user.getUSER_NAME() == null ? user.getMOBILE_NO() : user.getUSER_NAME());
        question.setCURRENT_STATE("Y");
        question.setANSWER_QTY("0");
        question.setCREATION_DATE(new SimpleDateFormat(DATE, Locale.US).format(new Date()));
        questions.add(0, question);
        return question;
    }

    /** CreateAnswer: the user's reply to an open question; DATA is the new ANSWER_ID. */
    private Object answer(SYS_USER user, KDD_ANSWER_LIST sent) {
        KDD_QUESTION_LIST question = sent == null ? null : question(sent.getQUESTION_ID());
        if (question == null) {
            return Backend.result("N", "没有找到该问题");
        }
        if ("S".equals(question.getCURRENT_STATE())) {
            return Backend.result("N", "该问题已结束");
        }
        if (StringHelper.isEmpty(sent.getANSWER_CONTENT())) {
            return Backend.result("N", "不能发送空消息");
        }
        KDD_ANSWER_LIST answer = new KDD_ANSWER_LIST();
        answer.setANSWER_ID(backend.newId());
        answer.setQUESTION_ID(question.getQUESTION_ID());
        answer.setANSWER_CONTENT(sent.getANSWER_CONTENT());
        answer.setREPLYER_ID(user.getUSER_ID());
        answer.setREPLYER_NAME(user.getUSER_NAME() == null ? user.getMOBILE_NO() : user.getUSER_NAME());
        answer.setHIT_FLAG("N");
        answer.setMARK_FLAG("N");
        answer.setCREATION_DATE(new SimpleDateFormat(DATE, Locale.US).format(new Date()));
        answers.add(0, answer);
        question.setANSWER_QTY(String.valueOf(Integer.parseInt(question.getANSWER_QTY()) + 1));
        return Backend.result("Y", answer.getANSWER_ID());
    }

    /** MarkAsAnswer: the asker accepts an answer, which closes the question (S). */
    private String mark(SYS_USER user, String answerId) {
        for (KDD_ANSWER_LIST answer : answers) {
            if (answer.getANSWER_ID().equals(answerId)) {
                KDD_QUESTION_LIST question = question(answer.getQUESTION_ID());
                if (!question.getCREATED_BY().equals(user.getUSER_ID())) {
                    return "只有提问者可以采纳答案";
                }
                if ("S".equals(question.getCURRENT_STATE())) {
                    return "该问题已采纳答案";
                }
                answer.setHIT_FLAG("Y");
                answer.setMARK_FLAG("Y");
                question.setCURRENT_STATE("S");
                return "Y";
            }
        }
        return "没有找到该回答";
    }

    /** UploadHandle.ashx for QUESTION_THUMBn: stored under images/questionImages/, its name kept in the slot. */
    private String storeThumb(SYS_USER user, String questionId, int slot, byte[] jpeg) {
        KDD_QUESTION_LIST question = question(questionId);
        if (question == null || !question.getCREATED_BY().equals(user.getUSER_ID())) {
            return "没有找到您的问题";
        }
        String name = questionId + "_" + slot + "_" + backend.newId() + ".jpg";
        backend.images.put("questionImages/" + name, jpeg);
        if (slot == 1) {
            question.setTHUMB1(name);
        } else if (slot == 2) {
            question.setTHUMB2(name);
        } else {
            question.setTHUMB3(name);
        }
        return "Y";
    }
}
