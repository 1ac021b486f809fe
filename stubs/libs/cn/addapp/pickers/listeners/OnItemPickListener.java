/** Stand-in for AddApp pickers (cn.addapp.pickers.listeners): the picked row of a SinglePicker. */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {

    void onItemPicked(int index, T item);
}
