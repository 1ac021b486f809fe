/*
 * Keeps the main search screen's recent words as one Gson-encoded SearchHisKeywordModel under a
 * single preferences key. addword reads the list, moves or puts the word at the front, cuts it to
 * MAX and writes it back; gethiswords only reads.
 */
package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.selravel.smartjilin.models.SearchHisKeywordModel;

import java.util.ArrayList;

/**
 * Words searched on the main search screen, newest first, at most ten, each once. Kept in the
 * "sqd_search_history" preferences as a SearchHisKeywordModel.
 */
public class SQDMainSearchHistoryKeyManager {
    private static final String PREFS = "sqd_search_history";
    private static final String KEY = "main_search_words";
    private static final int MAX = 10;

    public static void addword(String word, Context context) {
        // Null or blank words are ignored. Matching is exact and case-sensitive after trimming, so
        // "Jilin" and "jilin" stay as two entries.
        if (word == null || word.trim().length() == 0) {
            return;
        }
        word = word.trim();
        ArrayList<String> words = read(context);
        // Removing the old copy first moves a repeated word to the front instead of listing it
        // twice.
        words.remove(word);
        words.add(0, word);
        // E.g. ten stored words plus a new one make eleven, and the last, oldest one is dropped.
        while (words.size() > MAX) {
            words.remove(words.size() - 1);
        }
        SearchHisKeywordModel model = new SearchHisKeywordModel();
        model.setData(words);
        prefs(context).edit().putString(KEY, new Gson().toJson(model)).apply();
    }

    public static ArrayList<String> gethiswords(Activity activity) {
        return read(activity);
    }

    private static ArrayList<String> read(Context context) {
        // The empty default means nothing has been saved yet, so the caller gets a new empty list.
        String json = prefs(context).getString(KEY, "");
        if (json.length() > 0) {
            SearchHisKeywordModel model = new Gson().fromJson(json, SearchHisKeywordModel.class);
            if (model != null && model.getData() != null) {
                return model.getData();
            }
        }
        return new ArrayList<String>();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
