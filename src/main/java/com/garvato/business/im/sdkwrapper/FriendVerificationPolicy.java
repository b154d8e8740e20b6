/*
 * Immutable value describing how friend requests are verified, built through Builder2. An int code
 * selects the mode, and ProtocolProcessor maps codes 1, 2, 3 and 4 to the anyone, verification,
 * score and questionnaire outlet calls. Score matters only for code 3 and the Questionnaire only
 * for code 4. equals and hashCode follow the same rule, so fields that do not apply to the code
 * are ignored.
 */
package com.garvato.business.im.sdkwrapper;

public final class FriendVerificationPolicy {
    /**
     * Shared instances for codes 2 and 1; their score stays 0 and their questionnaire null because
     * Builder2 never sets them.
     */
    public static final FriendVerificationPolicy POLICY_VERIFICATION = new Builder2()
            .setPolicy(2)
            .build();
    public static final FriendVerificationPolicy POLICY_ANYONE = new Builder2()
            .setPolicy(1)
            .build();
    private final int policy;
    private final int score;
    private final Questionnaire questionnaire;

    /**
     * Mutable builder whose unset fields default to policy 0, score 0 and a null questionnaire.
     * build copies the current values, so one builder can produce several instances.
     */
    public static final class Builder2 {
        private int policy;
        private int score;
        private Questionnaire questionnaire;

        public Builder2 setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        public Builder2 setScore(int score) {
            this.score = score;
            return this;
        }

        public Builder2 setQuestionnaire(Questionnaire questionnaire) {
            this.questionnaire = questionnaire;
            return this;
        }

        public FriendVerificationPolicy build() {
            return new FriendVerificationPolicy(this);
        }
    }

    public int getPolicy() {
        return this.policy;
    }

    public Questionnaire getQuestionnaire() {
        return this.questionnaire;
    }

    public int getScore() {
        return this.score;
    }

    /**
     * Codes must match first. Code 3 also compares score, code 4 compares questionnaires (null
     * equals only null), and every other code stops there. Example: two code-2 policies with
     * scores 10 and 20 are equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FriendVerificationPolicy that = (FriendVerificationPolicy) o;
        if (this.policy != that.policy) {
            return false;
        }
        if (this.policy == 3 && this.score != that.score) {
            return false;
        }
        if (this.policy != 4) {
            return true;
        }
        if (this.questionnaire != null) {
            if (this.questionnaire.equals(that.questionnaire)) {
                return true;
            }
        } else if (that.questionnaire == null) {
            return true;
        }
        return false;
    }

    /**
     * Mixes in only the field that equals checks for the code, so equal objects get equal hashes.
     * Code 3 with score 50 gives 3*31+50 = 143, code 1 gives 1, and code 4 adds the questionnaire
     * hash, or 0 when it is null.
     */
    public int hashCode() {
        int hashCode;
        int result = this.policy;
        if (this.policy == 4) {
            if (this.questionnaire != null) {
                hashCode = this.questionnaire.hashCode();
            } else {
                hashCode = 0;
            }
            result = (result * 31) + hashCode;
        }
        if (this.policy == 3) {
            return (result * 31) + this.score;
        }
        return result;
    }

    public String toString() {
        return "FriendVerificationPolicy{mPolicy=" + this.policy + ", mQuestionnaire=" + this.questionnaire + ", mScore=" + this.score + '}';
    }

    private FriendVerificationPolicy(Builder2 builder) {
        this.policy = builder.policy;
        this.score = builder.score;
        this.questionnaire = builder.questionnaire;
    }

    /**
     * Question, answer and a manual-confirmation flag used by code 4; ProtocolProcessor picks the
     * confirming or the plain outlet call from the flag.
     */
    public static final class Questionnaire {
        private final String question;
        private final String answer;
        private final boolean needManualConfirmation;

        public Questionnaire(String question, String answer, boolean needManualConfirmation) {
            this.question = question;
            this.answer = answer;
            this.needManualConfirmation = needManualConfirmation;
        }

        public String getAnswer() {
            return this.answer;
        }

        public String getQuestion() {
            return this.question;
        }

        public boolean needsManualConfirmation() {
            return this.needManualConfirmation;
        }

        /**
         * Compares the flag, then question and answer with String.equals, so this instance's
         * question and answer must be non-null; hashCode dereferences them the same way.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Questionnaire that = (Questionnaire) o;
            if (this.needManualConfirmation != that.needManualConfirmation) {
                return false;
            }
            if (!this.question.equals(that.question)) {
                return false;
            }
            return this.answer.equals(that.answer);
        }

        public int hashCode() {
            return (((this.question.hashCode() * 31) + this.answer.hashCode()) * 31) + (this.needManualConfirmation ? 1 : 0);
        }

        public String toString() {
            return "Questionnaire{question='" + this.question + '\'' + ", answer='" + this.answer + '\'' + ", needManualConfirmation=" + this.needManualConfirmation + '}';
        }
    }
}
