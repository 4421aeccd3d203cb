import java.awt.Color;

/**
 * Plain snapshot that Server.set copies field by field; it holds no components.
 */
public class ServerData {
    int pos, realpos;
    String alias;
    boolean led0Checked;
    Color   led0Color;                  // Led gauche

    /**
     * This differs from Server's red default; set overwrites Server's taskColor with it.
     */
    Color   taskColor   = Color.white;
    boolean taskMonitoringEnabled = false;   // Controle couleur led gauche

    boolean led1Checked;
    Color   led1Color;    // Led1
    boolean led2Checked;
    Color   led2Color;    // Led2

    boolean ledLabel0Visible;      // Controle led0 label
    boolean ledLabel0Checked;
    Color   ledLabel0Color;     // Led0 Color
    String  ledLabel0TextUp;    // Led0 Texte superieur
    String  ledLabel0TextDown;  // Led0 Texte inferieur

    boolean ledLabel1Visible;      // Controle led1 label
    boolean ledLabel1Checked;
    Color   ledLabel1Color;     // Led1 Color
    String  ledLabel1TextUp;    // Led1 Texte superieur
    String  ledLabel1TextDown;  // Led1 Texte inferieur

    boolean ledLabel2Visible;      // Controle led2 label
    boolean ledLabel2Checked;
    Color   ledLabel2Color;     // Led2 Color
    String  ledLabel2TextUp;    // Led2 Texte superieur
    String  ledLabel2TextDown;  // Led2 Texte inferieur

    String toolTipText_String  = "";
    /**
     * Server.set prefixes this with the alias before showing it on the task LED.
     */
    String toolTipText_String0 = "";
    String toolTipText_String1 = "";
    String toolTipText_String2 = "";
    String toolTipText_String3 = "";
    String toolTipText_String4 = "";
    String toolTipText_String5 = "";
    String toolTipText_String6 = "";
}
