import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * An LED drawn as a filled circle, grey when not monitored. A labelled LED draws textUp over
 * textDown beside its circle; set with keepWidth, it keeps the width given by setBounds.
 */
public class Led extends Canvas {
    private static final long serialVersionUID = 1L;

    boolean checked;            // Surveille, sinon gris
    Color   color;
    boolean isLabel;
    String  textUp;             // Texte superieur
    String  textDown;           // Texte inferieur
    int     labelHeight;        // Hauteur des textes, 0 pour la moitie du led
    boolean keepWidth;          // setSize ne change que la hauteur

    public Led(GsxMonitor gsx) {
    }

    public static Font getLedLabelFont(int pixelHeight) {
	return new Font("Dialog", Font.PLAIN, pixelHeight - 2);
    }

    public void set(boolean checked, Color color, boolean isLabel, boolean visible, String textUp, String textDown) {
	set(checked, color, isLabel, visible, textUp, textDown, 0, false);
    }

    public void set(boolean checked, Color color, boolean isLabel, boolean visible, String textUp, String textDown, int labelHeight, boolean keepWidth) {
	this.checked     = checked;
	this.color       = color;
	this.isLabel     = isLabel;
	this.textUp      = textUp;
	this.textDown    = textDown;
	this.labelHeight = labelHeight;
	this.keepWidth   = keepWidth;
	setVisible(visible);
	repaint();
    }

    public boolean IsLedLabel() {
	return isLabel;
    }

    public void setSize(int width, int height) {
	super.setSize(keepWidth ? getWidth() : width, height);
    }

    public void paint(Graphics gr) {
	int h = getHeight();
	gr.setColor(checked ? color : Color.gray);
	gr.fillOval(0, 0, h - 1, h - 1);
	if (!isLabel) return;

	gr.setColor(Color.black);
	gr.setFont(getLedLabelFont(labelHeight > 0 ? labelHeight : h / 2));
	if (textUp != null) gr.drawString(textUp, h + 2, h / 2 - 1);
	if (textDown != null) gr.drawString(textDown, h + 2, h - 2);
    }
}
