/*
 * Holds a question, its answer and a checked flag, with value equality over all three fields.
 */
package com.ralririo.mvp.bean;

public class Question {
    private String question;
    private String answer;
    private boolean isChecked;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Equality uses getClass, so a subclass instance never equals a Question, and a null question
     * or answer matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Question question1 = (Question) o;

        if (isChecked != question1.isChecked) return false;
        if (question != null ? !question.equals(question1.question) : question1.question != null)
            return false;
        return answer != null ? answer.equals(question1.answer) : question1.answer == null;
    }

    /**
     * Combines the same three fields as equals, so equal objects hash alike. Because isChecked is
     * included, calling setChecked on an instance held in a HashSet changes its hash and later
     * lookups miss it. For example, null question, null answer and checked true give 0, then
     * 31*0+0=0, then 31*0+1=1.
     */
    @Override
    public int hashCode() {
        int result = question != null ? question.hashCode() : 0;
        result = 31 * result + (answer != null ? answer.hashCode() : 0);
        result = 31 * result + (isChecked ? 1 : 0);
        return result;
    }
}
