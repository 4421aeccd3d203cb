/*
 * Tests GsxMonitor by writing a snapshot into a temporary folder, building the monitor from it and
 * checking the children of its rows. Helpers paint a component into a white image so tests can
 * read an LED's colour or find where its black label text ends. A tooltip is found among visible
 * windows that hold a single Label, and mouse events are dispatched straight to the component. The
 * reload test rewrites the same file and calls charger again; the last test runs main in a
 * separate JVM.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each test loads a small snapshot through GsxMonitor, as the start does. Needs a display (Xvfb). */
public class GsxMonitorTest {
    @Rule public TemporaryFolder dossier = new TemporaryFolder();

    static final String SERVER = "row.1=Server\nrow.1.alias=mail-paris\nrow.1.toolTipText_String0=up\n"
	+ "row.1.led1Checked=false\nrow.1.led1Color=#ff0000\nrow.1.led2Checked=true\nrow.1.led2Color=#ff0000\n"
	+ "row.1.ledLabel0Visible=false\nrow.1.ledLabel1Visible=true\n"
	+ "row.1.ledLabel2Visible=true\nrow.1.ledLabel2TextUp=12345\nrow.1.ledLabel2TextDown=7\n";
    /**
     * Keys start without a row prefix so one block can serve any row number; ligne adds it,
     * turning "=SharePoint" into "row.1=SharePoint" for n=1.
     */
    static final String SHAREPOINT = "=SharePoint\n.ledUpChecked=true\n.ledUpColor=#00ff00\n.isBiColor=true\n"
	+ ".led0RightColor=#0000ff\n.nbTotalAppServices=140\n.nbAppServicesInError=3\n";

    File fichier;

    /**
     * Properties.load(InputStream) reads ISO-8859-1, so the text is written in that encoding;
     * fichier is kept so a test can rewrite it later.
     */
    GsxMonitor charger(String texte) throws Exception {
	fichier = new File(dossier.getRoot(), "snapshot.properties");
	Files.write(fichier.toPath(), texte.getBytes(StandardCharsets.ISO_8859_1));
	return new GsxMonitor(fichier);
    }

    static String ligne(int n, String cles) {
	// In multiline mode ^ matches at the start of input and after each line break except at the
	// very end, so no stray "row.N" is left after the last newline.
	return cles.replaceAll("(?m)^", "row." + n);
    }

    static BufferedImage image(Component c) {
	BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
	Graphics g = img.getGraphics();
	g.setColor(Color.white);
	g.fillRect(0, 0, c.getWidth(), c.getHeight());
	// Painting directly works without showing a window; the white fill keeps unpainted pixels from
	// counting as black text.
	c.paint(g);
	return img;
    }

    /** Rightmost column with black text between rows y0 and y1, right of the circle. */
    static int finTexte(Component led, int y0, int y1) {
	BufferedImage img = image(led);
	int fin = -1;
	// Columns start at the LED height because the circle is height-1 wide, so only label text is
	// seen; fin ends as the last black column, or -1 if there is none.
	for (int x = led.getHeight(); x < img.getWidth(); x++)
	    for (int y = y0; y < y1; y++)
		if ((img.getRGB(x, y) & 0xffffff) == 0) fin = x;
	return fin;
    }

    static Color centre(Component led, int quart) {
	// quart 2 samples the centre of the circle; 1 and 3 sample its left and right halves, where a
	// two-colour TaskLed paints secondColor on the right.
	return new Color(image(led).getRGB(led.getHeight() * quart / 4, led.getHeight() / 2));
    }

    static Label bulle() {
	for (Window w : Window.getWindows())
	    if (w.isVisible() && w.getComponentCount() == 1 && w.getComponent(0) instanceof Label) return (Label) w.getComponent(0);
	return null;
    }

    static void souris(Component c, int id) {
	c.dispatchEvent(new MouseEvent(c, id, 0, 0, 1, 1, 0, false));
    }

