import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * AWT has no tooltips: while the pointer is over its owner, a small undecorated window beside
 * the pointer shows the text. An empty text shows nothing.
 */
public class ToolTip extends MouseAdapter {
    private String    text;
    private Component owner;
    private Window    window;

    public ToolTip(String text, Component owner) {
	this.text  = text;
	this.owner = owner;
	owner.addMouseListener(this);
    }

    public void setToolTipText(String text) {
	this.text = text;
    }

    public void mouseEntered(MouseEvent e) {
	hide();
	if (text == null || text.isEmpty()) return;
	Label label = new Label(text);
	label.setBackground(new Color(255,255,225));
	window = new Window((Window) null);
	window.add(label);
	window.pack();
	window.setLocation(e.getXOnScreen() + 12, e.getYOnScreen() + 12);
	window.setVisible(true);
    }

    public void mouseExited(MouseEvent e) {
	hide();
    }

    /** Takes the window away and stops listening to the owner. */
    public void kill() {
	hide();
	owner.removeMouseListener(this);
    }

    private void hide() {
	if (window != null) window.dispose();
	window = null;
    }
}
