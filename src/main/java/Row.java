import java.awt.Color;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.Toolkit;

/**
 * Base of a monitoring row: a panel without layout that holds the LEDs and the alias of one
 * host, inside a raised edge hauteur3d pixels high and largeur3d pixels wide.
 */
public abstract class Row extends Panel {
    private static final long serialVersionUID = 1L;

    static int hauteur3d = 2;       // Bord haut et bas
    static int largeur3d = 2;       // Bord gauche et droit

    GsxMonitor monitor;
    Label      aliasLabel = new Label();
    Rectangle  rec        = new Rectangle();    // Bornes de la ligne dans la fenetre, x a 0
    int        pos, realpos;
    String     alias;
    boolean    reseted;

    public Row(GsxMonitor gsx) {
	super(null);
	monitor = gsx;
	setBackground(new Color(224,224,224));
    }

    /**
     * Alias font size in points: the row height less 4 pixels, converted at the screen resolution.
     */
    public int getSizePolice() {
	return (getBounds().height-4)*72/Toolkit.getDefaultToolkit().getScreenResolution();
    }

    public void paint(Graphics gr) {
	super.paint(gr);
	gr.setColor(getBackground());
	gr.draw3DRect(0, 0, getWidth()-1, getHeight()-1, true);
    }

    public abstract void initComponents();

    public abstract void reset();

    public abstract void removeToolTip();
}
