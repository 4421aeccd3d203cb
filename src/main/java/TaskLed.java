import java.awt.Color;
import java.awt.Graphics;

/**
 * The left LED of a row. It has no label; in two colours its right half shows secondColor.
 */
public class TaskLed extends Led {
    private static final long serialVersionUID = 1L;

    Color   secondColor;        // Moitie droite
    boolean biColor;

    public TaskLed(GsxMonitor gsx) {
	super(gsx);
    }

    public void set(boolean checked, Color color, Color secondColor, boolean biColor) {
	this.secondColor = secondColor;
	this.biColor     = biColor;
	set(checked, color, false, true, null, null);
    }

    public void paint(Graphics gr) {
	super.paint(gr);
	if (checked && biColor) {
	    int h = getHeight();
	    gr.setColor(secondColor);
	    gr.fillArc(0, 0, h - 1, h - 1, -90, 180);
	}
    }
}
