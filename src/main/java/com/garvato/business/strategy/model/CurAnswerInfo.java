/*
 * Holds the current drawing word, its id, round, two prompts, word length and sequence number, all
 * as strings.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class CurAnswerInfo {

    public String drawWord;
    public String drawWordId;
    public String round;
    public String firstPrompt;
    public String secondPrompt;
    public String wordLength;
    public String seqNo;
}
