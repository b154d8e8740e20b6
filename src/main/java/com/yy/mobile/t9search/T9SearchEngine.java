package com.yy.mobile.t9search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * In-memory search over indexed sentences. Each sentence carries a weight and an id; search
 * returns the ids whose sentence matches the key, the highest weight first. A sentence matches
 * when it contains the key, or when the key is made of digits and the sentence's T9 keypad digits
 * contain it.
 */
public class T9SearchEngine {

    private static final String T9_KEYS = "22233344455566677778889999";

    private List<Sentence> sentences;

    public void create() {
        sentences = new ArrayList<>();
    }

    public void close() {
        sentences = null;
    }

    public void removeAllSentences() {
        if (sentences != null) {
            sentences.clear();
        }
    }

    public void addSentence(String text, int weight, int id) {
        if (sentences != null && text != null) {
            sentences.add(new Sentence(text, weight, id));
        }
    }

    /**
     * @param key      the typed search text
     * @param mode     the callers always pass 3; it does not change the match here
     * @return the matching ids, each once, the highest weight first; null when the engine is closed
     */
    public int[] search(String key, int mode) {
        if (sentences == null || key == null) {
            return null;
        }
        String lowerKey = key.toLowerCase(Locale.ROOT);
        boolean digits = !lowerKey.isEmpty() && lowerKey.matches("[0-9]+");
        List<Sentence> found = new ArrayList<>();
        for (Sentence sentence : sentences) {
            if (sentence.lower.contains(lowerKey) || (digits && sentence.t9.contains(lowerKey))) {
                found.add(sentence);
            }
        }
        Collections.sort(found, new Comparator<Sentence>() {
            @Override
            public int compare(Sentence a, Sentence b) {
                return b.weight - a.weight;
            }
        });
        Set<Integer> ids = new LinkedHashSet<>();
        for (Sentence sentence : found) {
            ids.add(sentence.id);
        }
        int[] result = new int[ids.size()];
        int i = 0;
        for (Integer id : ids) {
            result[i++] = id;
        }
        return result;
    }

    private static String toT9(String lower) {
        StringBuilder sb = new StringBuilder(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (c >= 'a' && c <= 'z') {
                sb.append(T9_KEYS.charAt(c - 'a'));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static final class Sentence {
        final String lower;
        final String t9;
        final int weight;
        final int id;

        Sentence(String text, int weight, int id) {
            this.lower = text.toLowerCase(Locale.ROOT);
            this.t9 = toT9(this.lower);
            this.weight = weight;
            this.id = id;
        }
    }
}
