/** Stand-in for AddApp pickers (cn.addapp.pickers.picker): a one-column picker in a plain dialog. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends ConfirmPicker {

    private final List<T> items = new ArrayList<>();
    private OnItemPickListener<T> onItemPickListener;
    private NumberPicker numberPicker;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items.addAll(items);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    public void setItemWidth(int width) {
    }

    @Override
    protected View makeContentView() {
        numberPicker = new NumberPicker(activity);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!items.isEmpty()) {
            String[] texts = new String[items.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = String.valueOf(items.get(i));
            }
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(texts.length - 1);
            numberPicker.setDisplayedValues(texts);
            numberPicker.setWrapSelectorWheel(canLoop);
        }
        return numberPicker;
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener == null || items.isEmpty()) {
            return;
        }
        int index = numberPicker.getValue();
        onItemPickListener.onItemPicked(index, items.get(index));
    }
}
