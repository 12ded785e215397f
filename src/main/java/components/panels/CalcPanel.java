/*
 * Places two labelled unit pickers, attacker and defender, on a panel with absolute positioning.
 * Both pickers offer the same three unit names.
 */
package components.panels;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import ui.CustomCombo;

public class CalcPanel extends JPanel {

    private int[][] damageChart = {{55,45,45},{65,55,85},{65,55,55}};
    private String[] unitList = {"Infantry","Mech","Bike"};
    private String[] terrainList = {"Road","Plain","Forest"};

    public JComboBox atkTerrain;
    public JComboBox defTerrain;
    
    /**
     * Instance fields initialise in textual order, so unitList already holds its names when these
     * combos are built.
     */
    public CustomCombo atkUnitLabel = new CustomCombo("Attacking Unit", unitList);
    public CustomCombo defUnitLabel = new CustomCombo("Defending Unit", unitList);

    public CalcPanel(){
        // With a null layout, only the setBounds calls place the children.
        super(null); 
        atkUnitLabel.setBounds(2,10,250,50);
        defUnitLabel.setBounds(2,40,250,50);
        add(defUnitLabel);
        add(atkUnitLabel);
    }
}