    @Test
    public void serverRow() throws Exception {
	Row server = charger(SERVER).rows.get(0);
	// upLed, alias, repLed, logLed, mailLed, gtwOLed: the hidden gtwILed is not added
	assertEquals(6, server.getComponentCount());
	assertEquals("mail-paris", ((Label) server.getComponent(1)).getText());
	assertEquals(Color.red, centre(server.getComponent(2), 2));
	assertEquals(Color.gray, centre(server.getComponent(3), 2));
	Component mail = server.getComponent(4);
	int h = mail.getHeight();
	// The upper text "12345" must reach more than 10 pixels past the lower "7", and the lower text
	// must lie right of the circle.
	assertTrue(finTexte(mail, 0, h / 2) > finTexte(mail, h / 2, h) + 10);
	assertTrue(finTexte(mail, h / 2, h) > h);
    }

    @Test
    public void toolTipFollowsPointerUntilKilled() throws Exception {
	Row server = charger(SERVER).rows.get(0);
	Component upLed = server.getComponent(0);
	souris(upLed, MouseEvent.MOUSE_ENTERED);
	assertEquals("Scanning information for mail-paris - up", bulle().getText());
	souris(upLed, MouseEvent.MOUSE_EXITED);
	assertNull(bulle());
	// kill removes the mouse listener, so entering the LED afterwards opens no window.
	server.removeToolTip();
	souris(upLed, MouseEvent.MOUSE_ENTERED);
	assertNull(bulle());
    }

    @Test
    public void sharePointRow() throws Exception {
	Row sharepoint = charger(ligne(1, SHAREPOINT + ".alias=farm\n")).rows.get(0);
	Component app = sharepoint.getComponent(4);
	int h = app.getHeight();
	assertTrue(finTexte(app, 0, h / 2) > finTexte(app, h / 2, h) + 3);
	Component upLed = sharepoint.getComponent(0);
	assertEquals(Color.green, centre(upLed, 1));
	assertEquals(Color.blue, centre(upLed, 3));
    }

    @Test
    public void reloadKeepsRowsOfTheSameKind() throws Exception {
	// Rows are Server, Server, SharePoint; the rewrite keeps a Server as row 1 but makes row 2 a
	// SharePoint and drops row 3. So row 1 must be the same object, and the old rows 2 and 3 must
	// leave the panel.
	GsxMonitor gsx = charger(SERVER + "row.2=Server\nrow.2.alias=b\n" + ligne(3, SHAREPOINT + ".alias=c\n"));
	Row server = gsx.rows.get(0), second = gsx.rows.get(1), troisieme = gsx.rows.get(2);
	Files.write(fichier.toPath(), (SERVER.replace("mail-paris", "mail-nice").replace("#ff0000", "#0000ff")
	    .replace("12345", "1").replace("TextDown=7", "TextDown=98765") + ligne(2, SHAREPOINT + ".alias=b\n")).getBytes());
	gsx.charger();

	assertSame(server, gsx.rows.get(0));
	assertEquals("mail-nice", ((Label) server.getComponent(1)).getText());
	assertEquals(Color.blue, centre(server.getComponent(2), 2));
	Component mail = server.getComponent(4);
	// Now the upper "1" is shorter than the lower "98765", which shows the label texts were
	// refilled.
	assertTrue(finTexte(mail, 0, mail.getHeight() / 2) < finTexte(mail, mail.getHeight() / 2, mail.getHeight()));
	assertEquals(2, gsx.rows.size());
	assertTrue(gsx.rows.get(1) instanceof SharePoint);
	assertNull(second.getParent());
	assertNull(troisieme.getParent());
    }

    @Test
    public void startWithoutReadableFileFailsWithOneLine() throws Exception {
	// A child JVM is used because main calls System.exit, which would end the test runner.
	String java = System.getProperty("java.home") + "/bin/java", cp = System.getProperty("java.class.path");
	for (String[] args : new String[][] {{}, {"/nowhere/snapshot.properties"}}) {
	    String[] commande = new String[4 + args.length];
	    System.arraycopy(new String[] {java, "-cp", cp, "GsxMonitor"}, 0, commande, 0, 4);
	    System.arraycopy(args, 0, commande, 4, args.length);
	    Process p = new ProcessBuilder(commande).start();
	    // The whole error stream is read before waitFor, so the child can always finish writing.
	    String erreur = new Scanner(p.getErrorStream()).useDelimiter("\\A").next();
	    assertEquals(1, p.waitFor());
	    assertEquals(1, erreur.trim().split("\n").length);
	    assertTrue(erreur, erreur.contains(args.length == 0 ? "usage" : "/nowhere/snapshot.properties"));
	}
    }
}
