/*
 * Draws one SharePoint host as a row: a status LED on the left that may use two colours, the alias
 * label, and four LEDs placed from the right edge leftward, one of them showing two count strings.
 * set copies a SharePointData snapshot into the fields and builds tooltip texts from the alias.
 * initComponents then configures, adds and positions the children from those fields, and paint
 * fills a pale background behind the rightmost LED. reset clears the alias, position and colours
 * and removes every child.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

public class SharePoint extends Row 
{ 
	private static final long serialVersionUID = 1L;
	
	boolean ledUpChecked;    // On doit afficher l'etat de l'un localhost	
	boolean ledWFEChecked;
	boolean ledAppChecked; 	
	boolean ledSQLChecked; 	
	boolean ledLogChecked;	
	
	/** Bicolor */
	boolean  isBiColor;  
	
	Color ledUpColor;
	Color ledAppColor;
	Color ledWFEColor;
	Color ledSQLColor;
	Color ledLogColor;
	Color ledDiskColor;  // Couleur led disk, dec partie droite de la led

	// ToolTips
	public String toolTipText_up="";   // Le localhost ping
	public String tooltipText_app="";
	public String tooltipText_wfe="";
	public String toolTipText_sql="";
	public String toolTipText_Alias		= "";
	public String toolTipText_log="";
	
	private TaskLed upLed;              // Led localhost
	private Led sqlLed;
	private Led logLed;
	private Led appLed;
	private Led wfeLed;
	private ToolTip 			upLedTip, sqlLedTip, aliasTip, logLedTip;
	private ToolTip appLedtip;
	private ToolTip wfeLedtip;

	/** Nombre total de services APP */
	public String nbTotalAppServices = "";
	
	/** Nombre de services APP en erreur */
	public String nbAppServicesInError = "";

	/**
	 * Creates the five LEDs and a tooltip with empty text for each of them and for the alias
	 * label; initComponents fills in the texts.
	 */
	public SharePoint(GsxMonitor gsx) {
		super(gsx);

		// Creer les composants
		upLed = new TaskLed(gsx);
		sqlLed = new Led(gsx);
		logLed = new Led(gsx);
		appLed = new Led(gsx);
		wfeLed = new Led(gsx);
		
		upLedTip = new ToolTip("", upLed);
		sqlLedTip = new ToolTip("", sqlLed);
		aliasTip = new ToolTip("", aliasLabel);
		logLedTip= new ToolTip("", logLed);
		appLedtip = new ToolTip("", appLed);
		wfeLedtip = new ToolTip("", wfeLed);
		
	}

	/**
	 * Needs set first. Font sizes come from the current getBounds() height, while LED sizes and
	 * positions come from rec, which is applied only at the end.
	 */
	public void initComponents() {
		int x, y, resolution = Toolkit.getDefaultToolkit().getScreenResolution();
		int hauteurLed;

		// Height minus 4 in points, converted back to pixels below; at 96 dpi a height of 24 gives
		// 15 points and 20 pixels.
		int police      = (getBounds().height-4)*72/resolution;
		Font font        = new Font("police server", Font.PLAIN, super.getSizePolice());
		Font fontLabel0  = Led.getLedLabelFont(getBounds().height/2);

		int separation      = (int)(5.0 * monitor.stat_double_reduction_X);

		int hauteurLabel   = (police * resolution) / 72;
		int hauteurLabel2   = (monitor.nbHeader < 3)?hauteurLabel:hauteurLabel/2;
		int hauteurLabel1   = getBounds().height/2;

		// Rounded to the nearest multiple of three: 20 becomes 21 and 19 becomes 18.
		hauteurLed = rec.height - (2 * Row.hauteur3d);
		// Equalisation de la hauteur, doit etre un multiple de trois
		if ((hauteurLed %3) != 0) {
			hauteurLed++;
			if ((hauteurLed %3) != 0) {
				hauteurLed -= 2;
				while((hauteurLed %3) != 0) hauteurLed--;
			}	    
		}

		y = rec.height - Row.hauteur3d - hauteurLabel;
		x = rec.x + Row.largeur3d;

		int maxX = rec.x + rec.width - Row.largeur3d;

		// ligne 1
		upLed.set(ledUpChecked, ledUpColor, ledDiskColor, isBiColor); 
		upLedTip.setToolTipText(toolTipText_up);
		add(upLed);
		upLed.setBounds(x,Row.hauteur3d,hauteurLed, hauteurLed);
		upLed.setSize(hauteurLed, hauteurLed);

		// x is advanced past the LED here, but the alias is placed from upLed's right edge; x only
		// enters the intermediate width below.
		x = x + (int)(hauteurLed * monitor.stat_double_reduction_X) + separation;

		aliasLabel.setText(alias);
		aliasLabel.setFont(font);
		aliasLabel.setBackground(new Color(224,224,224));
		aliasTip.setToolTipText(toolTipText_Alias);
		add(aliasLabel);

		aliasLabel.setBounds(upLed.getBounds().x + upLed.getBounds().width, y, getFontMetrics(font).stringWidth(alias) + separation, hauteurLabel);

		// Intermediate width, overwritten at the end once wfeLed's position is known.
		aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, maxX - hauteurLabel - x  - hauteurLabel - hauteurLabel/2, aliasLabel.getBounds().height);

		sqlLed.set(ledSQLChecked, ledSQLColor, false, true, null, null);
		sqlLedTip.setToolTipText(toolTipText_sql);
		add(sqlLed);
		// sqlLed takes the rightmost slot; each later LED goes left of the shrinking maxX.
		sqlLed.setBounds(maxX - hauteurLabel - 2, Row.hauteur3d, hauteurLed, hauteurLed);
		sqlLed.setSize(hauteurLed, hauteurLed);
		maxX = maxX - (hauteurLabel + hauteurLabel2 + 4 + 4);

		logLed.set(ledLogChecked, ledLogColor, false, true, null, null);
		logLedTip.setToolTipText(toolTipText_log);
		add(logLed);
		logLed.setBounds(maxX - hauteurLabel + hauteurLabel*3/4, Row.hauteur3d, hauteurLed, hauteurLed);
		logLed.setSize(hauteurLed, hauteurLed);
		maxX = maxX - (hauteurLabel + 3*separation);
		
		// Space for five digits in the label font, reserved left of appLed for its count texts.
		int mailL = getFontMetrics(fontLabel0).stringWidth("99999");

		// The two count strings go in the positions where Server passes its upper and lower label
		// texts.
		appLed.set(ledAppChecked, ledAppColor, true, true, nbTotalAppServices, nbAppServicesInError);
		appLedtip.setToolTipText(tooltipText_app);
		appLed.setBackground(new Color(224,240,240));
		add(appLed);
		appLed.setBounds(maxX - mailL, Row.hauteur3d, hauteurLed + mailL + hauteurLabel1, hauteurLed);
		// Unlike the plain LEDs, appLed keeps the width from setBounds (hauteurLed + mailL +
		// hauteurLabel1) and only its height is reset.
		appLed.setSize(appLed.getWidth(), hauteurLed);
		// Steps maxX left by the same amount used after sqlLed, which sets where wfeLed lands
		// relative to appLed.
		maxX = maxX - (hauteurLabel + hauteurLabel2 + 4 + 4);

		wfeLed.set(ledWFEChecked, ledWFEColor, false, true, null, null);
		wfeLedtip.setToolTipText(tooltipText_wfe);
		add(wfeLed);
		wfeLed.setBounds(maxX - hauteurLabel - 2, Row.hauteur3d, hauteurLed, hauteurLed);
		wfeLed.setSize(hauteurLed, hauteurLed);



		// Final alias size runs from its left edge up to wfeLed, using the LED's height rather
		// than hauteurLabel.
		aliasLabel.setBounds(aliasLabel.getBounds().x, aliasLabel.getBounds().y, wfeLed.getBounds().x - aliasLabel.getBounds().x, wfeLed.getBounds().height);

		

		setBounds(rec);
	}

	/**
	 * Only the area from sqlLed to the right edge gets the pale fill, one pixel inside the top and
	 * bottom.
	 */
	public void paint(Graphics gr) {
		super.paint(gr);
		gr.setColor(new Color(224,240,240));

		int x = sqlLed.getBounds().x;
		gr.fillRect(x, 1, rec.width-x, rec.height-2);
	}

	/**
	 * Kills all six tooltips made in the constructor.
	 */
	public void removeToolTip() {
		if (upLedTip != null) upLedTip.kill();
		if (aliasTip != null) aliasTip.kill();
		if (appLedtip!= null) appLedtip.kill();
		if (wfeLedtip!= null) wfeLedtip.kill();
		if (sqlLedTip!= null) sqlLedTip.kill();
		if (logLedTip!= null) logLedTip.kill();
	}

	/**
	 * Leaves the checked flags, isBiColor, ledDiskColor, the counts and the tooltip texts
	 * untouched; set overwrites all of them before the next layout.
	 */
	public void reset() {
		this.pos 		                   = 0;
		this.alias 	                   = null;

		this.ledUpColor                  = null;
		this.ledWFEColor                   = null;
		this.ledAppColor                   = null;
		this.ledSQLColor                    = null;
		this.ledLogColor                    = null;

		rec.reshape(0,0,0,0);             
		reseted = true;

		removeAll();
	}

	/**
	 * Maps source fields with different names: ledWFE, ledApp and led0RightColor feed ledWFEColor,
	 * ledAppColor and ledDiskColor.
	 */
	public void set(SharePointData sharepoint) {

		this.pos  			  		= sharepoint.pos;
		this.realpos	        		= sharepoint.realpos;
		this.alias            		= sharepoint.alias;
		this.ledUpChecked       		= sharepoint.ledUpChecked;
		this.ledWFEChecked        	= sharepoint.ledWFEChecked;        
		this.ledAppChecked	        = sharepoint.ledAppChecked;
		this.ledSQLChecked	        = sharepoint.ledSQLChecked;
		this.ledLogChecked 	        = sharepoint.ledLogChecked;
		this.ledUpColor	            = sharepoint.ledUpColor;  
		this.ledWFEColor              = sharepoint.ledWFE;  
		this.ledAppColor              = sharepoint.ledApp;  
		this.ledSQLColor              = sharepoint.ledSQLColor;    
		this.ledLogColor             = sharepoint.ledLogColor;    

		// Built after the alias is copied, so each text names this host; a null alias prints as
		// null.
		this.toolTipText_up				  = "Sharepoint information for " + this.alias + " - " + sharepoint.toolTipText_String0;
		this.toolTipText_Alias       		  = "Sharepoint Alias - " + this.alias;
		this.tooltipText_wfe               = "Sharepoint WFE for -" + this.alias + " - " + sharepoint.toolTipText_wfe;
		this.tooltipText_app               = "Sharepoint APP for -" + this.alias + " - " + sharepoint.toolTipText_app;
		this.toolTipText_sql              = "Sharepoint SQL for " + this.alias + " - " + sharepoint.toolTipText_sql;
		this.toolTipText_log              = "Sharepoint Log for " + this.alias + " - " + sharepoint.toolTipText_log;

		this.isBiColor                   = sharepoint.isBiColor;
		this.ledDiskColor                = sharepoint.led0RightColor;  

		this.nbTotalAppServices 			= sharepoint.nbTotalAppServices;
		this.nbAppServicesInError 			= sharepoint.nbAppServicesInError;

		// Marks the row as holding data again, undoing reset.
		reseted = false;
	}

	public String toString() {
		return "SharePoint";
	}
}
