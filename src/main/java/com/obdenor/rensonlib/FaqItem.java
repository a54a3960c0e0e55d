package com.obdenor.rensonlib;

/**
 * One question of a FAQ section with its answer, as Markdown text.
 */
public final class FaqItem {

    final String mQuestion;
    final String mAnswer;

    public FaqItem(String mQuestion, String mAnswer) {
        this.mQuestion = mQuestion;
        this.mAnswer = mAnswer;
    }

    public String getQuestion() {
        return this.mQuestion;
    }

    public String getAnswer() {
        return this.mAnswer;
    }

    @Override
    public String toString() {
        return "FaqItem{mQuestion=" + this.mQuestion + ",mAnswer=" + this.mAnswer + "}";
    }
}
