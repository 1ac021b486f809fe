/** Stand-in for AddApp pickers (cn.addapp.pickers.common): divider line style; the plain dialogs do not draw it. */
package cn.addapp.pickers.common;

public class LineConfig {

    public void setColor(int color) {
    }

    public void setAlpha(int alpha) {
    }

    public void setVisible(boolean visible) {
    }
}
