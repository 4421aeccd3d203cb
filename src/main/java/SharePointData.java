import java.awt.Color;

/**
 * Plain snapshot that SharePoint.set copies; it holds no components.
 */
public class SharePointData {    
	    int pos;
	    int realpos;
	    String alias;

	    boolean ledUpChecked;
	    boolean ledAppChecked;
	    boolean ledWFEChecked;
	    boolean ledLogChecked;
	    boolean ledSQLChecked;
	    		
	    Color ledUpColor;   // Up
	    /**
	     * This is copied into SharePoint.ledAppColor, and ledWFE into ledWFEColor.
	     */
	    Color ledApp;   // App
	    Color ledWFE;   // WFE
	    Color ledSQLColor;   // SQL	    
	    Color ledLogColor;   // Log

	    String toolTipText_String0 ="";
	    String toolTipText_wfe="";
	    String toolTipText_app="";
	    String toolTipText_sql="";
	    String toolTipText_log="";
	    		
	    /**
	     * This becomes SharePoint.ledDiskColor, the up LED's second colour, used according to
	     * isBiColor.
	     */
	    Color led0RightColor; 
	    boolean  isBiColor;
	    
		/** Nombre total de services APP */
		String nbTotalAppServices = "";
		
		/** Nombre de services APP en erreur */
		String nbAppServicesInError = "";

}
