/*
 * Builds a Tileset menu of four mutually exclusive radio items. Picking one passes the item's
 * label to Resources.setTileset, then repaints the tile chooser and the map so they redraw with
 * the new sprites. The item fields are static, so each new menu replaces the references stored by
 * the one before it.
 */
package components.menu;

import client.Main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

import res.Resources;

public class TilesetMenu extends JMenu implements ActionListener {

    public static JMenuItem normalTileset;
    public static JMenuItem ruinTileset;
    public static JMenuItem desertTileset;
    public static JMenuItem snowTileset;

    public TilesetMenu(){
        super("Tileset");
        setMnemonic(KeyEvent.VK_T);

        // The group lets only one of the four items be selected at a time.
        ButtonGroup tilesetGroup = new ButtonGroup();

        normalTileset = new JRadioButtonMenuItem("Normal");
        normalTileset.setMnemonic(KeyEvent.VK_N);
        // setSelected only marks the item and fires no action event, so actionPerformed does not
        // run here.
        normalTileset.setSelected(true);
        normalTileset.addActionListener(this);
        tilesetGroup.add(normalTileset);
        add(normalTileset);

        ruinTileset = new JRadioButtonMenuItem("Ruin");
        ruinTileset.setMnemonic(KeyEvent.VK_R);
        ruinTileset.addActionListener(this);
        tilesetGroup.add(ruinTileset);
        add(ruinTileset);

        desertTileset = new JRadioButtonMenuItem("Desert");
        desertTileset.setMnemonic(KeyEvent.VK_D);
        desertTileset.addActionListener(this);
        tilesetGroup.add(desertTileset);
        add(desertTileset);

        snowTileset = new JRadioButtonMenuItem("Snow");
        snowTileset.setMnemonic(KeyEvent.VK_S);
        snowTileset.addActionListener(this);
        tilesetGroup.add(snowTileset);
        add(snowTileset);

    }
    @Override
    public void actionPerformed(ActionEvent e){
        // No action command is set on the items, so Swing falls back to the label text: "Normal",
        // "Ruin", "Desert" or "Snow".
        Resources.setTileset(e.getActionCommand());
        Main.tChoice.repaint();
        Main.map.repaint();
    }
}
