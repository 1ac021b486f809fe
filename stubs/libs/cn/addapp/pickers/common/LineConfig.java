/** Stand-in for AddApp pickers (cn.addapp.pickers.common): divider line style; the plain dialogs do not draw it. */
package cn.addapp.pickers.common;

public class LineConfig {

    private int color = 0xFF83CDE6;
    private int alpha = 220;
    private boolean visible = true;

    public void setColor(int color) {
        this.color = color;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
