import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Main window: one row per host of a snapshot file in Properties form, read again when the
 * file changes. Keys: monitor.<field>, row.N=Server or SharePoint, row.N.<field of its Data>.
 */
public class GsxMonitor extends Frame {
    private static final long serialVersionUID = 1L;

    static final int hauteurLigne = 24;     // Hauteur d'une ligne
    static final int largeur      = 640;    // Largeur des lignes

    public double stat_double_reduction_X = 1.0;   // Echelle horizontale
    public int    nbHeader;

    final List<Row> rows = new ArrayList<Row>();
    private final Panel lignes = new Panel(null);
    private final File snapshot;
    private volatile long modifie;

    public GsxMonitor(File snapshot) throws Exception {
	super("Monitor");
	this.snapshot = snapshot;
	modifie = snapshot.lastModified();
	add(lignes);
	charger();
	addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		for (Row row : rows) row.removeToolTip();
		dispose();
		System.exit(0);
	    }
	});
    }

    /**
     * Reads the snapshot. A row of the same kind as before is reset and refilled; another kind
     * replaces it, and rows gone from the file are removed.
     */
    void charger() throws Exception {
	Properties p = new Properties();
	try (InputStream in = new FileInputStream(snapshot)) {
	    p.load(in);
	}
	List<Object> donnees = new ArrayList<Object>();
	for (int i = 1; p.getProperty("row." + i) != null; i++) {
	    String type = p.getProperty("row." + i).trim();
	    Object data = type.equals("Server") ? new ServerData() : type.equals("SharePoint") ? new SharePointData() : null;
	    if (data == null) throw new IllegalArgumentException("row." + i + ": unknown kind " + type);
	    remplir(data, p, "row." + i + ".");
	    donnees.add(data);
	}
	remplir(this, p, "monitor.");

	for (int i = 0; i < donnees.size(); i++) {
	    Object data = donnees.get(i);
	    Row row = i < rows.size() ? rows.get(i) : null;
	    if (row != null && (row instanceof Server) == (data instanceof ServerData)) {
		row.reset();
	    } else {
		if (row != null) {
		    row.removeToolTip();
		    lignes.remove(row);
		}
		row = (data instanceof ServerData) ? new Server(this) : new SharePoint(this);
		lignes.add(row);
		if (i < rows.size()) rows.set(i, row); else rows.add(row);
	    }
	    if (row instanceof Server) ((Server) row).set((ServerData) data);
	    else ((SharePoint) row).set((SharePointData) data);
	    row.rec.setBounds(0, i * hauteurLigne, largeur, hauteurLigne);
	    row.setBounds(row.rec);
	    row.initComponents();
	    row.repaint();
	}
	while (rows.size() > donnees.size()) {
	    Row row = rows.remove(rows.size() - 1);
	    row.removeToolTip();
	    lignes.remove(row);
	}
	lignes.setPreferredSize(new Dimension(largeur, rows.size() * hauteurLigne));
	pack();
    }

    /** Sets each field of cible named prefixe + field name in p: int, double, boolean, String or Color. */
    static void remplir(Object cible, Properties p, String prefixe) throws IllegalAccessException {
	for (Field f : cible.getClass().getDeclaredFields()) {
	    String v = p.getProperty(prefixe + f.getName());
	    if (v == null || Modifier.isStatic(f.getModifiers())) continue;
	    v = v.trim();
	    Class<?> t = f.getType();
	    if (t == int.class) f.setInt(cible, Integer.parseInt(v));
	    else if (t == double.class) f.setDouble(cible, Double.parseDouble(v));
	    else if (t == boolean.class) f.setBoolean(cible, Boolean.parseBoolean(v));
	    else if (t == String.class) f.set(cible, v);
	    else if (t == Color.class) f.set(cible, Color.decode(v));
	}
    }

    /** Checks the file's date every two seconds and reloads it on the AWT thread. */
    void surveiller() {
	new Timer(true).schedule(new TimerTask() {
	    public void run() {
		long m = snapshot.lastModified();
		if (m == modifie) return;
		modifie = m;
		EventQueue.invokeLater(new Runnable() {
		    public void run() {
			try {
			    charger();
			} catch (Exception e) {
			    System.err.println("GsxMonitor: " + e);
			}
		    }
		});
	    }
	}, 2000, 2000);
    }

    public static void main(String[] args) {
	if (args.length != 1) {
	    System.err.println("usage: java GsxMonitor <snapshot.properties>");
	    System.exit(1);
	}
	try {
	    GsxMonitor gsx = new GsxMonitor(new File(args[0]));
	    gsx.setVisible(true);
	    gsx.surveiller();
	} catch (Exception e) {
	    System.err.println("GsxMonitor: " + e);
	    System.exit(1);
	}
    }
}
