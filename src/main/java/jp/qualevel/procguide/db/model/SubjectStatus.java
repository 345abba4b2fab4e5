/*
 * Holds a talk's code and its schedule flag as read from subject_status. TRUE is the stored value
 * of a set flag, which StatusDao and SubjectStatusDao compare against.
 */
package jp.qualevel.procguide.db.model;

/**
 * The user's flags on one talk.
 */
public class SubjectStatus {

    /** The value of a set flag. */
    public static final int TRUE = 1;

    private final String subjectCode;
    private final int scheduleFlg;

    public SubjectStatus(String subjectCode, int scheduleFlg) {
        this.subjectCode = subjectCode;
        this.scheduleFlg = scheduleFlg;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public int getScheduleFlg() {
        return scheduleFlg;
    }
}
