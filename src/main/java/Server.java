/*
 * Draws one monitored server as a row: a status LED on the left, the alias label after it, and
 * five more LEDs placed from the right edge leftward. set copies a ServerData snapshot into the
 * fields, then initComponents reads those fields to configure, add and position the child LEDs and
 * their tooltips. paint fills pale backgrounds between the children. reset clears the fields and
 * removes every child, so set and initComponents must run again before the row shows data.
 * removeToolTip kills the seven tooltips that the constructor creates once.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

public class Server extends Row {
    private static final long serialVersionUID = 1L;

    // Gauche
    boolean led0Checked;
    Color   led0Color;              // Led0 gauche

    /**
     * Passed with taskColor to upLed.set; set overwrites both from ServerData, and reset leaves
     * them unchanged.
     */
    boolean taskMonitoringEnabled = false;
    Color   taskColor 		= Color.red;
    
    // Droite
    boolean led1Checked;
    Color   led1Color;    	// Led1
    boolean led2Checked;
    Color   led2Color;    	// Led2

    // Milieu
    boolean ledLabel0Visible;      // Led0 label
    boolean ledLabel0Checked;
    Color   ledLabel0Color;     // Led0 Color
    String  ledLabel0TextUp;    // Led0 Texte superieur
    String  ledLabel0TextDown;  // Led0 Texte inferieur

    boolean ledLabel1Visible;      // Led1 label
    boolean ledLabel1Checked;
    Color   ledLabel1Color;     // Led1 Color
    String  ledLabel1TextUp;    // Led1 Texte superieur
    String  ledLabel1TextDown;  // Led1 Texte inferieur

    boolean ledLabel2Visible;      // Led2 label
    boolean ledLabel2Checked;
    Color   ledLabel2Color;     // Led2 Color
    String  ledLabel2TextUp;    // Led2 Texte superieur
    String  ledLabel2TextDown;  // Led2 Texte inferieur

    // ToolTips
    public String toolTipText_String0 = "";               // LED Gauche
    public String toolTipText_String1 = "";
    public String toolTipText_String2 = "";               // LABEL LED 0
    public String toolTipText_String3 = "";               // LABEL LED 1
    public String toolTipText_String4 = "";               // LABEL LED 2
    public String toolTipText_String5 = "";               // LED 1
    public String toolTipText_String6 = "";               // LED 2
    public String toolTipText_Alias   = "";               // Alias

    /**
     * Created once in the constructor and reused by every initComponents call; reset removes them
     * from the row but keeps the objects and their tooltips.
     */
    private TaskLed upLed;
    private Led gtwILed;
    private Led gtwOLed;
    private Led mailLed;
    private Led logLed;
    private Led repLed;
    private ToolTip upLedTip, gtwILedTip, gtwOLedTip, mailLedTip, logLedTip, repLedTip, aliasTip;

    /**
     * The tooltips are created in the constructor and never replaced, so every call acts on the
     * same seven objects.
     */
    public void removeToolTip() {
	if (upLedTip != null) upLedTip.kill();
	if (gtwILedTip != null) gtwILedTip.kill();
	if (gtwOLedTip != null) gtwOLedTip.kill();
	if (mailLedTip != null) mailLedTip.kill();
	if (logLedTip != null) logLedTip.kill();
	if (repLedTip != null) repLedTip.kill();
	if (aliasTip != null) aliasTip.kill();
    }

    /**
     * Each tooltip starts with empty text; the real texts are applied in initComponents from the
     * strings that set fills.
     */
    public Server(GsxMonitor gsx) {
	super(gsx);

	// Creer les composants
	upLed = new TaskLed(gsx);
	upLedTip = new ToolTip("", upLed);

	gtwILed = new Led(gsx);
	gtwILedTip = new ToolTip("", gtwILed);

	gtwOLed = new Led(gsx);
	gtwOLedTip = new ToolTip("", gtwOLed);

	mailLed = new Led(gsx);
	mailLedTip = new ToolTip("", mailLed);

	logLed = new Led(gsx);
	logLedTip = new ToolTip("", logLed);

	repLed = new Led(gsx);
	repLedTip = new ToolTip("", repLed);
       
	aliasTip = new ToolTip("", aliasLabel);
    }

    /**
     * Must follow set, since every LED state, colour, text and tooltip is read from the fields.
     * Sizes come from two sources: font and label heights from the component's current getBounds()
     * height, and LED sizes and positions from rec, which setBounds(rec) applies only at the end.
     */
    public void initComponents() {
	int x, y, resolution = Toolkit.getDefaultToolkit().getScreenResolution();
	int hauteurLed;

	// Converts the current height minus 4 pixels to points; with height 24 at 96 dpi this is
	// 20*72/96 = 15.
	int police      = (getBounds().height-4)*72/resolution;
	Font font        = new Font("police server", Font.PLAIN, super.getSizePolice());
	Font fontLabel0  = Led.getLedLabelFont(getBounds().height/2);

	int hauteurLabel1   = getBounds().height/2;
	// Horizontal gap scaled by the monitor's X reduction factor; for example 5.0*0.8 truncates to
	// 4.
	int separation      = (int)(5.0 * monitor.stat_double_reduction_X);

	// LED side length: the row height minus the 3D border at top and bottom.
	hauteurLed = rec.height - (2 * Row.hauteur3d);
	// Equalisation de la hauteur, doit etre un multiple de trois
	if ((hauteurLed %3) != 0) {
	    hauteurLed++;
	    if ((hauteurLed %3) != 0) {
		hauteurLed -= 2;
		while((hauteurLed %3) != 0) hauteurLed--;
	    }	    
	}

	// Back to pixels: 15*96/72 = 20, so roughly the height minus 4, truncated twice.
	int hauteurLabel   = (police * resolution) / 72;
	// With three or more header rows, the right-hand gap after repLed uses half the label height.
	int hauteurLabel2   = (monitor.nbHeader < 3)?hauteurLabel:hauteurLabel/2;

	// Labels sit on the bottom inner border; x advances from the left border and maxX retreats
	// from the right one.
	y = rec.height - Row.hauteur3d - hauteurLabel;
	x 		 = rec.x + Row.largeur3d;
	int maxX 	 = rec.x + rec.width - Row.largeur3d;

	// Gauche
	upLed.set(led0Checked, led0Color, taskColor, taskMonitoringEnabled); 
	upLedTip.setToolTipText(toolTipText_String0);
	add(upLed);
	upLed.setBounds(x,Row.hauteur3d,hauteurLed, hauteurLed);
	upLed.setSize(hauteurLed, hauteurLed);
	// x moves past the LED, scaled by the reduction factor, plus one gap; the alias starts there
	// only when upLed carries a label.
	x = x + (int)(hauteurLed * monitor.stat_double_reduction_X) + separation;

	aliasLabel.setText(alias);
	aliasLabel.setFont(font);
	aliasLabel.setBackground(new Color(224,224,224));
	aliasTip.setToolTipText(toolTipText_Alias);
	add(aliasLabel);

	// Without a label on upLed, the alias sits directly against the LED's right edge.
	if (!upLed.IsLedLabel()) {
	    x = upLed.getBounds().x + upLed.getBounds().width;
	}
	// The first width is just the text plus one gap; it is widened or trimmed at the end once the
	// gateway LEDs are placed.
	aliasLabel.setBounds(x, y, getFontMetrics(font).stringWidth(alias) + separation, hauteurLabel);

	repLed.set(led2Checked, led2Color, false, true, null, null);
	repLedTip.setToolTipText(toolTipText_String6);
	repLed.setBackground(new Color(224,240,240));
	add(repLed);
	// repLed takes the rightmost slot; each later LED goes left of the shrinking maxX, so the
	// order of these blocks fixes the order on screen.
	repLed.setBounds(maxX - hauteurLabel - 2, Row.hauteur3d, hauteurLed, hauteurLed);
	repLed.setSize(hauteurLed, hauteurLed);
	maxX = maxX - (hauteurLabel + hauteurLabel2 + 4 + 4);

	logLed.set(led1Checked, led1Color, false, true, null, null);
	logLedTip.setToolTipText(toolTipText_String5);
	add(logLed);
	logLed.setBounds(maxX - hauteurLabel + hauteurLabel*3/4, Row.hauteur3d, hauteurLed, hauteurLed);
	logLed.setSize(hauteurLed, hauteurLed);
	maxX = maxX - (hauteurLabel + 3*separation);
	
	// mailLed and both gateway LEDs use the labelled form of set, with texts and half the row
	// height.
	mailLed.set(ledLabel2Checked, ledLabel2Color, true, ledLabel2Visible, ledLabel2TextUp, ledLabel2TextDown, getBounds().height/2, true);
	mailLedTip.setToolTipText(toolTipText_String4);
	mailLed.setBackground(new Color(224,240,240));
	add(mailLed);

	// Room reserved left of each labelled LED: the pixel width of five digits in the label font.
	int mailL = getFontMetrics(fontLabel0).stringWidth("99999");

	// setSize right after setBounds keeps this x but shrinks the width back to hauteurLed.
	mailLed.setBounds(maxX - mailL, Row.hauteur3d, hauteurLed + mailL + hauteurLabel1, hauteurLed);
	mailLed.setSize(hauteurLed, hauteurLed);
	maxX = maxX - (hauteurLabel + 5*separation);
	
	// Milieu
	// IN
	x = mailLed.getBounds().x;
	gtwILed.set(ledLabel0Checked, ledLabel0Color, true, ledLabel0Visible, ledLabel0TextUp, ledLabel0TextDown, getBounds().height/2, true);
	gtwILedTip.setToolTipText(toolTipText_String2);

	gtwILed.setBackground(new Color(224,224,224));

	// Hidden gateway LEDs are still positioned, because paint reads gtwILed's bounds and the alias
	// sizing reads gtwOLed's; they are just not added.
	if (ledLabel0Visible) add(gtwILed);
	gtwILed.setBounds(maxX - mailL, Row.hauteur3d, hauteurLed + mailL + hauteurLabel1, hauteurLed);
	if (ledLabel0Visible) x = gtwILed.getBounds().x;
	gtwILed.setSize(hauteurLed, hauteurLed);

	maxX = maxX - (hauteurLabel + 5*separation);

	// OUT
	gtwOLed.set(ledLabel1Checked, ledLabel1Color, true, ledLabel1Visible, ledLabel1TextUp, ledLabel1TextDown, getBounds().height/2, true);
	gtwOLedTip.setToolTipText(toolTipText_String3);
	gtwOLed.setBackground(new Color(224,240,240));
	if (ledLabel1Visible) add(gtwOLed);
	gtwOLed.setBounds(maxX - mailL, Row.hauteur3d, hauteurLed + mailL + hauteurLabel1, hauteurLed);
	if (ledLabel1Visible) x = gtwOLed.getBounds().x;
	// Left edge of gtwOLed, the leftmost slot, taken whether or not it is visible.
	int toolTipLedB = gtwOLed.getBounds().x;
	gtwOLed.setSize(hauteurLed, hauteurLed);

	// When the alias text reaches past gtwOLed's slot, its width ends at x, the left edge of the
	// leftmost visible labelled LED, so it can use a hidden gateway's space. Otherwise it is
	// stretched to end at gtwOLed's slot.
	if ((aliasLabel.getBounds().width + aliasLabel.getBounds().x) > toolTipLedB) {
	    aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, x-aliasLabel.getBounds().x, aliasLabel.getBounds().height);
	} else {
	    aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, toolTipLedB-aliasLabel.getBounds().x, aliasLabel.getBounds().height);
	}


	// Applies rec last; the next initComponents call reads these bounds through getBounds().
	setBounds(rec);
    }

    /**
     * Paints the pale background in three areas: from repLed to the right edge, the gap between
     * the alias end and gtwILed, and from mailLed to logLed. The fill stops one pixel short of the
     * top and bottom.
     */
    public void paint(Graphics gr) {
	super.paint(gr);
	gr.setColor(new Color(224,240,240));

	// Gauche et milieu
	int x = repLed.getBounds().x;
	gr.fillRect(x, 1, rec.width - x, rec.height - 2);

	gr.fillRect(aliasLabel.getBounds().x + aliasLabel.getBounds().width, 1, gtwILed.getBounds().x - (aliasLabel.getBounds().x + aliasLabel.getBounds().width), rec.height - 2);

	x = mailLed.getBounds().x;
	gr.fillRect(x, 1, logLed.getBounds().x - x, rec.height - 2);
    }

    /**
     * Clears the position, alias and LED fields, collapses rec to zero, marks the row as reset and
     * removes all children. taskColor, taskMonitoringEnabled, realpos and the tooltip texts keep
     * their values until the next set.
     */
    public void reset() {
	this.pos        	 = 0;
	this.alias      	    = null;
	this.led0Checked         = false;
	this.led0Color           = null;
	this.led1Checked      = false;
	this.led1Color           = null;
	this.led2Checked      = false;
	this.led2Color           = null;
	this.ledLabel0Visible       = false;
	this.ledLabel0Checked    = false;
	this.ledLabel0Color      = null;
	this.ledLabel0TextUp     = null;
	this.ledLabel0TextDown   = null;
	this.ledLabel1Visible    = false;
	this.ledLabel1Checked    = false;
	this.ledLabel1Color      = null;
	this.ledLabel1TextUp     = null;
	this.ledLabel1TextDown   = null;
	this.ledLabel2Visible    = false;
	this.ledLabel2Checked    = false;
	this.ledLabel2Color      = null;
	this.ledLabel2TextUp     = null;
	this.ledLabel2TextDown   = null;
	rec.reshape(0,0,0,0);
	reseted             = true;

	removeAll();
    }

    /**
     * Copies a ServerData snapshot and clears the reset flag; nothing is laid out until
     * initComponents runs.
     */
    public void set(ServerData serveur) {
	this.pos         		= serveur.pos;
	this.realpos	        = serveur.realpos;
	this.alias            	= serveur.alias;

	this.led0Checked    	= serveur.led0Checked;
	this.led0Color      	= serveur.led0Color;
	this.taskColor     	= serveur.taskColor;
	this.taskMonitoringEnabled  = serveur.taskMonitoringEnabled;
	// The alias is assigned above, so it appears in both built tooltip texts; a null alias shows
	// as the text null in them.
	this.toolTipText_String0 = "Scanning information for " + this.alias + " - " + serveur.toolTipText_String0;
	this.toolTipText_String1 = serveur.toolTipText_String1;
	this.toolTipText_String2 = serveur.toolTipText_String2;
	this.toolTipText_String3 = serveur.toolTipText_String3;
	this.toolTipText_String4 = serveur.toolTipText_String4;
	this.toolTipText_String5 = serveur.toolTipText_String5;
	this.toolTipText_String6 = serveur.toolTipText_String6;
	this.toolTipText_Alias   = "Domino Alias - " + this.alias;

	this.led1Checked     	= serveur.led1Checked;
	this.led1Color       	= serveur.led1Color;
	this.led2Checked     	= serveur.led2Checked;
	this.led2Color       	= serveur.led2Color;

	this.ledLabel0Visible    = serveur.ledLabel0Visible;
	this.ledLabel0Checked   	= serveur.ledLabel0Checked;
	this.ledLabel0Color     	= serveur.ledLabel0Color;
	this.ledLabel0TextUp    	= serveur.ledLabel0TextUp;
	this.ledLabel0TextDown 	= serveur.ledLabel0TextDown;
	this.ledLabel1Visible    = serveur.ledLabel1Visible;
	this.ledLabel1Checked   	= serveur.ledLabel1Checked;
	this.ledLabel1Color     	= serveur.ledLabel1Color;
	this.ledLabel1TextUp    	= serveur.ledLabel1TextUp;
	this.ledLabel1TextDown 	= serveur.ledLabel1TextDown;
	this.ledLabel2Visible    = serveur.ledLabel2Visible;
	this.ledLabel2Checked  	= serveur.ledLabel2Checked;
	this.ledLabel2Color    	= serveur.ledLabel2Color;
	this.ledLabel2TextUp  	= serveur.ledLabel2TextUp;
	this.ledLabel2TextDown	= serveur.ledLabel2TextDown;

	this.reseted            	=false;
    }
  
    public String toString() {
	return "Server";
    }
}
