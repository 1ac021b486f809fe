/*
 * Builds its whole layout in code: a bar with back, input box and search button, and under it a
 * suggestion list that starts hidden. A search, from the button, the keyboard or a suggestion row,
 * runs through doSearch, which trims the text, saves it to history, closes the list and keyboard,
 * then calls the search callback. History is one newline-joined string in private
 * SharedPreferences, read again on every keystroke to build at most five matching rows. The
 * mSettingText flag lets code-driven text changes skip the suggestions and the delete callback.
 */
package scut.carson_ho.searchview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框
 * A row with a back button, the input box (with a × that empties it) and a "搜索" button; the
 * keyboard's search key searches too. Every search is kept in a local history (newest first, at
 * most 10); while the user types, the history entries containing the text are listed under the
 * box and a tap on one searches it.
 */
public class SearchView extends LinearLayout {
    /**
     * All history lives under this one file and key as a single string, newest entry first,
     * entries joined by SEPARATOR.
     */
    private static final String SP_NAME = "searchview_history";
    private static final String SP_KEY = "history";
    private static final int MAX_HISTORY = 10;
    /**
     * Caps the rows shown even when more history entries contain the typed text.
     */
    private static final int MAX_SUGGESTIONS = 5;
    private static final String SEPARATOR = "\n";

    private EditText mEditText;
    private TextView mClear;
    private LinearLayout mSuggestions;
    /**
     * Any of these callbacks may stay null; every call site checks before calling.
     */
    private ICallBack mCallBack;
    private bCallBack mBackCallBack;
    private cCallBack mClearCallBack;
    private dCallBack mDelCallBack;
    /** True while the text is changed in code, so that no delete callback fires. */
    private boolean mSettingText;

    public SearchView(Context context) {
        super(context);
        init(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The text watcher is registered last because afterTextChanged uses mClear and mSuggestions,
     * which must already exist.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(4), dp(6), dp(4), dp(6));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView back = text(context, "〈", 18, "#333333");
        back.setPadding(dp(10), dp(6), dp(10), dp(6));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                if (mBackCallBack != null) {
                    mBackCallBack.BackAciton();
                }
            }
        });
        bar.addView(back);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable boxBg = new GradientDrawable();
        boxBg.setColor(Color.parseColor("#F2F2F2"));
        boxBg.setCornerRadius(dp(18));
        box.setBackground(boxBg);
        box.setPadding(dp(12), 0, dp(4), 0);
        // Width 0 with weight 1 makes the grey box take all space left between the back and search
        // buttons.
        bar.addView(box, new LayoutParams(0, dp(36), 1f));

        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        mEditText.setHint("请输入搜索内容");
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mEditText.setTextColor(Color.parseColor("#333333"));
        mEditText.setHintTextColor(Color.parseColor("#999999"));
        mEditText.setPadding(0, 0, 0, 0);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        box.addView(mEditText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        mClear = text(context, "×", 18, "#999999");
        mClear.setPadding(dp(8), 0, dp(8), 0);
        mClear.setVisibility(GONE);
        mClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The silent set skips the watcher's suggestion refresh, so the list is closed
                // here explicitly; the clear callback fires instead of the delete callback.
                setTextSilently("");
                showSuggestions("");
                if (mClearCallBack != null) {
                    mClearCallBack.ClearAciton();
                }
            }
        });
        box.addView(mClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        TextView search = text(context, "搜索", 15, "#D32F2F");
        search.setPadding(dp(12), dp(6), dp(10), dp(6));
        search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        bar.addView(search);

        mSuggestions = new LinearLayout(context);
        mSuggestions.setOrientation(VERTICAL);
        mSuggestions.setVisibility(GONE);
        addView(mSuggestions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter press; only the
                // key-down is acted on, so one press searches once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            // Captured before each edit so afterTextChanged can tell a change from non-empty to
            // empty.
            private boolean hadText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                hadText = s.length() > 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs before the mSettingText check, so the × also follows text set in code, e.g.
                // setText("abc") shows it.
                mClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                if (mSettingText) {
                    return;
                }
                // Trimmed, so text of only spaces counts as empty and closes the list.
                showSuggestions(s.toString().trim());
                // Fires only when a user edit empties the box: "a" then backspace fires it; typing
                // into an empty box does not.
                if (hadText && s.length() == 0 && mDelCallBack != null) {
                    mDelCallBack.DelAciton();
                }
            }
        });
    }

    private TextView text(Context context, String text, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 2.75, dp(6) = 6 × 2.75 + 0.5 = 17.0, giving 17
        // px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnClickSearch(ICallBack callBack) {
        mCallBack = callBack;
    }

    public void setOnClickBack(bCallBack callBack) {
        mBackCallBack = callBack;
    }

    public void setOnClickClear(cCallBack callBack) {
        mClearCallBack = callBack;
    }

    public void setOnClickDel(dCallBack callBack) {
        mDelCallBack = callBack;
    }

    /**
     * Puts text into the box (cursor at its end) without searching and without the delete
     * callback; the history list is closed.
     */
    public void setText(String text) {
        // Null becomes the empty string, which setTextSilently needs for its length.
        setTextSilently(text == null ? "" : text);
        mSuggestions.setVisibility(GONE);
    }

    private void setTextSilently(String text) {
        mSettingText = true;
        mEditText.setText(text);
        // Moves the cursor to the end; the flag is cleared only after both calls, so both changes
        // stay silent.
        mEditText.setSelection(text.length());
        mSettingText = false;
    }

    private void doSearch() {
        // Empty or whitespace-only input shows a toast and leaves history and callbacks untouched.
        String key = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            Toast.makeText(getContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // History is written before the callback, so the key is already at the front when the
        // callback runs.
        saveHistory(key);
        mSuggestions.setVisibility(GONE);
        hideKeyboard();
        if (mCallBack != null) {
            mCallBack.SearchAciton(key);
        }
    }

    private void showSuggestions(String key) {
        // Old rows are dropped first, so each call rebuilds the list from scratch.
        mSuggestions.removeAllViews();
        if (TextUtils.isEmpty(key)) {
            mSuggestions.setVisibility(GONE);
            return;
        }
        int shown = 0;
        for (final String word : loadHistory()) {
            if (shown >= MAX_SUGGESTIONS) {
                break;
            }
            // Case-sensitive substring match on entries scanned newest first: typing "ab" matches
            // "cabd", and the first five matches are shown.
            if (!word.contains(key)) {
                continue;
            }
            TextView row = text(getContext(), word, 14, "#666666");
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            row.setPadding(dp(20), dp(10), dp(20), dp(10));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's word goes into the box silently, then a normal search runs, which
                    // moves that word to the front of the history.
                    setTextSilently(word);
                    doSearch();
                }
            });
            mSuggestions.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            shown++;
        }
        mSuggestions.setVisibility(shown > 0 ? VISIBLE : GONE);
    }

    private List<String> loadHistory() {
        SharedPreferences sp = getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String raw = sp.getString(SP_KEY, "");
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(raw)) {
            // Empty pieces are skipped, so a stored empty string yields an empty list.
            for (String word : raw.split(SEPARATOR)) {
                if (word.length() > 0) {
                    list.add(word);
                }
            }
        }
        return list;
    }

    private void saveHistory(String key) {
        List<String> list = loadHistory();
        // Removes an existing equal entry before inserting at the front, so repeats move rather
        // than duplicate: [b, a, c] searching a gives [a, b, c]. An 11th entry is dropped from the
        // end.
        list.remove(key);
        list.add(0, key);
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(SP_KEY, TextUtils.join(SEPARATOR, list)).apply();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the soft keyboard using the input box's window token.
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
